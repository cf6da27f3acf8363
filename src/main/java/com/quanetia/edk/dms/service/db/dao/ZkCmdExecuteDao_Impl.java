/*
 * Maps ZkCmdExecute objects to and from the CMD_EXECUTE table through Room, running every write
 * inside a database transaction and every read through a cursor that is closed before the method
 * returns. Writes use adapters and shared statements built once in the constructor and reused
 * across calls. Reads build a RoomSQLiteQuery on each call, bind its arguments, and copy the seven
 * columns of each row into a fresh ZkCmdExecute. The IMME column divides rows between
 * queryUrgentCmd and queryExecuteCmd. The FLAG values 200, 201, 500 and 501 separate the rows
 * those two skip from the rows queryExecutedCmd returns, so the flag last written by the
 * updateFlag methods decides which query can see a row.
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

import com.quanetia.edk.dms.service.db.table.ZkCmdExecute;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 命令执行
 */
@SuppressWarnings("unchecked")
public final class ZkCmdExecuteDao_Impl implements ZkCmdExecuteDao {
  /**
   * Database handle used by every method here. Each write opens and ends its own transaction on
   * it, so a caller already inside a transaction gets these writes nested in that outer one.
   */
  private final RoomDatabase __db;

  /**
   * Backs the varargs insert. Its INSERT OR ABORT fails on a constraint conflict instead of
   * overwriting the row already stored.
   */
  private final EntityInsertionAdapter<ZkCmdExecute> __insertionAdapterOfZkCmdExecute;

  /**
   * Backs the single-object insert. Its INSERT OR REPLACE removes any row that conflicts with the
   * new one and writes the new one in its place, so a repeated key overwrites rather than fails.
   */
  private final EntityInsertionAdapter<ZkCmdExecute> __insertionAdapterOfZkCmdExecute_1;

  /**
   * Deletes by CMD_ID alone; the other fields of the passed object play no part in which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter<ZkCmdExecute> __deletionAdapterOfZkCmdExecute;

  /**
   * Rewrites all seven columns of the row whose CMD_ID equals the object's own CMD_ID.
   */
  private final EntityDeletionOrUpdateAdapter<ZkCmdExecute> __updateAdapterOfZkCmdExecute;

  /**
   * Shared statement for the bulk FLAG change, which picks rows by their current FLAG and ignores
   * CMD_ID.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFlagToCompleted;

  /**
   * Shared statement that sets FLAG on the row matching one CMD_ID.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFlag;

  /**
   * Shared statement that sets FLAG on every row matching one FUNCTION_ID.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFlagByFunctionId;

  /**
   * Only builds the adapters and statements; no SQL runs here. Each statement is compiled when it
   * is first acquired, and later calls reuse it.
   */
  public ZkCmdExecuteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZkCmdExecute = new EntityInsertionAdapter<ZkCmdExecute>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder positions used in bind below, from 1 for
        // CMD_ID to 7 for LIMIT_ID. Reordering one side without the other would write values into
        // the wrong columns.
        return "INSERT OR ABORT INTO `CMD_EXECUTE` (`CMD_ID`,`CREATE_TIME`,`FUNCTION_ID`,`EXECUTE_TIME`,`IMME`,`FLAG`,`LIMIT_ID`) VALUES (?,?,?,?,?,?,?)";
      }

      // Room calls this once for each object written, filling the placeholders of the query above
      // from that object's getters.
      @Override
      public void bind(SupportSQLiteStatement stmt, ZkCmdExecute value) {
        // String fields get an explicit bindNull because Android's bindString rejects null. A null
        // CMD_ID, FUNCTION_ID or LIMIT_ID is therefore stored as SQL NULL.
        if (value.getCmdId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCmdId());
        }
        // bindLong has no null form, so CREATE_TIME, EXECUTE_TIME, IMME and FLAG always receive a
        // number.
        stmt.bindLong(2, value.getCreateTime());
        if (value.getFunctionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFunctionId());
        }
        stmt.bindLong(4, value.getExecuteTime());
        stmt.bindLong(5, value.getImme());
        stmt.bindLong(6, value.getFlag());
        if (value.getLimitId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLimitId());
        }
      }
    };
    // Uses the same columns and bind order as the ABORT adapter above; only the conflict rule
    // differs, so the two bind bodies must be kept in step.
    this.__insertionAdapterOfZkCmdExecute_1 = new EntityInsertionAdapter<ZkCmdExecute>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CMD_EXECUTE` (`CMD_ID`,`CREATE_TIME`,`FUNCTION_ID`,`EXECUTE_TIME`,`IMME`,`FLAG`,`LIMIT_ID`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZkCmdExecute value) {
        if (value.getCmdId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCmdId());
        }
        stmt.bindLong(2, value.getCreateTime());
        if (value.getFunctionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFunctionId());
        }
        stmt.bindLong(4, value.getExecuteTime());
        stmt.bindLong(5, value.getImme());
        stmt.bindLong(6, value.getFlag());
        if (value.getLimitId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLimitId());
        }
      }
    };
    this.__deletionAdapterOfZkCmdExecute = new EntityDeletionOrUpdateAdapter<ZkCmdExecute>(__db) {
      @Override
      public String createQuery() {
        // Only position 1 is bound. A null CMD_ID binds NULL, and since a comparison with NULL is
        // never true in SQL, such an object deletes nothing.
        return "DELETE FROM `CMD_EXECUTE` WHERE `CMD_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZkCmdExecute value) {
        if (value.getCmdId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCmdId());
        }
      }
    };
    this.__updateAdapterOfZkCmdExecute = new EntityDeletionOrUpdateAdapter<ZkCmdExecute>(__db) {
      @Override
      public String createQuery() {
        // CMD_ID appears both in SET and in WHERE, and bind feeds the same getter to positions 1
        // and 8. This update therefore cannot change a row's key; it only rewrites the other
        // columns of the row already holding that CMD_ID. OR ABORT makes a constraint violation
        // throw instead of being skipped.
        return "UPDATE OR ABORT `CMD_EXECUTE` SET `CMD_ID` = ?,`CREATE_TIME` = ?,`FUNCTION_ID` = ?,`EXECUTE_TIME` = ?,`IMME` = ?,`FLAG` = ?,`LIMIT_ID` = ? WHERE `CMD_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZkCmdExecute value) {
        if (value.getCmdId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCmdId());
        }
        stmt.bindLong(2, value.getCreateTime());
        if (value.getFunctionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFunctionId());
        }
        stmt.bindLong(4, value.getExecuteTime());
        stmt.bindLong(5, value.getImme());
        stmt.bindLong(6, value.getFlag());
        if (value.getLimitId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLimitId());
        }
        // Position 8 is the WHERE key. With a null CMD_ID no row matches, and the update changes
        // nothing without raising an error.
        if (value.getCmdId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCmdId());
        }
      }
    };
    this.__preparedStmtOfUpdateFlagToCompleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Selects rows by their current FLAG of 100 or 0, not by id, and sets every one of them to
        // the value bound at position 1. For example, with rows flagged 0, 100 and 200 and flag 7
        // passed in, the first two become 7 and the third stays 200.
        final String _query = "UPDATE CMD_EXECUTE SET FLAG = ? WHERE(FLAG =100 or FLAG =0)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Targets a single CMD_ID; position 1 holds the new FLAG and position 2 holds the key.
        final String _query = "UPDATE CMD_EXECUTE SET FLAG = ? WHERE CMD_ID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFlagByFunctionId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // May change several rows in one call, since every row sharing the FUNCTION_ID is updated.
        final String _query = "UPDATE CMD_EXECUTE SET FLAG = ? WHERE FUNCTION_ID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ZkCmdExecute... data) {
    // Room throws here if this thread is inside a suspending transaction, which keeps these
    // blocking calls from being mixed into one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go through one transaction. If any row hits a constraint conflict, the exception
      // leaves before setTransactionSuccessful, endTransaction rolls back, and none of the rows
      // from this call remain. An empty array commits an empty transaction.
      __insertionAdapterOfZkCmdExecute.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Unlike the varargs form, this overload uses the REPLACE adapter. On a conflicting row, passing
   * one object and passing an array holding one object therefore behave differently.
   */
  @Override
  public long insert(final ZkCmdExecute data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the write, a number separate from the string
      // CMD_ID.
      final long _result = __insertionAdapterOfZkCmdExecute_1.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      // Returning inside try still runs finally, so the transaction is ended after it has been
      // marked successful.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ZkCmdExecute data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows it removed, but that count is dropped here, so a caller
      // cannot tell whether anything was deleted.
      __deletionAdapterOfZkCmdExecute.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ZkCmdExecute data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is discarded. Updating an object whose CMD_ID is
      // not in the table is a silent no-op.
      __updateAdapterOfZkCmdExecute.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFlagToCompleted(final int flag) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and the release in finally hands it back.
    // Without that release, later calls would each compile a fresh statement instead of reusing
    // this one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFlagToCompleted.acquire();
    int _argIndex = 1;
    // Arguments are bound before the transaction starts; only the execution itself runs inside it.
    _stmt.bindLong(_argIndex, flag);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is handed back even when
      // executeUpdateDelete throws.
      __preparedStmtOfUpdateFlagToCompleted.release(_stmt);
    }
  }

  @Override
  public void updateFlag(final String cmdId, final int flag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFlag.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, flag);
    _argIndex = 2;
    // A null cmdId binds NULL, and because CMD_ID = NULL is never true in SQL, no row is updated.
    if (cmdId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cmdId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFlag.release(_stmt);
    }
  }

  @Override
  public void updateFlagByFunctionId(final String functionId, final int flag) {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, bind, execute and release sequence as updateFlag, keyed on
    // FUNCTION_ID instead. A null functionId likewise updates nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFlagByFunctionId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, flag);
    _argIndex = 2;
    if (functionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, functionId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFlagByFunctionId.release(_stmt);
    }
  }

  @Override
  public long getCount() {
    // COUNT over a column counts only rows where that column is not NULL, so a row stored with a
    // null CMD_ID is left out of the total.
    final String _sql = "SELECT COUNT(CMD_ID) FROM CMD_EXECUTE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT always yields one row, so an empty table still reads 0 through this branch. The else
      // branch only guards against a cursor with no rows at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // release returns the RoomSQLiteQuery to Room's pool for reuse, so the object must not be
      // used after this point.
      _statement.release();
    }
  }

  @Override
  public ZkCmdExecute queryByID(final String id) {
    // Returns the first row matching the id, or null when there is none. A null id always yields
    // null because an equality test with NULL matches nothing.
    final String _sql = "SELECT * FROM CMD_EXECUTE WHERE CMD_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the mapping does
      // not depend on the table's column order. A missing column throws instead of reading the
      // wrong field.
      final int _cursorIndexOfCmdId = CursorUtil.getColumnIndexOrThrow(_cursor, "CMD_ID");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfFunctionId = CursorUtil.getColumnIndexOrThrow(_cursor, "FUNCTION_ID");
      final int _cursorIndexOfExecuteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EXECUTE_TIME");
      final int _cursorIndexOfImme = CursorUtil.getColumnIndexOrThrow(_cursor, "IMME");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "FLAG");
      final int _cursorIndexOfLimitId = CursorUtil.getColumnIndexOrThrow(_cursor, "LIMIT_ID");
      final ZkCmdExecute _result;
      // Only the first row is read; if several rows shared this CMD_ID, the rest would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new ZkCmdExecute();
        _result.setCmdId(_cursor.getString(_cursorIndexOfCmdId));
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setFunctionId(_cursor.getString(_cursorIndexOfFunctionId));
        _result.setExecuteTime(_cursor.getLong(_cursorIndexOfExecuteTime));
        _result.setImme(_cursor.getInt(_cursorIndexOfImme));
        _result.setFlag(_cursor.getInt(_cursorIndexOfFlag));
        _result.setLimitId(_cursor.getString(_cursorIndexOfLimitId));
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
  public ZkCmdExecute queryUrgentCmd() {
    // Picks rows with IMME = 1 whose FLAG is none of 200, 201, 500 and 501, oldest CREATE_TIME
    // first. The SQL has no LIMIT, but only the first row is read below, so the result is the
    // single oldest such row, or null when none exists.
    final String _sql = "SELECT * FROM CMD_EXECUTE WHERE IMME = 1 AND (FLAG!=200 AND FLAG!=201 AND FLAG!=500 AND FLAG!=501) ORDER BY CREATE_TIME";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCmdId = CursorUtil.getColumnIndexOrThrow(_cursor, "CMD_ID");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfFunctionId = CursorUtil.getColumnIndexOrThrow(_cursor, "FUNCTION_ID");
      final int _cursorIndexOfExecuteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EXECUTE_TIME");
      final int _cursorIndexOfImme = CursorUtil.getColumnIndexOrThrow(_cursor, "IMME");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "FLAG");
      final int _cursorIndexOfLimitId = CursorUtil.getColumnIndexOrThrow(_cursor, "LIMIT_ID");
      final ZkCmdExecute _result;
      if(_cursor.moveToFirst()) {
        _result = new ZkCmdExecute();
        _result.setCmdId(_cursor.getString(_cursorIndexOfCmdId));
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setFunctionId(_cursor.getString(_cursorIndexOfFunctionId));
        _result.setExecuteTime(_cursor.getLong(_cursorIndexOfExecuteTime));
        _result.setImme(_cursor.getInt(_cursorIndexOfImme));
        _result.setFlag(_cursor.getInt(_cursorIndexOfFlag));
        _result.setLimitId(_cursor.getString(_cursorIndexOfLimitId));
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
  public ZkCmdExecute queryExecuteCmd() {
    // Same selection as queryUrgentCmd but with IMME = 0. A row whose IMME is neither 0 nor 1 is
    // returned by neither query, whatever its FLAG.
    final String _sql = "SELECT * FROM CMD_EXECUTE WHERE IMME = 0 AND(FLAG!=200 AND FLAG!=201 AND FLAG!=500 AND FLAG!=501) ORDER BY CREATE_TIME";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCmdId = CursorUtil.getColumnIndexOrThrow(_cursor, "CMD_ID");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfFunctionId = CursorUtil.getColumnIndexOrThrow(_cursor, "FUNCTION_ID");
      final int _cursorIndexOfExecuteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EXECUTE_TIME");
      final int _cursorIndexOfImme = CursorUtil.getColumnIndexOrThrow(_cursor, "IMME");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "FLAG");
      final int _cursorIndexOfLimitId = CursorUtil.getColumnIndexOrThrow(_cursor, "LIMIT_ID");
      final ZkCmdExecute _result;
      if(_cursor.moveToFirst()) {
        _result = new ZkCmdExecute();
        _result.setCmdId(_cursor.getString(_cursorIndexOfCmdId));
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setFunctionId(_cursor.getString(_cursorIndexOfFunctionId));
        _result.setExecuteTime(_cursor.getLong(_cursorIndexOfExecuteTime));
        _result.setImme(_cursor.getInt(_cursorIndexOfImme));
        _result.setFlag(_cursor.getInt(_cursorIndexOfFlag));
        _result.setLimitId(_cursor.getString(_cursorIndexOfLimitId));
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
  public ZkCmdExecute queryLatestCmdByLimitID(final String limitId, final String functionID) {
    // ORDER BY CREATE_TIME DESC, so the row returned is the one with the latest
    // CREATE_TIME for this LIMIT_ID and FUNCTION_ID. Ties are broken in no defined order.
    final String _sql = "SELECT * FROM CMD_EXECUTE WHERE LIMIT_ID = ? AND FUNCTION_ID = ? ORDER BY CREATE_TIME DESC limit 1";
    // Two placeholders are bound in order: LIMIT_ID at 1 and FUNCTION_ID at 2. If either argument
    // is null, the query returns null, since an equality test with NULL is never true.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (limitId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, limitId);
    }
    _argIndex = 2;
    if (functionID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, functionID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCmdId = CursorUtil.getColumnIndexOrThrow(_cursor, "CMD_ID");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfFunctionId = CursorUtil.getColumnIndexOrThrow(_cursor, "FUNCTION_ID");
      final int _cursorIndexOfExecuteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EXECUTE_TIME");
      final int _cursorIndexOfImme = CursorUtil.getColumnIndexOrThrow(_cursor, "IMME");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "FLAG");
      final int _cursorIndexOfLimitId = CursorUtil.getColumnIndexOrThrow(_cursor, "LIMIT_ID");
      final ZkCmdExecute _result;
      // The SQL stops at one row, so moveToFirst either lands on that latest row or fails, and the
      // method then returns null.
      if(_cursor.moveToFirst()) {
        _result = new ZkCmdExecute();
        _result.setCmdId(_cursor.getString(_cursorIndexOfCmdId));
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setFunctionId(_cursor.getString(_cursorIndexOfFunctionId));
        _result.setExecuteTime(_cursor.getLong(_cursorIndexOfExecuteTime));
        _result.setImme(_cursor.getInt(_cursorIndexOfImme));
        _result.setFlag(_cursor.getInt(_cursorIndexOfFlag));
        _result.setLimitId(_cursor.getString(_cursorIndexOfLimitId));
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
  public ZkCmdExecute queryLatestCmdByLimitID(final String limitId, final String cmdID,
      final String cmdID_0) {
    // Matches one LIMIT_ID and either of two FUNCTION_ID values, then keeps the latest. For
    // example, with limit L and functions A and B, the rows (L, A, time 10), (L, B, time 30) and
    // (L, C, time 50) give the row with time 30, because C was not asked for. A null in one
    // function argument drops only that alternative.
    final String _sql = "SELECT * FROM CMD_EXECUTE WHERE LIMIT_ID = ? AND (FUNCTION_ID = ? OR FUNCTION_ID =?) ORDER BY CREATE_TIME DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (limitId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, limitId);
    }
    _argIndex = 2;
    if (cmdID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cmdID);
    }
    _argIndex = 3;
    if (cmdID_0 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cmdID_0);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCmdId = CursorUtil.getColumnIndexOrThrow(_cursor, "CMD_ID");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfFunctionId = CursorUtil.getColumnIndexOrThrow(_cursor, "FUNCTION_ID");
      final int _cursorIndexOfExecuteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EXECUTE_TIME");
      final int _cursorIndexOfImme = CursorUtil.getColumnIndexOrThrow(_cursor, "IMME");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "FLAG");
      final int _cursorIndexOfLimitId = CursorUtil.getColumnIndexOrThrow(_cursor, "LIMIT_ID");
      final ZkCmdExecute _result;
      if(_cursor.moveToFirst()) {
        _result = new ZkCmdExecute();
        _result.setCmdId(_cursor.getString(_cursorIndexOfCmdId));
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setFunctionId(_cursor.getString(_cursorIndexOfFunctionId));
        _result.setExecuteTime(_cursor.getLong(_cursorIndexOfExecuteTime));
        _result.setImme(_cursor.getInt(_cursorIndexOfImme));
        _result.setFlag(_cursor.getInt(_cursorIndexOfFlag));
        _result.setLimitId(_cursor.getString(_cursorIndexOfLimitId));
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
  public ZkCmdExecute queryLatestCmdByFunctionID(final String cmdID, final String cmdID_0) {
    // Same latest-first rule as the overloads above, across two FUNCTION_ID values. If both
    // arguments are equal, it behaves like the single-id overload.
    final String _sql = "SELECT * FROM CMD_EXECUTE WHERE (FUNCTION_ID = ? OR FUNCTION_ID =?) ORDER BY CREATE_TIME DESC limit 1";
    // Unlike the LIMIT_ID overloads, no LIMIT_ID filter applies here, so the latest match is taken
    // across all LIMIT_ID values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (cmdID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cmdID);
    }
    _argIndex = 2;
    if (cmdID_0 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cmdID_0);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCmdId = CursorUtil.getColumnIndexOrThrow(_cursor, "CMD_ID");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfFunctionId = CursorUtil.getColumnIndexOrThrow(_cursor, "FUNCTION_ID");
      final int _cursorIndexOfExecuteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EXECUTE_TIME");
      final int _cursorIndexOfImme = CursorUtil.getColumnIndexOrThrow(_cursor, "IMME");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "FLAG");
      final int _cursorIndexOfLimitId = CursorUtil.getColumnIndexOrThrow(_cursor, "LIMIT_ID");
      final ZkCmdExecute _result;
      if(_cursor.moveToFirst()) {
        _result = new ZkCmdExecute();
        _result.setCmdId(_cursor.getString(_cursorIndexOfCmdId));
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setFunctionId(_cursor.getString(_cursorIndexOfFunctionId));
        _result.setExecuteTime(_cursor.getLong(_cursorIndexOfExecuteTime));
        _result.setImme(_cursor.getInt(_cursorIndexOfImme));
        _result.setFlag(_cursor.getInt(_cursorIndexOfFlag));
        _result.setLimitId(_cursor.getString(_cursorIndexOfLimitId));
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
  public ZkCmdExecute queryLatestCmdByFunctionID(final String functionID) {
    // Single-id form of the latest-row lookup: returns the newest row by CREATE_TIME for this
    // FUNCTION_ID, or null if there is none.
    final String _sql = "SELECT * FROM CMD_EXECUTE WHERE FUNCTION_ID = ? ORDER BY CREATE_TIME DESC limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (functionID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, functionID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCmdId = CursorUtil.getColumnIndexOrThrow(_cursor, "CMD_ID");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfFunctionId = CursorUtil.getColumnIndexOrThrow(_cursor, "FUNCTION_ID");
      final int _cursorIndexOfExecuteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EXECUTE_TIME");
      final int _cursorIndexOfImme = CursorUtil.getColumnIndexOrThrow(_cursor, "IMME");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "FLAG");
      final int _cursorIndexOfLimitId = CursorUtil.getColumnIndexOrThrow(_cursor, "LIMIT_ID");
      final ZkCmdExecute _result;
      if(_cursor.moveToFirst()) {
        _result = new ZkCmdExecute();
        _result.setCmdId(_cursor.getString(_cursorIndexOfCmdId));
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setFunctionId(_cursor.getString(_cursorIndexOfFunctionId));
        _result.setExecuteTime(_cursor.getLong(_cursorIndexOfExecuteTime));
        _result.setImme(_cursor.getInt(_cursorIndexOfImme));
        _result.setFlag(_cursor.getInt(_cursorIndexOfFlag));
        _result.setLimitId(_cursor.getString(_cursorIndexOfLimitId));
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
  public List<ZkCmdExecute> queryCmdByFunctionID(final String functionID) {
    // There is no ORDER BY, so the list comes back in whatever order SQLite yields, and callers
    // that need a sequence must sort it. A null functionId or no match gives an empty list, never
    // null.
    final String _sql = "SELECT * FROM CMD_EXECUTE WHERE FUNCTION_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (functionID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, functionID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCmdId = CursorUtil.getColumnIndexOrThrow(_cursor, "CMD_ID");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfFunctionId = CursorUtil.getColumnIndexOrThrow(_cursor, "FUNCTION_ID");
      final int _cursorIndexOfExecuteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EXECUTE_TIME");
      final int _cursorIndexOfImme = CursorUtil.getColumnIndexOrThrow(_cursor, "IMME");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "FLAG");
      final int _cursorIndexOfLimitId = CursorUtil.getColumnIndexOrThrow(_cursor, "LIMIT_ID");
      // The list is presized to the cursor's row count. moveToNext starts from the position before
      // the first row, so the loop visits every row exactly once.
      final List<ZkCmdExecute> _result = new ArrayList<ZkCmdExecute>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ZkCmdExecute _item;
        _item = new ZkCmdExecute();
        _item.setCmdId(_cursor.getString(_cursorIndexOfCmdId));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setFunctionId(_cursor.getString(_cursorIndexOfFunctionId));
        _item.setExecuteTime(_cursor.getLong(_cursorIndexOfExecuteTime));
        _item.setImme(_cursor.getInt(_cursorIndexOfImme));
        _item.setFlag(_cursor.getInt(_cursorIndexOfFlag));
        _item.setLimitId(_cursor.getString(_cursorIndexOfLimitId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ZkCmdExecute> queryCmdByCmdID(final String cmdID) {
    // Returns a list holding every row with this CMD_ID rather than a single object; an empty list
    // means none was found.
    final String _sql = "SELECT * FROM CMD_EXECUTE WHERE CMD_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cmdID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cmdID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCmdId = CursorUtil.getColumnIndexOrThrow(_cursor, "CMD_ID");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfFunctionId = CursorUtil.getColumnIndexOrThrow(_cursor, "FUNCTION_ID");
      final int _cursorIndexOfExecuteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EXECUTE_TIME");
      final int _cursorIndexOfImme = CursorUtil.getColumnIndexOrThrow(_cursor, "IMME");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "FLAG");
      final int _cursorIndexOfLimitId = CursorUtil.getColumnIndexOrThrow(_cursor, "LIMIT_ID");
      final List<ZkCmdExecute> _result = new ArrayList<ZkCmdExecute>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ZkCmdExecute _item;
        _item = new ZkCmdExecute();
        _item.setCmdId(_cursor.getString(_cursorIndexOfCmdId));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setFunctionId(_cursor.getString(_cursorIndexOfFunctionId));
        _item.setExecuteTime(_cursor.getLong(_cursorIndexOfExecuteTime));
        _item.setImme(_cursor.getInt(_cursorIndexOfImme));
        _item.setFlag(_cursor.getInt(_cursorIndexOfFlag));
        _item.setLimitId(_cursor.getString(_cursorIndexOfLimitId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ZkCmdExecute> queryAllCmd() {
    // Loads the whole table into one list, in no stated order, so its size grows with every row
    // not yet deleted.
    final String _sql = "SELECT * FROM CMD_EXECUTE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCmdId = CursorUtil.getColumnIndexOrThrow(_cursor, "CMD_ID");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfFunctionId = CursorUtil.getColumnIndexOrThrow(_cursor, "FUNCTION_ID");
      final int _cursorIndexOfExecuteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EXECUTE_TIME");
      final int _cursorIndexOfImme = CursorUtil.getColumnIndexOrThrow(_cursor, "IMME");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "FLAG");
      final int _cursorIndexOfLimitId = CursorUtil.getColumnIndexOrThrow(_cursor, "LIMIT_ID");
      final List<ZkCmdExecute> _result = new ArrayList<ZkCmdExecute>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ZkCmdExecute _item;
        _item = new ZkCmdExecute();
        _item.setCmdId(_cursor.getString(_cursorIndexOfCmdId));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setFunctionId(_cursor.getString(_cursorIndexOfFunctionId));
        _item.setExecuteTime(_cursor.getLong(_cursorIndexOfExecuteTime));
        _item.setImme(_cursor.getInt(_cursorIndexOfImme));
        _item.setFlag(_cursor.getInt(_cursorIndexOfFlag));
        _item.setLimitId(_cursor.getString(_cursorIndexOfLimitId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ZkCmdExecute> queryExecutedCmd(final int count) {
    // Returns only rows whose FLAG is 200, 201, 500 or 501, the exact set the two queue queries
    // exclude, oldest CREATE_TIME first. For example, with 120 such rows and count 50, the 50 with
    // the smallest CREATE_TIME come back.
    final String _sql = "SELECT * FROM CMD_EXECUTE WHERE (FLAG==200 OR FLAG==201 OR FLAG==500 OR FLAG==501) ORDER BY CREATE_TIME ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // count fills the LIMIT placeholder. A count of 0 gives an empty list, and in SQLite a
    // negative LIMIT means no upper bound, so every matching row is returned.
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCmdId = CursorUtil.getColumnIndexOrThrow(_cursor, "CMD_ID");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CREATE_TIME");
      final int _cursorIndexOfFunctionId = CursorUtil.getColumnIndexOrThrow(_cursor, "FUNCTION_ID");
      final int _cursorIndexOfExecuteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EXECUTE_TIME");
      final int _cursorIndexOfImme = CursorUtil.getColumnIndexOrThrow(_cursor, "IMME");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "FLAG");
      final int _cursorIndexOfLimitId = CursorUtil.getColumnIndexOrThrow(_cursor, "LIMIT_ID");
      final List<ZkCmdExecute> _result = new ArrayList<ZkCmdExecute>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ZkCmdExecute _item;
        _item = new ZkCmdExecute();
        _item.setCmdId(_cursor.getString(_cursorIndexOfCmdId));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setFunctionId(_cursor.getString(_cursorIndexOfFunctionId));
        _item.setExecuteTime(_cursor.getLong(_cursorIndexOfExecuteTime));
        _item.setImme(_cursor.getInt(_cursorIndexOfImme));
        _item.setFlag(_cursor.getInt(_cursorIndexOfFlag));
        _item.setLimitId(_cursor.getString(_cursorIndexOfLimitId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
