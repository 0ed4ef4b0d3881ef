/*
 * Immutable value carrying one title string for menu properties.
 */
package com.welmevik.menu.props

data class MenuTitleProps(val title: String)
