package com.welmevik.productregistration.registerproduct.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * What fragment_register_product binds besides the address: the system name, the warranty and
 * data sharing choices, the terms warning, the loader and the two clicks.
 */
interface IRegisterProductViewModel {
    val systemName: MutableLiveData<String>
    val systemNameErrorLabel: MutableLiveData<String>
    val tosWarningVisibility: MutableLiveData<Boolean>
    val loaderVisibility: LiveData<Boolean>
    val isShareDataChecked: MutableLiveData<Boolean>
    val isWarrantyChecked: MutableLiveData<Boolean>
    fun onConnectSystem()
    fun onWarrantyClick()
}
