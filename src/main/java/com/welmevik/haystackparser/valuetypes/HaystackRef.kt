/*
 * Accepts only '@' followed by letters, digits or _:.~- and stores the text after it, so "@site-1"
 * gives "site-1".
 */
package com.welmevik.haystackparser.valuetypes

import com.welmevik.haystackparser.HaystackValue

class HaystackRef() : HaystackValue() {

    var value: String? = null

    override fun createHaystackValue(rawData: String): HaystackValue? {
        if(!rawData.matches(Regex("^@([a-zA-Z0-9_:.~-]+)$"))) return null

        val split = rawData.split(Regex("@"))
        value = split[1]

        return this
    }

}
