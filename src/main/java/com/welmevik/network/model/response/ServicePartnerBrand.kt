/*
 * Gson-mapped record for one brand attached to a service partner, including its approval status.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * All four fields, including approvalStatus and edited, are held as plain unparsed strings, so any
 * further interpretation happens outside this class.
 */
data class ServicePartnerBrand(
    @SerializedName("brandId")
    val brandId: String,
    @SerializedName("brandName")
    val brandName: String,
    @SerializedName("approvalStatus")
    val approvalStatus: String,
    @SerializedName("edited")
    val edited: String
)
