package com.welmevik.network.impl.api

import com.welmevik.network.model.common.Country
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/**
 * Countries (with regions) that an address can name.
 */
interface ICountriesApi {

    @GET("/v2/countries")
    fun fetchCountryListAsync(@Header("Authorization") token: String): Deferred<Response<List<Country>>>
}
