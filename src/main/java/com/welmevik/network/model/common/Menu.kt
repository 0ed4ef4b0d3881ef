package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can construct it and keep defaults for missing keys; JSON
 * key "system" fills menuType.
 */
data class Menu(
    @SerializedName("system")
    val menuType: AvailableMenuType = AvailableMenuType.COMPLETE,
    @SerializedName("name")
    val name: String? = null
)
