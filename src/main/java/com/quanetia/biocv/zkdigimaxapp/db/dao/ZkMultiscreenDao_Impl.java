/*
 * Maps MultiscreenTable objects to and from MULTI_SCREEN rows through Room. The constructor builds
 * one statement holder for each kind of write: two inserts with different conflict rules, a delete
 * by key, an update by key, and two fixed deletes. Each write method borrows its holder, binds the
 * entity's fields and runs it. Each read acquires a pooled RoomSQLiteQuery, copies the cursor into
 * new MultiscreenTable objects, and releases both in a finally block. Every method first asserts
 * it is not inside a suspending transaction, so callers must use blocking code.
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

import com.quanetia.biocv.zkdigimaxapp.db.table.MultiscreenTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ZkMultiscreenDao on the MULTI_SCREEN table as BaseMediaDatabase_Impl creates it
 * (DEVICE_ID, ROLE). Each write runs in its own transaction.
 */
@SuppressWarnings("unchecked")
public final class ZkMultiscreenDao_Impl implements ZkMultiscreenDao {
  /**
   * The database that every adapter and shared statement is bound to; it also opens and ends the
   * transaction around each write.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR ABORT, used by the varargs insert: a row that breaks a table constraint aborts the
   * statement and throws, and no existing row is replaced.
   */
  private final EntityInsertionAdapter<MultiscreenTable> __insertionAdapterOfMultiscreenTable;

  /**
   * INSERT OR REPLACE, used only by the single-entity insert that returns the new row id.
   */
  private final EntityInsertionAdapter<MultiscreenTable> __insertionAdapterOfMultiscreenTable_1;

  /**
   * Matches on DEVICE_ID alone, so the ROLE of the entity passed in plays no part in which row
   * goes.
   */
  private final EntityDeletionOrUpdateAdapter<MultiscreenTable> __deletionAdapterOfMultiscreenTable;

  /**
   * Keyed by the entity's own DEVICE_ID, which is bound as the new value and as the match. For
   * example, {deviceId "A", role "main"} runs SET DEVICE_ID='A', ROLE='main' WHERE DEVICE_ID='A',
   * so in effect only ROLE changes.
   */
  private final EntityDeletionOrUpdateAdapter<MultiscreenTable> __updateAdapterOfMultiscreenTable;

  /**
   * Same delete as the deletion adapter, but bound from a bare id string for callers that hold no
   * entity.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDeviceId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only creates the holders and their SQL; the constructor runs nothing against the database.
   */
  public ZkMultiscreenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMultiscreenTable = new EntityInsertionAdapter<MultiscreenTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `MULTI_SCREEN` (`DEVICE_ID`,`ROLE`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MultiscreenTable value) {
        bindMultiscreen(stmt, value);
      }
    };
    this.__insertionAdapterOfMultiscreenTable_1 = new EntityInsertionAdapter<MultiscreenTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MULTI_SCREEN` (`DEVICE_ID`,`ROLE`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MultiscreenTable value) {
        bindMultiscreen(stmt, value);
      }
    };
    this.__deletionAdapterOfMultiscreenTable = new EntityDeletionOrUpdateAdapter<MultiscreenTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MULTI_SCREEN` WHERE `DEVICE_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MultiscreenTable value) {
        // A null id binds SQL NULL, and "= NULL" never matches, so such a delete removes no row.
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
      }
    };
    this.__updateAdapterOfMultiscreenTable = new EntityDeletionOrUpdateAdapter<MultiscreenTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `MULTI_SCREEN` SET `DEVICE_ID` = ?,`ROLE` = ? WHERE `DEVICE_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MultiscreenTable value) {
        bindMultiscreen(stmt, value);
        // Positions 1 and 2 are already set by bindMultiscreen; position 3 is the WHERE key.
        if (value.getDeviceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceId());
        }
      }
    };
    this.__preparedStmtOfDeleteByDeviceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MULTI_SCREEN WHERE DEVICE_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row of the table is removed.
        final String _query = "DELETE FROM MULTI_SCREEN";
        return _query;
      }
    };
  }

  /**
   * Binds DEVICE_ID and ROLE at positions 1 and 2.
   */
  private static void bindMultiscreen(SupportSQLiteStatement stmt, MultiscreenTable value) {
    // Null fields bind SQL NULL so that bindString is never handed a null value; inserts and
    // updates all share this one binding order.
    if (value.getDeviceId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getDeviceId());
    }
    if (value.getRole() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getRole());
    }
  }

  @Override
  public void insert(final MultiscreenTable... clazz) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go through one transaction. If any insert aborts, the exception skips
      // setTransactionSuccessful, and endTransaction rolls back every row of this call.
      __insertionAdapterOfMultiscreenTable.insert(clazz);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final MultiscreenTable clazz) {
    __db.assertNotSuspendingTransaction();
    long _result;
    __db.beginTransaction();
    try {
      // REPLACE: a second row for the same device overwrites its role.
      _result = __insertionAdapterOfMultiscreenTable_1.insertAndReturnId(clazz);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void delete(final MultiscreenTable clazz) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted; this method discards that count.
      __deletionAdapterOfMultiscreenTable.handle(clazz);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MultiscreenTable clazz) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMultiscreenTable.handle(clazz);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MultiscreenTable> queryForAll() {
    final String _sql = "SELECT * FROM MULTI_SCREEN";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the pooled query on the caller's thread; the cursor must be closed before the statement
    // returns to the pool.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once and reused for every row; a missing column
      // throws before any row is read.
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_ID");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "ROLE");
      // Sized from the row count, so an empty table gives an empty list, never null.
      final List<MultiscreenTable> _result = new ArrayList<MultiscreenTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MultiscreenTable _item = new MultiscreenTable();
        // getString returns null for a NULL column, so the field stays null in that case.
        _item.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
        _item.setRole(_cursor.getString(_cursorIndexOfRole));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MultiscreenTable queryByDeviceId(final String deviceId) {
    final String _sql = "SELECT * FROM MULTI_SCREEN WHERE DEVICE_ID = ?";
    // The second argument reserves exactly one slot, matching the single "?" in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the method then returns null.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_ID");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "ROLE");
      final MultiscreenTable _result;
      // No row gives null.
      if(_cursor.moveToFirst()) {
        _result = new MultiscreenTable();
        _result.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
        _result.setRole(_cursor.getString(_cursorIndexOfRole));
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
  public int queryCount() {
    final String _sql = "SELECT COUNT(*) FROM MULTI_SCREEN";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) without GROUP BY yields one row even on an empty table; the 0 branch only guards
      // an empty cursor.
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

  @Override
  public void deleteByDeviceId(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed and bound before the transaction begins. It is released in
    // finally, after endTransaction, so it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDeviceId.acquire();
    int _argIndex = 1;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped; a missing id is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByDeviceId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Needs no binding, since the SQL has no parameters.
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
}
