/*
 * Gson maps this stored address, and every field except isEmpty may be null.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * isEmpty is read from the JSON like the other fields; nothing here derives it from them.
 */
data class Address(
		@SerializedName("id") val id: String?,
		@SerializedName("city") val city: String?,
		@SerializedName("lineOne") val lineOne: String?,
		@SerializedName("lineTwo") val lineTwo: String?,
		@SerializedName("postalCode") val postalCode: String?,
		@SerializedName("region") val region: String?,
		@SerializedName("country") val country: Country?,
		@SerializedName("isEmpty") val isEmpty: Boolean
)
