/*
 * Maps TileConfigurationEntity objects to and from the TileConfigurationEntity table through Room.
 * Writes go through the insertion adapter built in the constructor or through the two shared
 * prepared statements, and each write runs inside its own transaction. Reads bind their arguments
 * into a pooled RoomSQLiteQuery, walk the cursor and rebuild each entity column by column. Nested
 * option and parameter fields are stored as JSON text: the bind side serialises them with the
 * converter's gson instance and parameterPointsListToString, and the read side parses them back
 * with the converter's string methods, so both sides must agree on the format. Booleans are stored
 * as 1 or 0.
 */
package com.welmevik.consumer.representation.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmevik.consumer.representation.persistence.entity.tile.TileConfigurationEntity;
import com.welmevik.consumer.representation.persistence.entity.tile.TileParameterEntity;
import com.welmevik.consumer.representation.persistence.typeconverters.TileConfigurationEntityConverter;
import com.welmevik.network.model.response.ParameterPointsResponse;

import java.util.ArrayList;
import java.util.List;

public final class ITileConfigurationDao_Impl implements ITileConfigurationDao {
  /**
   * Database that every statement, query and transaction in this class runs against.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor; each entity passed to insert becomes one INSERT OR REPLACE row.
   */
  public final EntityInsertionAdapter<TileConfigurationEntity> __insertionAdapterOfTileConfigurationEntity;

  /**
   * Both prepared statements are reused across calls, so every use must pair acquire with release
   * or the next caller cannot reuse the compiled statement.
   */
  public final UpdatePositionStatement __preparedStmtOfUpdatePosition;

  public final DeleteTileConfigurationByUniqueIdStatement __preparedStmtOfDeleteTileConfigurationByUniqueId;

  /**
   * One converter instance is shared by both paths: bind reaches into its gson field directly for
   * options and parameter lists, and the read methods call its parsing methods.
   */
  public final TileConfigurationEntityConverter __tileConfigurationEntityConverter = new TileConfigurationEntityConverter();

  public ITileConfigurationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTileConfigurationEntity = new EntityInsertionAdapter<TileConfigurationEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes a uniqueId of 0 as NULL rather than 0, and OR REPLACE makes an
        // entity whose key already exists overwrite that row instead of failing. The 18
        // placeholders follow the column list, and bind below must fill them index by index in the
        // same order.
        return "INSERT OR REPLACE INTO `TileConfigurationEntity` (`uniqueId`,`position`,`userId`,`systemId`,`type`,`title`,`icon`,`leftOption`,`rightOption`,`chartOption`,`allParameters`,`chartParameters`,`shouldUpdateTitle`,`language`,`canOverrideTileIcon`,`priority`,`variantId`,`helpText`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TileConfigurationEntity value) {
        // Int fields are bound with bindLong directly, while each nullable string is checked first
        // and bound with bindNull, because bindString rejects a null value.
        stmt.bindLong(1, value.getUniqueId());
        stmt.bindLong(2, value.getPosition());
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getSystemId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSystemId());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        stmt.bindLong(7, value.getIcon());
        final String _tmp;
        // Gson's toJson returns the text null for a null object, so a missing option is stored as
        // that string rather than as SQL NULL.
        _tmp = __tileConfigurationEntityConverter.gson.toJson(value.getLeftOption());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __tileConfigurationEntityConverter.gson.toJson(value.getRightOption());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __tileConfigurationEntityConverter.gson.toJson(value.getChartOption());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __tileConfigurationEntityConverter.gson.toJson(value.getAllParameters());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        final String _tmp_4;
        // Chart parameters go through the converter's own list-to-string method rather than gson
        // directly; if that method returns null, the column is bound as SQL NULL.
        _tmp_4 = __tileConfigurationEntityConverter.parameterPointsListToString(value.getChartParameters());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        final int _tmp_5;
        // Booleans are written as 1 for true and 0 for false; the read side treats any nonzero
        // value as true.
        _tmp_5 = value.getShouldUpdateTitle() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        if (value.getLanguage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLanguage());
        }
        final int _tmp_6;
        _tmp_6 = value.getCanOverrideTileIcon() ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
        stmt.bindLong(16, value.getPriority());
        if (value.getVariantId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVariantId());
        }
        if (value.getHelpText() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHelpText());
        }
      }
    };
    // Both shared statements are created once here and reused by every updatePosition and
    // deleteTileConfigurationByUniqueId call on this DAO.
    this.__preparedStmtOfUpdatePosition = new UpdatePositionStatement(__db);
    this.__preparedStmtOfDeleteTileConfigurationByUniqueId = new DeleteTileConfigurationByUniqueIdStatement(__db);
  }

  @Override
  public void insertTileConfiguration(final TileConfigurationEntity... tile) {
    // Room rejects this blocking call while a suspending transaction is in progress.
    __db.assertNotSuspendingTransaction();
    // All entities passed in share one transaction. If any insert throws, endTransaction runs
    // without setTransactionSuccessful and the whole batch is rolled back. Passing no entities
    // simply commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTileConfigurationEntity.insert(tile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePosition(final int uniqueId, final int position) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the shared statement even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePosition.acquire();
    int _argIndex = 1;
    // Position binds to placeholder 1 and uniqueId to 2, the reverse of the parameter order,
    // because UpdatePositionStatement's SQL sets position before its WHERE clause; for example
    // updatePosition(7, 3) runs SET position = 3 WHERE uniqueId = 7.
    _stmt.bindLong(_argIndex, position);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uniqueId);
    __db.beginTransaction();
    try {
      // An unknown uniqueId updates zero rows and is not reported, because the changed-row count
      // is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePosition.release(_stmt);
    }
  }

  @Override
  public void deleteTileConfigurationByUniqueId(final int uniqueId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTileConfigurationByUniqueId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uniqueId);
    __db.beginTransaction();
    try {
      // Deletes every row with that uniqueId; a missing id deletes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTileConfigurationByUniqueId.release(_stmt);
    }
  }

  /**
   * Returns every tile for this user and system ordered by position. The result is an empty
   * list, never null, when nothing matches.
   */
  @Override
  public ArrayList<TileConfigurationEntity> getTileConfigurationList(final String userId,
      final String systemId) {
    // Matching uses ==, so a null userId or systemId binds SQL NULL, which compares equal to
    // nothing, and the list then comes back empty.
    final String _sql = "SELECT * FROM TileConfigurationEntity WHERE userId == ? and systemId == ? ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (systemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, systemId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal and without copying the cursor into memory, so
    // rows are read straight from the live cursor, which must be closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query, so the column order of SELECT * does
      // not matter; a missing column throws before any row is read.
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfLeftOption = CursorUtil.getColumnIndexOrThrow(_cursor, "leftOption");
      final int _cursorIndexOfRightOption = CursorUtil.getColumnIndexOrThrow(_cursor, "rightOption");
      final int _cursorIndexOfChartOption = CursorUtil.getColumnIndexOrThrow(_cursor, "chartOption");
      final int _cursorIndexOfAllParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "allParameters");
      final int _cursorIndexOfChartParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "chartParameters");
      final int _cursorIndexOfShouldUpdateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldUpdateTitle");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfCanOverrideTileIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "canOverrideTileIcon");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantId");
      final int _cursorIndexOfHelpText = CursorUtil.getColumnIndexOrThrow(_cursor, "helpText");
      // Presizing the list to the cursor's row count avoids regrowing it as rows are added.
      final ArrayList<TileConfigurationEntity> _result = new ArrayList<TileConfigurationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TileConfigurationEntity _item;
        final int _tmpUniqueId;
        // Integer columns are read without a null check; only the string and JSON columns are
        // tested with isNull first.
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpSystemId;
        if (_cursor.isNull(_cursorIndexOfSystemId)) {
          _tmpSystemId = null;
        } else {
          _tmpSystemId = _cursor.getString(_cursorIndexOfSystemId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpIcon;
        _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        final TileParameterEntity _tmpLeftOption;
        final String _tmp;
        // A NULL JSON column is passed to the converter as null rather than skipped, so how a
        // missing option is rebuilt depends on stringToTileParameterEntity.
        if (_cursor.isNull(_cursorIndexOfLeftOption)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLeftOption);
        }
        _tmpLeftOption = __tileConfigurationEntityConverter.stringToTileParameterEntity(_tmp);
        final TileParameterEntity _tmpRightOption;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRightOption)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRightOption);
        }
        _tmpRightOption = __tileConfigurationEntityConverter.stringToTileParameterEntity(_tmp_1);
        final TileParameterEntity _tmpChartOption;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfChartOption)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfChartOption);
        }
        _tmpChartOption = __tileConfigurationEntityConverter.stringToTileParameterEntity(_tmp_2);
        final List<TileParameterEntity> _tmpAllParameters;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAllParameters)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAllParameters);
        }
        _tmpAllParameters = __tileConfigurationEntityConverter.stringToTileParameterEntityList(_tmp_3);
        final List<ParameterPointsResponse> _tmpChartParameters;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfChartParameters)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfChartParameters);
        }
        _tmpChartParameters = __tileConfigurationEntityConverter.stringToParameterPointsList(_tmp_4);
        final boolean _tmpShouldUpdateTitle;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfShouldUpdateTitle);
        // Any nonzero stored value reads as true, matching the 1 or 0 that bind writes.
        _tmpShouldUpdateTitle = _tmp_5 != 0;
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        final boolean _tmpCanOverrideTileIcon;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfCanOverrideTileIcon);
        _tmpCanOverrideTileIcon = _tmp_6 != 0;
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpVariantId;
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _tmpVariantId = null;
        } else {
          _tmpVariantId = _cursor.getString(_cursorIndexOfVariantId);
        }
        final String _tmpHelpText;
        if (_cursor.isNull(_cursorIndexOfHelpText)) {
          _tmpHelpText = null;
        } else {
          _tmpHelpText = _cursor.getString(_cursorIndexOfHelpText);
        }
        // Constructor arguments follow the same 18-column order as the insert's column list, so
        // adding a column means updating the insert SQL, bind, the index lookups and both
        // constructor calls.
        _item = new TileConfigurationEntity(_tmpUniqueId,_tmpPosition,_tmpUserId,_tmpSystemId,_tmpType,_tmpTitle,_tmpIcon,_tmpLeftOption,_tmpRightOption,_tmpChartOption,_tmpAllParameters,_tmpChartParameters,_tmpShouldUpdateTitle,_tmpLanguage,_tmpCanOverrideTileIcon,_tmpPriority,_tmpVariantId,_tmpHelpText);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a row fails to convert, so a
      // converter exception leaks neither one.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TileConfigurationEntity getTileConfigurationByPosition(final String systemId,
      final int position) {
    // There is no ORDER BY and no userId filter: if several rows share this position and systemId,
    // only the first row the cursor yields is returned, whichever user it belongs to.
    final String _sql = "SELECT * FROM TileConfigurationEntity WHERE position == ? and systemId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Here position is placeholder 1 and systemId is 2, the opposite of the parameter order,
    // following the WHERE clause.
    _statement.bindLong(_argIndex, position);
    _argIndex = 2;
    if (systemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, systemId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfLeftOption = CursorUtil.getColumnIndexOrThrow(_cursor, "leftOption");
      final int _cursorIndexOfRightOption = CursorUtil.getColumnIndexOrThrow(_cursor, "rightOption");
      final int _cursorIndexOfChartOption = CursorUtil.getColumnIndexOrThrow(_cursor, "chartOption");
      final int _cursorIndexOfAllParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "allParameters");
      final int _cursorIndexOfChartParameters = CursorUtil.getColumnIndexOrThrow(_cursor, "chartParameters");
      final int _cursorIndexOfShouldUpdateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldUpdateTitle");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfCanOverrideTileIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "canOverrideTileIcon");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfVariantId = CursorUtil.getColumnIndexOrThrow(_cursor, "variantId");
      final int _cursorIndexOfHelpText = CursorUtil.getColumnIndexOrThrow(_cursor, "helpText");
      final TileConfigurationEntity _result;
      // moveToFirst returns false on an empty cursor, so a missing tile yields null instead of an
      // entity.
      if (_cursor.moveToFirst()) {
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpSystemId;
        if (_cursor.isNull(_cursorIndexOfSystemId)) {
          _tmpSystemId = null;
        } else {
          _tmpSystemId = _cursor.getString(_cursorIndexOfSystemId);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpIcon;
        _tmpIcon = _cursor.getInt(_cursorIndexOfIcon);
        final TileParameterEntity _tmpLeftOption;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLeftOption)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLeftOption);
        }
        _tmpLeftOption = __tileConfigurationEntityConverter.stringToTileParameterEntity(_tmp);
        final TileParameterEntity _tmpRightOption;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRightOption)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRightOption);
        }
        _tmpRightOption = __tileConfigurationEntityConverter.stringToTileParameterEntity(_tmp_1);
        final TileParameterEntity _tmpChartOption;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfChartOption)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfChartOption);
        }
        _tmpChartOption = __tileConfigurationEntityConverter.stringToTileParameterEntity(_tmp_2);
        final List<TileParameterEntity> _tmpAllParameters;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAllParameters)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAllParameters);
        }
        _tmpAllParameters = __tileConfigurationEntityConverter.stringToTileParameterEntityList(_tmp_3);
        final List<ParameterPointsResponse> _tmpChartParameters;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfChartParameters)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfChartParameters);
        }
        _tmpChartParameters = __tileConfigurationEntityConverter.stringToParameterPointsList(_tmp_4);
        final boolean _tmpShouldUpdateTitle;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfShouldUpdateTitle);
        _tmpShouldUpdateTitle = _tmp_5 != 0;
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        final boolean _tmpCanOverrideTileIcon;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfCanOverrideTileIcon);
        _tmpCanOverrideTileIcon = _tmp_6 != 0;
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpVariantId;
        if (_cursor.isNull(_cursorIndexOfVariantId)) {
          _tmpVariantId = null;
        } else {
          _tmpVariantId = _cursor.getString(_cursorIndexOfVariantId);
        }
        final String _tmpHelpText;
        if (_cursor.isNull(_cursorIndexOfHelpText)) {
          _tmpHelpText = null;
        } else {
          _tmpHelpText = _cursor.getString(_cursorIndexOfHelpText);
        }
        // Uses the same field order as the list query's constructor call; the two copies must be
        // kept in step.
        _result = new TileConfigurationEntity(_tmpUniqueId,_tmpPosition,_tmpUserId,_tmpSystemId,_tmpType,_tmpTitle,_tmpIcon,_tmpLeftOption,_tmpRightOption,_tmpChartOption,_tmpAllParameters,_tmpChartParameters,_tmpShouldUpdateTitle,_tmpLanguage,_tmpCanOverrideTileIcon,_tmpPriority,_tmpVariantId,_tmpHelpText);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
