package com.welmevik.consumer.representation.systems.systemlist

import com.welmevik.consumer.representation.systems.SystemProps

/**
 * Rows of the system list dropdown report here: a system row, or the add-system row below them.
 */
interface IOnSystemSelected {
    fun onSystemSelected(props: SystemProps)
    fun onAddSystemClicked()
}
