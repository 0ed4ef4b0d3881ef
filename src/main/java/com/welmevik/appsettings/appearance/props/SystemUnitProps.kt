/*
 * Holds the unit-system options and the current choice; currentUnitSystem is a var, so reassigning
 * it changes equality and hash for that instance.
 */
package com.welmevik.appsettings.appearance.props

data class SystemUnitProps(
    val availableUnitSystem: ArrayList<String>,
    var currentUnitSystem: String
) {
    // Equality, hashing and text use currentUnitSystem before availableUnitSystem, unlike the constructor order.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemUnitProps) return false
        if (currentUnitSystem != other.currentUnitSystem) return false
        if (availableUnitSystem != other.availableUnitSystem) return false
        return true
    }

    /**
     * Uses the same two fields as equals, so equal instances always hash alike;
     * currentUnitSystem's hash is scaled by 31.
     */
    override fun hashCode(): Int = currentUnitSystem.hashCode() * 31 + availableUnitSystem.hashCode()

    override fun toString(): String =
        "SystemUnitProps(currentUnitSystem=$currentUnitSystem, availableUnitSystem=$availableUnitSystem)"
}
