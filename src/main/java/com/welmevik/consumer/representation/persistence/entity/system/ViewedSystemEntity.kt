package com.welmevik.consumer.representation.persistence.entity.system

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Equality includes uniqueId, so rows for the same user and system can differ.
 */
@Entity
data class ViewedSystemEntity constructor(
    @PrimaryKey(autoGenerate = true)
    var uniqueId: Int,
    val userId: String,
    val systemId: String
)
