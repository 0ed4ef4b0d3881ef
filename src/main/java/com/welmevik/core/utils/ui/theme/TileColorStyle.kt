/*
 * Names the two tile colouring styles, each with its lowercase type string.
 */
package com.welmevik.core.utils.ui.theme

enum class TileColorStyle(val typeName: String) {
    GRADIENT("gradient"),
    INDIVIDUAL("individual")
}
