/*
 * Carries the state of an option-picker tile detail (its selected numeric value, label, device,
 * curve style, enum choices, and chart, icon and visibility flags) and gives it value semantics.
 * equals, hashCode and toString each walk the same nine properties, so two instances built from
 * the same data compare equal, hash alike and print alike.
 */
package com.welmevik.consumer.representation.tiles.tile.props

import com.welmevik.network.model.common.ParameterEnumValues

class TileDetailsOptionProps(
    var selectValue: Double?, override val parameterId: String, @JvmField var label: String?,
    val deviceId: String, val curveStyle: String, val enumValues: List<ParameterEnumValues>,
    override val chart: Boolean,
    var hasIcons: Boolean,
    val isVisible: Boolean
) : TileDetailsProps {


    /**
     * Returns false at the first differing property, and also for null or any other type; changing
     * selectValue, label or hasIcons makes a formerly equal instance unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is TileDetailsOptionProps) {
            if (this.parameterId != other.parameterId) return false
            if (this.label != other.label) return false
            if (this.deviceId != other.deviceId) return false
            if (this.chart != other.chart) return false
            if (this.curveStyle != other.curveStyle) return false
            if (this.selectValue != other.selectValue) return false
            if (this.hasIcons != other.hasIcons) return false
            if (this.isVisible != other.isVisible) return false
            if (this.enumValues != other.enumValues) return false
        } else {
            return false
        }
        return true
    }

    /**
     * Follows the field order of equals with multiplier 31; a null label or selectValue adds 0,
     * and the two Boolean flags hasIcons and isVisible add 1 or 0.
     */
    override fun hashCode(): Int {
        var result = parameterId.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (deviceId.hashCode())
        result = 31 * result + (chart.hashCode())
        result = 31 * result + (curveStyle.hashCode())
        result = 31 * result + (selectValue?.hashCode() ?: 0)
        result = 31 * result + (if (hasIcons) 1 else 0)
        result = 31 * result + (if (isVisible) 1 else 0)
        result = 31 * result + (enumValues.hashCode())
        return result
    }

    override fun toString(): String {
        return "TileDetailsOptionProps(parameterId=$parameterId, label=$label, deviceId=$deviceId, " +
            "chart=$chart, curveStyle=$curveStyle, selectValue=$selectValue, hasIcons=$hasIcons, " +
            "isVisible=$isVisible, enumValues=$enumValues)"
    }
}
