package com.welmevik.devicepersistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomTrackingLiveData

@Dao
interface IDeviceDao {

    /**
     * REPLACE removes any row with the same serialNumber before inserting, so every field is
     * overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDevice(device: DeviceEntity)

    /**
     * Strictly greater, so a row whose timeStamp equals the cutoff is excluded.
     */
    @Query("SELECT * FROM DeviceEntity WHERE timeStamp > :timeStamp")
    fun getAllDevices(timeStamp: Long): RoomTrackingLiveData<List<DeviceEntity>>

    @Query("SELECT * FROM DeviceEntity WHERE serialNumber = :serialNumber AND timeStamp > :timeStamp")
    fun getDevice(serialNumber: String, timeStamp: Long): DeviceEntity

    @Query("DELETE FROM DeviceEntity where serialNumber = :serialNumber")
    fun deleteDevice(serialNumber: String)

    @Query("DELETE FROM DeviceEntity where groupId = :groupId")
    fun deleteDeviceByGroupId(groupId: String)

    /**
     * Updates a firmware version
     */
    @Query("UPDATE DeviceEntity SET timeStamp = :timeStamp,  firmwareId = :firmwareId  where serialNumber = :serialNumber")
    fun updateDevice(timeStamp: Long, serialNumber: String, firmwareId: String)
}
