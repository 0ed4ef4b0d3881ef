/*
 * Enumerates three event kinds: wrapped, blank and scheduled.
 */
package com.welmevik.scheduling.schedulemode.utils

enum class EventType {
    WRAPPED, BLANK, SCHEDULED
}
