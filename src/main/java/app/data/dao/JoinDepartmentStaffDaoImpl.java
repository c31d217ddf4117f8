/*
 * Reads and writes rows of the JoinDepartmentWithStaff table, each pairing a department id with a
 * staff id under its own numeric id, on the RoomDatabase passed to the constructor. The
 * constructor builds three entity adapters and two shared statements once. Each write method opens
 * its own transaction, runs one of them, and commits only if that step finishes without throwing.
 * queryAll maps every row back into an entity object. All calls block the caller's thread until
 * the database work is done.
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

import com.privovio.data.models.user.JoinDepartmentWithStaff;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class JoinDepartmentStaffDaoImpl extends JoinDepartmentWithStaffDao {
  /**
   * Every adapter and statement below is bound to this database, and it also supplies the
   * transactions each method opens and closes.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insert and insertAll, so single and batch inserts use the same SQL and binding.
   */
  private final EntityInsertionAdapter<JoinDepartmentWithStaff> __insertionAdapterOfJoinDepartmentWithStaff;

  private final EntityDeletionOrUpdateAdapter<JoinDepartmentWithStaff> __deletionAdapterOfJoinDepartmentWithStaff;

  /**
   * Finds the row by its current id and rewrites all three columns, binding the id twice.
   */
  private final EntityDeletionOrUpdateAdapter<JoinDepartmentWithStaff> __updateAdapterOfJoinDepartmentWithStaff;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  /**
   * Compiled once and reused across calls; a caller acquires it, binds it, runs it and must
   * release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByKeys;

  public JoinDepartmentStaffDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJoinDepartmentWithStaff = new EntityInsertionAdapter<JoinDepartmentWithStaff>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so an entity whose id was never set is not stored
        // under the literal key 0; OR REPLACE removes any existing row that clashes on a unique
        // key before inserting this one.
        return "INSERT OR REPLACE INTO `JoinDepartmentWithStaff` (`id`,`departmentId`,`staffId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JoinDepartmentWithStaff value) {
        // Parameter order must match the column list: 1 id, 2 departmentId, 3 staffId.
        stmt.bindLong(1, value.getId());
        // A missing key is bound as SQL NULL, because bindString does not accept a null value.
        if (value.getDepartmentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDepartmentId());
        }
        if (value.getStaffId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStaffId());
        }
      }
    };
    this.__deletionAdapterOfJoinDepartmentWithStaff = new EntityDeletionOrUpdateAdapter<JoinDepartmentWithStaff>(__db) {
      @Override
      public String createQuery() {
        // Only the id picks the row; the departmentId and staffId of the passed entity play no
        // part.
        return "DELETE FROM `JoinDepartmentWithStaff` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JoinDepartmentWithStaff value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfJoinDepartmentWithStaff = new EntityDeletionOrUpdateAdapter<JoinDepartmentWithStaff>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict stops the statement, undoes its changes and throws,
        // so the surrounding transaction is never marked successful.
        return "UPDATE OR ABORT `JoinDepartmentWithStaff` SET `id` = ?,`departmentId` = ?,`staffId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JoinDepartmentWithStaff value) {
        stmt.bindLong(1, value.getId());
        if (value.getDepartmentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDepartmentId());
        }
        if (value.getStaffId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStaffId());
        }
        // Parameter 4 feeds the WHERE clause with the same id as parameter 1, so the row keeps its
        // id while the other two columns change.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from JoinDepartmentWithStaff";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByKeys = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL argument never satisfies '=' in SQL, so passing null for either key deletes
        // nothing.
        final String _query = "delete from JoinDepartmentWithStaff where departmentId = ? and staffId =? ";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<? extends JoinDepartmentWithStaff> list) {
    // Room checks here that the call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in within one transaction: if any insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back the whole list.
      __insertionAdapterOfJoinDepartmentWithStaff.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the rows linking the given department and staff member.
  @Override
  public void bindStaff(String departmentId, String staffId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken and bound before the transaction starts, and it is handed back
    // in the finally block so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKeys.acquire();
    int _argIndex = 1;
    // Argument 1 is the department id and argument 2 the staff id, matching the placeholder order
    // in the delete.
    if (departmentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, departmentId);
    }
    _argIndex = 2;
    if (staffId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, staffId);
    }
    __db.beginTransaction();
    try {
      // Every matching row goes, so if the same pair was stored twice under different ids, both
      // rows are removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, and also when the delete throws, so the statement is never
      // left held.
      __preparedStmtOfDeleteByKeys.release(_stmt);
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      // There is no WHERE clause, so every link row is deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public List<JoinDepartmentWithStaff> queryAll() {
    final String _sql = "SELECT * FROM JoinDepartmentWithStaff";
    // A pooled query object with no bound arguments; it goes back to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
      final int _cursorIndexOfStaffId = CursorUtil.getColumnIndexOrThrow(_cursor, "staffId");
      // Sized to the row count, so an empty table yields an empty list rather than null.
      final List<JoinDepartmentWithStaff> _result = new ArrayList<JoinDepartmentWithStaff>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final JoinDepartmentWithStaff _item;
        final String _tmpDepartmentId;
        _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        final String _tmpStaffId;
        _tmpStaffId = _cursor.getString(_cursorIndexOfStaffId);
        // The constructor takes only the two keys, so the id is set afterwards from the row.
        _item = new JoinDepartmentWithStaff(_tmpDepartmentId,_tmpStaffId);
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
  public int delete(JoinDepartmentWithStaff joinDepartmentWithStaff) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows whose id matched, 0 if none did, and that count is
      // passed back to the caller.
      _total +=__deletionAdapterOfJoinDepartmentWithStaff.handle(joinDepartmentWithStaff);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(JoinDepartmentWithStaff joinDepartmentWithStaff) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJoinDepartmentWithStaff.insert(joinDepartmentWithStaff);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(JoinDepartmentWithStaff joinDepartmentWithStaff) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded; an entity whose id matches no row returns
      // normally with nothing changed.
      __updateAdapterOfJoinDepartmentWithStaff.handle(joinDepartmentWithStaff);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
