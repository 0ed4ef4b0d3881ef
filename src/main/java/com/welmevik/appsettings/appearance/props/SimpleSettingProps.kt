/*
 * A settings row that has only a title and no action.
 */
package com.welmevik.appsettings.appearance.props

data class SimpleSettingProps(
    val title: String
)
