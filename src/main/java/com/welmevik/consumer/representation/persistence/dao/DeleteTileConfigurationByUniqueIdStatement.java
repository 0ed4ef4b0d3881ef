/*
 * Supplies the one-argument SQL that deletes TileConfigurationEntity rows by uniqueId; the
 * SharedSQLiteStatement base compiles it and lends it out through acquire and release.
 */
package com.welmevik.consumer.representation.persistence.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteTileConfigurationByUniqueIdStatement extends SharedSQLiteStatement {
    public DeleteTileConfigurationByUniqueIdStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        final String query = "DELETE FROM TileConfigurationEntity WHERE uniqueId = ?";
        return query;
    }
}
