/*
 * Declares the state both sign-up layouts bind to. Each input is a MutableLiveData for two-way
 * binding with a matching error label, and the clicks and checkbox listeners are how the layouts
 * report actions.
 */
package com.welmevik.authorization.signup.viewmodel

import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The two sign-up forms: account fields (first step), name (second step), the agreement boxes
 * and the actions.
 */
interface ISignUpViewModel {
    val email: MutableLiveData<String>
    val emailErrorLabel: MutableLiveData<String>
    val passphrase: MutableLiveData<String>
    val passphraseErrorLabel: MutableLiveData<String>
    val confirmationPassphrase: MutableLiveData<String>
    val confirmationPassphraseErrorLabel: MutableLiveData<String>
    val isPolicyChecked: MutableLiveData<Boolean>
    val isTermsChecked: MutableLiveData<Boolean>
    val name: MutableLiveData<String>
    val nameErrorLabel: MutableLiveData<String>
    val tosWarningVisibility: MutableLiveData<Boolean>
    val privacyPolicyWarningVisibility: MutableLiveData<Boolean>
    /**
     * Listener objects rather than functions, so a layout can pass them straight to a
     * CompoundButton.
     */
    val onTermsCheckBoxChanged: CompoundButton.OnCheckedChangeListener
    val onPolicyCheckBoxChanged: CompoundButton.OnCheckedChangeListener
    /**
     * Read-only here: only the implementation drives the loader.
     */
    val loaderVisibility: LiveData<Boolean>

    fun onNextClick()
    fun onFinishClick()
    fun onTermsClick()
    fun onPolicyClick()
}
