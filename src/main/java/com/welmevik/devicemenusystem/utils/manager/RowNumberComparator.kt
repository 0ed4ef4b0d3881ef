/*
 * Orders elements by Row number; every element must be a Row or the cast fails.
 */
package com.welmevik.devicemenusystem.utils.manager

import com.welmevik.network.model.menu.Row

class RowNumberComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as Row).number, (o2 as Row).number)
    }
}
