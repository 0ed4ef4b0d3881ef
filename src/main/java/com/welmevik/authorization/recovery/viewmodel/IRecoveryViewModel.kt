package com.welmevik.authorization.recovery.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The recovery form: e-mail, its error, loader and message visibility, and the send action.
 */
interface IRecoveryViewModel {
    val email: MutableLiveData<String>
    val emailError: MutableLiveData<String>
    val loaderVisibility: LiveData<Boolean>
    val messageVisibility: MutableLiveData<Boolean>

    fun onRecoveryButtonClicked()
}
