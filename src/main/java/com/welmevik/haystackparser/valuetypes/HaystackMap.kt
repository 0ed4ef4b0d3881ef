/*
 * Builds a one-entry map from text containing ':', ',' and '@', filling this instance and
 * returning it, or returning null if any of the three is missing.
 */
package com.welmevik.haystackparser.valuetypes

import com.welmevik.haystackparser.HaystackValue

class HaystackMap() : HaystackValue() {
    var value: HashMap<String?, List<String?>>? = null


    override fun createHaystackValue(rawData: String): HaystackValue? {
        return if (rawData.contains(":") && rawData.contains(",") && rawData.contains("@")) {
            // For "a:@x,@y" the key is "a" and the list is ["@x", "@y"]; text between the first
            // and last colon is dropped.
            val mapValue: List<String?> = rawData.split(":")
            val mapKey: String? = mapValue.first()
            val mapVal: List<String?> = mapValue.last()!!.split(",")
            val map = HashMap<String?, List<String?>>()
            map[mapKey] = mapVal

            value = map

            this
        } else null
    }
}
