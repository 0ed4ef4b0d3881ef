/*
 * Pairs a nullable version string with an integer index and an AppVersionType.
 */
package com.welmevik.core.utils.services.appversion.props

import com.welmevik.core.utils.services.appversion.AppVersionType

data class AppVersion(
    val index: Int,
    val versionValue: String?,
    val versionType: AppVersionType
)
