package com.welmevik.devicediscovery.connectioninfo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The connection info form as its layout binds it: serial number and connection string with their
 * error labels, the loader, and Continue.
 */
interface IConnectionInfoViewModel {
    val serialNumber: MutableLiveData<String>
    val connectionString: MutableLiveData<String>
    val serialNumberErrorLabel: MutableLiveData<String>
    val connectionStringErrorLabel: MutableLiveData<String>
    val loaderVisibility: LiveData<Boolean>
    fun validateInfo()
}
