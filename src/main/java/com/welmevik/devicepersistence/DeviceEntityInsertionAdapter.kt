/*
 * Maps a DeviceEntity onto the nine placeholders of an INSERT OR REPLACE, so inserting a device
 * that clashes with an existing row on a unique constraint replaces that row instead of failing.
 */
package com.welmevik.devicepersistence

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

internal class DeviceEntityInsertionAdapter(
	database: RoomDatabase
) : EntityInsertionAdapter<DeviceEntity>(database) {

	override fun createQuery() =
		"INSERT OR REPLACE INTO `DeviceEntity` (`serialNumber`,`manufacturer`,`name`,`type`,`pairingToken`,`url`,`timeStamp`,`firmwareId`,`groupId`) VALUES (?,?,?,?,?,?,?,?,?)"

	/**
	 * Indexes are 1-based and must follow the column order in createQuery. Each nullable field
	 * binds SQL NULL when absent. timeStamp is always bound as a long.
	 */
	override fun bind(statement: SupportSQLiteStatement?, value: DeviceEntity) {
		val stmt = statement!!
		if (value.serialNumber == null) {
			stmt.bindNull(1)
		} else {
			stmt.bindString(1, value.serialNumber)
		}
		if (value.manufacturer == null) {
			stmt.bindNull(2)
		} else {
			stmt.bindString(2, value.manufacturer)
		}
		if (value.name == null) {
			stmt.bindNull(3)
		} else {
			stmt.bindString(3, value.name)
		}
		if (value.type == null) {
			stmt.bindNull(4)
		} else {
			stmt.bindString(4, value.type)
		}
		if (value.pairingToken == null) {
			stmt.bindNull(5)
		} else {
			stmt.bindString(5, value.pairingToken!!)
		}
		if (value.url == null) {
			stmt.bindNull(6)
		} else {
			stmt.bindString(6, value.url)
		}
		stmt.bindLong(7, value.timeStamp)
		if (value.firmwareId == null) {
			stmt.bindNull(8)
		} else {
			stmt.bindString(8, value.firmwareId)
		}
		if (value.groupId == null) {
			stmt.bindNull(9)
		} else {
			stmt.bindString(9, value.groupId)
		}
	}
}
