/*
 * Outcome of a network call: Success carries data and Error carries a code and message; the
 * Nothing-typed cases fit any result type through covariant out T.
 */
package com.welmevik.network

sealed class NetworkRequestResult<out T> {
    data class Success<out T>(val data: T) : NetworkRequestResult<T>()
    data class Error(val errorCode: Int?, val errorMessage: String) : NetworkRequestResult<Nothing>()
    object Unauthorized : NetworkRequestResult<Nothing>()
    object SuccessWithoutBody : NetworkRequestResult<Nothing>()
}
