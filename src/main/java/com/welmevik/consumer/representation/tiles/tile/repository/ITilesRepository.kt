package com.welmevik.consumer.representation.tiles.tile.repository

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.welmevik.consumer.representation.persistence.entity.tile.TileConfigurationEntity
import com.welmevik.consumer.representation.tiles.tile.props.DateRange
import com.welmevik.consumer.representation.tiles.tile.props.TileProps
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.common.Tile
import com.welmevik.network.model.response.ParameterPointsResponse

/**
 * Progress and outcome of the fetches are reported through the LiveData from getRepositoryStates,
 * not through return values.
 */
interface ITilesRepository {
    fun getRepositoryStates(): MutableLiveData<TilesRepositoryStates>
    fun fetchTiles(systemId: String, sharedFlowFrequencyInMillis: String)
    fun fetchDevices(systemId: String)
    fun getTileConfigurationList(): MediatorLiveData<List<TileConfigurationEntity>>
    fun getDependOnParameters(): ArrayList<ParameterPointsResponse>
    fun fetchParametersPointsAsync(tileConfiguration: TileConfigurationEntity)
    fun fetchAllParametersPointsAsync(systemId: String, deviceId: String, isChartSelected: Boolean)
    fun updateTileDetailsSetting(systemId: String, parameters: HashMap<String, RawParameters>)
    /**
     * Two overloads: this one names the tile by uniqueId only, the next one also passes a
     * position.
     */
    fun updateChartParameters(
        dateRange: DateRange,
        uniqueId: Int,
        selectedParameterId: String
    )

    fun updateChartParameters(
        dateRange: DateRange,
        uniqueId: Int,
        selectedParameterId: String,
        position: Int
    )

    fun interruptPointValueUpdation()
    fun createSmartguideTile(smartGuideId: String, deviceUniqueId: String, tile: Tile)
    fun restoreLastDeletedTile()
    fun rememberDeletedEntity(systemId: String, deviceId: Int)
    fun getDeviceId(): MutableLiveData<String>
    fun updateListPositionsByUniqueId(updatePosistionList: ArrayList<TileProps>)
    fun fetchCachedTileConfiguration(systemId: String, tileVariantId: String)
    fun getWeatherData(): MutableLiveData<String>
    fun fetchWeatherData(systemId: String)
}
