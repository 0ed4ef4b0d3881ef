package com.welmevik.authorization.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.authorization.signin.repository.ISignInRepository
import com.welmevik.network.model.response.ServerStatusResponse

/**
 * Activity-scoped view model of AuthorizationActivity. The server status comes from the sign-in
 * repository; the screens set the banner and toolbar state.
 */
class AuthorizationViewModel(
    signInRepository: ISignInRepository
) : ViewModel(), IAuthorizationViewModel {

    override val repository: ISignInRepository = signInRepository

    override val serverStatus: LiveData<ServerStatusResponse> = repository.serverStatus

    override val envType = MutableLiveData<Int>()

    override val serverErrorVisibility = MutableLiveData<Boolean>()

    override val toolbarVisibility = MutableLiveData<Boolean>()

    override val toolBarTitle = MutableLiveData<String>()
}
