package com.welmevik.haystackparser

/**
 * Exact raw strings checked before any other parsing in HaystackValue.
 */
enum class ValueType(val value: String) {
    N("N"), M("M"),     // Null, Marker
    R("R"),
    NA("NA"),   // Remove, Not Available
    T("T"), F("F")  // True, False
}
