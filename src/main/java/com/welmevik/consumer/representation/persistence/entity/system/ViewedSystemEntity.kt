package com.welmevik.consumer.representation.persistence.entity.system

/**
 * Equality includes uniqueId, so rows for the same user and system can differ.
 */
data class ViewedSystemEntity constructor(
    var uniqueId: Int,
    val userId: String,
    val systemId: String
)
