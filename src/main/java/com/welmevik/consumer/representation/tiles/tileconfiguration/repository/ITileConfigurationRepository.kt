/*
 * Declares the observable state and the operations of the tile-configuration dialog. Callers get
 * read-only LiveData for network status, the current configuration and the three option lists, and
 * writable MutableLiveData for positions, selections, id and visibility. Fetch and factory methods
 * take user id, system id and tile data to fill that state.
 */
package com.welmevik.consumer.representation.tiles.tileconfiguration.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.consumer.representation.persistence.entity.tile.TileConfigurationEntity
import com.welmevik.consumer.representation.persistence.entity.tile.TileNestedParameterEntity
import com.welmevik.consumer.representation.persistence.entity.tile.TileParameterEntity
import com.welmevik.core.utils.NetworkState
import com.welmevik.network.model.common.Tile
import com.welmevik.network.model.common.TileParameter

/**
 * The tile-configuration dialog's state: the selectable readings of a tile and the entity built
 * from them.
 */
interface ITileConfigurationRepository {

    /**
     * Exposed as LiveData, so callers can only observe it; the interface offers them no way to set
     * a value.
     */
    val repositoryStates: LiveData<NetworkState>
    val tileConfiguration: LiveData<TileConfigurationEntity?>
    /**
     * These MutableLiveData fields are writable by anyone holding the interface, so the view and
     * the implementation share and can both change them.
     */
    val position: MutableLiveData<Int>
    val leftSelectedPosition: MutableLiveData<Int>
    val rightSelectedPosition: MutableLiveData<Int>
    /**
     * Nullable, unlike the other Int fields here, so observers must handle a missing id.
     */
    val uniqueId: MutableLiveData<Int?>
    val leftVisibility: MutableLiveData<Boolean>
    val rightVisibility: MutableLiveData<Boolean>
    /**
     * These three lists are mapped from the fetched tile parameters.
     */
    val leftOptionList: LiveData<List<TileParameterEntity>>
    val rightOptionList: LiveData<List<TileParameterEntity>>
    val chartOptionList: LiveData<List<TileParameterEntity>>
    /**
     * Mutable, unlike the three option lists above, so callers can replace the default list
     * directly.
     */
    val defaultTileConfigurationList: MutableLiveData<List<TileConfigurationEntity>>

    fun retrieveTileConfiguration(entity: TileConfigurationEntity)
    fun createNestedParameter(tileParameter: TileParameter): TileNestedParameterEntity
    fun createTileConfigurationEntity(name: String): TileConfigurationEntity
    /**
     * Returns Unit, unlike the two create methods above, so callers get no entity back from this
     * call.
     */
    fun createSmartguideConfigurationEntity(
            userId: String,
            systemId: String,
            tile: Tile
    )

    /**
     * Takes a whole list of tiles, while fetchTileConfiguration below takes a single tile.
     */
    fun fetchDefaultTileConfiguration(userId: String, systemId: String, tileList: List<Tile>)
    fun fetchTileConfiguration(userId: String, systemId: String, tile: Tile)

}
