/*
 * Holds a firmware type, its brand and company IDs, and its list of versions.
 */
package com.welmevik.network.model.response

data class FirmwareResponse(
    val firmwareTypeId: String,
    val name: String,
    val description: String,
    val brandId: String,
    val companyId: String,
    val versions: List<Version>
)
