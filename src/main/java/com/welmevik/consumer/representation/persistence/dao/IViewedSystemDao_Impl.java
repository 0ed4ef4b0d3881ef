/*
 * Stores and looks up ViewedSystemEntity rows through Room. Inserts go through
 * ViewedSystemEntityInsertionAdapter inside a transaction. The lookup binds userId and systemId
 * into a pooled RoomSQLiteQuery, reads at most the first matching row and rebuilds the entity
 * column by column.
 */
package com.welmevik.consumer.representation.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.welmevik.consumer.representation.persistence.entity.system.ViewedSystemEntity;

public final class IViewedSystemDao_Impl implements IViewedSystemDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ViewedSystemEntity> __insertionAdapterOfViewedSystemEntity;

  public IViewedSystemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewedSystemEntity = new ViewedSystemEntityInsertionAdapter(__db);
  }

  @Override
  public void insertViewedSystem(final ViewedSystemEntity... system) {
    __db.assertNotSuspendingTransaction();
    // The whole varargs batch shares one transaction, so if any row fails, endTransaction runs
    // without setTransactionSuccessful and every row is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfViewedSystemEntity.insert(system);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ViewedSystemEntity getViewedSystem(final String userId, final String systemId) {
    final String _sql = "SELECT * FROM ViewedSystemEntity WHERE userId == ? and systemId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and == against NULL is never true in SQLite, so a null
    // userId or systemId matches no row and the method returns null.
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
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSystemId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemId");
      final ViewedSystemEntity _result;
      // Only the first row is read, and the query has no ORDER BY, so if several rows share the
      // pair, which one comes back is not fixed.
      if (_cursor.moveToFirst()) {
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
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
        _result = new ViewedSystemEntity(_tmpUniqueId,_tmpUserId,_tmpSystemId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to Room's pool even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
