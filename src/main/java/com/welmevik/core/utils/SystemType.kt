/*
 * Pairs the two system kinds, LOCAL and CLOUD, with string values.
 */
package com.welmevik.core.utils

enum class SystemType(val value : String) {
    LOCAL("local"),
    CLOUD("cloud")
}
