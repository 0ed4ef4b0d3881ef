/*
 * A two-state local IP scan setting with integer codes 0 and 1.
 */
package com.welmevik.core.utils.manager.feature

enum class LocalIpScanState(val value: Int) {
    DISABLED(0),
    ENABLED(1)
}
