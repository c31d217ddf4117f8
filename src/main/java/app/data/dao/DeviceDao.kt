/*
 * Reads Device rows, either all of them or those of one type, with AppConverters applied.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.TypeConverters

import com.privovio.data.models.device.Device

@Dao
@TypeConverters(AppConverters::class)
abstract class DeviceDao : BaseDao<Device> {
    /**
     * The groupId argument is compared with the deviceTypeId column.
     */
    @Query("SELECT * FROM device where deviceTypeId=:groupId")
    abstract fun queryByGroup(groupId: String?): List<Device>

    @Query("SELECT * FROM Device")
    abstract fun queryAll(): MutableList<Device>
}
