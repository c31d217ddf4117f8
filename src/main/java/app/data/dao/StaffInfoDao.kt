package app.data.dao

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverters
import androidx.room.Update

import com.privovio.data.models.user.StaffInfo

@Dao
@TypeConverters(AppConverters::class)
abstract class StaffInfoDao : BaseDao<StaffInfo> {
    @Query("Delete from StaffInfo")
    abstract fun deleteAll()

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateStaff(staff: StaffInfo?)

    @Query("SELECT * FROM StaffInfo where id=:id")
    abstract fun findById(id: String?): StaffInfo?

    @Query("Delete from StaffInfo where id=:id")
    abstract fun deleteById(id: String?)

    /**
     * This is a substring match. An id like "1" also counts staff whose department list holds
     * "12".
     */
    @Query("SELECT count(*) FROM StaffInfo where departmentIds like '%' || :departmentId || '%'")
    abstract fun countByDepartment(departmentId: String?): Int

    @Query("SELECT count(*) FROM StaffInfo where roleId=:roleId")
    abstract fun countByRole(roleId: String?): Int

    @Query("SELECT * FROM StaffInfo where departmentIds like '%' || :departmentId || '%'")
    abstract fun queryByDepartment(departmentId: String?): List<StaffInfo?>

    @Query("SELECT * FROM StaffInfo where roleId=:roleId")
    abstract fun queryByRole(roleId: String?): List<StaffInfo?>

    /**
     * Staff with status 'deleted' are left out here. The other lookups, apart from queryAll, still
     * include them.
     */
    @Query("SELECT * FROM StaffInfo where status<>'deleted' and departmentIds like '%' || :departmentId || '%' AND roleId=:roleId ORDER BY status DESC")
    abstract fun queryByDepartmentAndRole(departmentId: String?, roleId: String?): List<StaffInfo?>

    @Query("SELECT * FROM StaffInfo where status<>'deleted' ORDER BY status DESC")
    abstract fun queryAll(): List<StaffInfo?>

    /**
     * status is a LIKE pattern, so a caller can pass wildcards to match several statuses.
     */
    @Query("SELECT * FROM StaffInfo where status like :status ORDER BY status DESC")
    abstract fun queryByStatus(status: String?): List<StaffInfo?>

    @Query("SELECT * FROM StaffInfo where name like '%' || :name || '%' ORDER BY status DESC")
    abstract fun queryByName(name: String?): List<StaffInfo?>

    @Query("SELECT * FROM StaffInfo where code like '%' || :code || '%' ORDER BY status DESC")
    abstract fun queryByCode(code: String?): List<StaffInfo?>

    /**
     * A staff row must match both fragments. An empty string matches every non-null value in that
     * column.
     */
    @Query("SELECT * FROM StaffInfo where (name like '%' || :name || '%' and  code like '%' || :code || '%') ORDER BY status DESC")
    abstract fun queryByNameAndCode(name: String?, code: String?): List<StaffInfo?>
}
