/*
 * Implements DST_RANGE access on a RoomDatabase. The constructor prepares insert, replace, delete
 * and update adapters plus one shared statement that deletes all rows, and each write method runs
 * inside its own transaction. Reads go through cursors: queryAllDstRange maps every row to a
 * DstRangeTable, and isDstRangeExist counts the rows matching a start and end time pair. The
 * insert and update adapters bind the three columns in the same order, so a schema change must
 * touch each SQL string, bind method and cursor mapping together.
 */
package com.quanetia.biocv.zkdigimaxapp.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quanetia.biocv.zkdigimaxapp.db.table.DstRangeTable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings(value = "unchecked")
public final class ZkDstRangeDao_Impl implements ZkDstRangeDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<DstRangeTable> __insertionAdapterOfDstRangeTable;

    private final EntityInsertionAdapter<DstRangeTable> __insertionAdapterOfDstRangeTable_1;

    private final EntityDeletionOrUpdateAdapter<DstRangeTable> __deletionAdapterOfDstRangeTable;

    private final EntityDeletionOrUpdateAdapter<DstRangeTable> __updateAdapterOfDstRangeTable;

    /**
     * Compiled once and reused across calls; deleteAll acquires it and must release it after each
     * use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ZkDstRangeDao_Impl(RoomDatabase __db) {
        super();
        this.__db = __db;
        this.__insertionAdapterOfDstRangeTable = new EntityInsertionAdapter<DstRangeTable>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 goes in as NULL via nullif, so no explicit key 0 is inserted.
                return "INSERT OR ABORT INTO `DST_RANGE` (`ID`,`DST_START_TIME`,`DST_END_TIME`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DstRangeTable value) {
                // Indexes follow the column list: ID at 1, DST_START_TIME at 2 and DST_END_TIME at
                // 3. A null time is bound as SQL NULL.
                stmt.bindLong(1, value.getId());
                if (value.getDstStartTime() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDstStartTime());
                }

                if (value.getDstEndTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDstEndTime());
                }
            }
        };

        this.__insertionAdapterOfDstRangeTable_1 = new EntityInsertionAdapter<DstRangeTable>(__db) {
            @Override
            public String createQuery() {
                // Only the conflict clause differs from the ABORT adapter: a row colliding on a
                // unique key is replaced by the new one.
                return "INSERT OR REPLACE INTO `DST_RANGE` (`ID`,`DST_START_TIME`,`DST_END_TIME`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DstRangeTable value) {
                stmt.bindLong(1, value.getId());
                if (value.getDstStartTime() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDstStartTime());
                }

                if (value.getDstEndTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDstEndTime());
                }
            }
        };

        this.__deletionAdapterOfDstRangeTable = new EntityDeletionOrUpdateAdapter<DstRangeTable>(__db) {
            @Override
            public String createQuery() {
                // Deletion matches on ID alone; the time fields of the passed entity are not
                // consulted.
                return "DELETE FROM `DST_RANGE` WHERE `ID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DstRangeTable value) {
                stmt.bindLong(1, value.getId());
            }
        };

        this.__updateAdapterOfDstRangeTable = new EntityDeletionOrUpdateAdapter<DstRangeTable>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `DST_RANGE` SET `ID` = ?,`DST_START_TIME` = ?,`DST_END_TIME` = ? WHERE `ID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DstRangeTable value) {
                stmt.bindLong(1, value.getId());
                if (value.getDstStartTime() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDstStartTime());
                }

                if (value.getDstEndTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDstEndTime());
                }

                // Parameter 4 is the WHERE key and uses the same id as parameter 1, so the key is
                // left unchanged.
                stmt.bindLong(4, value.getId());
            }
        };

        // The statement takes no bindings, so one compiled statement can serve every deleteAll
        // call.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM DST_RANGE";
                return _query;
            }
        };
    }

    @Override
    public void insert(DstRangeTable... clazz) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All rows share one transaction. A conflict on any of them throws before
            // setTransactionSuccessful, and endTransaction then rolls back the earlier rows too.
            __insertionAdapterOfDstRangeTable.insert(clazz);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(DstRangeTable clazz) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row ID SQLite reports for the written row.
            long _result = __insertionAdapterOfDstRangeTable_1.insertAndReturnId(clazz);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(DstRangeTable clazz) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The affected-row count from handle is dropped, so deleting an unknown ID is silent.
            __deletionAdapterOfDstRangeTable.handle(clazz);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(DstRangeTable clazz) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Likewise, an update whose ID matches no row changes nothing and raises no error.
            __updateAdapterOfDstRangeTable.handle(clazz);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released only after it ends,
        // in finally. This returns it for reuse even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Removes every row; an empty table is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<DstRangeTable> queryAllDstRange() {
        final String _sql = "SELECT * FROM DST_RANGE";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfDstStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DST_START_TIME");
            final int _cursorIndexOfDstEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DST_END_TIME");
            // The list is presized to the row count, so no rows gives an empty list.
            final List<DstRangeTable> _result = new ArrayList<DstRangeTable>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DstRangeTable _item;
                _item = new DstRangeTable();
                // A NULL ID would read as 0; NULL times come back as null strings.
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setDstStartTime(_cursor.getString(_cursorIndexOfDstStartTime));
                _item.setDstEndTime(_cursor.getString(_cursorIndexOfDstEndTime));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int isDstRangeExist(String dstStartTime, String dstEndTime) {
        final String _sql = "SELECT count(*) FROM DST_RANGE WHERE ? = DST_START_TIME AND ? = DST_END_TIME";
        // Two placeholders are bound in order, the start time at 1 and the end time at 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null argument is bound as NULL, and NULL = DST_START_TIME is never true, so the count
        // comes back 0.
        if (dstStartTime == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, dstStartTime);
        }
        _argIndex = 2;
        if (dstEndTime == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, dstEndTime);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // count(*) returns exactly one row, so the else branch only guards an empty cursor.
            // For example, two stored rows with identical start and end times give 2.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor and pooled statement are released whether or not reading succeeds.
            _cursor.close();
            _statement.release();
        }
    }
}
