/*
 * Names the two smart guide message kinds, mapping each JSON type string to its matching constant.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

enum class SmartguideType(val value: String) {
    @SerializedName("uiguidequestion") SMARTGUIDE_QUESTION("uiguidequestion"),
    @SerializedName("uiguideanswer") SMARTGUIDE_ANSWER("uiguideanswer"),
}
