package com.welmevik.consumer.representation.tiles.tile.listeners

import androidx.lifecycle.LiveData
import com.welmevik.consumer.representation.tiles.tile.props.DateRange
import com.welmevik.consumer.representation.tiles.tile.props.TileDetailsProps

/**
 * What the detail views of an expanded tile report: a changed setting, or why it can't be changed.
 */
interface ITileDetailsListener {
    /** The message under a text setting whose text doesn't fit its pattern; null when it fits. */
    val textBoxErrorLabel: LiveData<String?>
    fun showDeviceOffline()
    fun showNoAccess()
    fun showNoSubscription()
    fun updateTileDetailsSetting(props: ArrayList<TileDetailsProps>)
    fun interruptPointValueUpdate()

    /** Shows the chart of the tile stored at that position for the range. */
    fun updateChartParameters(dateRange: DateRange, position: Int)

    /** The same, switching the chart to the given reading. */
    fun updateChartParameters(dateRange: DateRange, position: Int, parameterId: Int)
}
