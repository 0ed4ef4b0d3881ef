/*
 * Shared UPDATE that sets a device's groupId only while its timeStamp plus 3600000 exceeds the
 * bound time.
 */
package com.welmevik.devicepersistence

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class UpdateDeviceStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
	override fun createQuery(): String {
		return "UPDATE DeviceEntity SET groupId = ? WHERE serialNumber = ? AND timeStamp + 3600000 > ?"
	}
}
