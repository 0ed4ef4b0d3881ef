/*
 * Control unit kinds that Gson maps from JSON strings; value repeats each serialized name.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

enum class ControlUnitType(val value: String) {
    @SerializedName("EXM")
    EXM("EXM"),

    @SerializedName("DXM2")
    DXM2("DXM2"),

    @SerializedName("CXM2")
    CXM2("CXM2"),
}
