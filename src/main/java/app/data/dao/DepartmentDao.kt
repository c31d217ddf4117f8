/*
 * Looks up Department rows by id, parent, name or manager, with AppConverters applied; BaseDao
 * supplies the other writes.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.TypeConverters

import com.privovio.data.models.user.Department

@Dao
@TypeConverters(AppConverters::class)
abstract class DepartmentDao : BaseDao<Department> {
    @Query("SELECT * FROM Department")
    abstract fun queryAll(): List<Department>

    @Query("SELECT * FROM Department where parentId = :parentId")
    abstract fun queryByParent(parentId: String?): List<Department>

    @Query("SELECT * FROM Department where id = :id")
    abstract fun findById(id: String?): Department?

    @Query("DELETE FROM Department")
    abstract fun deleteAll()

    /**
     * name is a LIKE pattern, so the caller supplies any wildcards. With several matches, Room
     * returns only the first row.
     */
    @Query("SELECT * FROM Department where departmentName like :name")
    abstract fun findByName(name: String?): Department?

    @Query("SELECT * FROM Department where managers like :managerId")
    abstract fun queryByManager(managerId: String?): List<Department>

    /**
     * A negative parentId marks the root. If several rows qualify, only the first is returned.
     */
    @Query("SELECT * FROM Department where parentId<0")
    abstract fun findRoot(): Department?

    @Query("DELETE FROM Department where id=:id")
    abstract fun deleteById(id: String?)
}
