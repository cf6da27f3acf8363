/*
 * Carries out ZkCmdQueueDao against CMD_QUEUE through the given RoomDatabase. Writes go through
 * prepared statement adapters built once in the constructor and bound field by field from
 * ZkCmdQueue getters. Each write runs in its own transaction, and each read acquires a pooled
 * query, reads the cursor, then closes the cursor and releases the query in finally.
 */
package com.quanetia.edk.dms.service.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quanetia.edk.dms.service.db.table.ZkCmdQueue;

@SuppressWarnings("unchecked")
public final class ZkCmdQueueDao_Impl implements ZkCmdQueueDao {
  /**
   * Shared database that owns the connection and transactions; every method asserts against it
   * before touching SQL.
   */
  private final RoomDatabase __db;

  /**
   * Used by the varargs insert; OR ABORT fails the statement when a CMD_ID already exists.
   */
  private final EntityInsertionAdapter<ZkCmdQueue> __insertionAdapterOfZkCmdQueue;

  /**
   * Used by the single-object insert; OR REPLACE overwrites any existing row with the same CMD_ID.
   */
  private final EntityInsertionAdapter<ZkCmdQueue> __insertionAdapterOfZkCmdQueue_1;

  private final EntityDeletionOrUpdateAdapter<ZkCmdQueue> __deletionAdapterOfZkCmdQueue;

  /**
   * Updates by primary key; rows are matched only by CMD_ID.
   */
  private final EntityDeletionOrUpdateAdapter<ZkCmdQueue> __updateAdapterOfZkCmdQueue;

  public ZkCmdQueueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // A null getter value is bound as NULL, and the NOT NULL columns then make the insert fail
    // instead of storing an empty key or content.
    this.__insertionAdapterOfZkCmdQueue = new EntityInsertionAdapter<ZkCmdQueue>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CMD_QUEUE` (`CMD_ID`,`CONTENT`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZkCmdQueue value) {
        if (value.getCmdId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCmdId());
        }
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
      }
    };
    this.__insertionAdapterOfZkCmdQueue_1 = new EntityInsertionAdapter<ZkCmdQueue>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CMD_QUEUE` (`CMD_ID`,`CONTENT`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZkCmdQueue value) {
        if (value.getCmdId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCmdId());
        }
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
      }
    };
    this.__deletionAdapterOfZkCmdQueue = new EntityDeletionOrUpdateAdapter<ZkCmdQueue>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CMD_QUEUE` WHERE `CMD_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZkCmdQueue value) {
        if (value.getCmdId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCmdId());
        }
      }
    };
    this.__updateAdapterOfZkCmdQueue = new EntityDeletionOrUpdateAdapter<ZkCmdQueue>(__db) {
      @Override
      public String createQuery() {
        // CMD_ID appears both in SET and in WHERE and is bound from the same getter, so an update
        // can change CONTENT but can never move a row to a new key.
        return "UPDATE OR ABORT `CMD_QUEUE` SET `CMD_ID` = ?,`CONTENT` = ? WHERE `CMD_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZkCmdQueue value) {
        if (value.getCmdId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCmdId());
        }
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        if (value.getCmdId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCmdId());
        }
      }
    };
  }

  /**
   * All objects are inserted in one transaction, so a duplicate CMD_ID anywhere in the batch
   * aborts and rolls back the whole batch.
   */
  @Override
  public void insert(final ZkCmdQueue... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfZkCmdQueue.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ZkCmdQueue obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the written row; when an existing CMD_ID was replaced, the old
      // row is gone and the id belongs to the new one.
      final long _result = __insertionAdapterOfZkCmdQueue_1.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ZkCmdQueue obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by CMD_ID only; an object whose id matches no row deletes nothing and does not
      // fail.
      __deletionAdapterOfZkCmdQueue.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ZkCmdQueue obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by CMD_ID; an object whose id has no row leaves the table unchanged.
      __updateAdapterOfZkCmdQueue.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long getCount() {
    final String _sql = "SELECT COUNT(CMD_ID) FROM CMD_QUEUE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT always yields one row, so the 0L branch only guards against an empty cursor.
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
  public ZkCmdQueue queryByID(final String cmdID) {
    final String _sql = "SELECT * FROM CMD_QUEUE WHERE CMD_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null cmdID is bound as NULL, and CMD_ID = NULL never matches, so the method then returns
    // null.
    if (cmdID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cmdID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before reading, and throw if the table lacks
      // either column.
      final int _cursorIndexOfCmdId = CursorUtil.getColumnIndexOrThrow(_cursor, "CMD_ID");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "CONTENT");
      final ZkCmdQueue _result;
      // Only the first row is read; since CMD_ID is the primary key, at most one row can match.
      if(_cursor.moveToFirst()) {
        _result = new ZkCmdQueue();
        _result.setCmdId(_cursor.getString(_cursorIndexOfCmdId));
        _result.setContent(_cursor.getString(_cursorIndexOfContent));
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
