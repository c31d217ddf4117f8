/*
 * Reads or clears Building rows; inserts, updates and single deletes come from BaseDao.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query

import com.privovio.data.models.da.Building

@Dao
abstract class BuildingDao : BaseDao<Building> {
    @Query("SELECT * FROM Building")
    abstract fun queryAll(): List<Building>

    @Query("DELETE FROM Building")
    abstract fun deleteAll()

    /**
     * Returns null when no Building has that id.
     */
    @Query("SELECT * FROM Building where id=:id")
    abstract fun findById(id: String?): Building?
}
