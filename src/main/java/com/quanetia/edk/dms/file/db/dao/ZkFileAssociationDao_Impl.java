/*
 * Implements the association DAO with prepared SQLite statements. Each write runs in its own
 * transaction through an insertion, deletion or update adapter. Each read binds its arguments to a
 * pooled RoomSQLiteQuery and maps cursor rows onto ZkFileAssociationTable objects. Statements and
 * cursors acquired here are released in finally blocks, so a failing query does not keep them.
 * Null strings are bound as SQL NULL, and an id of 0 becomes NULL on insert so that SQLite assigns
 * a new one.
 */
package com.quanetia.edk.dms.file.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quanetia.edk.dms.file.db.table.ZkFileAssociationTable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ZkFileAssociationDao_Impl implements ZkFileAssociationDao {
  private final RoomDatabase __db;

  // Backs insert(T...) with INSERT OR ABORT, so a duplicate ID fails that statement with an
  // exception.
  private final EntityInsertionAdapter<ZkFileAssociationTable> __insertionAdapterOfZkFileAssociationTable;

  // Backs the single insert with INSERT OR REPLACE, so a row whose ID already exists is deleted
  // and rewritten instead of failing.
  private final EntityInsertionAdapter<ZkFileAssociationTable> __insertionAdapterOfZkFileAssociationTable_1;

  private final EntityDeletionOrUpdateAdapter<ZkFileAssociationTable> __deletionAdapterOfZkFileAssociationTable;

  private final EntityDeletionOrUpdateAdapter<ZkFileAssociationTable> __updateAdapterOfZkFileAssociationTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByID;

  public ZkFileAssociationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZkFileAssociationTable = new EntityInsertionAdapter<ZkFileAssociationTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity gets the next AUTOINCREMENT
        // value; any other id is kept. E.g. id 0 -> NULL -> SQLite picks the next id; id 7 -> row
        // 7.
        return "INSERT OR ABORT INTO `FILE_ASSOCIATION` (`ID`,`HASH_ID`,`PLAY_LIST_ID`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZkFileAssociationTable value) {
        stmt.bindLong(1, value.getId());
        // A null hash or playlist id is bound as SQL NULL, since the column allows it.
        if (value.getHashId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHashId());
        }
        if (value.getPlayListId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlayListId());
        }
      }
    };
    this.__insertionAdapterOfZkFileAssociationTable_1 = new EntityInsertionAdapter<ZkFileAssociationTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FILE_ASSOCIATION` (`ID`,`HASH_ID`,`PLAY_LIST_ID`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZkFileAssociationTable value) {
        stmt.bindLong(1, value.getId());
        if (value.getHashId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHashId());
        }
        if (value.getPlayListId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlayListId());
        }
      }
    };
    this.__deletionAdapterOfZkFileAssociationTable = new EntityDeletionOrUpdateAdapter<ZkFileAssociationTable>(__db) {
      @Override
      public String createQuery() {
        // Deletes by ID alone and ignores the hash and playlist values, so the object needs the ID
        // that insert returned or a query read back.
        return "DELETE FROM `FILE_ASSOCIATION` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZkFileAssociationTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfZkFileAssociationTable = new EntityDeletionOrUpdateAdapter<ZkFileAssociationTable>(__db) {
      @Override
      public String createQuery() {
        // ID is both set and matched with the same value, so the row keeps its key and only the
        // hash and playlist change. If no row has that ID, nothing changes and no error is raised.
        return "UPDATE OR ABORT `FILE_ASSOCIATION` SET `ID` = ?,`HASH_ID` = ?,`PLAY_LIST_ID` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZkFileAssociationTable value) {
        stmt.bindLong(1, value.getId());
        if (value.getHashId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHashId());
        }
        if (value.getPlayListId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlayListId());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    // One compiled statement is shared across calls; each use must acquire it and then release it.
    this.__preparedStmtOfDeleteByID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FILE_ASSOCIATION WHERE HASH_ID = ? AND PLAY_LIST_ID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ZkFileAssociationTable... param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction. An abort on any row throws before
      // setTransactionSuccessful, so endTransaction rolls back the rows that were already
      // inserted.
      __insertionAdapterOfZkFileAssociationTable.insert(param);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ZkFileAssociationTable param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row, which is the ID column because ID is an INTEGER
      // PRIMARY KEY; under REPLACE it is the id of the rewritten row.
      long _result = __insertionAdapterOfZkFileAssociationTable_1.insertAndReturnId(param);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ZkFileAssociationTable param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is dropped here.
      __deletionAdapterOfZkFileAssociationTable.handle(param);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ZkFileAssociationTable param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfZkFileAssociationTable.handle(param);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByID(final String sha256Id, final String playListId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByID.acquire();
    int _argIndex = 1;
    // A null argument is bound as NULL, and because HASH_ID = NULL is never true in SQL, the
    // delete then removes nothing.
    if (sha256Id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sha256Id);
    }
    _argIndex = 2;
    if (playListId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, playListId);
    }
    // The statement is bound before the transaction starts; release in finally returns it to its
    // shared slot even if execution throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByID.release(_stmt);
    }
  }

  @Override
  public long getCount() {
    // COUNT(HASH_ID) skips rows whose HASH_ID is NULL, so the result can be below the row count.
    // E.g. three rows, one with a null hash -> 2.
    final String _sql = "SELECT COUNT(HASH_ID) FROM FILE_ASSOCIATION";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate query yields one row; the 0 fallback only covers a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ZkFileAssociationTable queryByHashID(final String id) {
    final String _sql = "SELECT * FROM FILE_ASSOCIATION WHERE HASH_ID = ?";
    // Takes a pooled query with one argument slot; release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id matches no row, because HASH_ID = NULL is never true, so the result is then null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before rows are read, and the lookup throws if a
      // column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfHashId = CursorUtil.getColumnIndexOrThrow(_cursor, "HASH_ID");
      final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_LIST_ID");
      final ZkFileAssociationTable _result;
      // Only the first matching row is mapped; with no match the result is null.
      if(_cursor.moveToFirst()) {
        _result = new ZkFileAssociationTable();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setHashId(_cursor.getString(_cursorIndexOfHashId));
        _result.setPlayListId(_cursor.getString(_cursorIndexOfPlayListId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ZkFileAssociationTable> queryByPlayListID(final String playListId) {
    final String _sql = "SELECT * FROM FILE_ASSOCIATION WHERE PLAY_LIST_ID = ?";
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
      final int _cursorIndexOfHashId = CursorUtil.getColumnIndexOrThrow(_cursor, "HASH_ID");
      final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_LIST_ID");
      // The list is presized to the cursor's count, and it is empty rather than null when no row
      // matches.
      final List<ZkFileAssociationTable> _result = new ArrayList<ZkFileAssociationTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ZkFileAssociationTable _item;
        _item = new ZkFileAssociationTable();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setHashId(_cursor.getString(_cursorIndexOfHashId));
        _item.setPlayListId(_cursor.getString(_cursorIndexOfPlayListId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
