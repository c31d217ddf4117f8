/*
 * Persists TimeZoneBean rows in SQLite and reads them back, with one transaction per write and a
 * plain full-table read. Insertion replaces any row with the same id and turns an id of 0 into
 * NULL through nullif, while delete and update find rows by id. The three adapters are created
 * once in the constructor and reused. queryAll maps each cursor row straight into the
 * five-argument TimeZoneBean constructor, then closes the cursor and releases the query in
 * finally.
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

import com.privovio.data.models.space.TimeZoneBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TimeZoneDaoImpl extends TimeZoneDao {
  /**
   * Database handle used by every adapter and query in this class.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TimeZoneBean> __insertionAdapterOfTimeZoneBean;

  private final EntityDeletionOrUpdateAdapter<TimeZoneBean> __deletionAdapterOfTimeZoneBean;

  private final EntityDeletionOrUpdateAdapter<TimeZoneBean> __updateAdapterOfTimeZoneBean;

  public TimeZoneDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimeZoneBean = new EntityInsertionAdapter<TimeZoneBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, while any other id, such as 7, is stored
        // unchanged.
        return "INSERT OR REPLACE INTO `TimeZoneBean` (`id`,`name`,`country`,`timeZoneName`,`countryCode`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeZoneBean value) {
        // The id is a long and binds directly with no null branch; the string fields bind NULL
        // when absent.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountry());
        }
        if (value.getTimeZoneName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimeZoneName());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountryCode());
        }
      }
    };
    // Deletes by id alone; the other fields of the bean play no part.
    this.__deletionAdapterOfTimeZoneBean = new EntityDeletionOrUpdateAdapter<TimeZoneBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TimeZoneBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeZoneBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTimeZoneBean = new EntityDeletionOrUpdateAdapter<TimeZoneBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `TimeZoneBean` SET `id` = ?,`name` = ?,`country` = ?,`timeZoneName` = ?,`countryCode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeZoneBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountry());
        }
        if (value.getTimeZoneName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimeZoneName());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountryCode());
        }
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public void insertAll(List<? extends TimeZoneBean> timeZone) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTimeZoneBean.insert(timeZone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TimeZoneBean> queryAll() {
    final String _sql = "select * from TimeZoneBean ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfTimeZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneName");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final List<TimeZoneBean> _result = new ArrayList<TimeZoneBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TimeZoneBean _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpTimeZoneName;
        _tmpTimeZoneName = _cursor.getString(_cursorIndexOfTimeZoneName);
        final String _tmpCountryCode;
        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        // All five columns pass through the constructor, so no setters are needed here.
        _item = new TimeZoneBean(_tmpId,_tmpName,_tmpCountry,_tmpTimeZoneName,_tmpCountryCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int delete(TimeZoneBean arg0) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfTimeZoneBean.handle(arg0);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(TimeZoneBean arg0) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTimeZoneBean.insert(arg0);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(TimeZoneBean arg0) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTimeZoneBean.handle(arg0);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
