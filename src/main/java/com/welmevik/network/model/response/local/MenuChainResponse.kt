/*
 * Holds one menu chain decoded from JSON, with each property bound by its annotation to the JSON
 * key of that name.
 */
package com.welmevik.network.model.response.local

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.menu.Chain
import com.welmevik.network.model.menu.Text

data class MenuChainResponse (
    @SerializedName("id")
    val id: Long,
    @SerializedName("type")
    val type: String,
    @SerializedName("timeoutMinutes")
    val timeoutMinutes: Long,
    @SerializedName("name")
    val name: Text,
    @SerializedName("chain")
    val chain:List<Chain>
)
