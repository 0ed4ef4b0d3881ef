package com.welmevik.productregistration.registerproduct.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.model.request.AddressRequest
import com.welmevik.network.model.request.ProductRegistrationRequest
import com.welmevik.productregistration.registerproduct.viewmodel.RegisterProductViewModelEvent

/**
 * Sends a product registration with the address of its site; the outcome arrives as an event.
 */
interface IRegisterProductRepository {
    val responseEvent: MutableLiveData<RegisterProductViewModelEvent>
    fun registerProduct(address: AddressRequest, request: ProductRegistrationRequest)
}
