/*
 * Pairs each parameter kind with a string value, which need not match its name, e.g. DROPDOWN_LIST
 * is "dropdown".
 */
package com.welmevik.core.utils

enum class ParameterType(val value : String) {
    NONE("none"),
    DISPLAY("display"),
    SLIDER("slider"),
    TOGGLE("toggle"),
    PLUSMINUS("plusminus"),
    OPTION("option"),
    DROPDOWN_LIST("dropdown"),
    TIME("time"),
    TEXT_BOX("textbox"),
    MULTI_OPTION_VAL("multiOption");
}
