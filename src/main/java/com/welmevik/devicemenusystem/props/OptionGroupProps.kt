package com.welmevik.devicemenusystem.props

/**
 * Data class containing option group attributes
 */
data class OptionGroupProps private constructor(
    val list: List<OptionProps>,

    val computeDefaultRow: Boolean
) {
    /**
     * Callers must pass an ArrayList, though it is exposed only as a read-only List.
     */
    constructor(computeDefaultRow: Boolean, list: ArrayList<OptionProps>) : this(list, computeDefaultRow)
}
