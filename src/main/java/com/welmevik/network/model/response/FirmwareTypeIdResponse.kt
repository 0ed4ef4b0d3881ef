/*
 * Holds a firmware type with the same fields and version list as FirmwareResponse.
 */
package com.welmevik.network.model.response

data class FirmwareTypeIdResponse(
    val firmwareTypeId: String,
    val name: String,
    val description: String,
    val brandId: String,
    val companyId: String,
    val versions: List<Version>
)
