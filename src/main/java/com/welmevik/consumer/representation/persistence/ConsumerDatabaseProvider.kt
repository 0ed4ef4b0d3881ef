/*
 * Declares the Room database that holds the tile configuration and viewed system tables. Room
 * builds the concrete class from these annotations, and that class hands out the DAOs through
 * IConsumerDatabaseProvider.
 */
package com.welmevik.consumer.representation.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.welmevik.consumer.representation.persistence.entity.system.ViewedSystemEntity
import com.welmevik.consumer.representation.persistence.entity.tile.TileConfigurationEntity
import com.welmevik.consumer.representation.persistence.typeconverters.TileConfigurationEntityConverter

/**
 * Version 24 must match the version given to the open helper delegate in the implementation.
 * exportSchema asks Room to write the schema out at build time.
 */
@Database(
    entities = [TileConfigurationEntity::class, ViewedSystemEntity::class],
    version = 24,
    exportSchema = true
)
/**
 * Applies the tile converters to all entities and DAOs of this database.
 */
@TypeConverters(TileConfigurationEntityConverter::class)
abstract class ConsumerDatabaseProvider : RoomDatabase(), IConsumerDatabaseProvider
