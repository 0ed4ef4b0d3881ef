/*
 * Implements the device DAO on a Room database. Writes go through one insertion adapter and three
 * shared statements held as fields, and each write runs in its own transaction. Reads acquire a
 * pooled query, walk its cursor and map each row into a DeviceEntity. Every write binds its
 * arguments, begins a transaction, executes and marks success, then ends the transaction and
 * releases its statement in a finally block. The update and both reads only consider rows whose
 * timeStamp plus 3600000 is greater than the caller's currentTileMillis.
 */
package com.welmevik.devicepersistence

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

class IDeviceDao_Impl(__db: RoomDatabase) : IDeviceDao {
  /**
   * Every statement and transaction in this class runs against this one database, so the adapter
   * and statements built in init are tied to the same instance.
   */
  private val __db: RoomDatabase

  private val __insertionAdapterOfDeviceEntity: EntityInsertionAdapter<DeviceEntity>

  /**
   * Each shared statement compiles its SQL once and hands it out through acquire. Every acquire
   * must be paired with release; the write methods do this in finally, so a failed execute does
   * not leave the statement checked out.
   */
  private val __preparedStmtOfUpdateDevice: SharedSQLiteStatement

  private val __preparedStmtOfDeleteDevice: SharedSQLiteStatement

  private val __preparedStmtOfDeleteDeviceByGroupId: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfDeviceEntity = DeviceEntityInsertionAdapter(__db)
    this.__preparedStmtOfUpdateDevice = UpdateDeviceStatement(__db)
    this.__preparedStmtOfDeleteDevice = DeleteDeviceStatement(__db)
    this.__preparedStmtOfDeleteDeviceByGroupId = DeleteDeviceByGroupIdStatement(__db)
  }

  /**
   * Fails fast if called inside a suspending transaction. If insert throws,
   * setTransactionSuccessful is skipped, so endTransaction rolls the insert back.
   */
  public override fun insertDevice(deviceEntity: DeviceEntity) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfDeviceEntity.insert(deviceEntity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Moves a device to destinationGroupId only while its entry is fresh. Arguments follow the SQL
   * placeholder order, not the parameter order: 1 is the group, 2 the serial, 3 the time. With
   * timeStamp 1000 and currentTileMillis 3601000, the check 3601000 > 3601000 is false, so nothing
   * changes; at 3600999 the row is updated.
   */
  public override fun updateDevice(
    currentTileMillis: Long,
    deviceSerialNumber: String?,
    destinationGroupId: String?
  ) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateDevice.acquire()
    var _argIndex: Int = 1
    // A null destinationGroupId writes NULL into groupId of the matched row.
    if (destinationGroupId == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, destinationGroupId)
    }
    _argIndex = 2
    // A null serial binds NULL, and serialNumber = NULL matches no row, so nothing is updated.
    if (deviceSerialNumber == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, deviceSerialNumber)
    }
    _argIndex = 3
    _stmt.bindLong(_argIndex, currentTileMillis)
    // Binding happens before the transaction begins. Release comes after endTransaction, so the
    // statement is returned only once the write has committed or rolled back.
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfUpdateDevice.release(_stmt)
    }
  }

  /**
   * Deletes the row for this serial number whatever its timeStamp. A null serial binds NULL, which
   * equals nothing in SQL, so no row is deleted.
   */
  public override fun deleteDevice(deviceSerialNumber: String?) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteDevice.acquire()
    var _argIndex: Int = 1
    if (deviceSerialNumber == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, deviceSerialNumber)
    }
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteDevice.release(_stmt)
    }
  }

  /**
   * Removes every device in the group in one statement inside one transaction. As with
   * deleteDevice, a null groupId deletes nothing.
   */
  public override fun deleteDeviceByGroupId(groupId: String?) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteDeviceByGroupId.acquire()
    var _argIndex: Int = 1
    if (groupId == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, groupId)
    }
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteDeviceByGroupId.release(_stmt)
    }
  }

  // Only entries stored less than an hour before the given time are returned.
  public override fun getAllDevices(currentTileMillis: Long): LiveData<List<DeviceEntity>> {
    // currentTileMillis is bound once here, so every rerun compares rows with this same time, not
    // the time of the rerun. A later cutoff needs a new call.
    val _sql: String = "SELECT * FROM DeviceEntity WHERE timeStamp + 3600000 > ?"
    // The pooled query is held for the life of the LiveData and returned to the pool only in
    // finalize below.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, currentTileMillis)
    // Ties the Callable to the DeviceEntity table. Any invalidation of that table reruns call and
    // emits a new list; false means the query is not wrapped in a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("DeviceEntity"), false,
        object : Callable<List<DeviceEntity>> {
      public override fun call(): List<DeviceEntity> {
        // The same bound statement is reused on every rerun. The cursor is closed in finally even
        // when mapping throws.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once per run, so the mapping does not depend on
          // the column order of SELECT *. A missing column throws before any row is read.
          val _cursorIndexOfSerialNumber: Int = getColumnIndexOrThrow(_cursor, "serialNumber")
          val _cursorIndexOfManufacturer: Int = getColumnIndexOrThrow(_cursor, "manufacturer")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfPairingToken: Int = getColumnIndexOrThrow(_cursor, "pairingToken")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfTimeStamp: Int = getColumnIndexOrThrow(_cursor, "timeStamp")
          val _cursorIndexOfFirmwareId: Int = getColumnIndexOrThrow(_cursor, "firmwareId")
          val _cursorIndexOfGroupId: Int = getColumnIndexOrThrow(_cursor, "groupId")
          val _result: MutableList<DeviceEntity> = mutableListOf()
          // An empty table, or a table whose entries are all older than the hour, yields an empty
          // list rather than null.
          while (_cursor.moveToNext()) {
            val _item: DeviceEntity
            val _tmpSerialNumber: String?
            if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
              _tmpSerialNumber = null
            } else {
              _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber)
            }
            val _tmpManufacturer: String?
            if (_cursor.isNull(_cursorIndexOfManufacturer)) {
              _tmpManufacturer = null
            } else {
              _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmpPairingToken: String?
            if (_cursor.isNull(_cursorIndexOfPairingToken)) {
              _tmpPairingToken = null
            } else {
              _tmpPairingToken = _cursor.getString(_cursorIndexOfPairingToken)
            }
            val _tmpUrl: String?
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            }
            val _tmpTimeStamp: Long
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp)
            val _tmpFirmwareId: String?
            if (_cursor.isNull(_cursorIndexOfFirmwareId)) {
              _tmpFirmwareId = null
            } else {
              _tmpFirmwareId = _cursor.getString(_cursorIndexOfFirmwareId)
            }
            val _tmpGroupId: String?
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null
            } else {
              _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId)
            }
            // Six fields are forced non-null with !!, so a row with NULL in serialNumber,
            // manufacturer, name, type, url or groupId throws NullPointerException. pairingToken
            // and firmwareId may stay null.
            _item = DeviceEntity(_tmpSerialNumber!!,_tmpManufacturer!!,_tmpName!!,_tmpType!!,_tmpPairingToken,_tmpUrl!!,_tmpTimeStamp,_tmpFirmwareId,_tmpGroupId!!)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Runs only when the Callable is garbage collected, so the pooled statement stays held while
      // the LiveData is reachable.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Synchronous lookup by serial number with the same one-hour rule as getAllDevices. It returns
   * null when no row matches, when the entry is stale, or when deviceSerialNumber is null. If
   * several rows match, only the first the cursor returns is mapped.
   */
  public override fun getDevice(deviceSerialNumber: String?, currentTileMillis: Long): DeviceEntity?
      {
    val _sql: String =
        "SELECT * FROM DeviceEntity WHERE serialNumber = ? AND timeStamp + 3600000 > ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    if (deviceSerialNumber == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, deviceSerialNumber)
    }
    _argIndex = 2
    _statement.bindLong(_argIndex, currentTileMillis)
    // The assertion runs after binding but before the query, so a call from a suspending
    // transaction fails without reading the database.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfSerialNumber: Int = getColumnIndexOrThrow(_cursor, "serialNumber")
      val _cursorIndexOfManufacturer: Int = getColumnIndexOrThrow(_cursor, "manufacturer")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfPairingToken: Int = getColumnIndexOrThrow(_cursor, "pairingToken")
      val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
      val _cursorIndexOfTimeStamp: Int = getColumnIndexOrThrow(_cursor, "timeStamp")
      val _cursorIndexOfFirmwareId: Int = getColumnIndexOrThrow(_cursor, "firmwareId")
      val _cursorIndexOfGroupId: Int = getColumnIndexOrThrow(_cursor, "groupId")
      val _result: DeviceEntity?
      if (_cursor.moveToFirst()) {
        val _tmpSerialNumber: String?
        if (_cursor.isNull(_cursorIndexOfSerialNumber)) {
          _tmpSerialNumber = null
        } else {
          _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber)
        }
        val _tmpManufacturer: String?
        if (_cursor.isNull(_cursorIndexOfManufacturer)) {
          _tmpManufacturer = null
        } else {
          _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer)
        }
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpType: String?
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType)
        }
        val _tmpPairingToken: String?
        if (_cursor.isNull(_cursorIndexOfPairingToken)) {
          _tmpPairingToken = null
        } else {
          _tmpPairingToken = _cursor.getString(_cursorIndexOfPairingToken)
        }
        val _tmpUrl: String?
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
        }
        val _tmpTimeStamp: Long
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp)
        val _tmpFirmwareId: String?
        if (_cursor.isNull(_cursorIndexOfFirmwareId)) {
          _tmpFirmwareId = null
        } else {
          _tmpFirmwareId = _cursor.getString(_cursorIndexOfFirmwareId)
        }
        val _tmpGroupId: String?
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId)
        }
        // The same non-null rule applies as in getAllDevices: NULL in any of the six forced
        // columns throws here instead of returning.
        _result = DeviceEntity(_tmpSerialNumber!!,_tmpManufacturer!!,_tmpName!!,_tmpType!!,_tmpPairingToken,_tmpUrl!!,_tmpTimeStamp,_tmpFirmwareId,_tmpGroupId!!)
      } else {
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed before the statement is released, so the pooled query goes back only
      // after its results are no longer read.
      _cursor.close()
      _statement.release()
    }
  }
}
