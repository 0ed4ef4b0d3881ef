/*
 * Defines the form state a layout binds. Each input is a MutableLiveData paired with another
 * holding its error text, so two-way binding can write into the inputs. The overall loader is
 * read-only here while the installer loader stays mutable, and the three functions are the
 * layout's event hooks.
 */
package com.welmevik.productregistration.manual.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * What fragment_manual binds: the fields with their error labels, the loaders and the clicks.
 */
interface IManualViewModel {
    val serialNumber: MutableLiveData<String>
    val serialNumberError: MutableLiveData<String>
    val operatingTime: MutableLiveData<String>
    val operatingTimeError: MutableLiveData<String>
    val installerName: MutableLiveData<String>
    val installerNameError: MutableLiveData<String>
    val installationDate: MutableLiveData<String>
    val installationDateError: MutableLiveData<String>
    val name: MutableLiveData<String>
    val nameError: MutableLiveData<String>
    val phoneNumber: MutableLiveData<String>
    val phoneNumberError: MutableLiveData<String>
    val loaderVisibility: LiveData<Boolean>
    val installerLoaderVisibility: MutableLiveData<Boolean>
    fun onDateClick()
    fun onNextClick()
    fun onOperatingInfoUpdate(text: CharSequence?)
}
