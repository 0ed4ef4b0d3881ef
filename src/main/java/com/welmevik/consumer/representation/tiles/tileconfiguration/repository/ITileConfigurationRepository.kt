package com.welmevik.consumer.representation.tiles.tileconfiguration.repository

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.consumer.representation.persistence.entity.tile.TileConfigurationEntity
import com.welmevik.consumer.representation.persistence.entity.tile.TileNestedParameterEntity
import com.welmevik.network.model.common.Tile
import com.welmevik.network.model.common.TileParameter

/**
 * Every member is a MutableLiveData or MediatorLiveData, so any holder of this interface can write
 * the state, not only the implementation.
 */
interface ITileConfigurationRepository {

    val repositoryStates: MutableLiveData<RepositoryStates>
    val tileConfiguration: MutableLiveData<TileConfigurationEntity?>
    val position: MutableLiveData<Int?>
    val leftSelectedPosition: MutableLiveData<Int?>
    val rightSelectedPosition: MutableLiveData<Int?>
    val uniqueId: MutableLiveData<Int>
    val leftVisibility: MutableLiveData<Boolean>
    val rightVisibility: MutableLiveData<Boolean>
    /**
     * These three lists are MediatorLiveData, so an implementation can derive their values from
     * other LiveData sources it adds.
     */
    val leftOptionList: MediatorLiveData<List<TileNestedParameterFormattedEntity>?>
    val rightOptionList: MediatorLiveData<List<TileNestedParameterFormattedEntity>?>
    val chartOptionList: MediatorLiveData<List<TileNestedParameterFormattedEntity>?>
    val defaultTileConfigurationList: MutableLiveData<List<TileConfigurationEntity>>

    fun retrieveTileConfiguration(entity: TileConfigurationEntity)
    fun createNestedParameter(tile: TileParameter): TileNestedParameterEntity
    fun createTileConfigurationEntity(tileType: String): TileConfigurationEntity
    fun createSmartguideConfigurationEntity(
            systemId: String,
            deviceId: String,
            tileConfigurationEntity: Tile
    )

    /**
     * gridTile may be null.
     */
    fun fetchDefaultTileConfiguration(systemId: String, deviceId: String, gridTile: List<Tile>?)
    fun fetchTileConfiguration(systemId: String, deviceId: String, tile: Tile)

}
