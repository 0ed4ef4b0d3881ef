/*
 * Orders Rows by ascending number and can serve as the base of the chained comparators.
 */
package com.welmevik.devicemenusystem.utils

import com.welmevik.network.model.menu.Row

class MenuRowNumberComparator<T : Row> : Comparator<T> {
    override fun compare(p0: T, p1: T) = compareValues(p0.number, p1.number)
}
