/*
 * Orders rows by number, then menuPrio, then type order; a null type or order sorts before any
 * present order, because compareValues ranks null lowest.
 */
package com.welmevik.devicemenusystem.utils.manager

import com.welmevik.network.model.menu.Row

class RowTypeOrderComparator<T>(private val baseComparator: RowPriorityComparator<T>) :
    Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val comparisonResult = baseComparator.compare(o1, o2)

        return if (comparisonResult == 0) {
            compareValues((o1 as Row).type?.order?.toInt(), (o2 as Row).type?.order?.toInt())
        } else {
            comparisonResult
        }
    }
}
