/*
 * Parses a boolean: createHaystackValue sets value to true only when rawData equals
 * ValueType.T.value, to false for any other text, and always returns the same instance.
 */
package com.welmevik.haystackparser.valuetypes

import com.welmevik.haystackparser.HaystackValue
import com.welmevik.haystackparser.ValueType

class HaystackBoolean : HaystackValue() {
    var value: Boolean? = null

    override fun createHaystackValue(rawData: String): HaystackValue? {
        value = rawData == ValueType.T.value
        return this
    }
}
