/*
 * Stores and reads ErrorMessage records, each an id and an enName, in the ErrorMessage table
 * through the RoomDatabase given to the constructor. Inserts replace any row they conflict with,
 * while deletes and updates find the row by id. Each write runs in its own transaction, which
 * rolls back if the statement throws. queryAll reads the whole table into new ErrorMessage
 * objects, with no ORDER BY.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.privovio.data.models.app.ErrorMessage;

import java.util.ArrayList;
import java.util.List;

public final class ErrorMessageDaoImpl extends ErrorMessageDao {
  private final androidx.room.RoomDatabase __db;

  /**
   * Shared by insert and insertAll; it binds id then enName in the order of the two INSERT
   * placeholders.
   */
  private final androidx.room.EntityInsertionAdapter<ErrorMessage> __insertionAdapterOfErrorMessage;

  private final androidx.room.EntityDeletionOrUpdateAdapter<ErrorMessage> __deletionAdapterOfErrorMessage;

  private final androidx.room.EntityDeletionOrUpdateAdapter<ErrorMessage> __updateAdapterOfErrorMessage;

  public ErrorMessageDaoImpl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfErrorMessage = new androidx.room.EntityInsertionAdapter<ErrorMessage>(__db) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ErrorMessage value) {
        // A null id or enName is bound as SQL NULL, because bindString does not accept null.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getEnName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEnName());
        }
      }

      @Override
      public String createQuery() {
        // OR REPLACE: inserting a message whose key already exists overwrites the stored row
        // instead of failing.
        return "INSERT OR REPLACE INTO `ErrorMessage` (`id`,`enName`) VALUES (?,?)";
      }
    };
    this.__deletionAdapterOfErrorMessage = new androidx.room.EntityDeletionOrUpdateAdapter<ErrorMessage>(__db) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ErrorMessage value) {
        // Only the id is bound, so delete matches on id alone, whatever enName holds.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `ErrorMessage` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfErrorMessage = new androidx.room.EntityDeletionOrUpdateAdapter<ErrorMessage>(__db) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ErrorMessage value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getEnName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEnName());
        }
        // Placeholder 3 is the WHERE id: the row is located by the message's id and its id is
        // written back unchanged.
        if (value.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getId());
        }
      }

      @Override
      public String createQuery() {
        // OR ABORT: a constraint violation undoes this statement and throws, which skips the
        // commit in update.
        return "UPDATE OR ABORT `ErrorMessage` SET `id` = ?,`enName` = ? WHERE `id` = ?";
      }
    };
  }

  /**
   * All messages are written in one transaction; a throw part way through rolls back every row of
   * the batch.
   */
  @Override
  public void insertAll(final List<? extends ErrorMessage> messages) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfErrorMessage.insert(messages);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public List<ErrorMessage> queryAll() {
    // No WHERE and no ORDER BY: every row is returned, in whatever order SQLite yields, and
    // ERRORMESSAGE names the same table as `ErrorMessage`.
    final String _sql = "SELECT * FROM ERRORMESSAGE";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "enName");
      // An empty table gives an empty list, never null.
      final List<ErrorMessage> _result = new ArrayList<ErrorMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ErrorMessage _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpEnName;
        _tmpEnName = _cursor.getString(_cursorIndexOfEnName);
        _item = new ErrorMessage(_tmpId,_tmpEnName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns 0 when no row has the message's id, otherwise the number of rows removed.
   */
  @Override
  public int delete(final ErrorMessage message) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      int _result = 0;
      _result += __deletionAdapterOfErrorMessage.handle(message);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void insert(final ErrorMessage message) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfErrorMessage.insert(message);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * The affected-row count is discarded, so an update for an id that is not stored leaves the
   * table unchanged with no signal to the caller.
   */
  @Override
  public void update(final ErrorMessage message) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      __updateAdapterOfErrorMessage.handle(message);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }
}
