package com.welmevik.haystackparser

import com.welmevik.haystackparser.valuetypes.HaystackMarker

class HaystackTrioParser {

    var haystackValue = HaystackValue()
    var haystackMarker = HaystackMarker()
    fun parseTuple(value: String): Pair<String, HaystackValue>? {
        // Tag names start with a lowercase letter. Because ".*" is greedy, group 2 also swallows a
        // trailing comment, so it is cut off below.
        val regex = Regex("^\\s*([a-z][a-zA-Z0-9_]*)(:.*)?\\s*(//.*)?$")
        val match = regex.find(value)
        if (match?.groups == null) return null
        val id = match.groups[1]?.value ?: return null
        var data = match.groups[2]?.value ?: match.groups[3]?.value
        // With no colon the tag is a marker, e.g. "equip" gives ("equip", marker). "dis: Boiler //
        // x" gives ("dis", value of "Boiler").
        val result = if (data == null) haystackMarker else {
            data = data.trim()
            data = if (!data.contains("//")) {
                data.trim()
            } else {
                data.substring(0, data.indexOf("//")).trim()
            }
            if (data.startsWith(":")) {
                data = data.removePrefix(":")
                data = data.trim()
                haystackValue.createHaystackValue(data)
            } else {
                haystackMarker
            }
        }
        // A value text that no parser accepts rejects the whole line.
        result ?: return null
        return Pair(id, result)
    }
    
}
