/*
 * Returns every stored ErrorMessage; writes go through BaseDao.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query

import com.privovio.data.models.app.ErrorMessage

@Dao
abstract class ErrorMessageDao : BaseDao<ErrorMessage> {
    @Query("SELECT * FROM ErrorMessage")
    abstract fun queryAll(): List<ErrorMessage>
}
