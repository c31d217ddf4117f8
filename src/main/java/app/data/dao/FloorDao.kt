/*
 * Finds Floor rows by building or id and deletes one by id; other writes come from BaseDao.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query

import com.privovio.data.models.da.Floor

@Dao
abstract class FloorDao : BaseDao<Floor> {
    @Query("SELECT * FROM Floor where buildingId=:id")
    abstract fun queryByBuilding(id: String?): List<Floor>

    /**
     * Returns null when no floor has that id.
     */
    @Query("SELECT * FROM Floor where id=:id")
    abstract fun findById(id: String?): Floor?

    @Query("DELETE FROM Floor where id=:id")
    abstract fun deleteById(id: String?)
}
