package com.welmevik.network.impl

import com.google.gson.Gson
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.common.CloudErrorBody
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import retrofit2.Response

/**
 * Awaits the call and wraps its outcome: a 2xx with a body is Success, without one
 * SuccessWithoutBody, 401 is Unauthorized, any other code is Error(code, description of the
 * CloudErrorBody or the raw body); a call that fails without a response is Error(null, message).
 */
suspend fun <T : Any> Deferred<Response<out T?>?>.performSafeApiCallResult(): NetworkRequestResult<T> {
    val response: Response<out T?>? = try {
        await()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        return NetworkRequestResult.Error(null, e.message ?: e.toString())
    }
    if (response == null) return NetworkRequestResult.Error(null, "No response")
    if (response.isSuccessful) {
        val body = response.body() ?: return NetworkRequestResult.SuccessWithoutBody
        return NetworkRequestResult.Success(body)
    }
    if (response.code() == 401) return NetworkRequestResult.Unauthorized
    val raw = response.errorBody()?.string()
    val description = try {
        Gson().fromJson(raw, CloudErrorBody::class.java)?.description
    } catch (e: Exception) {
        null
    }
    return NetworkRequestResult.Error(response.code(), description ?: raw ?: response.message())
}
