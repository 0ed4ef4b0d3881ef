/*
 * Declares a menu system view model's toolbar title, functionality flag, menu number stream and
 * moveNext step.
 */
package com.welmevik.devicemenusystem.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface IDeviceMenuSystemViewModel {
    val toolbarTitle: MutableLiveData<String?>
    val isAllFunctionalityAvailable: MutableLiveData<Boolean?>
    fun moveNext()
    val menuNumber: LiveData<String>
}
