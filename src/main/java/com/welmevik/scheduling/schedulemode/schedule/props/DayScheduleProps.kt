/*
 * Groups one day's events under a title, with value equality over both fields.
 */
package com.welmevik.scheduling.schedulemode.schedule.props

class DayScheduleProps(
    val eventList: ArrayList<EventProps>,
    val title: String
    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DayScheduleProps) return false

        if (title != other.title) return false
        // ArrayList equality compares elements in order using EventProps.equals, so two lists
        // whose events differ only in id, days, type or enabled state still match.
        if (eventList != other.eventList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = ((result * 31) + eventList.hashCode())
        return result
    }

    override fun toString(): String {
        return "DayScheduleProps(title=$title, eventList=$eventList)"
    }
}
