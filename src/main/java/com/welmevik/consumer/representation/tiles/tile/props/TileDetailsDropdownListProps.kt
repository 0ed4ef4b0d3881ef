package com.welmevik.consumer.representation.tiles.tile.props

import androidx.databinding.BaseObservable
import com.welmevik.network.model.common.ParameterEnumValues

/**
 * A setting chosen from a list of enum values.
 */
class TileDetailsDropdownListProps(
    override val parameterId: String,
    @JvmField var label: String?,
    val deviceId: String,
    var mValue: Double?,
    val defaultValue: String?,
    val enumValues: List<ParameterEnumValues>,
    override val chart: Boolean,
    val isVisible: Boolean
) : BaseObservable(), TileDetailsProps
