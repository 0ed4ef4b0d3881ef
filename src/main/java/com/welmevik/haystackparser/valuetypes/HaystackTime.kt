/*
 * Accepts hh:mm with optional seconds and a decimal fraction by returning itself; any other text,
 * such as one with a date or an offset, gives null.
 */
package com.welmevik.haystackparser.valuetypes

import com.welmevik.haystackparser.HaystackValue

class HaystackTime : HaystackValue() {

    override fun createHaystackValue(rawData: String): HaystackValue? =
        if (rawData.matches(Regex("^\\d{2}:\\d{2}(:\\d{2}(\\.\\d+)?)?$"))) this else null
}
