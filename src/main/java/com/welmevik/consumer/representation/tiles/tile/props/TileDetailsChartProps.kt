package com.welmevik.consumer.representation.tiles.tile.props

import com.welmevik.history.chart.props.ParameterProps

/**
 * The data points of the tile's charted reading for one range.
 */
class TileDetailsChartProps(
    val parameterList: ParameterProps?,
    val dateRangeType: DateRange?,
    val curveStyle: String?
)
