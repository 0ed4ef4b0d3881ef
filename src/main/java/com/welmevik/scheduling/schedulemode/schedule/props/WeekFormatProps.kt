/*
 * A selectable week format described by an id and a display name, with a mutable selection flag.
 * displayName and isSelected use @JvmField, so Java callers read them as plain fields rather than
 * through getters.
 */
package com.welmevik.scheduling.schedulemode.schedule.props

class WeekFormatProps(
    @JvmField val displayName: String,
    val id: Int,
    @JvmField var isSelected: Boolean
) {
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = ((result * 31) + displayName.hashCode())
        // For id 2, unselected, with displayName hash h, the result is (2 * 31 + h) * 31 + 0.
        result = ((result * 31) + (if (isSelected) 1 else 0))
        return result
    }

    override fun toString(): String {
        return "WeekFormatProps(id=$id, displayName=$displayName, isSelected=$isSelected)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeekFormatProps) return false

        if (id != other.id) return false
        if (displayName != other.displayName) return false
        // isSelected takes part in equality, so a lookup such as indexOf with a freshly built
        // instance finds a match only if its flag also matches.
        if (isSelected != other.isSelected) return false

        return true
    }
}
