/*
 * On tap, finds the current reading in the tile's chart list, steps one forward and asks the
 * details listener for that reading's chart in the range of the last chosen tab.
 */
package com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview

import android.view.View
import com.welmevik.consumer.representation.tiles.tile.props.TileProps

/**
 * Switches the tile's chart to the next charted reading, in the range of the chosen tab.
 */
class TileDetailsChartNextListener(
    private val tile: TileProps,
    private val parameterId: String,
    private val chartView: TileDetailsChartView
) : View.OnClickListener {
    override fun onClick(v: View) {
        val list = tile.getChartParameterList()
        // indexOfFirst gives -1 when the reading is not in the list, so the step lands on the
        // first entry.
        val index = list.indexOfFirst { it.parameterId == parameterId } + (1)
        // Past the end, or with a non-numeric id, nothing is sent; e.g. at the last of 3 readings,
        // index 3 gives null.
        val parameter = list.getOrNull(index)?.parameterId?.toIntOrNull() ?: return
        chartView.viewModel.updateChartParameters(
            TileDetailsChartView.dateRangeOfTab(TileDetailsChartView.TAB_INDEX, tile.type),
            tile.position,
            parameter
        )
    }
}
