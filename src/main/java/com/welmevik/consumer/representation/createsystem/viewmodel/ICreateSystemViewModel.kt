/*
 * Screen-facing contract: the system name input, its error label, the loader flag and the submit
 * action.
 */
package com.welmevik.consumer.representation.createsystem.viewmodel

import androidx.lifecycle.MutableLiveData

interface ICreateSystemViewModel {
    val systemName: MutableLiveData<String>
    val systemNameErrorLabel: MutableLiveData<String>
    val loaderVisibility: MutableLiveData<Boolean>
    fun onConnectSystem()
}
