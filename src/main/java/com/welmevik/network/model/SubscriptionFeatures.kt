/*
 * Feature names read from JSON through Gson, each carrying a lowercase value string.
 */
package com.welmevik.network.model

import com.google.gson.annotations.SerializedName

enum class SubscriptionFeatures(val value : String) {
    /**
     * Gson decodes "History", "history" or "HISTORY" to this constant and writes it back as
     * "History".
     */
    @SerializedName(value = "History",alternate = ["history","HISTORY","History"])
    HISTORY("history"),
    @SerializedName(value = "Manage",alternate = ["manage","MANAGE","Manage"])
    MANAGE("manage"),
    @SerializedName(value = "Unknown",alternate = ["unknown","UNKNOWN","Unknown"])
    UNKNOWN("unknown")
}
