/*
 * Holds one tile's display state as a data-binding observable, including its detail rows, chart
 * options and expanded flag. The chart helpers filter tileDetails down to rows whose chart flag is
 * true, and they find a parameter's position within that filtered order, not within the full
 * detail list.
 */
package com.welmevik.consumer.representation.tiles.tile.props

import androidx.databinding.BaseObservable

import com.welmevik.consumer.representation.tiles.tileconfiguration.TileConfigurationOptionProps

class TileProps(
    var uniqueId: Int,
    var position: Int,
    var type: String,
    var systemId: String,
    var title: String,
    @JvmField var leftOptionProps: TileConfigurationOptionProps? = null,
    @JvmField var rightOptionProps: TileConfigurationOptionProps? = null,
    var chartOptionProps: TileConfigurationOptionProps? = null,
    var icon: Int,
    var tileDetails: List<TileDetailsProps>,
    var isChartSelected: Boolean,
    val chartProps: TileDetailsChartProps? = null,
    @JvmField var isExpanded: Boolean,
    var canOverrideTileIcon: Boolean,
    var priority: Int,
    var tileVariantId: String,
    var helpText: String
) : BaseObservable() {

    /**
     * Builds a new list on every call, keeping the original order; rows whose chart is null or
     * false are left out.
     */
    fun getChartParameterList(): ArrayList<TileDetailsProps> {
        val chartParametersList = ArrayList<TileDetailsProps>()
        tileDetails.forEach {
            if (it.chart == true) {
                chartParametersList.add(it)
            }
        }
        return chartParametersList
    }

    /**
     * Example: with three chart rows and the id at index 1, this gives 2 > 1, so true. An unknown
     * id gives -1, so the result is true whenever any chart row exists.
     */
    fun hasNextIndex(chartParameterId: String): Boolean {
        val indexOfTileDetails = getChartParameterList().size - 1
        val positionOfTileDetails =
            getChartParameterList().indexOfFirst { it.parameterId == chartParameterId }

        return indexOfTileDetails > positionOfTileDetails
    }

    /**
     * An unknown id gives -1, and the first row gives 0, so both return false.
     */
    fun hasPreviousIndex(chartParameterId: String): Boolean {
        val positionOfTileDetails =
            getChartParameterList().indexOfFirst { it.parameterId == chartParameterId }
        return positionOfTileDetails > 0
    }
}
