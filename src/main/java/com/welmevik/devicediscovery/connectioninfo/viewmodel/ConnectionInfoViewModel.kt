/*
 * Holds the form fields, which the layout reads and writes. It turns a Continue press into either
 * error labels or a one-shot Event carrying the trimmed values, which ConnectionInfoFragment
 * observes to navigate.
 */
package com.welmevik.devicediscovery.connectioninfo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoModel

/**
 * The serial number and connection string entered by hand: both are required; valid values go on
 * to pairing (which has the cloud validate them) through connectionInfo.
 */
class ConnectionInfoViewModel(private val validator: IValidator) : ViewModel(), IConnectionInfoViewModel {
    override val serialNumber = MutableLiveData<String>()
    override val connectionString = MutableLiveData<String>()
    override val serialNumberErrorLabel = MutableLiveData<String>()
    override val connectionStringErrorLabel = MutableLiveData<String>()
    /**
     * Starts as false and is not changed in this class.
     */
    override val loaderVisibility: LiveData<Boolean> = MutableLiveData(false)
    val connectionInfo = MutableLiveData<Event<ConnectionInfoModel>>()

    override fun validateInfo() {
        // Values are trimmed before checking, so a field of only spaces counts as missing. A null
        // field stays null and fails too.
        val (serialNumberError, serialNumberValid) = validator.validateMandatoryField(serialNumber.value?.trim())
        val (connectionStringError, connectionStringValid) = validator.validateMandatoryField(connectionString.value?.trim())
        // An empty string clears the error label left by an earlier failed attempt once the field
        // is valid.
        serialNumberErrorLabel.value = serialNumberError ?: ""
        connectionStringErrorLabel.value = connectionStringError ?: ""
        if (serialNumberValid && connectionStringValid) {
            // The !! cannot fail here, because both checks passed and neither value is null or
            // blank. For example, " AB12 " is sent on as "AB12".
            connectionInfo.value = Event(ConnectionInfoModel(serialNumber.value!!.trim(), connectionString.value!!.trim()))
        }
    }
}
