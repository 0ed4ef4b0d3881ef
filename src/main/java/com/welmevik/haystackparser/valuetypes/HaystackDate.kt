/*
 * Accepts text of four digits, a dash, two digits, a dash and two digits by returning itself, and
 * returns null for anything else.
 */
package com.welmevik.haystackparser.valuetypes

import com.welmevik.haystackparser.HaystackValue

class HaystackDate : HaystackValue() {

    override fun createHaystackValue(rawData: String): HaystackValue? =
        if (rawData.matches(Regex("^\\d{4}-\\d{2}-\\d{2}$"))) this else null
}
