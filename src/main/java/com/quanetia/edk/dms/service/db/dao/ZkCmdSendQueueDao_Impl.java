/*
 * Maps ZkCmdSendQueue objects to and from rows of the CMD_SEND_QUEUE table through Room. Each
 * write method opens a transaction on the shared database and runs one statement built in the
 * constructor. It marks success and then ends the transaction in a finally block, so a thrown
 * error rolls the change back. Each read method acquires a pooled query, looks up column positions
 * by name, copies rows into new ZkCmdSendQueue objects through their setters, and releases the
 * cursor and query in finally. Delete, update and flag changes find their row by DATA_ID, and
 * every statement binds its values by position in the column order written in its SQL text.
 */
package com.quanetia.edk.dms.service.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quanetia.edk.dms.service.db.table.ZkCmdSendQueue;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ZkCmdSendQueueDao_Impl implements ZkCmdSendQueueDao {
  /**
   * Database that every adapter, shared statement and query here runs against, and the owner of
   * every transaction this class opens.
   */
  private final RoomDatabase __db;

  /**
   * Insert with OR ABORT, used by the varargs insert: a constraint conflict throws, the
   * transaction is then never marked successful, and no row of the batch is kept.
   */
  private final EntityInsertionAdapter<ZkCmdSendQueue> __insertionAdapterOfZkCmdSendQueue;

  /**
   * Same columns and binding as the adapter above but with OR REPLACE, used by the single insert:
   * a row that conflicts on a table constraint is removed and the new one is written instead of
   * failing.
   */
  private final EntityInsertionAdapter<ZkCmdSendQueue> __insertionAdapterOfZkCmdSendQueue_1;

  private final EntityDeletionOrUpdateAdapter<ZkCmdSendQueue> __deletionAdapterOfZkCmdSendQueue;

  private final EntityDeletionOrUpdateAdapter<ZkCmdSendQueue> __updateAdapterOfZkCmdSendQueue;

  /**
   * One compiled statement for updateFlag; every acquire must be matched by a release so the
   * statement can be reused on the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFlag;

  public ZkCmdSendQueueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZkCmdSendQueue = new EntityInsertionAdapter<ZkCmdSendQueue>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `CMD_SEND_QUEUE` (`DATA_ID`,`type`,`PAYLOAD`,`LINK_ID`,`LINK_NUMBER`,`FLAG`,`CREATE_TIME`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement __stmt, ZkCmdSendQueue value) {
        // Placeholders 1 to 7 follow the column list in the SQL text. The nullable string fields
        // bind NULL explicitly, while type, link number, flag and create time are always bound as
        // numbers.
        if (value.getDataID() == null) {
          __stmt.bindNull(1);
        } else {
          __stmt.bindString(1, value.getDataID());
        }
        __stmt.bindLong(2, value.getType());
        if (value.getPayload() == null) {
          __stmt.bindNull(3);
        } else {
          __stmt.bindString(3, value.getPayload());
        }
        if (value.getLinkId() == null) {
          __stmt.bindNull(4);
        } else {
          __stmt.bindString(4, value.getLinkId());
        }
        __stmt.bindLong(5, value.getLinkNumber());
        __stmt.bindLong(6, value.getFlag());
        __stmt.bindLong(7, value.getCreateTime());
      }
    };
    this.__insertionAdapterOfZkCmdSendQueue_1 = new EntityInsertionAdapter<ZkCmdSendQueue>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CMD_SEND_QUEUE` (`DATA_ID`,`type`,`PAYLOAD`,`LINK_ID`,`LINK_NUMBER`,`FLAG`,`CREATE_TIME`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement __stmt, ZkCmdSendQueue value) {
        if (value.getDataID() == null) {
          __stmt.bindNull(1);
        } else {
          __stmt.bindString(1, value.getDataID());
        }
        __stmt.bindLong(2, value.getType());
        if (value.getPayload() == null) {
          __stmt.bindNull(3);
        } else {
          __stmt.bindString(3, value.getPayload());
        }
        if (value.getLinkId() == null) {
          __stmt.bindNull(4);
        } else {
          __stmt.bindString(4, value.getLinkId());
        }
        __stmt.bindLong(5, value.getLinkNumber());
        __stmt.bindLong(6, value.getFlag());
        __stmt.bindLong(7, value.getCreateTime());
      }
    };
    this.__deletionAdapterOfZkCmdSendQueue = new EntityDeletionOrUpdateAdapter<ZkCmdSendQueue>(__db) {
      @Override
      public String createQuery() {
        // A null DATA_ID binds NULL, and DATA_ID = NULL is never true in SQL, so deleting an
        // object that has no id removes nothing.
        return "DELETE FROM `CMD_SEND_QUEUE` WHERE `DATA_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement __stmt, ZkCmdSendQueue value) {
        if (value.getDataID() == null) {
          __stmt.bindNull(1);
        } else {
          __stmt.bindString(1, value.getDataID());
        }
      }
    };
    this.__updateAdapterOfZkCmdSendQueue = new EntityDeletionOrUpdateAdapter<ZkCmdSendQueue>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw, so the enclosing transaction in update rolls
        // back instead of committing a partial change.
        return "UPDATE OR ABORT `CMD_SEND_QUEUE` SET `DATA_ID` = ?,`type` = ?,`PAYLOAD` = ?,`LINK_ID` = ?,`LINK_NUMBER` = ?,`FLAG` = ?,`CREATE_TIME` = ? WHERE `DATA_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement __stmt, ZkCmdSendQueue value) {
        if (value.getDataID() == null) {
          __stmt.bindNull(1);
        } else {
          __stmt.bindString(1, value.getDataID());
        }
        __stmt.bindLong(2, value.getType());
        if (value.getPayload() == null) {
          __stmt.bindNull(3);
        } else {
          __stmt.bindString(3, value.getPayload());
        }
        if (value.getLinkId() == null) {
          __stmt.bindNull(4);
        } else {
          __stmt.bindString(4, value.getLinkId());
        }
        __stmt.bindLong(5, value.getLinkNumber());
        __stmt.bindLong(6, value.getFlag());
        __stmt.bindLong(7, value.getCreateTime());
        // WHERE placeholder 8 gets the same DATA_ID as SET placeholder 1. The row is therefore
        // found by the object's own id, and the id never changes through this statement. An object
        // whose id has no row updates nothing and raises no error.
        if (value.getDataID() == null) {
          __stmt.bindNull(8);
        } else {
          __stmt.bindString(8, value.getDataID());
        }
      }
    };
    // Only FLAG is written. Placeholder 1 is the flag and 2 is the id, the order updateFlag binds
    // them in.
    this.__preparedStmtOfUpdateFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CMD_SEND_QUEUE SET FLAG = ? WHERE DATA_ID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ZkCmdSendQueue... data) {
    // Room checks that this blocking call is not made inside a suspending transaction, before any
    // work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array is written inside one transaction, so either every row lands or, on an
      // exception, none does. An empty array commits nothing.
      __insertionAdapterOfZkCmdSendQueue.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ZkCmdSendQueue data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted row. Because of REPLACE, a conflict
      // with an existing row does not throw here.
      long _result = __insertionAdapterOfZkCmdSendQueue_1.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ZkCmdSendQueue data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count returned by handle is dropped, so deleting a row that does not
      // exist is silent.
      __deletionAdapterOfZkCmdSendQueue.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ZkCmdSendQueue data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes all seven columns from the object, so fields left unset on it overwrite the stored
      // values.
      __updateAdapterOfZkCmdSendQueue.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFlag(final String dataID, final int flag) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction opens. The finally below releases the statement only
    // after endTransaction, so it is not handed back to the pool while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFlag.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, flag);
    _argIndex = 2;
    if (dataID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dataID);
    }
    __db.beginTransaction();
    try {
      // Updates every row with that DATA_ID, and zero matches is not an error. Example:
      // updateFlag("a1", 200) sets FLAG to 200 on row a1, after which queryLatestSendCommand no
      // longer returns that row.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFlag.release(_stmt);
    }
  }

  @Override
  public long getCount() {
    // COUNT(DATA_ID) counts only rows whose DATA_ID is not NULL, so the result can be lower than
    // the table's row count if null ids were stored.
    final String _sql = "SELECT COUNT(DATA_ID) FROM CMD_SEND_QUEUE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An aggregate query always yields one row, so the 0L branch only guards against an empty
      // cursor.
      if (_cursor.moveToFirst()) {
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
  public ZkCmdSendQueue queryByDataId(final String dataID) {
    final String _sql = "SELECT * FROM CMD_SEND_QUEUE WHERE DATA_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dataID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dataID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are looked up by column name because SELECT * leaves column order to the table
      // definition. A missing column throws here, before any row is read.
      final int _cursorIndexOfDataID = CursorUtil.getColumnIndexOrThrow(_cursor, "DATA_ID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYLOAD");
      final int _cursorIndexOfLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK_ID");
      final int _cursorIndexOfLinkNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK_NUMBER");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "FLAG");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final ZkCmdSendQueue _result;
      // Only the first matching row is read. No match gives null, which callers must check.
      if (_cursor.moveToFirst()) {
        _result = new ZkCmdSendQueue();
        final String _tmpDataID;
        _tmpDataID = _cursor.getString(_cursorIndexOfDataID);
        _result.setDataID(_tmpDataID);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpPayload;
        _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        _result.setPayload(_tmpPayload);
        final String _tmpLinkId;
        _tmpLinkId = _cursor.getString(_cursorIndexOfLinkId);
        _result.setLinkId(_tmpLinkId);
        final int _tmpLinkNumber;
        _tmpLinkNumber = _cursor.getInt(_cursorIndexOfLinkNumber);
        _result.setLinkNumber(_tmpLinkNumber);
        final int _tmpFlag;
        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        _result.setFlag(_tmpFlag);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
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
  public ZkCmdSendQueue queryLatestSendCommand() {
    // Drops every row whose FLAG is 200, 201, 500 or 501 and sorts the rest by CREATE_TIME
    // ascending, so moveToFirst below takes the smallest CREATE_TIME left. Example: rows at times
    // 10 (FLAG 0), 5 (FLAG 200) and 20 (FLAG 1) yield the row at 10. Rows with equal times come
    // back in no defined order.
    final String _sql = "SELECT * FROM CMD_SEND_QUEUE WHERE (FLAG!=200 AND FLAG!=201 AND FLAG!=500 AND FLAG!=501) ORDER BY CREATE_TIME ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDataID = CursorUtil.getColumnIndexOrThrow(_cursor, "DATA_ID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYLOAD");
      final int _cursorIndexOfLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK_ID");
      final int _cursorIndexOfLinkNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK_NUMBER");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "FLAG");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final ZkCmdSendQueue _result;
      if (_cursor.moveToFirst()) {
        _result = new ZkCmdSendQueue();
        final String _tmpDataID;
        _tmpDataID = _cursor.getString(_cursorIndexOfDataID);
        _result.setDataID(_tmpDataID);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpPayload;
        _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        _result.setPayload(_tmpPayload);
        final String _tmpLinkId;
        _tmpLinkId = _cursor.getString(_cursorIndexOfLinkId);
        _result.setLinkId(_tmpLinkId);
        final int _tmpLinkNumber;
        _tmpLinkNumber = _cursor.getInt(_cursorIndexOfLinkNumber);
        _result.setLinkNumber(_tmpLinkNumber);
        final int _tmpFlag;
        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        _result.setFlag(_tmpFlag);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
      } else {
        // Null when the table is empty or every row carries one of the excluded flags.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ZkCmdSendQueue> queryLinkCommands(final String linkId) {
    // A null linkId binds NULL, which matches no row under LINK_ID = ?, so the method then returns
    // an empty list.
    final String _sql = "SELECT * FROM CMD_SEND_QUEUE WHERE LINK_ID = ? ORDER BY LINK_NUMBER ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (linkId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, linkId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDataID = CursorUtil.getColumnIndexOrThrow(_cursor, "DATA_ID");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYLOAD");
      final int _cursorIndexOfLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK_ID");
      final int _cursorIndexOfLinkNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK_NUMBER");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "FLAG");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      // Capacity is sized to the cursor's row count so the list does not grow while it fills. No
      // matches gives an empty list, never null.
      final List<ZkCmdSendQueue> _result = new ArrayList<ZkCmdSendQueue>(_cursor.getCount());
      // Rows arrive in ascending LINK_NUMBER order, so list position follows LINK_NUMBER. Rows
      // with equal numbers have no defined order.
      while(_cursor.moveToNext()) {
        final ZkCmdSendQueue _item;
        _item = new ZkCmdSendQueue();
        final String _tmpDataID;
        _tmpDataID = _cursor.getString(_cursorIndexOfDataID);
        _item.setDataID(_tmpDataID);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpPayload;
        _tmpPayload = _cursor.getString(_cursorIndexOfPayload);
        _item.setPayload(_tmpPayload);
        final String _tmpLinkId;
        _tmpLinkId = _cursor.getString(_cursorIndexOfLinkId);
        _item.setLinkId(_tmpLinkId);
        final int _tmpLinkNumber;
        _tmpLinkNumber = _cursor.getInt(_cursorIndexOfLinkNumber);
        _item.setLinkNumber(_tmpLinkNumber);
        final int _tmpFlag;
        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        _item.setFlag(_tmpFlag);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when a column lookup or read above
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
