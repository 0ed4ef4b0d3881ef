package com.welmevik.authorization.signin.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * What the sign-in layout binds: the form fields, their error labels, the loader and the clicks.
 */
interface ISignInViewModel {
    fun getLoaderVisibility(): LiveData<Boolean>
    fun getName(): MutableLiveData<String>
    fun getPassword(): MutableLiveData<String>
    fun getPasswordErrorLabel(): MutableLiveData<String>
    fun getUsernameErrorLabel(): MutableLiveData<String>
    fun onForgotPasswordClick()
    fun onLoginClick()
    fun onRegisterClick()
}
