/*
 * Implements ZkLayoutDao by running SQL against the PLAY_LAYOUT table through a RoomDatabase,
 * mapping each row to and from a PlayLayoutTable across seven columns. The constructor builds the
 * insert, delete and update adapters and the shared delete statements once. Each write method then
 * runs one of them between beginTransaction, setTransactionSuccessful and endTransaction, so an
 * exception skips the success mark and the change is rolled back. The read methods acquire a
 * pooled RoomSQLiteQuery, run it through DBUtil.query, copy each cursor row into a new
 * PlayLayoutTable, and close the cursor and release the query in a finally block. The entity's
 * playListId property is stored in and read from the PLAY_NUM column.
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

import com.quanetia.biocv.zkdigimaxapp.db.table.PlayLayoutTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one database handle and seven prepared helpers, all built in the constructor and reused by
 * every call on this instance; the adapters bind entity fields by position, so each bind order
 * must match the column list in its SQL string.
 */
@SuppressWarnings("unchecked")
public final class ZkLayoutDao_Impl implements ZkLayoutDao {
    private final RoomDatabase __db;
    
    /**
     * Batch insert adapter used by insert(PlayLayoutTable...); its OR ABORT clause makes a key
     * conflict fail the statement instead of overwriting the existing row.
     */
    private final EntityInsertionAdapter<PlayLayoutTable> __insertionAdapterOfPlayLayoutTable;
    
    /**
     * Single-row insert adapter used by insert(PlayLayoutTable); OR REPLACE removes any row that
     * conflicts on a unique key and then writes the new one, so this path does not fail on a
     * duplicate ID.
     */
    private final EntityInsertionAdapter<PlayLayoutTable> __insertionAdapterOfPlayLayoutTable_1;
    
    /**
     * Matches rows on ID alone; the other fields of the entity passed in play no part in which row
     * is removed.
     */
    private final EntityDeletionOrUpdateAdapter<PlayLayoutTable> __deletionAdapterOfPlayLayoutTable;
    
    private final EntityDeletionOrUpdateAdapter<PlayLayoutTable> __updateAdapterOfPlayLayoutTable;
    
    /**
     * These three statements are compiled once, handed out by acquire and returned by release;
     * each delete method binds its own argument before executing.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByLayoutId;
    
    private final SharedSQLiteStatement __preparedStmtOfDeleteByLayoutPlayNum;
    
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    
    public ZkLayoutDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPlayLayoutTable = new EntityInsertionAdapter<PlayLayoutTable>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id was never set is
                // written without an explicit key of 0, while any other id, for example 7, is
                // written as given.
                return "INSERT OR ABORT INTO `PLAY_LAYOUT` (`ID`,`LAYOUT_ID`,`PLAY_NUM`,`LEFT_TOP`,`RIGHT_TOP`,`LEFT_DOWN`,`RIGHT_DOWN`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
            
            @Override
            public void bind(SupportSQLiteStatement stmt, PlayLayoutTable value) {
                // Positions 1 to 7 follow the column list above, with position 3 (PLAY_NUM) taking
                // the playListId property; each null String field goes to bindNull rather than
                // bindString.
                stmt.bindLong(1, value.getId());
                if (value.getLayoutId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLayoutId());
                }
                if (value.getPlayListId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPlayListId());
                }
                if (value.getLeftTop() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLeftTop());
                }
                if (value.getRightTop() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRightTop());
                }
                if (value.getLeftDown() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLeftDown());
                }
                if (value.getRightDown() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getRightDown());
                }
            }
        };
        this.__insertionAdapterOfPlayLayoutTable_1 = new EntityInsertionAdapter<PlayLayoutTable>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `PLAY_LAYOUT` (`ID`,`LAYOUT_ID`,`PLAY_NUM`,`LEFT_TOP`,`RIGHT_TOP`,`LEFT_DOWN`,`RIGHT_DOWN`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }
            
            @Override
            public void bind(SupportSQLiteStatement stmt, PlayLayoutTable value) {
                // Same binding as the batch adapter, so both insert paths store identical column
                // values and differ only in how they handle a conflict.
                stmt.bindLong(1, value.getId());
                if (value.getLayoutId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLayoutId());
                }
                if (value.getPlayListId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPlayListId());
                }
                if (value.getLeftTop() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLeftTop());
                }
                if (value.getRightTop() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRightTop());
                }
                if (value.getLeftDown() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLeftDown());
                }
                if (value.getRightDown() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getRightDown());
                }
            }
        };
        this.__deletionAdapterOfPlayLayoutTable = new EntityDeletionOrUpdateAdapter<PlayLayoutTable>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `PLAY_LAYOUT` WHERE `ID` = ?";
            }
            
            @Override
            public void bind(SupportSQLiteStatement stmt, PlayLayoutTable value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfPlayLayoutTable = new EntityDeletionOrUpdateAdapter<PlayLayoutTable>(__db) {
            @Override
            public String createQuery() {
                // ID appears twice: position 1 sets the new value and position 8 selects the row,
                // and both receive getId(), so the key never changes and only a row whose ID
                // already equals the entity's id is updated; OR ABORT fails the statement on a
                // constraint conflict.
                return "UPDATE OR ABORT `PLAY_LAYOUT` SET `ID` = ?,`LAYOUT_ID` = ?,`PLAY_NUM` = ?,`LEFT_TOP` = ?,`RIGHT_TOP` = ?,`LEFT_DOWN` = ?,`RIGHT_DOWN` = ? WHERE `ID` = ?";
            }
            
            @Override
            public void bind(SupportSQLiteStatement stmt, PlayLayoutTable value) {
                stmt.bindLong(1, value.getId());
                if (value.getLayoutId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getLayoutId());
                }
                if (value.getPlayListId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPlayListId());
                }
                if (value.getLeftTop() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLeftTop());
                }
                if (value.getRightTop() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRightTop());
                }
                if (value.getLeftDown() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLeftDown());
                }
                if (value.getRightDown() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getRightDown());
                }
                stmt.bindLong(8, value.getId());
            }
        };
        this.__preparedStmtOfDeleteByLayoutId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The query holds only a placeholder, so one compiled statement serves every call
                // of the matching method.
                return "DELETE FROM PLAY_LAYOUT WHERE LAYOUT_ID = ?";
            }
        };
        this.__preparedStmtOfDeleteByLayoutPlayNum = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM PLAY_LAYOUT WHERE PLAY_NUM = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM PLAY_LAYOUT";
            }
        };
    }
    
    /**
     * Inserts every element of the array inside one transaction: if any row fails,
     * setTransactionSuccessful is skipped and endTransaction rolls back the rows already written
     * in this call. An empty array writes nothing and commits an empty transaction.
     */
    @Override
    public void insert(final PlayLayoutTable... data) {
        // Room rejects the call here, before any transaction is opened, if this thread is inside a
        // suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPlayLayoutTable.insert(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    @Override
    public long insert(final PlayLayoutTable data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insertAndReturnId returns the row id SQLite reports for the written row, or -1 if no
            // row was inserted.
            long _result =  __insertionAdapterOfPlayLayoutTable_1.insertAndReturnId(data);
            __db.setTransactionSuccessful();
            // Returning inside try still runs finally, so endTransaction commits before the id
            // reaches the caller.
            return _result;
        } finally {
            __db.endTransaction();
        }
    }
    
    /**
     * Deletes the row whose ID equals data.getId(); handle's count of affected rows is discarded,
     * so a missing row causes no error.
     */
    @Override
    public void delete(final PlayLayoutTable data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfPlayLayoutTable.handle(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    /**
     * If no row has the entity's ID, zero rows change and the call still completes without an
     * exception.
     */
    @Override
    public void update(final PlayLayoutTable data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfPlayLayoutTable.handle(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    /**
     * The playListId argument is compared with LAYOUT_ID; a null argument binds NULL, and since
     * LAYOUT_ID = NULL is never true in SQL, nothing is deleted.
     */
    @Override
    public void deleteByLayoutId(final String playListId) {
        __db.assertNotSuspendingTransaction();
        // The argument is bound before the transaction begins, and the statement is released after
        // endTransaction in finally, so it goes back to the shared slot even when execution
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLayoutId.acquire();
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
            __preparedStmtOfDeleteByLayoutId.release(_stmt);
        }
    }
    
    /**
     * Removes every row whose PLAY_NUM equals playListNum, the column filled from the entity's
     * playListId; a null argument matches no row.
     */
    @Override
    public void deleteByLayoutPlayNum(final String playListNum) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLayoutPlayNum.acquire();
        int _argIndex = 1;
        if (playListNum == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, playListNum);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByLayoutPlayNum.release(_stmt);
        }
    }
    
    @Override
    public void deleteAll() {
        // Empties the whole table in one statement; with no argument to bind, acquire leads
        // straight into the transaction.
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
    
    /**
     * Returns every row whose LAYOUT_ID equals the argument, in whatever order SQLite yields, as a
     * new list that is empty rather than null when nothing matches; unlike the writes, it opens no
     * explicit transaction.
     */
    @Override
    public List<PlayLayoutTable> queryLayoutListByLayoutId(final String playListId) {
        final String _sql = "SELECT * FROM PLAY_LAYOUT WHERE LAYOUT_ID = ?";
        // The pooled query is sized for one argument and is released in finally after the cursor
        // is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (playListId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, playListId);
        }
        __db.assertNotSuspendingTransaction();
        // false and null request the cursor without copying and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once before the loop; getColumnIndexOrThrow
            // throws if a column is absent, so a schema mismatch fails before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "LAYOUT_ID");
            final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_NUM");
            final int _cursorIndexOfLeftTop = CursorUtil.getColumnIndexOrThrow(_cursor, "LEFT_TOP");
            final int _cursorIndexOfRightTop = CursorUtil.getColumnIndexOrThrow(_cursor, "RIGHT_TOP");
            final int _cursorIndexOfLeftDown = CursorUtil.getColumnIndexOrThrow(_cursor, "LEFT_DOWN");
            final int _cursorIndexOfRightDown = CursorUtil.getColumnIndexOrThrow(_cursor, "RIGHT_DOWN");
            // Presized to the row count so the list does not grow while it is filled.
            final List<PlayLayoutTable> _result = new ArrayList<PlayLayoutTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PlayLayoutTable _item;
                _item = new PlayLayoutTable();
                final long _tmpId;
                // A NULL ID reads as 0 through getLong, while the String columns below come back
                // as null for NULL values.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpLayoutId;
                _tmpLayoutId = _cursor.getString(_cursorIndexOfLayoutId);
                _item.setLayoutId(_tmpLayoutId);
                final String _tmpPlayListId;
                // PLAY_NUM feeds setPlayListId, mirroring the bind position used on write.
                _tmpPlayListId = _cursor.getString(_cursorIndexOfPlayListId);
                _item.setPlayListId(_tmpPlayListId);
                final String _tmpLeftTop;
                _tmpLeftTop = _cursor.getString(_cursorIndexOfLeftTop);
                _item.setLeftTop(_tmpLeftTop);
                final String _tmpRightTop;
                _tmpRightTop = _cursor.getString(_cursorIndexOfRightTop);
                _item.setRightTop(_tmpRightTop);
                final String _tmpLeftDown;
                _tmpLeftDown = _cursor.getString(_cursorIndexOfLeftDown);
                _item.setLeftDown(_tmpLeftDown);
                final String _tmpRightDown;
                _tmpRightDown = _cursor.getString(_cursorIndexOfRightDown);
                _item.setRightDown(_tmpRightDown);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    /**
     * Same row mapping as queryLayoutListByLayoutId but with no filter, so the whole table is
     * loaded; the zero-argument query needs no binding.
     */
    @Override
    public List<PlayLayoutTable> queryForAll() {
        final String _sql = "SELECT * FROM PLAY_LAYOUT";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "LAYOUT_ID");
            final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_NUM");
            final int _cursorIndexOfLeftTop = CursorUtil.getColumnIndexOrThrow(_cursor, "LEFT_TOP");
            final int _cursorIndexOfRightTop = CursorUtil.getColumnIndexOrThrow(_cursor, "RIGHT_TOP");
            final int _cursorIndexOfLeftDown = CursorUtil.getColumnIndexOrThrow(_cursor, "LEFT_DOWN");
            final int _cursorIndexOfRightDown = CursorUtil.getColumnIndexOrThrow(_cursor, "RIGHT_DOWN");
            final List<PlayLayoutTable> _result = new ArrayList<PlayLayoutTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PlayLayoutTable _item;
                _item = new PlayLayoutTable();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpLayoutId;
                _tmpLayoutId = _cursor.getString(_cursorIndexOfLayoutId);
                _item.setLayoutId(_tmpLayoutId);
                final String _tmpPlayListId;
                _tmpPlayListId = _cursor.getString(_cursorIndexOfPlayListId);
                _item.setPlayListId(_tmpPlayListId);
                final String _tmpLeftTop;
                _tmpLeftTop = _cursor.getString(_cursorIndexOfLeftTop);
                _item.setLeftTop(_tmpLeftTop);
                final String _tmpRightTop;
                _tmpRightTop = _cursor.getString(_cursorIndexOfRightTop);
                _item.setRightTop(_tmpRightTop);
                final String _tmpLeftDown;
                _tmpLeftDown = _cursor.getString(_cursorIndexOfLeftDown);
                _item.setLeftDown(_tmpLeftDown);
                final String _tmpRightDown;
                _tmpRightDown = _cursor.getString(_cursorIndexOfRightDown);
                _item.setRightDown(_tmpRightDown);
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
        final String _sql = "SELECT COUNT(*) FROM PLAY_LAYOUT";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) without GROUP BY always yields exactly one row; the fallback of 0 only
            // covers a cursor that unexpectedly has none.
            if(_cursor.moveToFirst()) {
                // The count is the only column, so it is read by position 0 without a name lookup.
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
     * Filters on PLAY_NUM, the column that holds the entity's playListId; a null argument binds
     * NULL and so returns an empty list.
     */
    @Override
    public List<PlayLayoutTable> queryLayoutListByPlayNum(final String playListId) {
        final String _sql = "SELECT * FROM PLAY_LAYOUT WHERE PLAY_NUM = ?";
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
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfLayoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "LAYOUT_ID");
            final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_NUM");
            final int _cursorIndexOfLeftTop = CursorUtil.getColumnIndexOrThrow(_cursor, "LEFT_TOP");
            final int _cursorIndexOfRightTop = CursorUtil.getColumnIndexOrThrow(_cursor, "RIGHT_TOP");
            final int _cursorIndexOfLeftDown = CursorUtil.getColumnIndexOrThrow(_cursor, "LEFT_DOWN");
            final int _cursorIndexOfRightDown = CursorUtil.getColumnIndexOrThrow(_cursor, "RIGHT_DOWN");
            final List<PlayLayoutTable> _result = new ArrayList<PlayLayoutTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PlayLayoutTable _item;
                _item = new PlayLayoutTable();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpLayoutId;
                _tmpLayoutId = _cursor.getString(_cursorIndexOfLayoutId);
                _item.setLayoutId(_tmpLayoutId);
                final String _tmpPlayListId;
                _tmpPlayListId = _cursor.getString(_cursorIndexOfPlayListId);
                _item.setPlayListId(_tmpPlayListId);
                final String _tmpLeftTop;
                _tmpLeftTop = _cursor.getString(_cursorIndexOfLeftTop);
                _item.setLeftTop(_tmpLeftTop);
                final String _tmpRightTop;
                _tmpRightTop = _cursor.getString(_cursorIndexOfRightTop);
                _item.setRightTop(_tmpRightTop);
                final String _tmpLeftDown;
                _tmpLeftDown = _cursor.getString(_cursorIndexOfLeftDown);
                _item.setLeftDown(_tmpLeftDown);
                final String _tmpRightDown;
                _tmpRightDown = _cursor.getString(_cursorIndexOfRightDown);
                _item.setRightDown(_tmpRightDown);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
