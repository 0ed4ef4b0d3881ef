/*
 * Describes one brand parsed by Gson: its id, owning company id, name and whether approval is
 * needed.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only name is var, so it can be changed after parsing while the other fields stay fixed.
 */
data class AvailableBrands(
    @SerializedName("id") val id:String,
    @SerializedName("companyId") val companyId:String,
    @SerializedName("name") var name:String,
    @SerializedName("approvalRequired") val approvalRequired:Boolean
)
