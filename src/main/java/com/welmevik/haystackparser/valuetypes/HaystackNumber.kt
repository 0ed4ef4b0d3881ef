/*
 * Turns a number token into a Double held in value, returning this on success or null on
 * rejection. Special words, then hex, then decimal literals are tried in turn.
 */
package com.welmevik.haystackparser.valuetypes

import com.welmevik.haystackparser.HaystackValue

class HaystackNumber() : HaystackValue() {
    var value: Double? = null

    override fun createHaystackValue(rawData: String): HaystackValue? {
        // A comma rejects the token before any other check.
        if (rawData.contains(",")) {
            return null
        }

        when (rawData) {
            "0" -> {
                value = 0.0
                return this
            }
            "INF" -> {
                value = Double.POSITIVE_INFINITY
                return this
            }
            "-INF" -> {
                value = Double.NEGATIVE_INFINITY
                return this
            }
            "NaN" -> {
                value = Double.NaN
                return this
            }
        }

        // Hex digits are accumulated into a Double, so "0x1F" gives 31.0.
        if (rawData.startsWith("0x") or rawData.startsWith("0X")) {
            val hexadecimal = rawData.subSequence(2, rawData.length).toString().uppercase()
            var finalHex = 0.0
            val base = "0123456789ABCDEF"
            for (element in hexadecimal) {
                // Underscores are skipped as separators, any other non-hex character rejects the
                // token, and "0x" alone gives 0.0.
                if (element == '_') continue
                val digit = base.indexOf(element)
                if (digit < 0) return null
                finalHex = finalHex * 16 + digit
            }
            value = finalHex
            return this
        }

        // The match is anchored at the start, so a trailing unit is left out: "12.5kW" gives 12.5.
        val literal = regex.find(rawData, 0)?.value ?: return null
        val length = literal.length

        if (rawData.length != length) rawData.substring(length)
        // Underscores are digit separators, so "1_000" gives 1000.0 and "1e3" gives 1000.0.
        value = literal.replace("_", "").toDouble()
        return this
    }

    /**
     * Accepts an optional minus, digits with single underscores between them, an optional fraction
     * and an optional exponent.
     */
    val regex: Regex = Regex("^((-?INF|NaN)$|^-?\\d(_?\\d)*(\\.\\d(_?\\d)*)?([Ee][-+]?\\d(_?\\d)*)?)")
}
