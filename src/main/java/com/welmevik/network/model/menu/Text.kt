/*
 * Holds one text entry of a menu row. Every field is nullable, and the defaults apply only to
 * direct constructor calls. Only text is var.
 */
package com.welmevik.network.model.menu

import com.google.gson.annotations.SerializedName

data class Text(
    @SerializedName("isStatic")
    val isStatic: Boolean? = true,
    @SerializedName("panelNbr")
    val panelNbr: Long? = 0,
    @SerializedName("text")
    var text: String? = "",
    @SerializedName("type")
    val type: String? = ""
)
