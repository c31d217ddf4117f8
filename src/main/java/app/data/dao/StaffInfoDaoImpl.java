/*
 * Stores, finds, counts and deletes StaffInfo rows in a SQLite table named StaffInfo through Room,
 * implementing each abstract query of StaffInfoDao with hand-bound SQL. The constructor builds an
 * insert adapter, a delete adapter, an update adapter and two reusable delete statements, all tied
 * to the one RoomDatabase passed in. Every write method runs its adapter or statement inside a
 * database transaction. Every read method binds its arguments into a pooled RoomSQLiteQuery, walks
 * the returned Cursor, and releases both in a finally block; the list and single-row reads turn
 * each row into a StaffInfo through the same column-by-column mapping. Strings are stored as text
 * or NULL, the two primitive flags as 1 or 0, and the three nullable Boolean flags keep NULL in
 * both directions. Each public method first checks that it is not being called from inside a
 * suspending transaction.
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

import com.privovio.data.models.user.StaffInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Final class built around a single RoomDatabase. Because every adapter and shared statement is
 * created against that same database, a write made through any of them joins the transaction that
 * the calling method has just begun on it.
 */
public final class StaffInfoDaoImpl extends StaffInfoDao {

  /**
   * The one database handle used to begin and end transactions, to run read queries through
   * DBUtil, and to perform the suspending-transaction check at the top of every method.
   */
  private final RoomDatabase database;

  /**
   * Used by insertAll, insert and updateStaff. Its SQL is INSERT OR REPLACE, so a new row that
   * conflicts with an existing row on a unique or primary-key constraint replaces that row instead
   * of failing.
   */
  private final EntityInsertionAdapter<StaffInfo> insertAdapter;

  /**
   * Deletes by the id column alone. Only the entity's id is read when binding; every other field
   * of the passed StaffInfo is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<StaffInfo> deleteAdapter;

  /**
   * Rewrites all 18 columns of the row whose id matches the entity's id. UPDATE OR ABORT makes a
   * constraint violation fail the statement rather than replace or skip a row.
   */
  private final EntityDeletionOrUpdateAdapter<StaffInfo> updateAdapter;

  /**
   * Reusable DELETE keyed on departmentTag, used only by deleteById. Each acquire must be paired
   * with a release so that the compiled statement can be handed out again on the next call.
   */
  private final SharedSQLiteStatement deleteByDepartmentTagStatement;

  /**
   * Reusable DELETE for rows whose departmentTag IS NULL, used only by deleteAll. It takes no
   * arguments, so nothing is bound before it runs.
   */
  private final SharedSQLiteStatement deleteNullDepartmentTagStatement;

  /**
   * Only stores the database and builds the objects that hold each SQL string; no SQL runs here.
   * The statements are prepared through the database when they are first acquired by the methods
   * below.
   */
  public StaffInfoDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<StaffInfo>(database) {
      @Override
      public String createQuery() {
        // The column order here fixes every bind position in bind below: position 1 is
        // isHidePwdOpt, 5 is id, 6 is isAdmin, 14 is departmentTag, 15 to 17 are the nullable
        // flags and 18 is whatIDo. Adding or reordering a column shifts every index after it, and
        // the update adapter's list must change in step.
        return "INSERT OR REPLACE INTO `StaffInfo` (`isHidePwdOpt`,`avatar`,`email`,`firstName`,`id`,`isAdmin`,`lastName`,`memberId`,`name`,`display_name`,`status`,`userStatus`,`workerId`,`departmentTag`,`isSiteAdmin`,`isSuperAdmin`,`isOwner`,`whatIDo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StaffInfo value) {
        // isHidePwdOpt is a primitive flag and so is never NULL: true binds 1 and false binds 0.
        stmt.bindLong(1, value.isHidePwdOpt() ? 1L : 0L);
        // Each nullable String column follows the same pattern. A null field binds SQL NULL, so
        // the stored value stays NULL rather than becoming some text value, and reads later hand
        // it back as null.
        if (value.getAvatar() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAvatar());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstName());
        }
        // id is bound here only as a column value. The delete and update adapters also use it as
        // the key in their WHERE clause.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        // isAdmin is a primitive boolean like isHidePwdOpt, so it goes through an int on its way
        // to bindLong; an admin binds 1 at position 6 and a non-admin binds 0.
        final int _tmp;
        _tmp = value.isAdmin() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getLastName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastName());
        }
        if (value.getMemberId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMemberId());
        }
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        if (value.getDisplay_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDisplay_name());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getUserStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserStatus());
        }
        if (value.getWorkerId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWorkerId());
        }
        // departmentTag is bound as text or NULL. The other methods use it in three distinct ways:
        // exact match in deleteById and queryByDepartmentTag, IS NULL in deleteAll and
        // searchByName, and comparison with -1 in countVisibleByStatus, searchByCode and
        // searchByCodeParts.
        if (value.getDepartmentTag() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDepartmentTag());
        }
        // isSiteAdmin is a nullable Boolean, so the column has three states. null binds NULL, true
        // binds 1 and false binds 0, which lets reads tell "not set" apart from false.
        // isSuperAdmin and isOwner below repeat the same three-way mapping at positions 16 and 17.
        final Integer _tmp_1;
        if (value.isSiteAdmin() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isSiteAdmin() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_1);
        }
        // Same three-way mapping for isSuperAdmin at position 16. For example, Boolean.FALSE binds
        // 0 and a null binds NULL.
        final Integer _tmp_2;
        if (value.isSuperAdmin() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isSuperAdmin() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_2);
        }
        // Same three-way mapping for isOwner at position 17.
        final Integer _tmp_3;
        if (value.isOwner() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isOwner() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_3);
        }
        // whatIDo is the last column, at position 18, which matches the 18 placeholders in
        // createQuery.
        if (value.getWhatIDo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getWhatIDo());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<StaffInfo>(database) {
      @Override
      public String createQuery() {
        // A single placeholder, so bind fills position 1 with the entity's id and rows are matched
        // by id only.
        return "DELETE FROM `StaffInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StaffInfo value) {
        // A null id binds NULL. Since `id = NULL` is never true in SQL, deleting an entity that
        // has no id removes no rows, and handle then reports 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<StaffInfo>(database) {
      @Override
      public String createQuery() {
        // 19 placeholders in all. Positions 1 to 18 set every column in the same order as the
        // insert, and position 19 is the id in the WHERE clause, so the entity's id serves both as
        // the new column value and as the key that selects the row.
        return "UPDATE OR ABORT `StaffInfo` SET `isHidePwdOpt` = ?,`avatar` = ?,`email` = ?,`firstName` = ?,`id` = ?,`isAdmin` = ?,`lastName` = ?,`memberId` = ?,`name` = ?,`display_name` = ?,`status` = ?,`userStatus` = ?,`workerId` = ?,`departmentTag` = ?,`isSiteAdmin` = ?,`isSuperAdmin` = ?,`isOwner` = ?,`whatIDo` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StaffInfo value) {
        // Positions 1 to 18 are bound exactly as in the insert adapter. When a column is added or
        // changed, both bind methods must be changed in the same way.
        stmt.bindLong(1, value.isHidePwdOpt() ? 1L : 0L);
        if (value.getAvatar() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAvatar());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstName());
        }
        // Writing id at position 5 as well as using it at position 19 sets the key column to the
        // value it already has, so the matched row keeps its id.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        final int _tmp;
        _tmp = value.isAdmin() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getLastName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastName());
        }
        if (value.getMemberId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMemberId());
        }
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        if (value.getDisplay_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDisplay_name());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getUserStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserStatus());
        }
        if (value.getWorkerId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getWorkerId());
        }
        if (value.getDepartmentTag() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDepartmentTag());
        }
        final Integer _tmp_1;
        if (value.isSiteAdmin() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isSiteAdmin() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.isSuperAdmin() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isSuperAdmin() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.isOwner() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isOwner() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_3);
        }
        if (value.getWhatIDo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getWhatIDo());
        }
        // WHERE `id` = ?
        if (value.getId() == null) {
          // Position 19 is the WHERE key. A null id binds NULL here, which matches no row, so the
          // update then changes nothing.
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getId());
        }
      }
    };
    // Matches on departmentTag, not on id, so a single execution removes every row that shares the
    // bound tag.
    this.deleteByDepartmentTagStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM STAFFINFO WHERE departmentTag = ? ";
        return _query;
      }
    };
    // Used only by deleteAll. The query removes rows whose departmentTag IS NULL and leaves every
    // row that has a tag.
    this.deleteNullDepartmentTagStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM STAFFINFO WHERE departmentTag IS NULL";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list in one transaction. Either every row of this call is stored, or, if any
   * insert throws, endTransaction rolls all of them back. Each entry goes through INSERT OR
   * REPLACE, so when two entries conflict on a key, the later one in the list is the one that
   * remains.
   */
  @Override
  public void insertAll(final List<? extends StaffInfo> list) {
    // Throws when the calling thread is inside a suspending transaction. This method's blocking
    // begin and end calls must not be used on that path. Every method below starts with the same
    // check.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The adapter loops over the list and reuses one prepared statement, binding each entity in
      // turn. An empty list therefore executes nothing and the transaction commits with no change.
      insertAdapter.insert(list);
      // Marks the transaction as successful. If insert throws, this line is skipped and the
      // endTransaction call in finally rolls the transaction back.
      database.setTransactionSuccessful();
    } finally {
      // Runs on both the normal and the exception path, so the transaction is always closed.
      // Whether it commits or rolls back depends on whether setTransactionSuccessful was reached.
      database.endTransaction();
    }
  }

  /**
   * Removes only the rows whose departmentTag is NULL. Rows carrying any tag, including -1, stay
   * in the table.
   */
  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in finally after
    // the transaction ends, so it returns to reuse even if execution throws.
    final SupportSQLiteStatement _stmt = deleteNullDepartmentTagStatement.acquire();
    database.beginTransaction();
    try {
      // The number of deleted rows is returned here but discarded; the method reports nothing
      // back.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteNullDepartmentTagStatement.release(_stmt);
    }
  }

  /**
   * Deletes by departmentTag: the argument is matched against the departmentTag column, not
   * against id, so every staff row carrying that tag goes at once. For example, with rows tagged
   * A, A and B, passing A deletes two rows and leaves one.
   */
  @Override
  public void deleteById(final String tag) {
    database.assertNotSuspendingTransaction();
    // Follows the same acquire, bind, execute and release order as deleteAll. Releasing in finally
    // lets the next call reuse the prepared statement with fresh bindings.
    final SupportSQLiteStatement _stmt = deleteByDepartmentTagStatement.acquire();
    int _argIndex = 1;
    // Passing null binds NULL, and `departmentTag = NULL` is never true, so a null tag deletes no
    // rows. Use deleteAll for those rows.
    if (tag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tag);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByDepartmentTagStatement.release(_stmt);
    }
  }

  /**
   * Goes through the insert adapter, not the update adapter. A row that conflicts on a unique or
   * primary key is replaced, and otherwise a new row is added. By contrast, update changes only a
   * row whose id already exists and never adds one.
   */
  @Override
  public void updateStaff(final StaffInfo info) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(info);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns the row whose id equals the argument, or null when none matches. A null id binds NULL,
   * and since `id = NULL` is never true, the result is then always null.
   */
  @Override
  public StaffInfo findById(final String id) {
    final String _sql = "SELECT * FROM STAFFINFO WHERE id = ?";
    // Takes a pooled query object sized for one argument. The finally block below releases it
    // after the cursor is closed, so it can be reused by later queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The suspending-transaction check runs after binding but before the query, so a rejected call
    // never opens a cursor and throws from here.
    database.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor, and null passes no cancellation signal. The live
    // cursor is read directly and must be closed in finally.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // fails if the result lacks any of the 18 expected columns, so a schema that drops or
      // renames one surfaces here rather than as a wrong value.
      final int _cursorIndexOfIsHidePwdOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidePwdOpt");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatus");
      final int _cursorIndexOfWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "workerId");
      final int _cursorIndexOfDepartmentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentTag");
      final int _cursorIndexOfIsSiteAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isSiteAdmin");
      final int _cursorIndexOfIsSuperAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuperAdmin");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfWhatIDo = CursorUtil.getColumnIndexOrThrow(_cursor, "whatIDo");
      final StaffInfo _result;
      // Only the first row is read. If several rows shared the same id, the rest would be ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpAvatar;
        // getString returns null for a NULL column, so every nullable text field passes straight
        // into the constructor.
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final boolean _tmpIsAdmin;
        final int _tmp;
        // isAdmin is read as an int, and any non-zero value becomes true. For example, a stored 1
        // gives true and a stored 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
        _tmpIsAdmin = _tmp != 0;
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpMemberId;
        _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDisplay_name;
        _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpUserStatus;
        _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        final String _tmpWorkerId;
        _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId);
        final String _tmpDepartmentTag;
        _tmpDepartmentTag = _cursor.getString(_cursorIndexOfDepartmentTag);
        final Boolean _tmpIsSiteAdmin;
        final Integer _tmp_1;
        // Each nullable flag is checked with isNull before reading, so a NULL column becomes a
        // null Boolean instead of false. This mirrors the three-way binding in the adapters; for
        // example, stored NULL gives null, stored 0 gives false and stored 1 gives true.
        if (_cursor.isNull(_cursorIndexOfIsSiteAdmin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSiteAdmin);
        }
        if (_tmp_1 == null) {
          _tmpIsSiteAdmin = null;
        } else {
          _tmpIsSiteAdmin = _tmp_1 != 0;
        }
        final Boolean _tmpIsSuperAdmin;
        final Integer _tmp_2;
        // Same NULL-aware read for isSuperAdmin.
        if (_cursor.isNull(_cursorIndexOfIsSuperAdmin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsSuperAdmin);
        }
        if (_tmp_2 == null) {
          _tmpIsSuperAdmin = null;
        } else {
          _tmpIsSuperAdmin = _tmp_2 != 0;
        }
        final Boolean _tmpIsOwner;
        final Integer _tmp_3;
        // Same NULL-aware read for isOwner.
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        if (_tmp_3 == null) {
          _tmpIsOwner = null;
        } else {
          _tmpIsOwner = _tmp_3 != 0;
        }
        final String _tmpWhatIDo;
        _tmpWhatIDo = _cursor.getString(_cursorIndexOfWhatIDo);
        // The constructor takes 17 values in a fixed order that differs from the table's column
        // order. isHidePwdOpt is not among them and is set afterwards.
        _result = new StaffInfo(_tmpAvatar,_tmpEmail,_tmpFirstName,_tmpId,_tmpIsAdmin,_tmpLastName,_tmpMemberId,_tmpName,_tmpDisplay_name,_tmpStatus,_tmpUserStatus,_tmpWorkerId,_tmpDepartmentTag,_tmpIsSiteAdmin,_tmpIsSuperAdmin,_tmpIsOwner,_tmpWhatIDo);
        // isHidePwdOpt reaches the object only through this setter. Without this call, the stored
        // flag would not be carried over from the row.
        _result.setHidePwdOpt(_cursor.getInt(_cursorIndexOfIsHidePwdOpt) != 0);
      } else {
        // When no row matches, null is returned rather than an empty object, so callers must check
        // the result for null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, on the normal path and on an
      // exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows in which either status or userStatus equals the argument after trim has removed
   * surrounding spaces from the stored value. The argument itself is not trimmed. For example, a
   * stored ' A ' is counted for 'A', but nothing is counted for ' A'. A row whose two columns both
   * match is still counted once.
   */
  @Override
  public int countAllByStatus(final String status) {
    final String _sql = "SELECT count(*) FROM StaffInfo WHERE trim(status) = ? or trim(userStatus) =?";
    // The same status string is bound twice, at positions 1 and 2, once for each of the two
    // compared columns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null status binds NULL in both places. Comparisons with NULL are never true, so the count
    // is then 0.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    database.assertNotSuspendingTransaction();
    // The count query uses the same non-copying cursor as the row reads; only column 0 is read
    // from it.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // count(*) with no GROUP BY yields exactly one row, so this branch always reads it. The else
      // branch only guards against an empty cursor by returning 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same status match as countAllByStatus but also leaves out rows whose departmentTag
   * equals -1. Rows with a NULL departmentTag are kept explicitly, because `departmentTag != -1`
   * on its own is not true when the column is NULL.
   */
  @Override
  public int countVisibleByStatus(final String status) {
    final String _sql = "SELECT count(*) FROM StaffInfo WHERE (trim(status) = ? or trim(userStatus) =?) and (departmentTag is null or departmentTag != -1)";
    // The status is bound at positions 1 and 2 exactly as in countAllByStatus; the departmentTag
    // test uses a literal and binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null status matches nothing here either, so the count is 0 whatever the departmentTag
    // values are.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // The single count row is read from column 0, with 0 as the fallback.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the rows with exactly the given departmentTag, sorted by name. As in deleteById, a null
   * tag binds NULL and matches no row, so the result is an empty list rather than the untagged
   * rows.
   */
  @Override
  public List<StaffInfo> queryByDepartmentTag(final String tag) {
    final String _sql = "SELECT * FROM STAFFINFO WHERE departmentTag = ? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    database.assertNotSuspendingTransaction();
    // A non-copying cursor, walked once and closed in finally.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfIsHidePwdOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidePwdOpt");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatus");
      final int _cursorIndexOfWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "workerId");
      final int _cursorIndexOfDepartmentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentTag");
      final int _cursorIndexOfIsSiteAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isSiteAdmin");
      final int _cursorIndexOfIsSuperAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuperAdmin");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfWhatIDo = CursorUtil.getColumnIndexOrThrow(_cursor, "whatIDo");
      // The list is sized to the cursor's row count up front, so adding each row never has to grow
      // it.
      final List<StaffInfo> _result = new ArrayList<StaffInfo>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once. An empty result
      // leaves the list empty rather than returning null.
      while(_cursor.moveToNext()) {
        final StaffInfo _item;
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final boolean _tmpIsAdmin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
        _tmpIsAdmin = _tmp != 0;
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpMemberId;
        _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDisplay_name;
        _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpUserStatus;
        _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        final String _tmpWorkerId;
        _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId);
        final String _tmpDepartmentTag;
        _tmpDepartmentTag = _cursor.getString(_cursorIndexOfDepartmentTag);
        final Boolean _tmpIsSiteAdmin;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSiteAdmin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSiteAdmin);
        }
        // NULL stays null; otherwise non-zero means true. For example, a stored 0 gives false and
        // a stored 1 gives true.
        _tmpIsSiteAdmin = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpIsSuperAdmin;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsSuperAdmin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsSuperAdmin);
        }
        _tmpIsSuperAdmin = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpIsOwner;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        _tmpIsOwner = _tmp_3 == null ? null : _tmp_3 != 0;
        final String _tmpWhatIDo;
        _tmpWhatIDo = _cursor.getString(_cursorIndexOfWhatIDo);
        // Same 17-argument constructor and argument order as in findById; isHidePwdOpt follows
        // separately.
        _item = new StaffInfo(_tmpAvatar,_tmpEmail,_tmpFirstName,_tmpId,_tmpIsAdmin,_tmpLastName,_tmpMemberId,_tmpName,_tmpDisplay_name,_tmpStatus,_tmpUserStatus,_tmpWorkerId,_tmpDepartmentTag,_tmpIsSiteAdmin,_tmpIsSuperAdmin,_tmpIsOwner,_tmpWhatIDo);
        final boolean _tmpIsHidePwdOpt;
        _tmpIsHidePwdOpt = _cursor.getInt(_cursorIndexOfIsHidePwdOpt) != 0;
        // Sets the flag after construction, exactly as in findById.
        _item.setHidePwdOpt(_tmpIsHidePwdOpt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows where any of email, display_name, name, firstName or lastName matches the keyword
   * under LIKE, limited to rows whose departmentTag is NULL or equals -1. The keyword is bound as
   * given, so the caller supplies any % or _ wildcards: 'ab' matches only a whole value, while
   * '%ab%' matches it anywhere. SQLite LIKE ignores ASCII case by default. The query has no ORDER
   * BY, so the order of the results is not fixed.
   */
  @Override
  public List<StaffInfo> searchByCode(final String keyword) {
    // The OR group is wrapped in parentheses, so the departmentTag limit applies to every one of
    // the five column tests.
    final String _sql = "SELECT * FROM STAFFINFO where (email like ? or display_name like ? or name like ? or firstName like ? or lastName like ?) and  (departmentTag is null or departmentTag == -1)";
    // Five placeholders, each receiving the same keyword, one per searched column, in positions 1
    // to 5.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null keyword binds NULL in all five places. LIKE against NULL is never true, so the result
    // is then an empty list.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 4;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 5;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfIsHidePwdOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidePwdOpt");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatus");
      final int _cursorIndexOfWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "workerId");
      final int _cursorIndexOfDepartmentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentTag");
      final int _cursorIndexOfIsSiteAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isSiteAdmin");
      final int _cursorIndexOfIsSuperAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuperAdmin");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfWhatIDo = CursorUtil.getColumnIndexOrThrow(_cursor, "whatIDo");
      // Sized to the row count, then filled in cursor order.
      final List<StaffInfo> _result = new ArrayList<StaffInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StaffInfo _item;
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final boolean _tmpIsAdmin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
        _tmpIsAdmin = _tmp != 0;
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpMemberId;
        _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDisplay_name;
        _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpUserStatus;
        _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        final String _tmpWorkerId;
        _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId);
        final String _tmpDepartmentTag;
        _tmpDepartmentTag = _cursor.getString(_cursorIndexOfDepartmentTag);
        final Boolean _tmpIsSiteAdmin;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSiteAdmin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSiteAdmin);
        }
        _tmpIsSiteAdmin = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpIsSuperAdmin;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsSuperAdmin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsSuperAdmin);
        }
        _tmpIsSuperAdmin = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpIsOwner;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        _tmpIsOwner = _tmp_3 == null ? null : _tmp_3 != 0;
        final String _tmpWhatIDo;
        _tmpWhatIDo = _cursor.getString(_cursorIndexOfWhatIDo);
        // Same constructor and setter sequence as the other list reads.
        _item = new StaffInfo(_tmpAvatar,_tmpEmail,_tmpFirstName,_tmpId,_tmpIsAdmin,_tmpLastName,_tmpMemberId,_tmpName,_tmpDisplay_name,_tmpStatus,_tmpUserStatus,_tmpWorkerId,_tmpDepartmentTag,_tmpIsSiteAdmin,_tmpIsSuperAdmin,_tmpIsOwner,_tmpWhatIDo);
        final boolean _tmpIsHidePwdOpt;
        _tmpIsHidePwdOpt = _cursor.getInt(_cursorIndexOfIsHidePwdOpt) != 0;
        _item.setHidePwdOpt(_tmpIsHidePwdOpt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Matches two search terms against name columns in four pairings, tested as (lastName,
   * display_name), (display_name, lastName), (firstName, lastName) and (lastName, firstName) with
   * query first and query2 second. For example, with query 'A%' and query2 'B%', a row with
   * firstName starting A and lastName starting B matches through the third pair, and a row with
   * lastName starting A and firstName starting B matches through the fourth. Only rows whose
   * departmentTag is NULL or -1 qualify.
   */
  @Override
  public List<StaffInfo> searchByCodeParts(final String query, final String query2) {
    // The four pairs are wrapped in one set of parentheses, so the departmentTag limit applies to
    // all of them. The query has no ORDER BY, so the order of the results is not fixed.
    final String _sql = "SELECT * FROM STAFFINFO where ((lastName LIKE ? and display_name LIKE ?) or (display_name LIKE ? and lastName LIKE ?)  or (firstName LIKE ? and lastName LIKE ?)  or (lastName LIKE ? and firstName LIKE ?)) and  (departmentTag is null or departmentTag == -1)";
    // Eight placeholders that alternate between the terms: odd positions receive query and even
    // positions receive query2, matching the left and right side of each pair in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    // When either term is null, its side of every pair is never true, so each pair fails and the
    // result is empty.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query2);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    if (query2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query2);
    }
    _argIndex = 5;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 6;
    if (query2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query2);
    }
    _argIndex = 7;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 8;
    if (query2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query2);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfIsHidePwdOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidePwdOpt");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatus");
      final int _cursorIndexOfWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "workerId");
      final int _cursorIndexOfDepartmentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentTag");
      final int _cursorIndexOfIsSiteAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isSiteAdmin");
      final int _cursorIndexOfIsSuperAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuperAdmin");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfWhatIDo = CursorUtil.getColumnIndexOrThrow(_cursor, "whatIDo");
      // Same row-to-object loop as in searchByCode; only the filter differs.
      final List<StaffInfo> _result = new ArrayList<StaffInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StaffInfo _item;
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final boolean _tmpIsAdmin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
        _tmpIsAdmin = _tmp != 0;
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpMemberId;
        _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDisplay_name;
        _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpUserStatus;
        _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        final String _tmpWorkerId;
        _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId);
        final String _tmpDepartmentTag;
        _tmpDepartmentTag = _cursor.getString(_cursorIndexOfDepartmentTag);
        final Boolean _tmpIsSiteAdmin;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSiteAdmin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSiteAdmin);
        }
        _tmpIsSiteAdmin = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpIsSuperAdmin;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsSuperAdmin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsSuperAdmin);
        }
        _tmpIsSuperAdmin = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpIsOwner;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        _tmpIsOwner = _tmp_3 == null ? null : _tmp_3 != 0;
        final String _tmpWhatIDo;
        _tmpWhatIDo = _cursor.getString(_cursorIndexOfWhatIDo);
        // Same constructor and setter order as the other reads.
        _item = new StaffInfo(_tmpAvatar,_tmpEmail,_tmpFirstName,_tmpId,_tmpIsAdmin,_tmpLastName,_tmpMemberId,_tmpName,_tmpDisplay_name,_tmpStatus,_tmpUserStatus,_tmpWorkerId,_tmpDepartmentTag,_tmpIsSiteAdmin,_tmpIsSuperAdmin,_tmpIsOwner,_tmpWhatIDo);
        final boolean _tmpIsHidePwdOpt;
        _tmpIsHidePwdOpt = _cursor.getInt(_cursorIndexOfIsHidePwdOpt) != 0;
        _item.setHidePwdOpt(_tmpIsHidePwdOpt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row in the table, sorted by name, with no filter on departmentTag or status, so
   * tagged and untagged rows both appear.
   */
  @Override
  public List<StaffInfo> queryAll() {
    final String _sql = "SELECT * FROM StaffInfo ORDER BY name";
    // Takes zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfIsHidePwdOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidePwdOpt");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatus");
      final int _cursorIndexOfWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "workerId");
      final int _cursorIndexOfDepartmentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentTag");
      final int _cursorIndexOfIsSiteAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isSiteAdmin");
      final int _cursorIndexOfIsSuperAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuperAdmin");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfWhatIDo = CursorUtil.getColumnIndexOrThrow(_cursor, "whatIDo");
      // Sized to the number of rows, so reading the whole table needs no growth of the list.
      final List<StaffInfo> _result = new ArrayList<StaffInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StaffInfo _item;
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final boolean _tmpIsAdmin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
        _tmpIsAdmin = _tmp != 0;
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpMemberId;
        _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDisplay_name;
        _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpUserStatus;
        _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        final String _tmpWorkerId;
        _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId);
        final String _tmpDepartmentTag;
        _tmpDepartmentTag = _cursor.getString(_cursorIndexOfDepartmentTag);
        final Boolean _tmpIsSiteAdmin;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSiteAdmin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSiteAdmin);
        }
        _tmpIsSiteAdmin = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpIsSuperAdmin;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsSuperAdmin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsSuperAdmin);
        }
        _tmpIsSuperAdmin = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpIsOwner;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        _tmpIsOwner = _tmp_3 == null ? null : _tmp_3 != 0;
        final String _tmpWhatIDo;
        _tmpWhatIDo = _cursor.getString(_cursorIndexOfWhatIDo);
        // Same constructor call as the other reads.
        _item = new StaffInfo(_tmpAvatar,_tmpEmail,_tmpFirstName,_tmpId,_tmpIsAdmin,_tmpLastName,_tmpMemberId,_tmpName,_tmpDisplay_name,_tmpStatus,_tmpUserStatus,_tmpWorkerId,_tmpDepartmentTag,_tmpIsSiteAdmin,_tmpIsSuperAdmin,_tmpIsOwner,_tmpWhatIDo);
        final boolean _tmpIsHidePwdOpt;
        _tmpIsHidePwdOpt = _cursor.getInt(_cursorIndexOfIsHidePwdOpt) != 0;
        _item.setHidePwdOpt(_tmpIsHidePwdOpt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds staff through the JoinDepartmentWithStaff table. Each link row whose departmentId equals
   * depId contributes the StaffInfo row whose id equals its staffId, sorted by name. The join has
   * no DISTINCT, so a staff row linked twice to the same department appears twice. A null depId
   * matches nothing and gives an empty list.
   */
  @Override
  public List<StaffInfo> queryByDepartment(final String depId) {
    // Selecting StaffInfo.* keeps only the staff columns, so the column lookups below find the
    // same names as in the other reads.
    final String _sql = "select StaffInfo.* from StaffInfo inner join JoinDepartmentWithStaff on StaffInfo.id = JoinDepartmentWithStaff.staffId where JoinDepartmentWithStaff.departmentId = ?  ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // depId is bound as text to the one placeholder in the WHERE clause of the join.
    if (depId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, depId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfIsHidePwdOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidePwdOpt");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatus");
      final int _cursorIndexOfWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "workerId");
      final int _cursorIndexOfDepartmentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentTag");
      final int _cursorIndexOfIsSiteAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isSiteAdmin");
      final int _cursorIndexOfIsSuperAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuperAdmin");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfWhatIDo = CursorUtil.getColumnIndexOrThrow(_cursor, "whatIDo");
      // One entry per joined row, in name order.
      final List<StaffInfo> _result = new ArrayList<StaffInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StaffInfo _item;
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final boolean _tmpIsAdmin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
        _tmpIsAdmin = _tmp != 0;
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpMemberId;
        _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDisplay_name;
        _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpUserStatus;
        _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        final String _tmpWorkerId;
        _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId);
        final String _tmpDepartmentTag;
        _tmpDepartmentTag = _cursor.getString(_cursorIndexOfDepartmentTag);
        final Boolean _tmpIsSiteAdmin;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSiteAdmin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSiteAdmin);
        }
        _tmpIsSiteAdmin = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpIsSuperAdmin;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsSuperAdmin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsSuperAdmin);
        }
        _tmpIsSuperAdmin = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpIsOwner;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        _tmpIsOwner = _tmp_3 == null ? null : _tmp_3 != 0;
        final String _tmpWhatIDo;
        _tmpWhatIDo = _cursor.getString(_cursorIndexOfWhatIDo);
        // Same constructor call as the other reads.
        _item = new StaffInfo(_tmpAvatar,_tmpEmail,_tmpFirstName,_tmpId,_tmpIsAdmin,_tmpLastName,_tmpMemberId,_tmpName,_tmpDisplay_name,_tmpStatus,_tmpUserStatus,_tmpWorkerId,_tmpDepartmentTag,_tmpIsSiteAdmin,_tmpIsSuperAdmin,_tmpIsOwner,_tmpWhatIDo);
        final boolean _tmpIsHidePwdOpt;
        _tmpIsHidePwdOpt = _cursor.getInt(_cursorIndexOfIsHidePwdOpt) != 0;
        _item.setHidePwdOpt(_tmpIsHidePwdOpt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StaffInfo> queryByStatus(final String status) {
    // The result list follows the same trim and null rules as countAllByStatus, ordered by name.
    final String _sql = "SELECT * FROM StaffInfo WHERE trim(status) = ? or trim(userStatus) =? ORDER BY name";
    // Two placeholders, both filled with the same status string, as in the count queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfIsHidePwdOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidePwdOpt");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatus");
      final int _cursorIndexOfWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "workerId");
      final int _cursorIndexOfDepartmentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentTag");
      final int _cursorIndexOfIsSiteAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isSiteAdmin");
      final int _cursorIndexOfIsSuperAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuperAdmin");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfWhatIDo = CursorUtil.getColumnIndexOrThrow(_cursor, "whatIDo");
      // The list length equals the number that countAllByStatus returns for the same argument,
      // since both use the same WHERE clause.
      final List<StaffInfo> _result = new ArrayList<StaffInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StaffInfo _item;
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final boolean _tmpIsAdmin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
        _tmpIsAdmin = _tmp != 0;
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpMemberId;
        _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDisplay_name;
        _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpUserStatus;
        _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        final String _tmpWorkerId;
        _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId);
        final String _tmpDepartmentTag;
        _tmpDepartmentTag = _cursor.getString(_cursorIndexOfDepartmentTag);
        final Boolean _tmpIsSiteAdmin;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSiteAdmin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSiteAdmin);
        }
        _tmpIsSiteAdmin = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpIsSuperAdmin;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsSuperAdmin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsSuperAdmin);
        }
        _tmpIsSuperAdmin = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpIsOwner;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        _tmpIsOwner = _tmp_3 == null ? null : _tmp_3 != 0;
        final String _tmpWhatIDo;
        _tmpWhatIDo = _cursor.getString(_cursorIndexOfWhatIDo);
        // Same constructor and flag handling as the other list reads.
        _item = new StaffInfo(_tmpAvatar,_tmpEmail,_tmpFirstName,_tmpId,_tmpIsAdmin,_tmpLastName,_tmpMemberId,_tmpName,_tmpDisplay_name,_tmpStatus,_tmpUserStatus,_tmpWorkerId,_tmpDepartmentTag,_tmpIsSiteAdmin,_tmpIsSuperAdmin,_tmpIsOwner,_tmpWhatIDo);
        final boolean _tmpIsHidePwdOpt;
        _tmpIsHidePwdOpt = _cursor.getInt(_cursorIndexOfIsHidePwdOpt) != 0;
        _item.setHidePwdOpt(_tmpIsHidePwdOpt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same five-column LIKE search as searchByCode, but only rows whose departmentTag IS
   * NULL qualify, and results are sorted by name. Rows tagged -1 are left out here, although
   * searchByCode includes them.
   */
  @Override
  public List<StaffInfo> searchByName(final String keyword) {
    final String _sql = "SELECT * FROM STAFFINFO where (email like ? or display_name like ? or name like ? or firstName like ? or lastName like ?) and departmentTag is null ORDER BY name";
    // Five placeholders, all given the same keyword; a null keyword again gives an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 4;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 5;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    database.assertNotSuspendingTransaction();
    // A non-copying cursor, closed in finally together with the release of the query.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfIsHidePwdOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidePwdOpt");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatus");
      final int _cursorIndexOfWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "workerId");
      final int _cursorIndexOfDepartmentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentTag");
      final int _cursorIndexOfIsSiteAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isSiteAdmin");
      final int _cursorIndexOfIsSuperAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuperAdmin");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfWhatIDo = CursorUtil.getColumnIndexOrThrow(_cursor, "whatIDo");
      final List<StaffInfo> _result = new ArrayList<StaffInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StaffInfo _item;
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final boolean _tmpIsAdmin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
        _tmpIsAdmin = _tmp != 0;
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpMemberId;
        _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDisplay_name;
        _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpUserStatus;
        _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        final String _tmpWorkerId;
        _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId);
        final String _tmpDepartmentTag;
        _tmpDepartmentTag = _cursor.getString(_cursorIndexOfDepartmentTag);
        final Boolean _tmpIsSiteAdmin;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSiteAdmin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSiteAdmin);
        }
        _tmpIsSiteAdmin = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpIsSuperAdmin;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsSuperAdmin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsSuperAdmin);
        }
        _tmpIsSuperAdmin = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpIsOwner;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        _tmpIsOwner = _tmp_3 == null ? null : _tmp_3 != 0;
        final String _tmpWhatIDo;
        _tmpWhatIDo = _cursor.getString(_cursorIndexOfWhatIDo);
        // Same constructor call as the other reads.
        _item = new StaffInfo(_tmpAvatar,_tmpEmail,_tmpFirstName,_tmpId,_tmpIsAdmin,_tmpLastName,_tmpMemberId,_tmpName,_tmpDisplay_name,_tmpStatus,_tmpUserStatus,_tmpWorkerId,_tmpDepartmentTag,_tmpIsSiteAdmin,_tmpIsSuperAdmin,_tmpIsOwner,_tmpWhatIDo);
        final boolean _tmpIsHidePwdOpt;
        _tmpIsHidePwdOpt = _cursor.getInt(_cursorIndexOfIsHidePwdOpt) != 0;
        _item.setHidePwdOpt(_tmpIsHidePwdOpt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same four two-term pairs and binding order as searchByCodeParts, but applies no
   * departmentTag filter at all, so rows with any tag can match. Results are sorted by name.
   */
  @Override
  public List<StaffInfo> searchByNameParts(final String query, final String query2) {
    // With no trailing condition, the four OR groups need no outer parentheses; adding an AND
    // filter later would require wrapping them, as searchByCodeParts does.
    final String _sql = "SELECT * FROM STAFFINFO where (lastName LIKE ? and display_name LIKE ?) or (display_name LIKE ? and lastName LIKE ?)  or (firstName LIKE ? and lastName LIKE ?)  or (lastName LIKE ? and firstName LIKE ?) ORDER BY name";
    // Odd positions receive query and even positions receive query2, exactly as in
    // searchByCodeParts.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query2);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    if (query2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query2);
    }
    _argIndex = 5;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 6;
    if (query2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query2);
    }
    _argIndex = 7;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 8;
    if (query2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query2);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfIsHidePwdOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidePwdOpt");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatus");
      final int _cursorIndexOfWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "workerId");
      final int _cursorIndexOfDepartmentTag = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentTag");
      final int _cursorIndexOfIsSiteAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isSiteAdmin");
      final int _cursorIndexOfIsSuperAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isSuperAdmin");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfWhatIDo = CursorUtil.getColumnIndexOrThrow(_cursor, "whatIDo");
      // Sized to the row count and filled in name order.
      final List<StaffInfo> _result = new ArrayList<StaffInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StaffInfo _item;
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final boolean _tmpIsAdmin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAdmin);
        _tmpIsAdmin = _tmp != 0;
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpMemberId;
        _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDisplay_name;
        _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpUserStatus;
        _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
        final String _tmpWorkerId;
        _tmpWorkerId = _cursor.getString(_cursorIndexOfWorkerId);
        final String _tmpDepartmentTag;
        _tmpDepartmentTag = _cursor.getString(_cursorIndexOfDepartmentTag);
        final Boolean _tmpIsSiteAdmin;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSiteAdmin)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSiteAdmin);
        }
        _tmpIsSiteAdmin = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpIsSuperAdmin;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsSuperAdmin)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsSuperAdmin);
        }
        _tmpIsSuperAdmin = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpIsOwner;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsOwner)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsOwner);
        }
        _tmpIsOwner = _tmp_3 == null ? null : _tmp_3 != 0;
        final String _tmpWhatIDo;
        _tmpWhatIDo = _cursor.getString(_cursorIndexOfWhatIDo);
        // Same constructor and flag handling as the other list reads.
        _item = new StaffInfo(_tmpAvatar,_tmpEmail,_tmpFirstName,_tmpId,_tmpIsAdmin,_tmpLastName,_tmpMemberId,_tmpName,_tmpDisplay_name,_tmpStatus,_tmpUserStatus,_tmpWorkerId,_tmpDepartmentTag,_tmpIsSiteAdmin,_tmpIsSuperAdmin,_tmpIsOwner,_tmpWhatIDo);
        final boolean _tmpIsHidePwdOpt;
        _tmpIsHidePwdOpt = _cursor.getInt(_cursorIndexOfIsHidePwdOpt) != 0;
        _item.setHidePwdOpt(_tmpIsHidePwdOpt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Removes the row whose id matches the entity's id and returns the number of rows deleted. An
   * entity whose id is not in the table, or whose id is null, returns 0.
   */
  @Override
  public int delete(final StaffInfo info) {
    // The total starts at 0 and receives the single result of handle below.
    int _total = 0;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle binds this entity's id into the adapter's DELETE and runs it; the affected-row
      // count it returns is added to the total.
      _total +=deleteAdapter.handle(info);
      database.setTransactionSuccessful();
      // Returning inside try still runs finally, so endTransaction commits after the return value
      // has been computed.
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Single-entity form of insertAll with the same INSERT OR REPLACE behaviour; it does exactly the
   * same work as updateStaff.
   */
  @Override
  public void insert(StaffInfo info) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // A conflicting row is replaced rather than causing a failure, so calling this twice with
      // the same entity leaves one row.
      insertAdapter.insert(info);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Changes the existing row whose id matches the entity's id. If no row has that id, nothing is
   * written and no row is added.
   */
  @Override
  public void update(final StaffInfo info) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The affected-row count returned by handle is discarded, so a caller cannot tell whether
      // any row changed. A constraint failure throws out of this call, and the transaction then
      // rolls back.
      updateAdapter.handle(info);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
