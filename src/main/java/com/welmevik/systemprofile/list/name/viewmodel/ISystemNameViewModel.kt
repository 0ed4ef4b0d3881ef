/*
 * Exposes loader visibility, a nullable system name and its error label as observable LiveData.
 */
package com.welmevik.systemprofile.list.name.viewmodel

import androidx.lifecycle.MutableLiveData

interface ISystemNameViewModel {
    val loaderVisibility: MutableLiveData<Boolean>

    val systemName: MutableLiveData<String?>
    val systemNameErrorLabel: MutableLiveData<String?>
}
