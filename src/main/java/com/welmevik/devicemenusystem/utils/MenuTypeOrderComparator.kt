/*
 * Chains onto another Row comparator and breaks its ties by each row's type order, putting rows
 * with no type first.
 */
package com.welmevik.devicemenusystem.utils

import com.welmevik.network.model.menu.Row

class MenuTypeOrderComparator<T : Row>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        val compare = previous.compare(p0, p1)
        return if (compare == 0) {
            compareValues(p0.type?.order, p1.type?.order)
        } else {
            compare
        }
    }
}
