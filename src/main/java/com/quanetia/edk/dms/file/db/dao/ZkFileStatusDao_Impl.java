/*
 * Room access for the FILE_STATUS table, keyed by HASH_ID. The constructor builds four entity
 * adapters and two shared statements once, and every method reuses them. Each write first asserts
 * it is not inside a suspending transaction, then marks the transaction successful only after the
 * statement returns, so an exception rolls the write back. Reads borrow a pooled RoomSQLiteQuery
 * and close the cursor and release the query in finally.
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

import com.quanetia.edk.dms.file.db.table.ZkFileStatusTable;

/**
 * Implements ZkFileStatusDao on FILE_STATUS (HASH_ID, STATUS, FILE_PATH, URL). Every write runs
 * in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ZkFileStatusDao_Impl implements ZkFileStatusDao {
  private final RoomDatabase __db;

  // Used by the varargs insert. A row whose HASH_ID already exists aborts the statement, and
  // because the batch shares one transaction, none of its rows are kept.
  private final EntityInsertionAdapter<ZkFileStatusTable> __insertionAdapterOfZkFileStatusTable;

  // Used by the single insert, which replaces an existing row with the same HASH_ID instead of
  // failing.
  private final EntityInsertionAdapter<ZkFileStatusTable> __insertionAdapterOfZkFileStatusTable_1;

  // Matches on HASH_ID only; the other fields of the passed entity are ignored.
  private final EntityDeletionOrUpdateAdapter<ZkFileStatusTable> __deletionAdapterOfZkFileStatusTable;

  // Writes all four columns and matches on the same HASH_ID, so this can change a row's fields but
  // never move it to another key.
  private final EntityDeletionOrUpdateAdapter<ZkFileStatusTable> __updateAdapterOfZkFileStatusTable;

  // Compiled once and handed out by acquire; callers must give it back with release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public ZkFileStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZkFileStatusTable = new EntityInsertionAdapter<ZkFileStatusTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `FILE_STATUS` (`HASH_ID`,`STATUS`,`FILE_PATH`,`URL`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZkFileStatusTable value) {
        bindFileStatus(stmt, value);
      }
    };
    this.__insertionAdapterOfZkFileStatusTable_1 = new EntityInsertionAdapter<ZkFileStatusTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FILE_STATUS` (`HASH_ID`,`STATUS`,`FILE_PATH`,`URL`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZkFileStatusTable value) {
        bindFileStatus(stmt, value);
      }
    };
    this.__deletionAdapterOfZkFileStatusTable = new EntityDeletionOrUpdateAdapter<ZkFileStatusTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FILE_STATUS` WHERE `HASH_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZkFileStatusTable value) {
        if (value.getHashId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHashId());
        }
      }
    };
    this.__updateAdapterOfZkFileStatusTable = new EntityDeletionOrUpdateAdapter<ZkFileStatusTable>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 4 are the new values and parameter 5 is the key to match.
        return "UPDATE OR ABORT `FILE_STATUS` SET `HASH_ID` = ?,`STATUS` = ?,`FILE_PATH` = ?,`URL` = ? WHERE `HASH_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZkFileStatusTable value) {
        bindFileStatus(stmt, value);
        // Same value as position 1, since the update looks the row up by its current key.
        if (value.getHashId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHashId());
        }
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE FILE_STATUS SET STATUS = ? WHERE HASH_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FILE_STATUS WHERE HASH_ID = ?";
        return _query;
      }
    };
  }

  /**
   * Binds HASH_ID, STATUS, FILE_PATH and URL at positions 1 to 4.
   */
  private static void bindFileStatus(SupportSQLiteStatement stmt, ZkFileStatusTable value) {
    // Shared by both inserts and the update, so the column order here must match their queries.
    if (value.getHashId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getHashId());
    }
    // STATUS is a primitive int, so it is never bound as NULL.
    stmt.bindLong(2, value.getStatus());
    if (value.getFilePath() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getFilePath());
    }
    if (value.getUrl() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getUrl());
    }
  }

  @Override
  public void insert(final ZkFileStatusTable... param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfZkFileStatusTable.insert(param);
      // If insert throws, this line is skipped and endTransaction rolls back every row of the
      // batch.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ZkFileStatusTable param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A second row for the same hash replaces the first.
      long _result = __insertionAdapterOfZkFileStatusTable_1.insertAndReturnId(param);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ZkFileStatusTable param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing row matches nothing and is not an error.
      __deletionAdapterOfZkFileStatusTable.handle(param);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ZkFileStatusTable param) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfZkFileStatusTable.handle(param);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStatus(final String id, final int status) {
    __db.assertNotSuspendingTransaction();
    // Bound before the transaction opens; the statement stays held until the finally block
    // releases it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    _stmt.bindLong(1, status);
    // A null id binds NULL, and HASH_ID = NULL is never true in SQL, so no row changes.
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even when the update threw, so the shared statement
      // can be reused.
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // As in updateStatus, a null id deletes nothing.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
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
  public long getCount() {
    // COUNT of a column skips rows where HASH_ID is NULL.
    final String _sql = "SELECT COUNT(HASH_ID) FROM FILE_STATUS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT always returns one row, so the zero branch only guards against an empty cursor.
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
  public ZkFileStatusTable queryByHashID(final String id) {
    final String _sql = "SELECT * FROM FILE_STATUS WHERE HASH_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the table lacks the column, rather than reading the wrong index.
      final int _cursorIndexOfHashId = CursorUtil.getColumnIndexOrThrow(_cursor, "HASH_ID");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "FILE_PATH");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "URL");
      final ZkFileStatusTable _result;
      // HASH_ID is the key, so there is at most one row; none gives null.
      if(_cursor.moveToFirst()) {
        _result = new ZkFileStatusTable();
        _result.setHashId(_cursor.getString(_cursorIndexOfHashId));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setFilePath(_cursor.getString(_cursorIndexOfFilePath));
        _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
