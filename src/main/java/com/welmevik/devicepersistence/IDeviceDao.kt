/*
 * Declares the queries on DeviceEntity. Reads and the group update only match rows whose timeStamp
 * lies within 3600000 ms of the caller's currentTileMillis, while deletes ignore age.
 */
package com.welmevik.devicepersistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.lifecycle.LiveData

@Dao
interface IDeviceDao {

    /**
     * A row with the same serialNumber is replaced, which also renews its timeStamp window.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDevice(deviceEntity: DeviceEntity)

    /**
     * Only rows stored less than an hour before the given time.
     */
    @Query("SELECT * FROM DeviceEntity WHERE timeStamp + 3600000 > :currentTileMillis")
    fun getAllDevices(currentTileMillis: Long): LiveData<List<DeviceEntity>>

    /**
     * For example, timeStamp 1000 matches while currentTileMillis is below 3601000; at 3601000 the
     * row counts as absent and null is returned.
     */
    @Query("SELECT * FROM DeviceEntity WHERE serialNumber = :deviceSerialNumber AND timeStamp + 3600000 > :currentTileMillis")
    fun getDevice(deviceSerialNumber: String?, currentTileMillis: Long): DeviceEntity?

    @Query("DELETE FROM DeviceEntity where serialNumber = :deviceSerialNumber")
    fun deleteDevice(deviceSerialNumber: String?)

    @Query("DELETE FROM DeviceEntity where groupId = :groupId")
    fun deleteDeviceByGroupId(groupId: String?)

    /**
     * Moves a device to another group
     */
    @Query("UPDATE DeviceEntity SET groupId = :destinationGroupId WHERE serialNumber = :deviceSerialNumber AND timeStamp + 3600000 > :currentTileMillis")
    fun updateDevice(currentTileMillis: Long, deviceSerialNumber: String?, destinationGroupId: String?)
}
