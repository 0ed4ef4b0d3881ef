package com.welmevik.consumer.representation.servicepartnerapproval

import com.welmevik.network.model.common.grants.AccessType

/**
 * A row of the select-system list; isSelected marks the system chosen for the service partner.
 */
data class SelectSystemProps(
    @JvmField val id: String,
    @JvmField val systemName: String,
    @JvmField val serialNumber: String?,
    @JvmField var isSelected: Boolean,
    @JvmField val userRole: AccessType?
)
