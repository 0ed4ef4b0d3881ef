/*
 * On each newly chosen tab, records it as the shared last tab, clears the drawn chart and asks for
 * the tile's data for that tab's range; reselecting or leaving a tab does nothing.
 */
package com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview

import com.google.android.material.tabs.TabLayout
import com.welmevik.consumer.databinding.ItemTileDetailsChartBinding
import com.welmevik.consumer.representation.tiles.tile.props.TileProps

/**
 * A chosen chart tab asks for the tile's data points of that range.
 */
class TileDetailsChartTabListener(
    private val chartView: TileDetailsChartView,
    private val binding: ItemTileDetailsChartBinding,
    private val tile: TileProps
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Stored first so the next and previous buttons ask for this tab's range too.
        TileDetailsChartView.TAB_INDEX = tab.position
        // Clears the old points so the previous range does not stay on screen while the new data
        // is requested.
        binding.detailsLineChart.clear()
        chartView.viewModel.updateChartParameters(
            TileDetailsChartView.dateRangeOfTab(tab.position, tile.type), tile.position
        )
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
