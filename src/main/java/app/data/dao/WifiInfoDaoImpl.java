/*
 * Maps WifiInfo objects to and from rows of the WifiInfo table through a Room database. The
 * constructor builds four reusable statement helpers over the same database: an insert-or-replace,
 * a delete by id, an update by id and a delete of every row. Each write method wraps one of these
 * helpers in its own transaction and commits only if the statement finishes without throwing.
 * Reads run a single select and rebuild each object from columns looked up by name. Booleans are
 * stored as the integers 1 and 0, and the enable_vip flag keeps a third state, null, in both
 * directions.
 */
package app.data.dao;

import android.database.Cursor;

import com.privovio.data.models.network.WifiInfo;

import java.util.ArrayList;
import java.util.List;

public final class WifiInfoDaoImpl extends WifiInfoDao {
    /**
     * Every helper below is bound to this database, and every write opens and ends its transaction
     * on it.
     */
    private final androidx.room.RoomDatabase database;
    private final androidx.room.EntityInsertionAdapter<WifiInfo> insertionAdapter;
    private final androidx.room.EntityDeletionOrUpdateAdapter<WifiInfo> deletionAdapter;
    private final androidx.room.EntityDeletionOrUpdateAdapter<WifiInfo> updateAdapter;
    private final androidx.room.SharedSQLiteStatement deleteAllStatement;

    public WifiInfoDaoImpl(final androidx.room.RoomDatabase database) {
        this.database = database;
        // Placeholder indexes 1 to 8 must follow the column order written in createQuery, so
        // adding a column means changing both the bind calls and the query string.
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<WifiInfo>(database) {
            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final WifiInfo value) {
                // The two plain flags are stored as 1 for true and 0 for false, so they are never
                // written as NULL.
                statement.bindLong(1, (long)(value.getEnable() ? 1 : 0));
                statement.bindLong(2, (long)(value.getHideSsid() ? 1 : 0));
                if (value.getId() == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, value.getId());
                }
                if (value.getSiteId() == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, value.getSiteId());
                }
                // Nullable Boolean is stored as a nullable INTEGER column
                Integer enableVip;
                if (value.getEnable_vip() == null) {
                    enableVip = null;
                }
                else {
                    // For example, TRUE becomes 1 and FALSE becomes 0, while null stays null and
                    // NULL is bound at index 5.
                    enableVip = (value.getEnable_vip() ? 1 : 0);
                }
                if (enableVip == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindLong(5, (long)enableVip);
                }
                if (value.getSsid() == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindString(6, value.getSsid());
                }
                if (value.getUserType() == null) {
                    statement.bindNull(7);
                }
                else {
                    statement.bindString(7, value.getUserType());
                }
                if (value.getSiteName() == null) {
                    statement.bindNull(8);
                }
                else {
                    statement.bindString(8, value.getSiteName());
                }
            }
            
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a row that clashes with an existing one on a unique
                // constraint is removed and replaced instead of making the insert fail.
                return "INSERT OR REPLACE INTO `WifiInfo` (`enable`,`hideSsid`,`id`,`siteId`,`enable_vip`,`ssid`,`userType`,`siteName`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<WifiInfo>(database) {
            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final WifiInfo value) {
                // Only the id is bound, so the delete matches on id alone and ignores every other
                // field of the object passed in.
                if (value.getId() == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, value.getId());
                }
            }
            
            @Override
            public String createQuery() {
                return "DELETE FROM `WifiInfo` WHERE `id` = ?";
            }
        };
        // Binds nine placeholders: the eight SET values in the same order as the insert, then the
        // id again for the WHERE clause. The same value is used for both, so the row's id is
        // rewritten with itself.
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<WifiInfo>(database) {
            @Override
            public void bind(final androidx.sqlite.db.SupportSQLiteStatement statement, final WifiInfo value) {
                statement.bindLong(1, (long)(value.getEnable() ? 1 : 0));
                statement.bindLong(2, (long)(value.getHideSsid() ? 1 : 0));
                if (value.getId() == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, value.getId());
                }
                if (value.getSiteId() == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, value.getSiteId());
                }
                Integer enableVip;
                if (value.getEnable_vip() == null) {
                    enableVip = null;
                }
                else {
                    enableVip = (value.getEnable_vip() ? 1 : 0);
                }
                if (enableVip == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindLong(5, (long)enableVip);
                }
                if (value.getSsid() == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindString(6, value.getSsid());
                }
                if (value.getUserType() == null) {
                    statement.bindNull(7);
                }
                else {
                    statement.bindString(7, value.getUserType());
                }
                if (value.getSiteName() == null) {
                    statement.bindNull(8);
                }
                else {
                    statement.bindString(8, value.getSiteName());
                }
                // WHERE `id` = ?
                if (value.getId() == null) {
                    statement.bindNull(9);
                }
                else {
                    statement.bindString(9, value.getId());
                }
            }
            
            @Override
            public String createQuery() {
                // UPDATE OR ABORT makes a constraint violation undo this statement and throw. An
                // object whose id matches no row changes nothing and raises no error.
                return "UPDATE OR ABORT `WifiInfo` SET `enable` = ?,`hideSsid` = ?,`id` = ?,`siteId` = ?,`enable_vip` = ?,`ssid` = ?,`userType` = ?,`siteName` = ? WHERE `id` = ?";
            }
        };
        // The shared statement is compiled once and handed out through acquire and release, so
        // each use must give it back.
        this.deleteAllStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from WifiInfo";
            }
        };
    }
    
    @Override
    public void insertAll(final List<? extends WifiInfo> wifiInfo) {
        // Guards against calling this blocking method from inside a suspending transaction before
        // any work starts.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list is written inside one transaction, so a failure on any element leaves
            // none of them committed. An empty list commits nothing.
            this.insertionAdapter.insert(wifiInfo);
            this.database.setTransactionSuccessful();
        }
        finally {
            // endTransaction commits only if setTransactionSuccessful was reached. Otherwise it
            // rolls back, and the exception still propagates to the caller.
            this.database.endTransaction();
        }
    }
    
    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the finally block, so
        // it returns to the shared helper even if the delete throws.
        final androidx.sqlite.db.SupportSQLiteStatement acquire = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(acquire);
        }
    }

    @Override
    public List<WifiInfo> queryAll() {
        // The query takes zero bind arguments, and it is released in the finally block together
        // with the cursor.
        final androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("select * from WifiInfo", 0);
        this.database.assertNotSuspendingTransaction();
        // The false argument asks that the cursor not be copied first, and null passes no
        // cancellation signal.
        final Cursor query = androidx.room.util.DBUtil.query(this.database, acquire, false, null);
        try {
            // Column indexes are resolved by name once, before the loop, so the result does not
            // depend on the column order that select * returns. A missing column throws instead of
            // reading the wrong data.
            final int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "enable");
            final int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "hideSsid");
            final int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
            final int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "siteId");
            final int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "enable_vip");
            final int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "ssid");
            final int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "userType");
            final int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "siteName");
            // The list is sized to the row count, and an empty table yields an empty list rather
            // than null.
            final ArrayList<WifiInfo> list = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                Boolean enableVip = null;
                Integer enableVipValue;
                // For example, a NULL cell leaves enableVip null, 0 gives false, and any other
                // integer such as 1 gives true.
                if (query.isNull(columnIndexOrThrow5)) {
                    enableVipValue = null;
                }
                else {
                    enableVipValue = query.getInt(columnIndexOrThrow5);
                }
                if (enableVipValue != null) {
                    enableVip = (enableVipValue != 0);
                }
                // Arguments follow the insert's column order: enable, hideSsid, id, siteId,
                // enable_vip, ssid, userType, siteName. The two plain flags treat any non-zero
                // value as true, and NULL text cells come back as null strings.
                list.add(new WifiInfo(query.getInt(columnIndexOrThrow) != 0, query.getInt(columnIndexOrThrow2) != 0, query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), enableVip, query.getString(columnIndexOrThrow6), query.getString(columnIndexOrThrow7), query.getString(columnIndexOrThrow8)));
            }
            return list;
        }
        finally {
            query.close();
            acquire.release();
        }
    }
    
    @Override
    public int delete(final WifiInfo wifiInfo) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        int deleted;
        try {
            // handle returns the number of rows removed, which is 0 when no row has this id.
            // Adding 0 leaves the value unchanged.
            deleted = (this.deletionAdapter.handle(wifiInfo) + 0);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
        // The count is returned only after the transaction has ended. If the delete throws, the
        // exception propagates and no count is returned.
        return deleted;
    }
    
    @Override
    public void insert(final WifiInfo wifiInfo) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Uses the same insert-or-replace statement as insertAll, for a single object inside
            // its own transaction.
            this.insertionAdapter.insert(wifiInfo);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }
    
    @Override
    public void update(final WifiInfo wifiInfo) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The affected-row count from handle is discarded, so the caller cannot tell whether a
            // row with that id existed.
            this.updateAdapter.handle(wifiInfo);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }
}
