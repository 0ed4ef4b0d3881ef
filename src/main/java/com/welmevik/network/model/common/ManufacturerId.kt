/*
 * Single manufacturer identifier, serialized as the string "0".
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

enum class ManufacturerId(val value: String) {
  @SerializedName("0")
  PROFILE_MANUFACTURER_ID("0")
}
