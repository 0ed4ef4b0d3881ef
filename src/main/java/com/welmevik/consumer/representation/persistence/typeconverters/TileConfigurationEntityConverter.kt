/*
 * Room type converters that store tile parameters and chart points as JSON text through one shared
 * Gson instance; each to-string method pairs with the from-string method of the same type.
 */
package com.welmevik.consumer.representation.persistence.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welmevik.consumer.representation.persistence.entity.tile.TileParameterEntity
import com.welmevik.network.model.response.ParameterPointsResponse

/**
 * Stores the tile's parameters and chart points as JSON text columns.
 */
class TileConfigurationEntityConverter {

    @JvmField
    val gson = Gson()

    @TypeConverter
    fun tileParameterEntityToString(entity: TileParameterEntity?): String? = gson.toJson(entity)

    @TypeConverter
    fun stringToTileParameterEntity(value: String?): TileParameterEntity? =
        gson.fromJson(value, TileParameterEntity::class.java)

    @TypeConverter
    fun tileParameterEntityListToString(list: List<TileParameterEntity>): String = gson.toJson(list)

    /**
     * The anonymous TypeToken subclass keeps the list's element type, which erasure would drop; a
     * null column makes Gson return null, and that becomes an empty list.
     */
    @TypeConverter
    fun stringToTileParameterEntityList(value: String?): List<TileParameterEntity> =
        gson.fromJson(value, object : TypeToken<List<TileParameterEntity>>() {}.type) ?: emptyList()

    /**
     * A null list is written as the text null, and the reader below turns that back into null.
     */
    @TypeConverter
    fun parameterPointsListToString(list: List<ParameterPointsResponse>?): String? = gson.toJson(list)

    @TypeConverter
    fun stringToParameterPointsList(value: String?): List<ParameterPointsResponse>? =
        gson.fromJson(value, object : TypeToken<List<ParameterPointsResponse>>() {}.type)
}
