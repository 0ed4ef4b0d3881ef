/*
 * Schedule kinds, each carrying the lowercase string stored in value.
 */
package com.welmevik.network.model.common

enum class ScheduleStatus(val value: String) {
    OVERRIDE("override"),
    VACATION("vacation"),
    WEEKLY("weekly"),
    FALLBACK("fallback")
}
