/*
 * Row data: subtitle text, a drawable id and an action function.
 */
package com.welmevik.menu.props

data class MenuSubTitleProps(
    val title: String,
    val imageId: Int,
    val function: () -> Unit,
)
