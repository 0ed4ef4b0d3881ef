/*
 * Enum of cloud connection states; Gson reads and writes the capitalized names, which match each
 * constant's value.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

enum class CloudConnectionState (val value: String){
    @SerializedName("Undefined") UNDEFINED("Undefined"),
    @SerializedName("Connected") CONNECTED("Connected"),
    @SerializedName("Disconnected") DISCONNECTED("Disconnected")
}
