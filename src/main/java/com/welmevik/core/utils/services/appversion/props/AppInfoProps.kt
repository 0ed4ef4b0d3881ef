/*
 * Pairs an optional version name with a numeric version code.
 */
package com.welmevik.core.utils.services.appversion.props

data class AppInfoProps(
    val versionName: String?,
    val versionCode: Number

)
