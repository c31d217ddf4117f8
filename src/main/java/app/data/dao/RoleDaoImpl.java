/*
 * Persists Role records, thirteen columns keyed by a text id, in the Role table of the supplied
 * RoomDatabase and reads them back. The insert and update adapters bind the same thirteen fields
 * in the same order and turn the two boolean fields into integers. queryAll reverses that mapping
 * column by column into the Role constructor. Delete and update find a row by its id string, and
 * deleteAll empties the table through one shared statement. Each write runs in its own
 * transaction, which commits only when the statement finishes without an exception.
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

import com.privovio.data.models.user.Role;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class RoleDaoImpl extends RoleDao {
  private final RoomDatabase __db;

  /**
   * Used by both insert and insertAll. Unlike the join tables, there is no nullif on id here,
   * because id is bound as a string taken from the entity.
   */
  private final EntityInsertionAdapter<Role> __insertionAdapterOfRole;

  private final EntityDeletionOrUpdateAdapter<Role> __deletionAdapterOfRole;

  private final EntityDeletionOrUpdateAdapter<Role> __updateAdapterOfRole;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RoleDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRole = new EntityInsertionAdapter<Role>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row that conflicts on a unique key before writing this
        // one; if id is the table's key, inserting the same Role twice leaves one row holding the
        // later values.
        return "INSERT OR REPLACE INTO `Role` (`attributeId`,`attributeName`,`attributeType`,`description`,`id`,`memberNum`,`name`,`roleWorkerId`,`systemGroup`,`systemKey`,`roleGroupId`,`systemRole`,`permissionRange`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Role value) {
        // Parameter numbers follow the column list, from 1 attributeId to 13 permissionRange, and
        // every absent string is bound as SQL NULL.
        if (value.getAttributeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAttributeId());
        }
        if (value.getAttributeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAttributeName());
        }
        if (value.getAttributeType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttributeType());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        // memberNum is a primitive int, so it is always bound, widened to a long.
        stmt.bindLong(6, value.getMemberNum());
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getRoleWorkerId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRoleWorkerId());
        }
        final int _tmp;
        // systemGroup is a primitive boolean stored as an integer: true becomes 1 and false
        // becomes 0.
        _tmp = value.getSystemGroup() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getSystemKey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSystemKey());
        }
        if (value.getRoleGroupId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRoleGroupId());
        }
        // systemRole is a nullable Boolean, so three states are kept: null is bound as SQL NULL,
        // TRUE as 1 and FALSE as 0. The null check must come first, because unboxing null would
        // throw.
        final Integer _tmp_1;
        if (value.getSystemRole() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getSystemRole() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        if (value.getPermissionRange() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPermissionRange());
        }
      }
    };
    this.__deletionAdapterOfRole = new EntityDeletionOrUpdateAdapter<Role>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Role` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Role value) {
        // A Role with a null id binds NULL here, and 'id = NULL' matches no row, so delete returns
        // 0 for it.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfRole = new EntityDeletionOrUpdateAdapter<Role>(__db) {
      @Override
      public String createQuery() {
        // There are fourteen placeholders: the thirteen SET columns in insert order, then the id
        // for the WHERE clause. OR ABORT makes a constraint violation throw and undo the
        // statement.
        return "UPDATE OR ABORT `Role` SET `attributeId` = ?,`attributeName` = ?,`attributeType` = ?,`description` = ?,`id` = ?,`memberNum` = ?,`name` = ?,`roleWorkerId` = ?,`systemGroup` = ?,`systemKey` = ?,`roleGroupId` = ?,`systemRole` = ?,`permissionRange` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Role value) {
        if (value.getAttributeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAttributeId());
        }
        if (value.getAttributeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAttributeName());
        }
        if (value.getAttributeType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttributeType());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        stmt.bindLong(6, value.getMemberNum());
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getRoleWorkerId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRoleWorkerId());
        }
        final int _tmp;
        _tmp = value.getSystemGroup() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getSystemKey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSystemKey());
        }
        if (value.getRoleGroupId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRoleGroupId());
        }
        final Integer _tmp_1;
        if (value.getSystemRole() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getSystemRole() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        if (value.getPermissionRange() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPermissionRange());
        }
        // Parameter 14 repeats the id for the WHERE clause, so with a null id the update matches
        // no row and changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every Role row is removed.
        final String _query = "DELETE  FROM Role";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<? extends Role> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every Role in the list is written in the same transaction, so an exception on one rolls
      // back all earlier ones in the batch.
      __insertionAdapterOfRole.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block after endTransaction, even
    // if the delete throws, so the shared statement is free for the next call.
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
  public List<Role> queryAll() {
    final String _sql = "SELECT * FROM Role";
    // There are no arguments to bind; the pooled query is released along with the cursor in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All thirteen indexes are looked up by name once, before the loop, so the column order of
      // SELECT * does not matter; a missing column throws.
      final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
      final int _cursorIndexOfAttributeName = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeName");
      final int _cursorIndexOfAttributeType = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeType");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMemberNum = CursorUtil.getColumnIndexOrThrow(_cursor, "memberNum");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRoleWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleWorkerId");
      final int _cursorIndexOfSystemGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "systemGroup");
      final int _cursorIndexOfSystemKey = CursorUtil.getColumnIndexOrThrow(_cursor, "systemKey");
      final int _cursorIndexOfRoleGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleGroupId");
      final int _cursorIndexOfSystemRole = CursorUtil.getColumnIndexOrThrow(_cursor, "systemRole");
      final int _cursorIndexOfPermissionRange = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionRange");
      // Capacity is set to the row count, so an empty table returns an empty list.
      final List<Role> _result = new ArrayList<Role>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Role _item;
        final String _tmpAttributeId;
        _tmpAttributeId = _cursor.getString(_cursorIndexOfAttributeId);
        final String _tmpAttributeName;
        _tmpAttributeName = _cursor.getString(_cursorIndexOfAttributeName);
        final String _tmpAttributeType;
        _tmpAttributeType = _cursor.getString(_cursorIndexOfAttributeType);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final int _tmpMemberNum;
        _tmpMemberNum = _cursor.getInt(_cursorIndexOfMemberNum);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpRoleWorkerId;
        _tmpRoleWorkerId = _cursor.getString(_cursorIndexOfRoleWorkerId);
        final boolean _tmpSystemGroup;
        final int _tmp;
        // The value is read back as an integer and any nonzero value counts as true, so a stored 1
        // gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfSystemGroup);
        _tmpSystemGroup = _tmp != 0;
        final String _tmpSystemKey;
        _tmpSystemKey = _cursor.getString(_cursorIndexOfSystemKey);
        final String _tmpRoleGroupId;
        _tmpRoleGroupId = _cursor.getString(_cursorIndexOfRoleGroupId);
        final Boolean _tmpSystemRole;
        final Integer _tmp_1;
        // isNull is checked before getInt so that a NULL column stays null instead of being read
        // as a number. For example, NULL gives null, 0 gives FALSE and 1 gives TRUE.
        if (_cursor.isNull(_cursorIndexOfSystemRole)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfSystemRole);
        }
        if (_tmp_1 == null) {
          _tmpSystemRole = null;
        } else {
          final boolean _tmp_2;
          _tmp_2 = _tmp_1 != 0;
          _tmpSystemRole = _tmp_2;
        }
        final String _tmpPermissionRange;
        _tmpPermissionRange = _cursor.getString(_cursorIndexOfPermissionRange);
        // Arguments are passed in the same thirteen-column order used for binding, so any change
        // to the Role constructor or its columns must be mirrored in the insert, the update and
        // this call.
        _item = new Role(_tmpAttributeId,_tmpAttributeName,_tmpAttributeType,_tmpDescription,_tmpId,_tmpMemberNum,_tmpName,_tmpRoleWorkerId,_tmpSystemGroup,_tmpSystemKey,_tmpRoleGroupId,_tmpSystemRole,_tmpPermissionRange);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int delete(Role role) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns how many rows matched the id, and that count is returned unchanged, 0 when
      // no Role has this id.
      _total +=__deletionAdapterOfRole.handle(role);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(Role role) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRole.insert(role);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Role role) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is ignored, so updating a Role that is not stored completes
      // normally without adding it.
      __updateAdapterOfRole.handle(role);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
