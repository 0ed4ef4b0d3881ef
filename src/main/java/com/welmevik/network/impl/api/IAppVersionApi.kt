package com.welmevik.network.impl.api

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/**
 * Reads the app version document at the full URL given (the environment's app version URL).
 */
interface IAppVersionApi {

    @GET
    fun getAppVersionAsync(@Url url: String): Deferred<Response<ResponseBody>>
}
