/*
 * Contract for the account form state. Each editable value is paired with an error-label holder
 * that writers set to show a message or clear it, as PasswordDialogFragment does with password and
 * passwordErrorLabel.
 */
package com.welmevik.appsettings.profilesettings.viewmodel

import androidx.lifecycle.MutableLiveData

/** The account form fields that the profile, password and delete-account layouts bind to. */
interface IProfileSettingsViewModel {
    /**
     * A single flag for the loader shared by all account screens.
     */
    val loaderVisibility: MutableLiveData<Boolean>
    val newPassword: MutableLiveData<String>
    val newPasswordErrorLabel: MutableLiveData<String>
    val confirmNewPassword: MutableLiveData<String>
    val confirmNewPasswordErrorLabel: MutableLiveData<String>
    val fullName: MutableLiveData<String>
    val fullNameErrorLabel: MutableLiveData<String>
    val email: MutableLiveData<String>
    val emailErrorLabel: MutableLiveData<String>
    val password: MutableLiveData<String>
    val passwordErrorLabel: MutableLiveData<String>
}
