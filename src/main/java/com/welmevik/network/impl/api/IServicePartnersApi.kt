/*
 * Looks up service partners: the caller's own list, a search by country and zip code, one
 * partner's detail, an update of the caller's own details, and firmware texts in a chosen
 * language.
 */
package com.welmevik.network.impl.api

import com.welmevik.network.model.common.ServicePartnerResponse
import com.welmevik.network.model.request.ServicePartnerDetailUpdateRequest
import com.welmevik.network.model.response.FirmwareTextIdResponse
import com.welmevik.network.model.response.ServicePartnerDetail
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/**
 * Service partners and the firmware texts they publish.
 */
interface IServicePartnersApi {

    // The /me path gives no partner parameter, so the server selects the list from the
    // Authorization string alone.
    @GET("/v2/service-partners/me")
    fun getServicePartnersAsync(@Header("Authorization") token: String): Deferred<Response<List<ServicePartnerResponse>>>

    // country and zipCode are appended as URL-encoded query parameters, as in
    // ?country=X&zipCode=12345.
    @GET("/v2/service-partners")
    fun getNibeServicePartnersAsync(@Header("Authorization") token: String, @Query("country") country: String,
                                    @Query("zipCode") zipCode: String): Deferred<Response<List<ServicePartnerResponse>>>

    // The Int id is formatted into the path with toString.
    @GET("/v2/service-partners/{servicePartnerId}")
    fun getServicePartnerDetailsAsync(@Header("Authorization") token: String,
                                      @Path("servicePartnerId") servicePartnerId: Int): Deferred<Response<ServicePartnerDetail>>

    @PUT("/v2/service-partners/me")
    fun updatePartnerDetailAsync(@Header("Authorization") token: String,
                                 @Body request: ServicePartnerDetailUpdateRequest): Deferred<Response<ResponseBody>>

    // language is sent as a query parameter, and the texts come back as a list of id and text
    // pairs.
    @GET("/v2/firmwares/{deviceId}/texts")
    fun fetchFirmwaresTextIdAsync(@Header("Authorization") token: String, @Path("deviceId") deviceId: String,
                                  @Query("language") language: String): Deferred<Response<List<FirmwareTextIdResponse>>>
}
