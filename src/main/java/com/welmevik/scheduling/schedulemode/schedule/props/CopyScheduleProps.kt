/*
 * Pairs a day range and title for a copy-schedule choice with a mutable selection flag. Equality
 * and hashing cover all three fields, so toggling isSelected changes both the hash and which
 * instances count as equal.
 */
package com.welmevik.scheduling.schedulemode.schedule.props

class CopyScheduleProps(
    val groups: DayRange,
    val title: String
) {
    var isSelected: Boolean = false

    override fun hashCode(): Int {
        var result = groups.hashCode()
        result = ((result * 31) + title.hashCode())
        // isSelected is mutable yet hashed, so an instance used as a HashSet or HashMap key must
        // be removed before the flag changes and re-added afterwards.
        result = ((result * 31) + (if (isSelected) 1 else 0))
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CopyScheduleProps) return false
        if (groups != other.groups) return false
        if (title != other.title) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun toString(): String {
        return "CopyScheduleProps(groups=$groups, title=$title, isSelected=$isSelected)"
    }
}
