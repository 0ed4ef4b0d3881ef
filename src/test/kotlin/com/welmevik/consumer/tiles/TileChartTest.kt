package com.welmevik.consumer.tiles

import cloud.CloudStandIn
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.tabs.TabLayout
import com.welmevik.consumer.R
import com.welmevik.consumer.representation.tiles.tile.view.TilesFragment
import com.welmevik.consumer.representation.tiles.tile.view.viewholder.tiledetailsview.TileDetailsChartView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The tile's chart draws the stand-in's data points of the range its tab chooses.
 */
@RunWith(RobolectricTestRunner::class)
class TileChartTest {
    private lateinit var cloud: CloudStandIn

    @Before
    fun start() {
        // TAB_INDEX is a static field, so a tab chosen in an earlier test would otherwise still be
        // selected when this session starts.
        TileDetailsChartView.TAB_INDEX = 0
        cloud = TilesSession.start()
    }

    @After
    fun stop() = TilesSession.stop(cloud)

    /**
     * The holder is looked up again on every call, so each read comes from the holder that sits at
     * the tile's position now, not one fetched before the tab changed.
     */
    private fun chartOf(fragment: TilesFragment): LineChart =
        TilesSession.holderOf(fragment, "hotWater").itemView.findViewById<LineChart>(R.id.detailsLineChart)!!

    @Test
    fun eachRangeDrawsItsDataPoints() {
        val fragment = TilesFragment()
        TilesSession.host(fragment)
        // Waiting for the 48.2 reading means the tiles have their values before the tile is
        // opened.
        TilesSession.waitFor { fragment.adapter.tileList.any { it.leftOptionProps?.reading == "48.2" } }
        fragment.onTileClick(fragment.adapter.tileList.first { it.type == "hotWater" })
        TilesSession.waitFor { fragment.adapter.tileList.any { it.isExpanded } }

        // tab, the x axis of the range (seconds; minutes for the year), the fewest daily points
        for ((tab, axis, points) in listOf(Triple(1, 604800f, 7), Triple(2, 2592000f, 30), Triple(3, 525600f, 365))) {
            // This count is taken before the select, so the comparison in the wait needs a request
            // made for this tab.
            val requests = cloud.requestCount("/v2/devices/dev-home-1/points/history")
            TilesSession.holderOf(fragment, "hotWater").itemView.findViewById<TabLayout>(R.id.chartsTabLayout)!!
                .getTabAt(tab)!!.select()
            // Both must hold. For tab 1, 7 days × 86400 s gives 604800. For tab 3, 365 days × 1440
            // min gives 525600.
            TilesSession.waitFor {
                cloud.requestCount("/v2/devices/dev-home-1/points/history") > requests &&
                    chartOf(fragment).xAxis.axisMaximum == axis
            }
            val chart = chartOf(fragment)
            assertEquals(axis, chart.xAxis.axisMaximum)
            // Two extra points are allowed, so tab 2 passes with 30 to 32 entries.
            assertTrue("tab $tab drew ${chart.data.entryCount} points", chart.data.entryCount in points..points + 2)
        }
    }
}
