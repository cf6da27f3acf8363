/*
 * Implements ZkResourceCountDao against a RoomDatabase. The constructor builds one adapter or
 * shared statement per write operation, and each write method wraps that object in a transaction
 * that is committed only if the statement finishes without throwing. The read methods bind their
 * arguments into a pooled RoomSQLiteQuery, run it through DBUtil.query and copy each cursor row
 * into a new ResourcesCountTable by column name. Every method first calls
 * assertNotSuspendingTransaction, and every cursor, statement and query is closed or released in a
 * finally block, so the pooled objects go back for reuse even after a failure.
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

import com.quanetia.biocv.zkdigimaxapp.db.table.ResourcesCountTable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ZkResourceCountDao_Impl implements ZkResourceCountDao {
    // Shared by every adapter, statement and query in this class; all transactions begin and end
    // on it.
    private final RoomDatabase __db;

    // Serves the varargs insert; with OR ABORT, a constraint conflict throws instead of
    // overwriting the existing row.
    private final EntityInsertionAdapter<ResourcesCountTable> __insertionAdapterOfResourcesCountTable;

    // Serves the single-entity insert; with OR REPLACE, a row that conflicts on a unique
    // constraint such as ID is deleted and the new row takes its place.
    private final EntityInsertionAdapter<ResourcesCountTable> __insertionAdapterOfResourcesCountTable_1;

    private final EntityDeletionOrUpdateAdapter<ResourcesCountTable> __deletionAdapterOfResourcesCountTable;

    private final EntityDeletionOrUpdateAdapter<ResourcesCountTable> __updateAdapterOfResourcesCountTable;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ZkResourceCountDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfResourcesCountTable = new EntityInsertionAdapter<ResourcesCountTable>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an entity id of 0 into NULL, so a new entity is written
                // without an explicit ID and the key is left to the table definition; for example
                // id 0 is written as NULL and id 7 is written as 7.
                return "INSERT OR ABORT INTO `RESOURCES_COUNT` (`ID`,`PLAY_NUM`,`RESOURCES_ID`,`RES_DATE`,`RES_COUNT`,`RES_STATUS`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ResourcesCountTable value) {
                // Binding indexes follow the column list in the query: 1 ID, 2 PLAY_NUM, 3
                // RESOURCES_ID, 4 RES_DATE, 5 RES_COUNT, 6 RES_STATUS. A null field is bound as
                // SQL NULL, never as an empty string or 0.
                stmt.bindLong(1, value.getId());
                if (value.getPlayListId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPlayListId());
                }
                if (value.getResourcesId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getResourcesId());
                }
                if (value.getResDate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getResDate());
                }
                // RES_COUNT and RES_STATUS are boxed Integers, so they can be null; bindLong takes
                // the unboxed value only after the null check.
                if (value.getResCount() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getResCount());
                }
                if (value.getResStatus() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getResStatus());
                }
            }
        };
        this.__insertionAdapterOfResourcesCountTable_1 = new EntityInsertionAdapter<ResourcesCountTable>(__db) {
            @Override
            public String createQuery() {
                // Same binding as the abort adapter; only the conflict clause differs, so a change
                // to either bind method should be made in both.
                return "INSERT OR REPLACE INTO `RESOURCES_COUNT` (`ID`,`PLAY_NUM`,`RESOURCES_ID`,`RES_DATE`,`RES_COUNT`,`RES_STATUS`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ResourcesCountTable value) {
                stmt.bindLong(1, value.getId());
                if (value.getPlayListId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPlayListId());
                }
                if (value.getResourcesId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getResourcesId());
                }
                if (value.getResDate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getResDate());
                }
                if (value.getResCount() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getResCount());
                }
                if (value.getResStatus() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getResStatus());
                }
            }
        };
        this.__deletionAdapterOfResourcesCountTable = new EntityDeletionOrUpdateAdapter<ResourcesCountTable>(__db) {
            @Override
            public String createQuery() {
                // Only the ID is bound, so the other fields of the passed entity have no effect on
                // which row is deleted.
                return "DELETE FROM `RESOURCES_COUNT` WHERE `ID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ResourcesCountTable value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfResourcesCountTable = new EntityDeletionOrUpdateAdapter<ResourcesCountTable>(__db) {
            @Override
            public String createQuery() {
                // ID is set to the same value it is matched on, so the key never changes. If no
                // row has that ID, nothing is updated and no error is raised; OR ABORT makes a
                // unique conflict on the other columns throw.
                return "UPDATE OR ABORT `RESOURCES_COUNT` SET `ID` = ?,`PLAY_NUM` = ?,`RESOURCES_ID` = ?,`RES_DATE` = ?,`RES_COUNT` = ?,`RES_STATUS` = ? WHERE `ID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ResourcesCountTable value) {
                stmt.bindLong(1, value.getId());
                if (value.getPlayListId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPlayListId());
                }
                if (value.getResourcesId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getResourcesId());
                }
                if (value.getResDate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getResDate());
                }
                if (value.getResCount() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getResCount());
                }
                if (value.getResStatus() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getResStatus());
                }
                // The seventh parameter is the WHERE ID, bound to the same id as parameter 1.
                stmt.bindLong(7, value.getId());
            }
        };
        // A SharedSQLiteStatement is compiled once and reused; each caller has to acquire it and
        // release it again, which deleteById does in its finally block.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM RESOURCES_COUNT WHERE PLAY_NUM = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM RESOURCES_COUNT";
                return _query;
            }
        };
    }

    // All rows in one call share a single transaction. If any row hits the ABORT conflict, the
    // exception skips setTransactionSuccessful and endTransaction rolls back every row inserted
    // earlier in the same call.
    @Override
    public void insert(final ResourcesCountTable... data) {
        // Room throws here if the call is made from inside a coroutine-based transaction, where
        // this blocking path is not allowed.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfResourcesCountTable.insert(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final ResourcesCountTable data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insertAndReturnId gives the row id of the written row; for an entity with id 0 this
            // is the newly assigned key, which this method does not write back into the entity.
            long _result = __insertionAdapterOfResourcesCountTable_1.insertAndReturnId(data);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final ResourcesCountTable data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the DELETE for the entity's ID; a missing ID deletes nothing and does
            // not throw.
            __deletionAdapterOfResourcesCountTable.handle(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final ResourcesCountTable data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the UPDATE keyed by the entity's ID. Every column is overwritten,
            // including null fields, which become NULL in the row.
            __updateAdapterOfResourcesCountTable.handle(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteById(final String playListId) {
        __db.assertNotSuspendingTransaction();
        // The argument is bound before the transaction begins; the statement is released only
        // after endTransaction, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        if (playListId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, playListId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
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
    public List<ResourcesCountTable> queryByPlayListId(final String playListId) {
        final String _sql = "SELECT * FROM RESOURCES_COUNT WHERE PLAY_NUM = ?";
        // The second argument to acquire is the number of bind parameters; it must match the count
        // of ? in the SQL, here 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (playListId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, playListId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws if the result has no column of that name, so a renamed
            // column fails here instead of silently yielding default values.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_NUM");
            final int _cursorIndexOfResourcesId = CursorUtil.getColumnIndexOrThrow(_cursor, "RESOURCES_ID");
            final int _cursorIndexOfResDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_DATE");
            final int _cursorIndexOfResCount = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_COUNT");
            final int _cursorIndexOfResStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_STATUS");
            // Pre-sized from the cursor's row count; the list is empty, never null, when nothing
            // matches.
            final List<ResourcesCountTable> _result = new ArrayList<ResourcesCountTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ResourcesCountTable _item;
                _item = new ResourcesCountTable();
                final long _tmpId;
                // ID is read with getLong, so a NULL ID would come back as 0.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpPlayListId;
                // getString returns null for a NULL column, so the string fields keep NULL as
                // null.
                _tmpPlayListId = _cursor.getString(_cursorIndexOfPlayListId);
                _item.setPlayListId(_tmpPlayListId);
                final String _tmpResourcesId;
                _tmpResourcesId = _cursor.getString(_cursorIndexOfResourcesId);
                _item.setResourcesId(_tmpResourcesId);
                final String _tmpResDate;
                _tmpResDate = _cursor.getString(_cursorIndexOfResDate);
                _item.setResDate(_tmpResDate);
                final Integer _tmpResCount;
                // isNull is checked first because getInt would turn NULL into 0; this way a
                // missing count stays distinguishable from a count of zero.
                if (_cursor.isNull(_cursorIndexOfResCount)) {
                    _tmpResCount = null;
                } else {
                    _tmpResCount = _cursor.getInt(_cursorIndexOfResCount);
                }
                _item.setResCount(_tmpResCount);
                final Integer _tmpResStatus;
                if (_cursor.isNull(_cursorIndexOfResStatus)) {
                    _tmpResStatus = null;
                } else {
                    _tmpResStatus = _cursor.getInt(_cursorIndexOfResStatus);
                }
                _item.setResStatus(_tmpResStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query in finally returns the pooled
            // RoomSQLiteQuery even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ResourcesCountTable> queryByResourcesId(final String resourcesId, final String resDate) {
        final String _sql = "SELECT * FROM RESOURCES_COUNT WHERE RESOURCES_ID = ? AND RES_DATE=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (resourcesId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, resourcesId);
        }
        // The index is reset per parameter, so parameter 1 is always the resource id and parameter
        // 2 the date, in the order of the ? marks.
        _argIndex = 2;
        if (resDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, resDate);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_NUM");
            final int _cursorIndexOfResourcesId = CursorUtil.getColumnIndexOrThrow(_cursor, "RESOURCES_ID");
            final int _cursorIndexOfResDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_DATE");
            final int _cursorIndexOfResCount = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_COUNT");
            final int _cursorIndexOfResStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_STATUS");
            final List<ResourcesCountTable> _result = new ArrayList<ResourcesCountTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ResourcesCountTable _item;
                _item = new ResourcesCountTable();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpPlayListId;
                _tmpPlayListId = _cursor.getString(_cursorIndexOfPlayListId);
                _item.setPlayListId(_tmpPlayListId);
                final String _tmpResourcesId;
                _tmpResourcesId = _cursor.getString(_cursorIndexOfResourcesId);
                _item.setResourcesId(_tmpResourcesId);
                final String _tmpResDate;
                _tmpResDate = _cursor.getString(_cursorIndexOfResDate);
                _item.setResDate(_tmpResDate);
                final Integer _tmpResCount;
                if (_cursor.isNull(_cursorIndexOfResCount)) {
                    _tmpResCount = null;
                } else {
                    _tmpResCount = _cursor.getInt(_cursorIndexOfResCount);
                }
                _item.setResCount(_tmpResCount);
                final Integer _tmpResStatus;
                if (_cursor.isNull(_cursorIndexOfResStatus)) {
                    _tmpResStatus = null;
                } else {
                    _tmpResStatus = _cursor.getInt(_cursorIndexOfResStatus);
                }
                _item.setResStatus(_tmpResStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ResourcesCountTable> queryByDate(final String resDate) {
        final String _sql = "SELECT * FROM RESOURCES_COUNT WHERE RES_DATE=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (resDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, resDate);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_NUM");
            final int _cursorIndexOfResourcesId = CursorUtil.getColumnIndexOrThrow(_cursor, "RESOURCES_ID");
            final int _cursorIndexOfResDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_DATE");
            final int _cursorIndexOfResCount = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_COUNT");
            final int _cursorIndexOfResStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_STATUS");
            final List<ResourcesCountTable> _result = new ArrayList<ResourcesCountTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ResourcesCountTable _item;
                _item = new ResourcesCountTable();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpPlayListId;
                _tmpPlayListId = _cursor.getString(_cursorIndexOfPlayListId);
                _item.setPlayListId(_tmpPlayListId);
                final String _tmpResourcesId;
                _tmpResourcesId = _cursor.getString(_cursorIndexOfResourcesId);
                _item.setResourcesId(_tmpResourcesId);
                final String _tmpResDate;
                _tmpResDate = _cursor.getString(_cursorIndexOfResDate);
                _item.setResDate(_tmpResDate);
                final Integer _tmpResCount;
                if (_cursor.isNull(_cursorIndexOfResCount)) {
                    _tmpResCount = null;
                } else {
                    _tmpResCount = _cursor.getInt(_cursorIndexOfResCount);
                }
                _item.setResCount(_tmpResCount);
                final Integer _tmpResStatus;
                if (_cursor.isNull(_cursorIndexOfResStatus)) {
                    _tmpResStatus = null;
                } else {
                    _tmpResStatus = _cursor.getInt(_cursorIndexOfResStatus);
                }
                _item.setResStatus(_tmpResStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ResourcesCountTable> queryByStatus(final Integer resStatus, final String resDate) {
        final String _sql = "SELECT * FROM RESOURCES_COUNT WHERE RES_STATUS=? AND RES_DATE!=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (resStatus == null) {
            _statement.bindNull(_argIndex);
        } else {
            // The status is bound as a long, matching how RES_STATUS is written by the insert and
            // update adapters.
            _statement.bindLong(_argIndex, resStatus);
        }
        _argIndex = 2;
        if (resDate == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, resDate);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_NUM");
            final int _cursorIndexOfResourcesId = CursorUtil.getColumnIndexOrThrow(_cursor, "RESOURCES_ID");
            final int _cursorIndexOfResDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_DATE");
            final int _cursorIndexOfResCount = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_COUNT");
            final int _cursorIndexOfResStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_STATUS");
            final List<ResourcesCountTable> _result = new ArrayList<ResourcesCountTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ResourcesCountTable _item;
                _item = new ResourcesCountTable();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpPlayListId;
                _tmpPlayListId = _cursor.getString(_cursorIndexOfPlayListId);
                _item.setPlayListId(_tmpPlayListId);
                final String _tmpResourcesId;
                _tmpResourcesId = _cursor.getString(_cursorIndexOfResourcesId);
                _item.setResourcesId(_tmpResourcesId);
                final String _tmpResDate;
                _tmpResDate = _cursor.getString(_cursorIndexOfResDate);
                _item.setResDate(_tmpResDate);
                final Integer _tmpResCount;
                if (_cursor.isNull(_cursorIndexOfResCount)) {
                    _tmpResCount = null;
                } else {
                    _tmpResCount = _cursor.getInt(_cursorIndexOfResCount);
                }
                _item.setResCount(_tmpResCount);
                final Integer _tmpResStatus;
                if (_cursor.isNull(_cursorIndexOfResStatus)) {
                    _tmpResStatus = null;
                } else {
                    _tmpResStatus = _cursor.getInt(_cursorIndexOfResStatus);
                }
                _item.setResStatus(_tmpResStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ResourcesCountTable> queryForAll() {
        final String _sql = "SELECT * FROM RESOURCES_COUNT";
        // 0 bind parameters, since the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_NUM");
            final int _cursorIndexOfResourcesId = CursorUtil.getColumnIndexOrThrow(_cursor, "RESOURCES_ID");
            final int _cursorIndexOfResDate = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_DATE");
            final int _cursorIndexOfResCount = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_COUNT");
            final int _cursorIndexOfResStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_STATUS");
            final List<ResourcesCountTable> _result = new ArrayList<ResourcesCountTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ResourcesCountTable _item;
                _item = new ResourcesCountTable();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpPlayListId;
                _tmpPlayListId = _cursor.getString(_cursorIndexOfPlayListId);
                _item.setPlayListId(_tmpPlayListId);
                final String _tmpResourcesId;
                _tmpResourcesId = _cursor.getString(_cursorIndexOfResourcesId);
                _item.setResourcesId(_tmpResourcesId);
                final String _tmpResDate;
                _tmpResDate = _cursor.getString(_cursorIndexOfResDate);
                _item.setResDate(_tmpResDate);
                final Integer _tmpResCount;
                if (_cursor.isNull(_cursorIndexOfResCount)) {
                    _tmpResCount = null;
                } else {
                    _tmpResCount = _cursor.getInt(_cursorIndexOfResCount);
                }
                _item.setResCount(_tmpResCount);
                final Integer _tmpResStatus;
                if (_cursor.isNull(_cursorIndexOfResStatus)) {
                    _tmpResStatus = null;
                } else {
                    _tmpResStatus = _cursor.getInt(_cursorIndexOfResStatus);
                }
                _item.setResStatus(_tmpResStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int queryCount() {
        final String _sql = "SELECT COUNT(*) FROM RESOURCES_COUNT";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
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

    @Override
    public List<String> queryResourcePlayNums() {
        final String _sql = "SELECT DISTINCT PLAY_NUM FROM RESOURCES_COUNT";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
