/*
 * Orders values as strings, ignoring case by lowercasing with the root locale before
 * normalizeString; any T that is not a String throws ClassCastException at the cast.
 */
package com.welmevik.appsettings.view.viewholder

import com.welmevik.core.utils.formatting.normalizeString
import java.util.Locale
import kotlin.comparisons.compareValues

class SettingViewHolderComparator<T> : Comparator<T> {

    override fun compare(first: T, second: T): Int {
        return compareValues(
            (first as String).lowercase(Locale.ROOT).normalizeString(),
            (second as String).lowercase(Locale.ROOT).normalizeString()
        )
    }
}
