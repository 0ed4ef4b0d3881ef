/*
 * Two menu kinds that Gson matches by their exact names, each also holding that name in value.
 */
package com.welmevik.network.model.menu

import com.google.gson.annotations.SerializedName

enum class MenuType(val value: String) {

    @SerializedName("MENU_TYPE_LIST") MENU_TYPE_LIST("MENU_TYPE_LIST"),
    @SerializedName("MENU_TYPE_CUSTOM") MENU_TYPE_CUSTOM("MENU_TYPE_CUSTOM");
}
