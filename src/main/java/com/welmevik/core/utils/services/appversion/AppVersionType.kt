/*
 * Labels the entries built by getAppVersionProps; CURRENT marks the saved minimum.
 */
package com.welmevik.core.utils.services.appversion

enum class AppVersionType {
    NONE, PAST, FUTURE, CURRENT
}
