/*
 * Accepts a date, a T and hh:mm, then optional seconds with a fraction, an optional Z or ±hh:mm
 * offset and an optional space-led zone name; any other text gives null. Only the digit counts are
 * checked, not the ranges.
 */
package com.welmevik.haystackparser.valuetypes

import com.welmevik.haystackparser.HaystackValue

class HaystackDateTime : HaystackValue() {

    override fun createHaystackValue(rawData: String): HaystackValue? =
        if (rawData.matches(Regex("^\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}(:\\d{2}(\\.\\d+)?)?(Z|[+-]\\d{2}:\\d{2})?( [A-Za-z_/+-]+)?$"))) this else null
}
