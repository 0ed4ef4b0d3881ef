package com.welmevik.devicemenusystem.utils.manager

import com.welmevik.network.model.menu.Row

/**
 * RowPriorityComparator is a custom comparator to handle sorting of Row objects based on their number and menuPrio.
 *
 */
class RowPriorityComparator<T>(private val baseComparator: RowNumberComparator<T>) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        // Rows with equal numbers fall back to menuPrio. compareValues sorts null before any
        // value.
        return when (baseComparator.compare(o1, o2)) {
            0 -> // if number are equal, compare menuPrio
                compareValues(((o1 as Row).menuPrio), ((o2 as Row).menuPrio))
            else -> baseComparator.compare(o1, o2)
        }
    }
}
