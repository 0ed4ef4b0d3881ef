package com.welmevik.devicemenusystem.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * What the device menu's layouts bind: the loader, the pull-to-refresh state and whether the page
 * takes input.
 */
interface IDeviceMenuViewModel {
    val loaderVisibility: LiveData<Boolean>
    val showRefreshProgress: MutableLiveData<Boolean>
    val canInteractWithPage: LiveData<Boolean>
}
