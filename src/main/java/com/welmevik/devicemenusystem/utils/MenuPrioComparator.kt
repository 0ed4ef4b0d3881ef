/*
 * Chains onto another Row comparator and breaks its ties by menuPrio, with compareValues putting
 * null prios first.
 */
package com.welmevik.devicemenusystem.utils

import com.welmevik.network.model.menu.Row

class MenuPrioComparator<T : Row>(private val previous: Comparator<T>) : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        val compare = previous.compare(p0, p1)
        return if (compare == 0) {
            compareValues(p0.menuPrio, p1.menuPrio)
        } else {
            compare
        }
    }
}
