/*
 * Holds the theme mode options and the current mode, with hand-written equality over both fields;
 * currentMode is a var, so reassigning it changes the hash.
 */
package com.welmevik.appsettings.appearance.props

data class ThemeModeProps(
    val availableModes: ArrayList<String>,
    var currentMode: String
) {
    // Equality, hashing and text use currentMode before availableModes, unlike the constructor order.
    override fun equals(other: Any?): Boolean {
        // The identity shortcut skips the field comparisons when both references match.
        if (this === other) return true
        if (other !is ThemeModeProps) return false
        if (currentMode != other.currentMode) return false
        if (availableModes != other.availableModes) return false
        return true
    }

    override fun hashCode(): Int = currentMode.hashCode() * 31 + availableModes.hashCode()

    override fun toString(): String = "ThemeModeProps(currentMode=$currentMode, availableModes=$availableModes)"
}
