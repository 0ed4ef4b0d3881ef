/*
 * Room DAO that records which system a user has viewed and looks that record up.
 */
package com.welmevik.consumer.representation.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welmevik.consumer.representation.persistence.entity.system.ViewedSystemEntity

@Dao
interface IViewedSystemDao {

    /**
     * REPLACE applies only to uniqueId conflicts. Because the table has no other unique
     * constraint, inserting the same user and system twice adds a second row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertViewedSystem(vararg viewedSystemEntity: ViewedSystemEntity)

    /**
     * Returns null when no row matches, which includes the case where either argument is null.
     */
    @Query("SELECT * from ViewedSystemEntity where userId = :userId AND systemId = :systemId")
    fun getViewedSystem(userId: String?, systemId: String?): ViewedSystemEntity?
}
