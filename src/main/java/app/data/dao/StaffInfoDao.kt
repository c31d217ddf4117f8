package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverters

import com.privovio.data.models.user.StaffInfo

@Dao
@TypeConverters(AppConverters::class)
abstract class StaffInfoDao : BaseDao<StaffInfo> {
    /**
     * Removes the staff of the organisation tree (rows with no department tag); the unassigned
     * staff, tagged "-1", stay.
     */
    @Query("DELETE FROM STAFFINFO WHERE departmentTag IS NULL")
    abstract fun deleteAll()

    /**
     * Goes through the insert path, so a staff member with no row yet is created.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateStaff(staff: StaffInfo?)

    @Query("SELECT * FROM STAFFINFO WHERE id = :id")
    abstract fun findById(id: String?): StaffInfo?

    /**
     * Deletes by department tag: deleteById("-1") clears the unassigned staff.
     */
    @Query("DELETE FROM STAFFINFO WHERE departmentTag = :tag ")
    abstract fun deleteById(tag: String?)

    @Query("SELECT count(*) FROM StaffInfo WHERE trim(status) = :status or trim(userStatus) =:status")
    abstract fun countAllByStatus(status: String?): Int

    /**
     * Staff with the status in either column, leaving out the unassigned staff (tag "-1").
     */
    @Query("SELECT count(*) FROM StaffInfo WHERE (trim(status) = :status or trim(userStatus) =:status) and (departmentTag is null or departmentTag != -1)")
    abstract fun countVisibleByStatus(status: String?): Int

    @Query("SELECT * FROM STAFFINFO WHERE departmentTag = :tag ORDER BY name")
    abstract fun queryByDepartmentTag(tag: String?): List<StaffInfo>

    /**
     * The members of a department, through the JoinDepartmentWithStaff rows.
     */
    @Query("select StaffInfo.* from StaffInfo inner join JoinDepartmentWithStaff on StaffInfo.id = JoinDepartmentWithStaff.staffId where JoinDepartmentWithStaff.departmentId = :departmentId  ORDER BY name")
    abstract fun queryByDepartment(departmentId: String?): List<StaffInfo>

    @Query("SELECT * FROM StaffInfo ORDER BY name")
    abstract fun queryAll(): List<StaffInfo>

    @Query("SELECT * FROM StaffInfo WHERE trim(status) = :status or trim(userStatus) =:status ORDER BY name")
    abstract fun queryByStatus(status: String?): List<StaffInfo>

    /**
     * keyword is a LIKE pattern matched against email and the name columns.
     */
    @Query("SELECT * FROM STAFFINFO where (email like :keyword or display_name like :keyword or name like :keyword or firstName like :keyword or lastName like :keyword) and departmentTag is null ORDER BY name")
    abstract fun searchByName(keyword: String?): List<StaffInfo>

    @Query("SELECT * FROM STAFFINFO where (email like :keyword or display_name like :keyword or name like :keyword or firstName like :keyword or lastName like :keyword) and  (departmentTag is null or departmentTag == -1)")
    abstract fun searchByCode(keyword: String?): List<StaffInfo>

    /**
     * Two LIKE patterns, one for each word of a two-word search, tried in either order.
     */
    @Query("SELECT * FROM STAFFINFO where (lastName LIKE :query and display_name LIKE :query2) or (display_name LIKE :query and lastName LIKE :query2)  or (firstName LIKE :query and lastName LIKE :query2)  or (lastName LIKE :query and firstName LIKE :query2) ORDER BY name")
    abstract fun searchByNameParts(query: String?, query2: String?): List<StaffInfo>

    @Query("SELECT * FROM STAFFINFO where ((lastName LIKE :query and display_name LIKE :query2) or (display_name LIKE :query and lastName LIKE :query2)  or (firstName LIKE :query and lastName LIKE :query2)  or (lastName LIKE :query and firstName LIKE :query2)) and  (departmentTag is null or departmentTag == -1)")
    abstract fun searchByCodeParts(query: String?, query2: String?): List<StaffInfo>
}
