/*
 * Finds Door rows by floor, building, id or name pattern, and deletes one by id; the other writes
 * come from BaseDao.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query

import com.privovio.data.models.da.Door

@Dao
abstract class DoorDao : BaseDao<Door> {
    @Query("SELECT * FROM Door where floorId=:id")
    abstract fun queryByFloor(id: String?): List<Door>

    @Query("SELECT * FROM Door where buildingId=:id")
    abstract fun queryByBuilding(id: String?): List<Door>

    /**
     * Matches on the id column alone, so no Door object is needed, unlike BaseDao.delete.
     */
    @Query("DELETE FROM Door where id=:id")
    abstract fun deleteById(id: String?)

    /**
     * Returns null when no door has that id.
     */
    @Query("SELECT * FROM Door where id=:id")
    abstract fun findById(id: String?): Door?

    /** Doors whose name matches the LIKE pattern (location's door search passes "%text%"). */
    @Query("SELECT * FROM DOOR WHERE DOOR.name LIKE :name")
    abstract fun query(name: String?): List<Door>
}
