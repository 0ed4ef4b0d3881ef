package com.welmevik.devicemenusystem.props

// Property order defines the order used by equals, hashCode and toString.
data class LinkProps private constructor(
    val text: String,

    val menuNumber: String,

    val menuId: Long,

    val enabled: Boolean,

) {
    /**
     * Takes menuId first but passes it to the private constructor, whose text-first order drives
     * equals, hashCode and toString.
     */
    constructor(menuId: Long, text: String, menuNumber: String, enabled: Boolean) :
        this(text, menuNumber, menuId, enabled)
}
