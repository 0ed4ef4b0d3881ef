package com.welmevik.consumer.representation.systems

import com.welmevik.network.model.common.Address
import com.welmevik.network.model.common.grants.AccessType

/**
 * A system of the signed-in user as the main screen lists it, taken from the cloud's group.
 */
data class SystemProps(
    val id: String,
    val serialNumber: String?,
    val name: String,
    val role: AccessType?,
    val description: String?,
    val addressId: String?,
    val address: Address?,
    val latitude: String?,
    val longitude: String?,
    val brandId: String?,
    val online: Boolean,
    val notifyByEmail: Boolean,
    val notifyByPush: Boolean
)
