/*
 * Access roles that Gson maps from their JSON names, with value holding a string for each role.
 */
package com.welmevik.network.model.common.grants

import com.google.gson.annotations.SerializedName

enum class AccessType (val value: String) {
    /**
     * This constant has no annotation, so Gson matches the bare constant name, and JSON strings
     * that match no constant decode to null.
     */
    UNKNOWN("unknown"),
    @SerializedName("hp24installer")
    HEATPUMP24("hp24installer"),
    @SerializedName("admin")
    ADMIN("admin"),
    @SerializedName("manager")
    MANAGER("manager"),
    @SerializedName("viewer")
    VIEWER("viewer"),
    @SerializedName("servicePartner")
    SERVICE_PARTNER("servicepartner"),
    BUYER("Buyer")
}
