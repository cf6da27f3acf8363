/*
 * Stores, replaces, updates, deletes and reads rows of the PLAY_LIST_ERROR table. Each
 * PlayListErrorTable object's id, playlist id and status map to the ID, PLAY_NUM and STATUS
 * columns. The constructor builds one statement helper per write operation against the given
 * RoomDatabase. Each write method then runs its helper inside its own transaction and commits only
 * after the statement succeeds. Reads bind a query, walk the cursor into new objects, and always
 * close the cursor and release the query afterwards; every public method first asserts it is not
 * running inside a suspending transaction.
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

import com.quanetia.biocv.zkdigimaxapp.db.table.PlayListErrorTable;

import java.util.ArrayList;
import java.util.List;

public final class ZkPlayListErrorDao_Impl implements ZkPlayListErrorDao {
  private final RoomDatabase __db;

  /**
   * Used only by the varargs insert. OR ABORT makes a key conflict fail the statement, and the
   * exception leaves the batch's transaction uncommitted, so no row of that batch is kept.
   */
  private final EntityInsertionAdapter<PlayListErrorTable> __insertionAdapterOfPlayListErrorTable;

  /**
   * Used only by the single-object insert. OR REPLACE removes any existing row with the same key
   * before storing this one, so a duplicate ID overwrites instead of throwing.
   */
  private final EntityInsertionAdapter<PlayListErrorTable> __insertionAdapterOfPlayListErrorTable_1;

  private final EntityDeletionOrUpdateAdapter<PlayListErrorTable> __deletionAdapterOfPlayListErrorTable;

  private final EntityDeletionOrUpdateAdapter<PlayListErrorTable> __updateAdapterOfPlayListErrorTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPlayListId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ZkPlayListErrorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayListErrorTable = new EntityInsertionAdapter<PlayListErrorTable>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an object whose id was left at 0 is stored without
        // an explicit key, while any other id, such as 7, is written as given.
        return "INSERT OR ABORT INTO `PLAY_LIST_ERROR` (`ID`,`PLAY_NUM`,`STATUS`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayListErrorTable value) {
        // Parameter positions follow the column list: 1 is ID, 2 is PLAY_NUM taken from
        // getPlayListId, 3 is STATUS; a null string is bound as SQL NULL because bindString is not
        // given nulls.
        stmt.bindLong(1, value.getId());
        if (value.getPlayListId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlayListId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
      }
    };
    this.__insertionAdapterOfPlayListErrorTable_1 = new EntityInsertionAdapter<PlayListErrorTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PLAY_LIST_ERROR` (`ID`,`PLAY_NUM`,`STATUS`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayListErrorTable value) {
        stmt.bindLong(1, value.getId());
        if (value.getPlayListId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlayListId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
      }
    };
    this.__deletionAdapterOfPlayListErrorTable = new EntityDeletionOrUpdateAdapter<PlayListErrorTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PLAY_LIST_ERROR` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayListErrorTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPlayListErrorTable = new EntityDeletionOrUpdateAdapter<PlayListErrorTable>(__db) {
      @Override
      public String createQuery() {
        // ID is bound twice from the same getId, once as the new value and once in the WHERE
        // clause, so an update never changes a row's key.
        return "UPDATE OR ABORT `PLAY_LIST_ERROR` SET `ID` = ?,`PLAY_NUM` = ?,`STATUS` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayListErrorTable value) {
        stmt.bindLong(1, value.getId());
        if (value.getPlayListId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlayListId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    // Compiled once and shared between calls through acquire and release, so every caller must
    // hand the statement back when done.
    this.__preparedStmtOfDeleteByPlayListId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PLAY_LIST_ERROR WHERE PLAY_NUM = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PLAY_LIST_ERROR";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PlayListErrorTable... data) {
    // All rows of the batch go in one transaction; if any insert throws, setTransactionSuccessful
    // is skipped and endTransaction in the finally block rolls the whole batch back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayListErrorTable.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final PlayListErrorTable data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the stored row; when REPLACE removed an older row with the same ID,
      // this is the id of the newly written row.
      long _result = __insertionAdapterOfPlayListErrorTable_1.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PlayListErrorTable data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row is matched by ID alone, so the object's playlist id and status play no part in
      // what is deleted.
      __deletionAdapterOfPlayListErrorTable.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PlayListErrorTable data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row is found by the object's ID; if no row has that ID, nothing changes and no error
      // is raised.
      __updateAdapterOfPlayListErrorTable.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPlayListId(final String playListId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPlayListId.acquire();
    int _argIndex = 1;
    // A null id is bound as NULL, and PLAY_NUM = NULL is never true in SQL, so such a call deletes
    // nothing.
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
      // Released only after the transaction ends, so the shared statement stays with this call
      // until its work is committed or rolled back.
      __preparedStmtOfDeleteByPlayListId.release(_stmt);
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
  public List<PlayListErrorTable> queryForAll() {
    final String _sql = "SELECT * FROM PLAY_LIST_ERROR";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws here
      // instead of reading the wrong field for every row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_NUM");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      // The list is sized from the cursor's row count, and an empty table yields an empty list,
      // never null.
      final List<PlayListErrorTable> _result = new ArrayList<PlayListErrorTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayListErrorTable _item;
        _item = new PlayListErrorTable();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPlayListId;
        // getString returns null for a NULL column, so playListId and status may be null in the
        // returned objects.
        _tmpPlayListId = _cursor.getString(_cursorIndexOfPlayListId);
        _item.setPlayListId(_tmpPlayListId);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlayListErrorTable> queryErrorPlayListId(final String playListId) {
    final String _sql = "SELECT * FROM PLAY_LIST_ERROR WHERE PLAY_NUM = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with deleteByPlayListId, a null id matches no rows, so the result is then an empty list.
    if (playListId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playListId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_NUM");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final List<PlayListErrorTable> _result = new ArrayList<PlayListErrorTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayListErrorTable _item;
        _item = new PlayListErrorTable();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPlayListId;
        _tmpPlayListId = _cursor.getString(_cursorIndexOfPlayListId);
        _item.setPlayListId(_tmpPlayListId);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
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
    final String _sql = "SELECT COUNT(*) FROM PLAY_LIST_ERROR";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) normally yields exactly one row; the else branch returns 0 only if the cursor
      // comes back empty.
      if(_cursor.moveToFirst()) {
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
}
