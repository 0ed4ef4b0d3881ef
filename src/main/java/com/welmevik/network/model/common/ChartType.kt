/*
 * Enum of chart types, each paired with a lowercase string value.
 */
package com.welmevik.network.model.common

enum class ChartType(val value: String) {
    ALL("all"),
    HISTORY("history"),
    TILES("tiles"),
    NONE("none"),
    MOBILE("mobile"),
    UNDEFINED("")
}
