/*
 * Opens and maintains the SQLite database behind DeviceDatabaseProvider. createOpenHelper gives
 * RoomOpenHelper a delegate that creates, drops, validates and opens the single DeviceEntity table
 * at schema version 7. It then builds the helper through the configured factory. onOpen stores the
 * connection and starts the invalidation tracker, which watches DeviceEntity so that observable
 * queries rerun after writes. The DAO is built lazily and shares this database instance.
 * clearAllTables empties the table in a transaction and then compacts the file.
 */
package com.welmevik.devicepersistence

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

@Suppress("DEPRECATION", "UNCHECKED_CAST", "RemoveExplicitSuperQualifier")
public class DeviceDatabaseProvider_Impl : DeviceDatabaseProvider() {
  /**
   * Built on the first getDeviceDao call and reused afterwards; Kotlin's default lazy is
   * synchronized, so concurrent first calls still get one instance.
   */
  private val _iDeviceDao: Lazy<IDeviceDao> = lazy {
    IDeviceDao_Impl(this)
  }


  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The first hash string after the delegate must equal the value createAllTables writes into
    // room_master_table; on open they are compared to tell whether the stored schema matches this
    // version.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(7) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceEntity` (`serialNumber` TEXT NOT NULL, `manufacturer` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `pairingToken` TEXT, `url` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `firmwareId` TEXT, `groupId` TEXT NOT NULL, PRIMARY KEY(`serialNumber`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id 42 keeps a single identity row, and INSERT OR REPLACE overwrites that row
        // instead of adding a duplicate.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '11036bea939a34d6837e2217eb14e057')")
      }

      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `DeviceEntity`")
        // Used for destructive migration: once the table is dropped, each registered callback gets
        // onDestructiveMigration.
        if (mCallbacks != null) {
          for (_i: Int in mCallbacks!!.indices) {
            mCallbacks!![_i].onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i: Int in mCallbacks!!.indices) {
            mCallbacks!![_i].onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The connection is stored and tracking is set up before the user callbacks run, so
        // callbacks that query or write already see a tracked database.
        mDatabase = db
        internalInitInvalidationTracker(db)
        if (mCallbacks != null) {
          for (_i: Int in mCallbacks!!.indices) {
            mCallbacks!![_i].onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Expected shape of DeviceEntity: only pairingToken and firmwareId may be null,
        // serialNumber alone has primary-key position 1, and there are no foreign keys or indices.
        val _columnsDeviceEntity: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(9)
        _columnsDeviceEntity.put("serialNumber", TableInfo.Column("serialNumber", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceEntity.put("manufacturer", TableInfo.Column("manufacturer", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceEntity.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceEntity.put("pairingToken", TableInfo.Column("pairingToken", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceEntity.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceEntity.put("timeStamp", TableInfo.Column("timeStamp", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceEntity.put("firmwareId", TableInfo.Column("firmwareId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceEntity.put("groupId", TableInfo.Column("groupId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDeviceEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDeviceEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDeviceEntity: TableInfo = TableInfo("DeviceEntity", _columnsDeviceEntity,
            _foreignKeysDeviceEntity, _indicesDeviceEntity)
        val _existingDeviceEntity: TableInfo = TableInfo.read(db, "DeviceEntity")
        // Any difference, such as an extra column or a changed type or nullability, gives a failed
        // result whose message shows the expected and the found schema, and the open does not go
        // on.
        if (!_infoDeviceEntity.equals(_existingDeviceEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "DeviceEntity(com.welmevik.devicepersistence.DeviceEntity).\n Expected:\n" + _infoDeviceEntity + "\n Found:\n" + _existingDeviceEntity)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "11036bea939a34d6837e2217eb14e057", "5f5d20fea290cac9126c08b58cd037b9")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only DeviceEntity is tracked, with no shadow tables or views, so observers of its queries
    // hear about each committed change to that table.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "DeviceEntity")
  }

  public override fun clearAllTables() {
    // Throws on the main thread, because the delete, the checkpoint and VACUUM below block on disk
    // I/O.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `DeviceEntity`")
      super.setTransactionSuccessful()
    } finally {
      // Runs even if the delete throws; the delete is rolled back unless setTransactionSuccessful
      // was reached.
      super.endTransaction()
      // A full WAL checkpoint moves logged pages into the main file so that VACUUM can shrink it;
      // SQLite rejects VACUUM inside a transaction, hence the check for an enclosing one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
        List<Class<*>>>()
    _typeConvertersMap.put(IDeviceDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out
        AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(
    autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>,
  ): List<Migration> {
    // No auto migrations are declared, so the list stays empty whatever specs are passed in.
    val _autoMigrations: List<Migration> = Arrays.asList()
    return _autoMigrations
  }

  public override fun getDeviceDao(): IDeviceDao = _iDeviceDao.value
}
