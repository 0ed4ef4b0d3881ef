/*
 * Reads the registration of a serial number, posts a new product registration, and lists the
 * registrations of one system id, all under the given Authorization string.
 */
package com.welmevik.network.impl.api

import com.welmevik.network.model.request.ProductRegistrationRequest
import com.welmevik.network.model.response.ProductRegistrationResponse
import com.welmevik.network.model.response.RegisterSerialNumberResponse
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/**
 * Product registrations.
 */
interface IRegistrationsApi {

    @GET("/v2/registrations/serial-numbers/{serialNumber}")
    fun fetchSerialNumberRegistrationAsync(@Header("Authorization") token: String,
                                           @Path("serialNumber") serialNumber: String): Deferred<Response<RegisterSerialNumberResponse>>

    // The ProductRegistrationRequest is converted into the body, and the reply is parsed as a
    // single ProductRegistrationResponse.
    @POST("/v2/registrations")
    fun registerDeviceAsync(@Header("Authorization") token: String,
                            @Body request: ProductRegistrationRequest): Deferred<Response<ProductRegistrationResponse>>

    // The list arrives as an ArrayList of ProductRegistrationResponse; an empty JSON array gives
    // an empty list.
    @GET("/v2/registrations/groups/{systemId}")
    fun fetchProductRegistrationAsync(@Header("Authorization") token: String,
                                      @Path("systemId") systemId: String): Deferred<Response<ArrayList<ProductRegistrationResponse>>>
}
