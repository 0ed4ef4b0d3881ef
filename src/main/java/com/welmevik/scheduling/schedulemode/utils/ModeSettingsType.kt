/*
 * Gives each mode setting control kind its lowercase string value.
 */
package com.welmevik.scheduling.schedulemode.utils

enum class ModeSettingsType(val value: String) {
    SLIDER("slider"),
    ONOFF("onoff"),
    PLUSMINUS("plusminus"),
    ENUM("enum")
}
