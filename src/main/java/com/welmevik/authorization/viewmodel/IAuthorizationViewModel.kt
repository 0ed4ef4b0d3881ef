package com.welmevik.authorization.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.authorization.signin.repository.ISignInRepository
import com.welmevik.network.model.response.ServerStatusResponse

/**
 * State shared by the authorization screens: the server status banner, the environment shown and
 * the toolbar of AuthorizationActivity.
 */
interface IAuthorizationViewModel {
    val repository: ISignInRepository
    val serverStatus: LiveData<ServerStatusResponse>
    val envType: MutableLiveData<Int>
    val serverErrorVisibility: MutableLiveData<Boolean>
    val toolbarVisibility: MutableLiveData<Boolean>
    val toolBarTitle: MutableLiveData<String>
}
