/*
 * Shared, reusable SQL statement that deletes the device rows whose serialNumber equals the single
 * bound argument.
 */
package com.welmevik.devicepersistence

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteDeviceStatement(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
	override fun createQuery(): String {
		return "DELETE FROM DeviceEntity WHERE serialNumber = ?"
	}
}
