/*
 * Room table row holding one tile's setup for a user and system: its position, type, title, icon,
 * the chosen left, right and chart parameters, and the full parameter list. The secondary
 * constructor builds the same row without asking for shouldUpdateTitle.
 */
package com.welmevik.consumer.representation.persistence.entity.tile

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.welmevik.network.model.response.ParameterPointsResponse

/**
 * With autoGenerate on an Int key, Room treats an id of 0 as unset and assigns a new id on insert,
 * so new rows can pass 0.
 */
@Entity
data class TileConfigurationEntity constructor(
    @PrimaryKey(autoGenerate = true)
    var uniqueId: Int,
    var position: Int,
    var userId: String,
    var systemId: String,
    var type: String,
    var title: String,
    var icon: Int,
    var leftOption: TileParameterEntity?,
    var rightOption: TileParameterEntity?,
    var chartOption: TileParameterEntity?,
    var allParameters: List<TileParameterEntity>,
    var chartParameters: List<ParameterPointsResponse>?,
    var shouldUpdateTitle: Boolean,
    var language: String?,
    var canOverrideTileIcon: Boolean,
    var priority: Int,
    var variantId: String,
    var helpText: String
) {
    /**
     * Passes every argument through in the same order and sets shouldUpdateTitle to true, so rows
     * built here always have their title marked for update.
     */
    constructor(
        uniqueId: Int,
        position: Int,
        userId: String,
        systemId: String,
        type: String,
        title: String,
        icon: Int,
        leftOption: TileParameterEntity?,
        rightOption: TileParameterEntity?,
        chartOption: TileParameterEntity?,
        allParameters: ArrayList<TileParameterEntity>,
        chartParameters: List<ParameterPointsResponse>?,
        language: String?,
        canOverrideTileIcon: Boolean,
        priority: Int,
        variantId: String,
        helpText: String,
    ) : this(
        uniqueId, position, userId, systemId, type, title, icon, leftOption, rightOption,
        chartOption, allParameters, chartParameters, true, language, canOverrideTileIcon, priority, variantId, helpText
    )
}
