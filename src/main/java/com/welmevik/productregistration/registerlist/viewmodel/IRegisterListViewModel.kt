/*
 * Exposes read-only loaders and the registered list to the layouts, plus the register button's
 * click hook.
 */
package com.welmevik.productregistration.registerlist.viewmodel

import androidx.lifecycle.LiveData
import com.welmevik.network.model.response.ProductRegistrationResponse

/**
 * What the registration list's layouts bind.
 */
interface IRegisterListViewModel {
    val loaderVisibility: LiveData<Boolean>
    val refreshVisibility: LiveData<Boolean>
    val registeredList: LiveData<ArrayList<ProductRegistrationResponse>>
    fun onRegisterClick()
}
