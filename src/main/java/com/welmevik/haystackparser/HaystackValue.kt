/*
 * Turns the raw text of a tag value into a typed value by trying each type's parser in a fixed
 * order and returning the first non-null result. Exact single tokens are checked first, then
 * references, then date and time forms picked by punctuation, then numbers, maps and strings, so
 * the order decides which type wins when text could fit several.
 */
package com.welmevik.haystackparser

import com.welmevik.haystackparser.valuetypes.HaystackBoolean
import com.welmevik.haystackparser.valuetypes.HaystackDate
import com.welmevik.haystackparser.valuetypes.HaystackDateTime
import com.welmevik.haystackparser.valuetypes.HaystackMap
import com.welmevik.haystackparser.valuetypes.HaystackMarker
import com.welmevik.haystackparser.valuetypes.HaystackNA
import com.welmevik.haystackparser.valuetypes.HaystackNull
import com.welmevik.haystackparser.valuetypes.HaystackNumber
import com.welmevik.haystackparser.valuetypes.HaystackRef
import com.welmevik.haystackparser.valuetypes.HaystackRemove
import com.welmevik.haystackparser.valuetypes.HaystackString
import com.welmevik.haystackparser.valuetypes.HaystackTime

open class HaystackValue {
    open fun createHaystackValue(rawData: String): HaystackValue? {
        if (rawData == ValueType.N.value) return HaystackNull()
        else if (rawData == ValueType.M.value) return HaystackMarker()
        else if (rawData == ValueType.R.value) return HaystackRemove()
        else if (rawData == ValueType.NA.value) return HaystackNA()

        else if (rawData == ValueType.T.value) return HaystackBoolean().createHaystackValue(rawData)
        else if (rawData == ValueType.F.value) return HaystackBoolean().createHaystackValue(rawData)

        // References are tried before any punctuation check, so a reference never reaches the date
        // or time parsers.
        var parsed = HaystackRef().createHaystackValue(rawData)
        if (parsed != null) return parsed

        // A colon suggests a time and a hyphen a date; text with both is tried as a date-time.
        val hasT: Boolean = rawData.contains(":")
        val hasD: Boolean = rawData.contains("-")

        // A value such as -5 contains a hyphen and so reaches the date parser first, falling
        // through to the number parser only if that returns null.
        parsed = if (hasT && hasD) {
            HaystackDateTime().createHaystackValue(rawData)
        } else if (hasT && !hasD) {
            HaystackTime().createHaystackValue(rawData)
        } else if (hasD && !hasT) {
            HaystackDate().createHaystackValue(rawData)
        } else {
            null
        }
        if (parsed != null) return parsed

        parsed = HaystackNumber().createHaystackValue(rawData)
        if (parsed != null) return parsed

        parsed = HaystackMap().createHaystackValue(rawData)
        if (parsed != null) return parsed

        // Strings are tried last, after maps.
        parsed = HaystackString().createHaystackValue(rawData)
        if (parsed != null) return parsed

        // Null here makes HaystackTrioParser.parseTuple discard the line.
        return null
    }
}
