/*
 * Observable holder for a text-box tile: current text, optional length limit, numeric flag, input
 * regex and helper text; curveStyle is accepted but not stored.
 */
package com.welmevik.consumer.representation.tiles.tile.props

import androidx.databinding.BaseObservable

class TileDetailsTextBoxProps(
    override val parameterId: String,
    @JvmField var label: String?,
    val deviceId: String,
    override val chart: Boolean,
    curveStyle: String ,
    val maxLength: Int?,
    val isNumeric: Boolean,
    val inputRegex: String?,
    val textHelper: String?,
    @JvmField var mValue: String,
    val isVisible: Boolean
) : BaseObservable(), TileDetailsProps
