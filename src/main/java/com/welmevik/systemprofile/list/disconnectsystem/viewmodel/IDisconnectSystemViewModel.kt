/*
 * Declares the mutable system name and loader-visibility LiveData that a disconnect-system view
 * model exposes to its bound view.
 */
package com.welmevik.systemprofile.list.disconnectsystem.viewmodel

import androidx.lifecycle.MutableLiveData

interface IDisconnectSystemViewModel {
    val systemName: MutableLiveData<String>
    val loaderVisibility: MutableLiveData<Boolean>
}
