package com.welmevik.core.utils.services.appversion.props

/**
 * One entry of the "apps" list that AppVersionService reads.
 */
data class AppVersionModel(
    val os: String,
    val appId: String,
    val minVersion: String
)
