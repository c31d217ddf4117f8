/*
 * Stores and reads links between a role id and a staff id in the JoinRoleWithStaff table, where
 * each row carries its own numeric id. The constructor prepares an insert adapter, a delete-by-id
 * adapter and an update adapter, plus one statement that empties the table. The public methods
 * wrap each write in its own transaction on the shared RoomDatabase, so a failure part-way through
 * leaves the table unchanged. queryAll rebuilds every row into a JoinRoleWithStaff and sets its id
 * after construction.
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

import com.privovio.data.models.user.JoinRoleWithStaff;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class JoinRoleStaffDaoImpl extends JoinRoleWithStaffDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<JoinRoleWithStaff> __insertionAdapterOfJoinRoleWithStaff;

  private final EntityDeletionOrUpdateAdapter<JoinRoleWithStaff> __deletionAdapterOfJoinRoleWithStaff;

  private final EntityDeletionOrUpdateAdapter<JoinRoleWithStaff> __updateAdapterOfJoinRoleWithStaff;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public JoinRoleStaffDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJoinRoleWithStaff = new EntityInsertionAdapter<JoinRoleWithStaff>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so it is not stored as the literal key 0, and OR
        // REPLACE swaps out any existing row that clashes on a unique key.
        return "INSERT OR REPLACE INTO `JoinRoleWithStaff` (`id`,`roleId`,`staffId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JoinRoleWithStaff value) {
        // Positions 1 to 3 follow the column list: id, roleId, staffId. Null strings are bound as
        // SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getRoleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRoleId());
        }
        if (value.getStaffId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStaffId());
        }
      }
    };
    this.__deletionAdapterOfJoinRoleWithStaff = new EntityDeletionOrUpdateAdapter<JoinRoleWithStaff>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `JoinRoleWithStaff` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JoinRoleWithStaff value) {
        // Deletion matches on the id alone; the roleId and staffId of the argument play no part.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfJoinRoleWithStaff = new EntityDeletionOrUpdateAdapter<JoinRoleWithStaff>(__db) {
      @Override
      public String createQuery() {
        // SET id and WHERE id receive the same value, so this rewrites roleId and staffId of the
        // row with that id; OR ABORT turns a constraint clash into an exception.
        return "UPDATE OR ABORT `JoinRoleWithStaff` SET `id` = ?,`roleId` = ?,`staffId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JoinRoleWithStaff value) {
        stmt.bindLong(1, value.getId());
        if (value.getRoleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRoleId());
        }
        if (value.getStaffId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStaffId());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this removes every row of the table.
        final String _query = "delete from JoinRoleWithStaff";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<? extends JoinRoleWithStaff> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure on any element rolls back the elements
      // already inserted.
      __insertionAdapterOfJoinRoleWithStaff.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement must be released in the finally block so that later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<JoinRoleWithStaff> queryAll() {
    final String _sql = "SELECT * FROM JoinRoleWithStaff";
    // No arguments are bound; the query object goes back to Room's pool once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking up indexes by name keeps the mapping correct whatever column order SELECT *
      // returns; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final int _cursorIndexOfStaffId = CursorUtil.getColumnIndexOrThrow(_cursor, "staffId");
      final List<JoinRoleWithStaff> _result = new ArrayList<JoinRoleWithStaff>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JoinRoleWithStaff _item;
        final String _tmpRoleId;
        _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
        final String _tmpStaffId;
        _tmpStaffId = _cursor.getString(_cursorIndexOfStaffId);
        // roleId and staffId go through the constructor; the id is applied afterwards with setId.
        _item = new JoinRoleWithStaff(_tmpRoleId,_tmpStaffId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int delete(JoinRoleWithStaff joinRoleWithStaff) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // The returned total is the number of rows whose id matched, so 0 means nothing was deleted.
      _total +=__deletionAdapterOfJoinRoleWithStaff.handle(joinRoleWithStaff);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(JoinRoleWithStaff joinRoleWithStaff) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJoinRoleWithStaff.insert(joinRoleWithStaff);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(JoinRoleWithStaff joinRoleWithStaff) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count is not returned, so an update that matches no id completes without error.
      __updateAdapterOfJoinRoleWithStaff.handle(joinRoleWithStaff);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
