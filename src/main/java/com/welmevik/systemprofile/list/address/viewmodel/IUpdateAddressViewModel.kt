/*
 * Declares the loader-visibility flag that the address update view model exposes to its observers.
 */
package com.welmevik.systemprofile.list.address.viewmodel

import androidx.lifecycle.MutableLiveData

internal interface IUpdateAddressViewModel {
    val loaderVisibility: MutableLiveData<Boolean>
}
