/*
 * Observable holder for a time tile, with step and scale kept as strings and the value as a
 * Double. curveStyle has a default but is not stored, so callers that skip it must pass isVisible
 * by name.
 */
package com.welmevik.consumer.representation.tiles.tile.props

import androidx.databinding.BaseObservable
import com.welmevik.network.model.common.ChartCurveStyle

class TileDetailsTimeProps(
    override val parameterId: String,
    @JvmField var label: String?,
    val deviceId: String,
    override val chart: Boolean,
    val stepValue: String?,
    val scaleValue: String?,
    val stepValScaled: String?,
    var mValue: Double?,
    curveStyle: String = ChartCurveStyle.DEFAULT.value,
    val isVisible: Boolean
) : BaseObservable(), TileDetailsProps
