/*
 * Reads the PremiumFeature of a device by deviceId, and redeems a voucher sent as a
 * RedeemVoucherRequest body.
 */
package com.welmevik.network.impl.api

import com.welmevik.network.model.PremiumFeature
import com.welmevik.network.model.request.RedeemVoucherRequest
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.*

/**
 * Premium subscriptions of devices and voucher redemption.
 */
interface ISubscriptionsApi {

    @GET("/v2/subscriptions/devices/{deviceId}")
    fun fetchDeviceSubscriptionDetailsAsync(@Header("Authorization") token: String,
                                            @Path("deviceId") deviceId: String): Deferred<Response<PremiumFeature>>

    // Only the reply's status and raw body reach the caller; no type is parsed from it.
    @POST("/v2/subscriptions/vouchers")
    fun redeemVoucherAsync(@Header("Authorization") token: String, @Body request: RedeemVoucherRequest): Deferred<Response<ResponseBody>>
}
