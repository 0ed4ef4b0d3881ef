/*
 * Gson-mapped record of a named entry with its own address and coordinates, both coordinates
 * stored as strings, plus customer contact fields; only customerName and the two addresses are
 * declared nullable.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class CustomerInfo(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("address")
    val address: Address?,

    @SerializedName("longitude")
    val longitude: String,

    @SerializedName("latitude")
    val latitude: String,

    @SerializedName("customerName")
    val customerName: String?,

    @SerializedName("customerEmail")
    val customerEmail: String,

    @SerializedName("customerPhone")
    val customerPhone: String,

    @SerializedName("customerAddress")
    val customerAddress: Address?,
)
