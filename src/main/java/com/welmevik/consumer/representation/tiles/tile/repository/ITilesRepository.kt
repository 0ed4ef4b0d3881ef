/*
 * Declares the data source behind the tiles screen. It exposes observable holders for load state,
 * device id, tile configurations and weather, plus a plain list of parameter point responses. Its
 * calls fetch tiles, devices, parameter points and weather, write settings, change chart readings,
 * reorder tiles, and delete and restore them.
 */
package com.welmevik.consumer.representation.tiles.tile.repository

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.welmevik.consumer.representation.persistence.entity.tile.TileConfigurationEntity
import com.welmevik.consumer.representation.tiles.tile.props.DateRange
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.common.Tile
import com.welmevik.network.model.response.ParameterPointsResponse
import com.welmevik.network.model.response.WeatherResponse

interface ITilesRepository {
    /**
     * Carries TilesRepositoryStates values so observers can react to loading, success and the two
     * error kinds.
     */
    val repositoryStates: MutableLiveData<TilesRepositoryStates>
    val deviceId: MutableLiveData<String>
    /**
     * A MediatorLiveData, so its value can be fed from other LiveData sources as well as set
     * directly.
     */
    val tileConfigurationList: MediatorLiveData<List<TileConfigurationEntity>>
    val weatherData: MutableLiveData<WeatherResponse>
    /**
     * A plain ArrayList rather than LiveData, so changes to it notify no observer.
     */
    val dependOnParameters: ArrayList<ParameterPointsResponse>
    fun fetchTiles(userId: String, systemId: String)
    fun fetchDevices(systemId: String)
    fun fetchParametersPointsAsync(tileList: TileConfigurationEntity)
    /**
     * The cacheParameterValues flag is passed through to the implementation with the user and
     * system ids.
     */
    fun fetchAllParametersPointsAsync(userId: String, systemId: String, cacheParameterValues: Boolean)
    fun updateTileDetailsSetting(deviceId: String, settings: HashMap<String, RawParameters>)
    /**
     * Two overloads: this one keeps the tile's chart reading, the next one switches it to the
     * given parameter.
     */
    fun updateChartParameters(dateRange: DateRange, position: Int, systemId: String)

    fun updateChartParameters(dateRange: DateRange, position: Int, systemId: String, parameterId: Int)

    fun interruptPointValueUpdation()
    fun createSmartguideTile(userId: String, systemId: String, tileConfiguration: Tile)
    /**
     * Takes no arguments, so the tile it restores must come from state the implementation keeps.
     */
    fun restoreLastDeletedTile()
    fun rememberDeletedEntity(systemId: String, position: Int)
    /**
     * Receives the whole reordered list at once rather than single moves.
     */
    fun updateListPositionsByUniqueId(list: ArrayList<TileConfigurationEntity>)
    fun fetchCachedTileConfiguration(userId: String, systemId: String)
    fun fetchWeatherData(groupId: String)
}
