/*
 * Supplies the SQL that sets a tile's position by uniqueId; the first placeholder is the new
 * position and the second is the uniqueId, so callers must bind them in that order.
 */
package com.welmevik.consumer.representation.persistence.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdatePositionStatement extends SharedSQLiteStatement {
    public UpdatePositionStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        final String query = "UPDATE TileConfigurationEntity SET position = ? where uniqueId = ?";
        return query;
    }
}
