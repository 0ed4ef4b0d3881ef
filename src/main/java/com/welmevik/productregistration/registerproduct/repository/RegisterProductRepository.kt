/*
 * Registers a product in two network calls on a background coroutine and posts the outcome as an
 * event. The site address is created first, and its returned id is copied into the registration as
 * systemAddressId before the registration is sent. Every path yields exactly one
 * RegisterProductViewModelEvent, which is set on responseEvent on the main thread.
 */
package com.welmevik.productregistration.registerproduct.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.request.AddressRequest
import com.welmevik.network.model.request.ProductRegistrationRequest
import com.welmevik.productregistration.registerproduct.viewmodel.RegisterProductViewModelEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection

class RegisterProductRepository(private val networkService: INetworkService) : IRegisterProductRepository {

    override val responseEvent = MutableLiveData<RegisterProductViewModelEvent>()

    /**
     * Stores the site's address first; the registration then names it as the system address.
     */
    override fun registerProduct(address: AddressRequest, request: ProductRegistrationRequest) {
        // GlobalScope ties this work to no screen, so the request continues and still posts its
        // event after the view model is gone.
        GlobalScope.launch(Dispatchers.IO) {
            val event = when (val addressResult = networkService.createUserAddress(address)) {
                is NetworkRequestResult.Success -> {
                    // A null address id becomes an empty string rather than stopping the
                    // registration.
                    val registration = request.copy(systemAddressId = addressResult.data.id.orEmpty())
                    when (val result = networkService.registerProduct(registration)) {
                        is NetworkRequestResult.Success,
                        is NetworkRequestResult.SuccessWithoutBody -> RegisterProductViewModelEvent.ACTION_PRODUCT_REGISTERED
                        is NetworkRequestResult.Error ->
                            if (result.errorCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                                // HTTP 400 from the registration call is read as the serial number
                                // already being registered. Any other error code shows the general
                                // error.
                                RegisterProductViewModelEvent.SHOW_PRODUCT_ALREADY_REGISTERED
                            } else {
                                RegisterProductViewModelEvent.SHOW_ERROR_MESSAGE
                            }
                        else -> RegisterProductViewModelEvent.SHOW_ERROR_MESSAGE
                    }
                }
                else -> RegisterProductViewModelEvent.SHOW_ERROR_MESSAGE
            }
            // LiveData.value must be set on the main thread, hence the switch away from the IO
            // dispatcher.
            withContext(Dispatchers.Main) {
                responseEvent.value = event
            }
        }
    }
}
