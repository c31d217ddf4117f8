/*
 * Stores Building rows in a Room-backed SQLite table and reads them back, mapping each Building to
 * ten bound columns and back again. Each write (insert, insertAll, update, delete, deleteAll) runs
 * in its own transaction on the shared database handle, and commits only if its statement finishes
 * without throwing. Each read runs one query, maps every cursor row into a Building, and then
 * closes the cursor and releases the pooled query in finally. Insert replaces any row with the
 * same id, update aborts on a constraint clash, and delete matches on id alone. The adapters and
 * the shared delete-all statement are built once in the constructor and reused by every call.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privovio.data.models.da.Building;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class BuildingDaoImpl extends BuildingDao {
  /**
   * Database handle shared by all adapters and queries; every method asserts it is not in a
   * suspending transaction before using it.
   */
  private final RoomDatabase __db;

  /**
   * Binds the INSERT OR REPLACE statement, so inserting a Building whose id is already stored
   * overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter<Building> __insertionAdapterOfBuilding;

  /**
   * Deletes by primary key only; the other fields of the passed Building are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Building> __deletionAdapterOfBuilding;

  /**
   * Rewrites all ten columns of the row with a matching id, using eleven parameters, the last
   * being the id for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<Building> __updateAdapterOfBuilding;

  /**
   * Reusable DELETE FROM Building statement, acquired and released around each deleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BuildingDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBuilding = new EntityInsertionAdapter<Building>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Building` (`id`,`name`,`site_type`,`timeZone`,`address`,`workTimeId`,`locationRole`,`host_device_num`,`users_num`,`country_code`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Building value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSite_type() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSite_type());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimeZone());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getWorkTimeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWorkTimeId());
        }
        final int _tmp;
        // locationRole is stored as an integer, with true binding 1 and false binding 0; unlike
        // the other fields it has no NULL branch.
        _tmp = value.getLocationRole() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // The two counts are written as integers, or as NULL when unset.
        if (value.getHost_device_num() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getHost_device_num());
        }
        if (value.getUsers_num() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUsers_num());
        }
        if (value.getCountry_code() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCountry_code());
        }
      }
    };
    this.__deletionAdapterOfBuilding = new EntityDeletionOrUpdateAdapter<Building>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Building` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Building value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfBuilding = new EntityDeletionOrUpdateAdapter<Building>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Building` SET `id` = ?,`name` = ?,`site_type` = ?,`timeZone` = ?,`address` = ?,`workTimeId` = ?,`locationRole` = ?,`host_device_num` = ?,`users_num` = ?,`country_code` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Building value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSite_type() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSite_type());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimeZone());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getWorkTimeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWorkTimeId());
        }
        final int _tmp;
        _tmp = value.getLocationRole() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getHost_device_num() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getHost_device_num());
        }
        if (value.getUsers_num() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUsers_num());
        }
        if (value.getCountry_code() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCountry_code());
        }
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Building";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<? extends Building> building) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBuilding.insert(building);
      // Marks the transaction for commit; it must follow the insert so that a failure leaves it
      // unmarked.
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction on every path, committing only when it was marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the number deleted is not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Building> queryAll() {
    final String _sql = "SELECT * FROM BUILDING ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSiteType = CursorUtil.getColumnIndexOrThrow(_cursor, "site_type");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfWorkTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "workTimeId");
      final int _cursorIndexOfLocationRole = CursorUtil.getColumnIndexOrThrow(_cursor, "locationRole");
      final int _cursorIndexOfHostDeviceNum = CursorUtil.getColumnIndexOrThrow(_cursor, "host_device_num");
      final int _cursorIndexOfUsersNum = CursorUtil.getColumnIndexOrThrow(_cursor, "users_num");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final List<Building> _result = new ArrayList<Building>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Building _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpTimeZone;
        _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpWorkTimeId;
        _tmpWorkTimeId = _cursor.getString(_cursorIndexOfWorkTimeId);
        final boolean _tmpLocationRole;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocationRole);
        _tmpLocationRole = _tmp != 0;
        // The constructor takes six of the ten columns; site_type, the two counts and country_code
        // are applied afterwards through setters.
        _item = new Building(_tmpId,_tmpName,_tmpTimeZone,_tmpAddress,_tmpWorkTimeId,_tmpLocationRole);
        final String _tmpSite_type;
        _tmpSite_type = _cursor.getString(_cursorIndexOfSiteType);
        _item.setSite_type(_tmpSite_type);
        final Integer _tmpHost_device_num;
        // Checks isNull first so that a NULL count stays null in the Integer field instead of
        // being read as a number.
        if (_cursor.isNull(_cursorIndexOfHostDeviceNum)) {
          _tmpHost_device_num = null;
        } else {
          _tmpHost_device_num = _cursor.getInt(_cursorIndexOfHostDeviceNum);
        }
        _item.setHost_device_num(_tmpHost_device_num);
        final Integer _tmpUsers_num;
        if (_cursor.isNull(_cursorIndexOfUsersNum)) {
          _tmpUsers_num = null;
        } else {
          _tmpUsers_num = _cursor.getInt(_cursorIndexOfUsersNum);
        }
        _item.setUsers_num(_tmpUsers_num);
        final String _tmpCountry_code;
        _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
        _item.setCountry_code(_tmpCountry_code);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query object once the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public Building findById(String id) {
    final String _sql = "select * from Building where id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSiteType = CursorUtil.getColumnIndexOrThrow(_cursor, "site_type");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfWorkTimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "workTimeId");
      final int _cursorIndexOfLocationRole = CursorUtil.getColumnIndexOrThrow(_cursor, "locationRole");
      final int _cursorIndexOfHostDeviceNum = CursorUtil.getColumnIndexOrThrow(_cursor, "host_device_num");
      final int _cursorIndexOfUsersNum = CursorUtil.getColumnIndexOrThrow(_cursor, "users_num");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final Building _result;
      // Only the first row is read; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpTimeZone;
        _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpWorkTimeId;
        _tmpWorkTimeId = _cursor.getString(_cursorIndexOfWorkTimeId);
        final boolean _tmpLocationRole;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocationRole);
        _tmpLocationRole = _tmp != 0;
        _result = new Building(_tmpId,_tmpName,_tmpTimeZone,_tmpAddress,_tmpWorkTimeId,_tmpLocationRole);
        final String _tmpSite_type;
        _tmpSite_type = _cursor.getString(_cursorIndexOfSiteType);
        _result.setSite_type(_tmpSite_type);
        final Integer _tmpHost_device_num;
        if (_cursor.isNull(_cursorIndexOfHostDeviceNum)) {
          _tmpHost_device_num = null;
        } else {
          _tmpHost_device_num = _cursor.getInt(_cursorIndexOfHostDeviceNum);
        }
        _result.setHost_device_num(_tmpHost_device_num);
        final Integer _tmpUsers_num;
        if (_cursor.isNull(_cursorIndexOfUsersNum)) {
          _tmpUsers_num = null;
        } else {
          _tmpUsers_num = _cursor.getInt(_cursorIndexOfUsersNum);
        }
        _result.setUsers_num(_tmpUsers_num);
        final String _tmpCountry_code;
        _tmpCountry_code = _cursor.getString(_cursorIndexOfCountryCode);
        _result.setCountry_code(_tmpCountry_code);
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
  public int delete(Building arg0) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfBuilding.handle(arg0);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(Building arg0) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBuilding.insert(arg0);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Building arg0) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBuilding.handle(arg0);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
