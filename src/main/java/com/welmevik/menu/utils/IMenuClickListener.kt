package com.welmevik.menu.utils

/**
 * A tapped menu row hands over its command.
 */
interface IMenuClickListener {
    fun onItemClicked(clickCommand: () -> Unit)
}
