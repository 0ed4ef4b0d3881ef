/*
 * Implements the Room database: it creates and checks the two tables when the file opens, tracks
 * changes to them, and hands out one lazily built DAO per table. createOpenHelper plugs a
 * RoomOpenHelper delegate into the SQLite helper. The delegate creates tables for a new file,
 * drops them on a destructive migration, stores the open handle, and compares the live schema with
 * the expected one. Table names, column lists, the version and the identity hash appear in several
 * places here, and they must stay in step with each other and with the entity classes.
 */
package com.welmevik.consumer.representation.persistence

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.welmevik.consumer.representation.persistence.dao.ITileConfigurationDao
import com.welmevik.consumer.representation.persistence.dao.ITileConfigurationDao_Impl
import com.welmevik.consumer.representation.persistence.dao.IViewedSystemDao
import com.welmevik.consumer.representation.persistence.dao.IViewedSystemDao_Impl
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

class ConsumerDatabaseProvider_Impl : ConsumerDatabaseProvider() {
  /**
   * The DAO is built on first access. Kotlin's lazy is synchronized by default, so every caller
   * shares one DAO instance bound to this database.
   */
  private val _iTileConfigurationDao: Lazy<ITileConfigurationDao> = lazy {
    ITileConfigurationDao_Impl(this)
  }

  /**
   * Follows the same lazy, single-instance rule as the tile DAO.
   */
  private val _iViewedSystemDao: Lazy<IViewedSystemDao> = lazy {
    IViewedSystemDao_Impl(this)
  }

  /**
   * Room calls this when it builds the database. The returned helper opens the file named in
   * config and sends create, open, migrate and validation events to the delegate below.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate version 24 is compared with the version on disk to choose between creating,
    // migrating or simply opening the file. The first hash passed at the end of this call is the
    // same value that createAllTables writes into room_master_table.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(24) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Nullability here must match onValidateSchema, where leftOption, rightOption,
        // chartOption, chartParameters and language are the only nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TileConfigurationEntity` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `position` INTEGER NOT NULL, `userId` TEXT NOT NULL, `systemId` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `icon` INTEGER NOT NULL, `leftOption` TEXT, `rightOption` TEXT, `chartOption` TEXT, `allParameters` TEXT NOT NULL, `chartParameters` TEXT, `shouldUpdateTitle` INTEGER NOT NULL, `language` TEXT, `canOverrideTileIcon` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `variantId` TEXT NOT NULL, `helpText` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ViewedSystemEntity` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `systemId` TEXT NOT NULL)")
        // room_master_table keeps a single row, id 42, that stores the schema identity hash. Room
        // checks this hash when it opens the file later.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ec6040f8d0800a6a9668e9501a4541cd')")
      }

      // Runs when a destructive migration is allowed. After both tables are dropped, each
      // registered callback is notified, and Room then recreates the tables through
      // createAllTables.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `TileConfigurationEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ViewedSystemEntity`")
        // mCallbacks is null when no callbacks were added on the builder, and in that case the
        // loop is skipped.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onDestructiveMigration(db)
          }
        }
      }

      // Fires only for a newly created file, after createAllTables has run, so callbacks can seed
      // the empty tables.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onCreate(db)
          }
        }
      }

      // The handle is stored first because the invalidation tracker needs it. User callbacks run
      // only after that, against a database that is ready.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onOpen(db)
          }
        }
      }

      // Removes full-text sync triggers before any migration runs. This schema declares no
      // full-text tables.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Nothing needs to run after a migration, because schema checking happens separately in
      // onValidateSchema.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the file. On the first mismatch it returns false with both descriptions, and
      // RoomOpenHelper then treats the schema check as failed and the open fails.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The capacity of 18 equals the number of columns in the create statement.
        val _columnsTileConfigurationEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(18)
        // The fourth argument is the column's position in the primary key: 1 for uniqueId and 0
        // for every other column. None of the columns expects a default value.
        _columnsTileConfigurationEntity.put("uniqueId", TableInfo.Column("uniqueId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTileConfigurationEntity.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTileConfigurationEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTileConfigurationEntity.put("systemId", TableInfo.Column("systemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTileConfigurationEntity.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTileConfigurationEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTileConfigurationEntity.put("icon", TableInfo.Column("icon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTileConfigurationEntity.put("leftOption", TableInfo.Column("leftOption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTileConfigurationEntity.put("rightOption", TableInfo.Column("rightOption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTileConfigurationEntity.put("chartOption", TableInfo.Column("chartOption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTileConfigurationEntity.put("allParameters", TableInfo.Column("allParameters", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTileConfigurationEntity.put("chartParameters", TableInfo.Column("chartParameters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTileConfigurationEntity.put("shouldUpdateTitle", TableInfo.Column("shouldUpdateTitle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTileConfigurationEntity.put("language", TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTileConfigurationEntity.put("canOverrideTileIcon", TableInfo.Column("canOverrideTileIcon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTileConfigurationEntity.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTileConfigurationEntity.put("variantId", TableInfo.Column("variantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTileConfigurationEntity.put("helpText", TableInfo.Column("helpText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The empty sets declare that this table expects no foreign keys and no indices.
        val _foreignKeysTileConfigurationEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTileConfigurationEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTileConfigurationEntity: TableInfo = TableInfo("TileConfigurationEntity", _columnsTileConfigurationEntity, _foreignKeysTileConfigurationEntity, _indicesTileConfigurationEntity)
        val _existingTileConfigurationEntity: TableInfo = TableInfo.read(db, "TileConfigurationEntity")
        // Equality covers the table name, columns, foreign keys and indices. The failure message
        // prints Expected and then Found, so the two can be compared.
        if (!_infoTileConfigurationEntity.equals(_existingTileConfigurationEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |TileConfigurationEntity(com.welmevik.consumer.representation.persistence.entity.tile.TileConfigurationEntity).
              | Expected:
              |""".trimMargin() + _infoTileConfigurationEntity + """
              |
              | Found:
              |""".trimMargin() + _existingTileConfigurationEntity)
        }
        // The same check for the three-column table. It runs only if the tile table has already
        // passed.
        val _columnsViewedSystemEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsViewedSystemEntity.put("uniqueId", TableInfo.Column("uniqueId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewedSystemEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsViewedSystemEntity.put("systemId", TableInfo.Column("systemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysViewedSystemEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesViewedSystemEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoViewedSystemEntity: TableInfo = TableInfo("ViewedSystemEntity", _columnsViewedSystemEntity, _foreignKeysViewedSystemEntity, _indicesViewedSystemEntity)
        val _existingViewedSystemEntity: TableInfo = TableInfo.read(db, "ViewedSystemEntity")
        if (!_infoViewedSystemEntity.equals(_existingViewedSystemEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |ViewedSystemEntity(com.welmevik.consumer.representation.persistence.entity.system.ViewedSystemEntity).
              | Expected:
              |""".trimMargin() + _infoViewedSystemEntity + """
              |
              | Found:
              |""".trimMargin() + _existingViewedSystemEntity)
        }
        // This point is reached only when both tables matched.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "ec6040f8d0800a6a9668e9501a4541cd", "d4db6906943707fe801c79e5a8ac97b1")
    // The database name comes from config. A null name gives an in-memory database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Both tables are listed so that writes through either DAO notify the observers of that table.
   * There are no shadow tables or views to map.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "TileConfigurationEntity","ViewedSystemEntity")
  }

  /**
   * Empties both tables inside one transaction, so a failure partway through rolls back both
   * deletes. Afterwards it reclaims file space.
   */
  public override fun clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `TileConfigurationEntity`")
      _db.execSQL("DELETE FROM `ViewedSystemEntity`")
      super.setTransactionSuccessful()
    } finally {
      // Always ends the transaction, even if a delete throws. If setTransactionSuccessful was not
      // reached, the deletes are rolled back.
      super.endTransaction()
      // Forces a full WAL checkpoint so the deletions reach the main file before it is vacuumed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite cannot run VACUUM inside a transaction, so the vacuum is skipped while the caller
      // still holds an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Both DAOs map to empty lists, so no converter instance has to be supplied on the builder for
   * either of them.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(ITileConfigurationDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(IViewedSystemDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * The set is empty, and getAutoMigrations below returns no migrations. Every version change must
   * therefore be handled by migrations supplied on the builder or by a destructive rebuild.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Both properties fulfil IConsumerDatabaseProvider. The first read builds the DAO, and later
   * reads return the same object.
   */
  public override val tileConfigurationDao: ITileConfigurationDao get() = _iTileConfigurationDao.value

  public override val viewedSystemDao: IViewedSystemDao get() = _iViewedSystemDao.value
}
