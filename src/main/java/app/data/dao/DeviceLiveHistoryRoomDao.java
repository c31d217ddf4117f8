/*
 * Stores and reads DeviceLiveHistory records in the SQLite table DeviceLiveHistory through Room,
 * mapping each object to its deviceId, coverPath and lastVisitTime columns. The constructor builds
 * one insert, one delete and one update statement adapter, and the write methods share them. Each
 * write method opens its own transaction, runs one adapter and commits only when no exception
 * escaped. findById binds one parameter and rebuilds an object from at most one row, and every
 * call blocks until SQLite returns.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privovio.data.models.DeviceLiveHistory;

import java.util.List;

public final class DeviceLiveHistoryRoomDao extends DeviceLiveHistoryDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<DeviceLiveHistory> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<DeviceLiveHistory> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<DeviceLiveHistory> updateAdapter;

  public DeviceLiveHistoryRoomDao(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<DeviceLiveHistory>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a primary key or unique constraint replace the
        // stored one instead of failing, so inserting the same key twice keeps only the later
        // values.
        return "INSERT OR REPLACE INTO `DeviceLiveHistory` (`deviceId`,`coverPath`,`lastVisitTime`) VALUES (?,?,?)";
      }

      // Placeholders are numbered from 1 in the order of the column list in the query; nullable
      // strings bind NULL explicitly, while lastVisitTime is bound with bindLong and no null
      // check.
      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceLiveHistory value) {
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
        if (value.getCoverPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCoverPath());
        }
        stmt.bindLong(3, value.getLastVisitTime());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DeviceLiveHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DeviceLiveHistory` WHERE `deviceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceLiveHistory value) {
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DeviceLiveHistory>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, so update skips setTransactionSuccessful
        // and the transaction is rolled back.
        return "UPDATE OR ABORT `DeviceLiveHistory` SET `deviceId` = ?,`coverPath` = ?,`lastVisitTime` = ? WHERE `deviceId` = ?";
      }

      // Binds the three SET values, then deviceId again as the fourth placeholder for the WHERE
      // key, so a row is found only under its current id and the key itself is never changed; a
      // null id gives deviceId = NULL, which matches no row and updates nothing.
      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceLiveHistory value) {
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
        if (value.getCoverPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCoverPath());
        }
        stmt.bindLong(3, value.getLastVisitTime());
        // WHERE clause key
        if (value.getDeviceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceId());
        }
      }
    };
  }

  @Override
  public void insertAll(List<? extends DeviceLiveHistory> histories) {
    // Room's guard that throws if this blocking call is made from within a suspending transaction;
    // the whole list goes in one transaction, so an exception on any element stores none of them.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(histories);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public DeviceLiveHistory findById(String deviceId) {
    final String _sql = "select * from DeviceLiveHistory where deviceId =?";
    // The statement is taken from Room's shared pool and is handed back by release in the finally
    // block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and deviceId = NULL is never true in SQL, so findById(null) returns
    // null.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfCoverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "coverPath");
      final int _cursorIndexOfLastVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastVisitTime");
      final DeviceLiveHistory _result;
      // Only the first row is read; with no match the result is null rather than an exception.
      if(_cursor.moveToFirst()) {
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        final String _tmpCoverPath;
        _tmpCoverPath = _cursor.getString(_cursorIndexOfCoverPath);
        final long _tmpLastVisitTime;
        _tmpLastVisitTime = _cursor.getLong(_cursorIndexOfLastVisitTime);
        _result = new DeviceLiveHistory(_tmpDeviceId,_tmpCoverPath,_tmpLastVisitTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int delete(DeviceLiveHistory deviceLiveHistory) {
    int _result = 0;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle returns the number of rows deleted, so the method returns 0 when no row has that
      // deviceId, for example when the same record is deleted twice.
      _result += deleteAdapter.handle(deviceLiveHistory);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return _result;
  }

  @Override
  public void insert(DeviceLiveHistory deviceLiveHistory) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(deviceLiveHistory);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(DeviceLiveHistory deviceLiveHistory) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(deviceLiveHistory);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
