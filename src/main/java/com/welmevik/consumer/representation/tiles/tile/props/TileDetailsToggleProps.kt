/*
 * Observable holder for a toggle tile: numeric value, toggled flag, enum choices and visibility,
 * with isToggled and isVisible mutable. toggleName starts null, and nothing in this class assigns
 * it.
 */
package com.welmevik.consumer.representation.tiles.tile.props

import androidx.databinding.BaseObservable
import com.welmevik.network.model.common.ParameterEnumValues

class TileDetailsToggleProps(
    var mToggleValue: Double?,
    override val parameterId: String,
    @JvmField var label: String?,
    val deviceId: String,
    curveStyle: String,
    val enumValues: List<ParameterEnumValues>,
    override val chart: Boolean,
    var isToggled: Boolean,
    var isVisible: Boolean
) : BaseObservable(), TileDetailsProps {
    /** The enum text of the toggled state. */
    var toggleName: String? = null
}
