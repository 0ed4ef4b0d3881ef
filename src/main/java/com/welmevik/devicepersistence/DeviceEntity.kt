/*
 * Maps one DeviceEntity row keyed by serialNumber; only pairingToken and firmwareId are nullable,
 * which matches the columns the schema check expects.
 */
package com.welmevik.devicepersistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "DeviceEntity")
data class DeviceEntity(
    @PrimaryKey
    var serialNumber: String,
    var manufacturer: String,
    var name: String,
    var type: String,
    var pairingToken: String?,
    var url: String,
    var timeStamp: Long,
    @ColumnInfo(name = "firmwareId")
    val firmwareId: String?,
    var groupId: String
)
