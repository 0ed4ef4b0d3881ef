/*
 * Reads a string token into value. Quoted text is unescaped, unquoted text is kept if it matches a
 * character set, and otherwise value is null and multiLine is set, which HaystackManager uses to
 * gather the indented lines that follow.
 */
package com.welmevik.haystackparser.valuetypes

import com.welmevik.haystackparser.HaystackValue

class HaystackString() : HaystackValue() {
    var value: String? = null
    var multiLine: Boolean = false

    override fun createHaystackValue(rawData: String): HaystackValue? {
        if (rawData.startsWith("\"")) value = run {
            var escaped = false
            val result = StringBuilder()
            // A backslash is dropped and the next character kept, but n, r and t keep their
            // backslash, so no real tab or newline is made.
            for (character in rawData.removeSurrounding("\"").trim().toCharArray()) when {
                escaped -> {
                    escaped = false
                    when (character) {
                        'n', 'r', 't' -> result.append("\\$character")
                        else -> result.append(character)
                    }
                }
                '\\' == character -> escaped = true
                else -> result.append(character)
            }

            // Text beginning "id:" gets "Text" put in front, giving "Textid:...".
            if(result.toString().startsWith("id:"))
                "Text$result"
            else
                result.toString()

        }

        else {
            // The whole token must match, so an empty token fails.
            Regex("^([(-?\\d+)a-zA-Z_ -,.\\s]+)$").find(rawData, 0)?.let {
                value = it.value
            } ?: run {
                value = null
                multiLine = true
            }
        }
        return this
    }
}
