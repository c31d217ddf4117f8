/*
 * Holds the link rows that pair departments with staff, which StaffInfoDao.queryByDepartment joins
 * against.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.TypeConverters

import com.privovio.data.models.user.JoinDepartmentWithStaff

@Dao
@TypeConverters(AppConverters::class)
abstract class JoinDepartmentWithStaffDao : BaseDao<JoinDepartmentWithStaff> {
    @Query("SELECT * FROM JoinDepartmentWithStaff")
    abstract fun queryAll(): List<JoinDepartmentWithStaff>

    @Query("Delete FROM JoinDepartmentWithStaff")
    abstract fun clearAll()

    /**
     * Removes only the link between this department and this staff member; the Department and
     * StaffInfo tables are untouched.
     */
    @Query("delete from JoinDepartmentWithStaff where departmentId = :id and staffId = :staffId")
    abstract fun bindStaff(id: String?, staffId: String?)
}
