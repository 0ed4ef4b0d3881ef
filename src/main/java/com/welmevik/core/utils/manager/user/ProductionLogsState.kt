/*
 * Pairs disabled and enabled production-log states with the integers 0 and 1.
 */
package com.welmevik.core.utils.manager.user

enum class ProductionLogsState(val value: Int) {
    DISABLED(0),
    ENABLED(1)
}
