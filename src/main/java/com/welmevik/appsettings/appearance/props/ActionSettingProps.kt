/*
 * Pairs a settings row title with the lambda run when it's chosen.
 */
package com.welmevik.appsettings.appearance.props

data class ActionSettingProps(
    val title: String,
    val action: () -> Unit
)
