/*
 * Retrofit endpoints for creating and updating addresses: the user's own under /v2/addresses and a
 * system's under /v2/groups/{systemId}/address. The create calls return the stored Address, while
 * the update calls return only a status.
 */
package com.welmevik.network.impl.api

import com.welmevik.network.model.common.Address
import com.welmevik.network.model.request.AddressRequest
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/**
 * Addresses of the user and of systems.
 */
interface IAddressesApi {

    @POST("/v2/addresses")
    fun createUserAddressAsync(@Header("Authorization") token: String, @Body request: AddressRequest): Deferred<Response<Address>>

    @PUT("/v2/addresses/{addressId}")
    fun updateUserAddressAsync(@Header("Authorization") token: String, @Path("addressId") addressId: String,
                               @Body request: AddressRequest): Deferred<Response<Unit>>

    @POST("/v2/groups/{systemId}/address")
    fun createSystemAddressAsync(@Header("Authorization") token: String, @Path("systemId") systemId: String,
                                 @Body request: AddressRequest): Deferred<Response<Address>>

    // Retrofit fills path segments by name, so although addressId is the second argument it goes
    // into the last segment: updateSystemAddressAsync(t, "a1", "s1", r) gives PUT
    // /v2/groups/s1/address/a1.
    @PUT("/v2/groups/{systemId}/address/{addressId}")
    fun updateSystemAddressAsync(@Header("Authorization") accessToken: String, @Path("addressId") addressId: String,
                                 @Path("systemId") systemId: String, @Body request: AddressRequest): Deferred<Response<Unit>>
}
