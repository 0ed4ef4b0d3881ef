package com.welmevik.authorization.signin.migration.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The migration form: terms and policy boxes with their warnings, loader and actions.
 */
interface IMigrationViewModel {
    val isTermsChecked: MutableLiveData<Boolean>
    val isPolicyChecked: MutableLiveData<Boolean>
    val tosWarningVisibility: MutableLiveData<Boolean>
    val privacyPolicyWarningVisibility: MutableLiveData<Boolean>
    val loaderVisibility: LiveData<Boolean>

    fun onPolicyClick()
    fun onTermsClick()
    fun onMigrateClicked()
}
