package com.welmevik.consumer.representation.systems.systemlist

import com.welmevik.consumer.representation.systems.SystemProps

/**
 * Orders the dropdown's systems by name, ignoring case.
 */
class SystemListComparator : Comparator<SystemProps> {
    override fun compare(first: SystemProps, second: SystemProps): Int =
        first.name.compareTo(second.name, ignoreCase = true)
}
