/*
 * Merges fetched tile definitions and their parameter lists into the tile configurations stored
 * for a user and system. Each stored entity is matched to a fetched Tile by type. Its left, right
 * and chart options and its full parameter list then take names, enum values and scaling fields
 * from the matching TileParameter entries. Every stored entity, matched or not, is stamped with
 * the current locale and reinserted, and the cache is always reloaded afterwards.
 */
package com.welmevik.consumer.representation.tiles.tile.repository

import com.welmevik.consumer.representation.persistence.entity.tile.TileParameterEntity
import com.welmevik.network.model.common.Tile
import com.welmevik.network.model.common.TileParameter

private suspend fun TilesRepository.mapAndUpdateCachedTiles(
    userId: String,
    systemId: String,
    tileMap: HashMap<Tile, MutableList<TileParameter>>
) {
    try {
        tileDao.getTileConfigurationList(userId, systemId).forEach { tileEntity ->
            val tile = tileMap.keys.firstOrNull { tileEntity.type == it.id }
            if (tile != null) {
                if (tileEntity.shouldUpdateTitle) {
                    tileEntity.title = tile.name
                }
                tileMap[tile]?.apply {
                    tileEntity.leftOption?.apply {
                        // Matches on ids converted to Int; when nothing matches, the name becomes
                        // empty, which clears the value below.
                        val property = find { this.parameter.id.toInt() == it.parameter.id.toInt() }
                        this.parameter.name = property?.text ?: ""
                        property?.parameter?.tileParameterEnumValues?.let {
                            this.parameter.parameterEnumValues = it
                        }

                        if (this.parameter.name.isEmpty()) {
                            this.parameter.value = null
                        }
                    }
                    tileEntity.rightOption?.apply {
                        val property = find { this.parameter.id.toInt() == it.parameter.id.toInt() }
                        this.parameter.name = property?.text ?: ""
                        property?.parameter?.tileParameterEnumValues?.let {
                            this.parameter.parameterEnumValues = it
                        }
                        if (this.parameter.name.isEmpty()) {
                            this.parameter.value = null
                        }
                    }
                    tileEntity.chartOption?.apply {
                        val property = find { this.parameter.id.toInt() == it.parameter.id.toInt() }
                        this.parameter.name = property?.text ?: ""
                    }
                    // True if at least one fetched parameter has tileIcon set to true; false for
                    // an empty list.
                    tileEntity.canOverrideTileIcon = this.any {
                        it.parameter.tileIcon == true
                    }
                    val tileParameterEntities = mutableListOf<TileParameterEntity>()
                    // Rebuilds only when the counts differ, for example 5 fetched against 3 stored
                    // gives 5 new entities; equal counts keep the stored entities even if their
                    // ids differ.
                    if (this.size != tileEntity.allParameters.size) {
                        this.forEach { tileParameter ->
                            tileParameterEntities.add(
                                mapTileParameterToTileParameterEntity(tileParameter)
                            )
                        }
                        tileEntity.allParameters = tileParameterEntities
                    }
                    tileEntity.allParameters.forEach {
                        // Here ids are compared directly; a missing match blanks name and step
                        // strings, nulls the bounds and decimals, and keeps enum values.
                        val param = this.find { old -> it.parameter.id == old.parameter.id }
                        it.parameter.name = param?.text ?: ""
                        it.parameter.stepVal = param?.parameter?.stepVal ?: ""
                        it.parameter.stepValScaled = param?.parameter?.stepValScaled ?: ""
                        it.parameter.scaleVal = param?.parameter?.scaleVal ?: ""
                        param?.parameter?.tileParameterEnumValues?.let {
                            parameterEnumValues ->
                            it.parameter.parameterEnumValues = parameterEnumValues
                        }
                        it.parameter.maxVal = param?.parameter?.maxVal
                        it.parameter.minVal = param?.parameter?.minVal
                        it.parameter.decimals = param?.parameter?.decimals
                    }
                }
            }
            tileEntity.language = localeManager.getCurrentLocale(context)
            insertTile(tileEntity)
        }
    } catch (nse: NoSuchElementException) {
        nse.printStackTrace()
    } finally {
        // Runs on success and on any exception, so the cached configuration is always refetched.
        fetchCachedTileConfigurationAsync(userId, systemId)
    }
}
