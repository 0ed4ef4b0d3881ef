/*
 * Contract for the verify-email screen: the loader-visibility stream and two click handlers.
 */
package com.welmevik.authorization.verifyemail.viewmodel

import androidx.lifecycle.LiveData

interface IVerifyEmailViewModel {
    fun getLoaderVisibility(): LiveData<Boolean>
    fun onContinueClick()
    fun onResendClick()
}
