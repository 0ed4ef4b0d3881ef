/*
 * Turns a ViewedSystemEntity into an insert-or-replace row, binding uniqueId, userId and systemId
 * in column order; IViewedSystemDao_Impl uses it for its inserts.
 */
package com.welmevik.consumer.representation.persistence.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmevik.consumer.representation.persistence.entity.system.ViewedSystemEntity;

public final class ViewedSystemEntityInsertionAdapter extends EntityInsertionAdapter<ViewedSystemEntity> {
    public ViewedSystemEntityInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) writes a uniqueId of 0 as NULL rather than 0, and OR REPLACE overwrites any
        // row whose key already exists.
        final String query = "INSERT OR REPLACE INTO `ViewedSystemEntity` (`uniqueId`,`userId`,`systemId`) VALUES (nullif(?, 0),?,?)";
        return query;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ViewedSystemEntity value) {
        statement.bindLong(1, value.getUniqueId());
        // Null strings need bindNull because bindString rejects null; the placeholders are
        // positional, so indexes 1 to 3 must match the column list in createQuery.
        if (value.getUserId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getUserId());
        }
        if (value.getSystemId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getSystemId());
        }
    }
}
