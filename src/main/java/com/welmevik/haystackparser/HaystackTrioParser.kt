/*
 * Parses one Trio line of the form name, name: value or either followed by a comment into a name
 * and value pair. The regex splits out the name, commentStart strips a trailing comment while
 * ignoring double slashes inside quotes, and the remaining text is handed to HaystackValue for
 * typing.
 */
package com.welmevik.haystackparser

import com.welmevik.haystackparser.valuetypes.HaystackMarker

class HaystackTrioParser {

    var haystackValue = HaystackValue()
    var haystackMarker = HaystackMarker()

    /**
     * Returns the index of the first double slash outside a double or back quote, or -1 when there
     * is none.
     */
    private fun commentStart(text: String): Int {
        var quote: Char? = null
        var i = 0
        // Stops one short of the end so text[i + 1] stays in range.
        while (i < text.length - 1) {
            val c = text[i]
            if (quote != null) {
                // A backslash inside quotes skips the next character, so an escaped quote does not
                // close the string.
                if (c == '\\') i++ else if (c == quote) quote = null
            } else if (c == '"' || c == '`') {
                quote = c
            } else if (c == '/' && text[i + 1] == '/') {
                return i
            }
            i++
        }
        return -1
    }
    fun parseTuple(value: String): Pair<String, HaystackValue>? {
        val regex = Regex("^\\s*([a-z][a-zA-Z0-9_]*)(:.*)?\\s*(//.*)?$")
        val match = regex.find(value)
        if (match?.groups == null) return null
        val id = match.groups[1]?.value ?: return null
        // The greedy value group also swallows any comment, so the comment group is used only when
        // there is no colon.
        var data = match.groups[2]?.value ?: match.groups[3]?.value
        // A bare name with no value or comment becomes the shared marker instance.
        val result = if (data == null) haystackMarker else {
            data = data.trim()
            // For the line dis: "a//b" // note the quoted slashes are skipped and the data is cut
            // to :"a//b".
            val cut = commentStart(data)
            data = if (cut < 0) {
                data.trim()
            } else {
                data.substring(0, cut).trim()
            }
            // Data left without a colon came from a comment alone, so the tag is a marker.
            if (data.startsWith(":")) {
                data = data.removePrefix(":")
                data = data.trim()
                haystackValue.createHaystackValue(data)
            } else {
                haystackMarker
            }
        }
        // A value the typing step cannot parse drops the whole line.
        result ?: return null
        return Pair(id, result)
    }
    
}
