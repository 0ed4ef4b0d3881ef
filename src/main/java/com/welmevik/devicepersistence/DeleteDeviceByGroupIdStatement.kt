/*
 * Shared, reusable SQL statement that deletes every device row whose groupId equals the single
 * bound argument.
 */
package com.welmevik.devicepersistence

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteDeviceByGroupIdStatement(__db: RoomDatabase) :
	SharedSQLiteStatement(__db) {
	override fun createQuery(): String {
		return "DELETE FROM DeviceEntity WHERE groupId = ?"
	}
}
