/*
 * Room DAO for tile configurations. It inserts or replaces rows, moves a tile by uniqueId, and
 * reads tiles by user and system or by system and position.
 */
package com.welmevik.consumer.representation.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welmevik.consumer.representation.persistence.entity.tile.TileConfigurationEntity

@Dao
interface ITileConfigurationDao {

    /**
     * If a row with the same primary key already exists, it is deleted and the new row is
     * inserted, so re-inserting a loaded tile overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTileConfiguration(vararg tileConfiguration: TileConfigurationEntity)

    /**
     * Nothing changes when uniqueId is absent. Other tiles keep their positions, so each moved
     * tile needs its own call.
     */
    @Query("UPDATE TileConfigurationEntity SET position = :position WHERE uniqueId  = :uniqueId")
    fun updatePosition(uniqueId: Int, position: Int)

    /**
     * A null userId or systemId becomes SQL NULL, which matches no row and gives an empty list.
     * Results are sorted by position, lowest first.
     */
    @Query("SELECT * from TileConfigurationEntity WHERE  userId = :userId AND systemId = :systemId ORDER BY position ASC")
    fun getTileConfigurationList(userId: String?, systemId: String?): List<TileConfigurationEntity>

    /**
     * Filters only on systemId and position, not on userId. Returns null when no row matches, and
     * the first returned row when several match.
     */
    @Query("SELECT * FROM TileConfigurationEntity WHERE position == :position and systemId == :systemId")
    fun getTileConfigurationByPosition(systemId: String?, position: Int): TileConfigurationEntity?

    @Query("DELETE FROM TileConfigurationEntity WHERE uniqueId = :uniqueId")
    fun deleteTileConfigurationByUniqueId(uniqueId: Int)
}
