package com.welmevik.devicepersistence

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * The device database "DeviceDatabase"; Room builds DeviceDatabaseProvider_Impl for it.
 */
@Database(entities = [DeviceEntity::class], version = 7)
abstract class DeviceDatabaseProvider : RoomDatabase(), IDeviceDatabaseProvider
