package com.welmevik.consumer.representation.systems.addsystem

/**
 * The two buttons of the add-system screen.
 */
interface IAddSystemListener {
    fun onClickAddSystem()
    fun refreshSystems()
}
