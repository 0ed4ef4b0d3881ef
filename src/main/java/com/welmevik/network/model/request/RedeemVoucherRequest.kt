/*
 * Gson request body with a groupId and a code, where the code property is sent under the JSON key
 * vouchercode.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class RedeemVoucherRequest(
    @SerializedName("groupId")
    val groupId: String,
    @SerializedName("vouchercode")
    val code: String
)
