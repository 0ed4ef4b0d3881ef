package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.RawParameters

/**
 * Request to copy service partner System menu
 */
data class CopySpSystemMenuRequest(

    /**
     * Settings to copy
     */
    @SerializedName("settings")
    val settings: HashMap<String, RawParameters>,

    /**
     * Groups in which the settings needs to be copied
     */
    @SerializedName("groups")
    val groups: ArrayList<CopySpGroupRequest>,

    /**
     * Defaults to true
     */
    @SerializedName("useScaleVal")
    val useScaleVal: Boolean = true
)
