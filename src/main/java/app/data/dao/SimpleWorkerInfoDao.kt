/*
 * Stores SimpleWorkerInfo rows and finds one by workerId.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverters
import androidx.room.Update

import com.privovio.data.models.user.SimpleWorkerInfo

@Dao
@TypeConverters(AppConverters::class)
abstract class SimpleWorkerInfoDao : BaseDao<SimpleWorkerInfo> {
    /**
     * An update changes only an existing row matched by its key. REPLACE applies when the change
     * breaks a constraint.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateWorker(worker: SimpleWorkerInfo?)

    /**
     * Returns null when no row has that workerId.
     */
    @Query("SELECT * FROM SimpleWorkerInfo where workerId=:workerId")
    abstract fun findByWorkerId(workerId: String?): SimpleWorkerInfo?
}
