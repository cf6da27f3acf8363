/*
 * Stores and reads PlayScheduleTable objects in the PLAY_SCHEDULE table of a RoomDatabase, one
 * object per eleven-column row. Write statements are built once in the constructor as insertion,
 * deletion, update and shared-statement objects. Each write method runs its statement inside a
 * transaction on __db that commits only if no exception escapes. Each read binds at most one
 * argument into a pooled RoomSQLiteQuery, walks the cursor and copies every column into a new
 * PlayScheduleTable, then closes the cursor and releases the query in a finally block.
 * SCHEDULE_NUM is the column matched by row delete, row update, deleteById and the single-row
 * lookup.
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

import com.quanetia.biocv.zkdigimaxapp.db.table.PlayScheduleTable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ZkPlayScheduleDao_Impl implements ZkPlayScheduleDao {
  /**
   * Database that every statement here runs against; its transactions wrap every write method.
   */
  private final RoomDatabase __db;

  /**
   * Used only by the varargs insert; OR ABORT means a row that breaks a constraint throws, and
   * that exception ends the whole batch.
   */
  private final EntityInsertionAdapter<PlayScheduleTable> __insertionAdapterOfPlayScheduleTable;

  /**
   * Used only by the single-object insert; OR REPLACE means a conflicting existing row is removed
   * and the new one stored instead of throwing.
   */
  private final EntityInsertionAdapter<PlayScheduleTable> __insertionAdapterOfPlayScheduleTable_1;

  /**
   * Deletes by SCHEDULE_NUM alone; every other field of the passed object is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<PlayScheduleTable> __deletionAdapterOfPlayScheduleTable;

  /**
   * Rewrites all eleven columns of the row whose SCHEDULE_NUM equals the object's schedule id.
   */
  private final EntityDeletionOrUpdateAdapter<PlayScheduleTable> __updateAdapterOfPlayScheduleTable;

  /**
   * Shared statement for deleteById; it is reused between calls, so each use pairs acquire with
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Shared statement for deleteAll, reused the same way as the one for deleteById.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds every write statement holder once, so each DAO call reuses them instead of rebuilding
   * SQL text.
   */
  public ZkPlayScheduleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayScheduleTable = new EntityInsertionAdapter<PlayScheduleTable>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indexes below: SCHEDULE_NUM is 1, INSERT_DATE is 9 and
        // SCHEDULE_STATUS is 11.
        return "INSERT OR ABORT INTO `PLAY_SCHEDULE` (`SCHEDULE_NUM`,`PLAY_NUM`,`LINK_PLAY_NUM`,`START_TIME`,`END_TIME`,`PLAY_MONTHS`,`PLAY_WEEKS`,`PLAY_DATES`,`INSERT_DATE`,`SEND_FLAG`,`SCHEDULE_STATUS`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayScheduleTable value) {
        // Each String field goes through bindNull when null, so a null field is stored as SQL NULL
        // rather than passed to bindString.
        if (value.getPlayScheduleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlayScheduleId());
        }
        if (value.getPlayListId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlayListId());
        }
        if (value.getLinkPlayListId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLinkPlayListId());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndTime());
        }
        if (value.getPlayMonths() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlayMonths());
        }
        if (value.getPlayWeeks() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlayWeeks());
        }
        if (value.getPlayDates() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlayDates());
        }
        // INSERT_DATE is bound with bindLong and no null check, so the getter must yield a number;
        // it is the only non-text column.
        stmt.bindLong(9, value.getInsertDate());
        if (value.getSendFlag() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSendFlag());
        }
        if (value.getScheduleStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getScheduleStatus());
        }
      }
    };
    // Binds exactly as the OR ABORT adapter does; only the conflict clause in the SQL differs.
    this.__insertionAdapterOfPlayScheduleTable_1 = new EntityInsertionAdapter<PlayScheduleTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PLAY_SCHEDULE` (`SCHEDULE_NUM`,`PLAY_NUM`,`LINK_PLAY_NUM`,`START_TIME`,`END_TIME`,`PLAY_MONTHS`,`PLAY_WEEKS`,`PLAY_DATES`,`INSERT_DATE`,`SEND_FLAG`,`SCHEDULE_STATUS`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayScheduleTable value) {
        if (value.getPlayScheduleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlayScheduleId());
        }
        if (value.getPlayListId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlayListId());
        }
        if (value.getLinkPlayListId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLinkPlayListId());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndTime());
        }
        if (value.getPlayMonths() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlayMonths());
        }
        if (value.getPlayWeeks() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlayWeeks());
        }
        if (value.getPlayDates() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlayDates());
        }
        stmt.bindLong(9, value.getInsertDate());
        if (value.getSendFlag() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSendFlag());
        }
        if (value.getScheduleStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getScheduleStatus());
        }
      }
    };
    this.__deletionAdapterOfPlayScheduleTable = new EntityDeletionOrUpdateAdapter<PlayScheduleTable>(__db) {
      @Override
      public String createQuery() {
        // With a null schedule id the query compares with NULL, which matches no row, so nothing
        // is deleted.
        return "DELETE FROM `PLAY_SCHEDULE` WHERE `SCHEDULE_NUM` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayScheduleTable value) {
        if (value.getPlayScheduleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlayScheduleId());
        }
      }
    };
    this.__updateAdapterOfPlayScheduleTable = new EntityDeletionOrUpdateAdapter<PlayScheduleTable>(__db) {
      @Override
      public String createQuery() {
        // SCHEDULE_NUM is in the SET list as well as in WHERE, and both are bound from the same
        // getter, so the key column is written back unchanged.
        return "UPDATE OR ABORT `PLAY_SCHEDULE` SET `SCHEDULE_NUM` = ?,`PLAY_NUM` = ?,`LINK_PLAY_NUM` = ?,`START_TIME` = ?,`END_TIME` = ?,`PLAY_MONTHS` = ?,`PLAY_WEEKS` = ?,`PLAY_DATES` = ?,`INSERT_DATE` = ?,`SEND_FLAG` = ?,`SCHEDULE_STATUS` = ? WHERE `SCHEDULE_NUM` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayScheduleTable value) {
        if (value.getPlayScheduleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlayScheduleId());
        }
        if (value.getPlayListId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlayListId());
        }
        if (value.getLinkPlayListId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLinkPlayListId());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndTime());
        }
        if (value.getPlayMonths() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlayMonths());
        }
        if (value.getPlayWeeks() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlayWeeks());
        }
        if (value.getPlayDates() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPlayDates());
        }
        stmt.bindLong(9, value.getInsertDate());
        if (value.getSendFlag() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSendFlag());
        }
        if (value.getScheduleStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getScheduleStatus());
        }
        // Parameter 12 is the WHERE value. For id "S1", parameters 1 and 12 are both "S1", so row
        // S1 gets new values and keeps its id. A null id matches nothing.
        if (value.getPlayScheduleId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPlayScheduleId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same SQL as the row-deletion adapter, but it takes a raw id string instead of a whole
        // object.
        String _query = "DELETE FROM PLAY_SCHEDULE WHERE SCHEDULE_NUM = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed.
        String _query = "DELETE FROM PLAY_SCHEDULE";
        return _query;
      }
    };
  }

  /**
   * All elements are written in one transaction. If any element fails under OR ABORT, the
   * exception skips setTransactionSuccessful, and endTransaction rolls back the elements written
   * before it. An empty array commits an empty transaction.
   */
  @Override
  public void insert(final PlayScheduleTable... data) {
    // Room's guard run before every operation in this class, ahead of any transaction or query.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayScheduleTable.insert(data);
      // The success mark must come after the work and before endTransaction; endTransaction
      // commits only if it was reached.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the rowid that insertAndReturnId reports for the stored row. Under OR REPLACE, a
   * conflict deletes the old row and inserts this one, so the returned rowid is the new row's.
   */
  @Override
  public long insert(final PlayScheduleTable data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPlayScheduleTable_1.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes whichever row has this object's SCHEDULE_NUM. The affected-row count from handle is
   * dropped, so a missing row is a silent no-op.
   */
  @Override
  public void delete(final PlayScheduleTable data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPlayScheduleTable.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A schedule id that matches no row changes nothing and raises no error. A constraint violation
   * under OR ABORT throws and rolls the transaction back.
   */
  @Override
  public void update(final PlayScheduleTable data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPlayScheduleTable.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The id is bound before the transaction starts. A null id binds NULL, which the equality test
   * never matches, so no row is deleted.
   */
  @Override
  public void deleteById(final String scheduleId) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement must go back through release, which the finally block does even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (scheduleId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, scheduleId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction comes before release, so the statement is handed back only after the
      // transaction has finished.
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Runs the unfiltered delete in its own transaction and then returns the shared statement in
   * finally, as deleteById does.
   */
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

  /**
   * Returns the first matching row, or null when none matches. A null id matches nothing and also
   * gives null. With no ORDER BY, if several rows share the id, which one comes first is not fixed
   * by this query.
   */
  @Override
  public PlayScheduleTable queryByScheduleId(final String scheduleId) {
    final String _sql = "SELECT * FROM PLAY_SCHEDULE WHERE SCHEDULE_NUM = ?";
    // Pooled query object sized for one bind argument; it is released in the finally block so it
    // can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (scheduleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scheduleId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cancellation signal; the cursor must be closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before any row is read; a column missing from the
      // table throws here instead of reading the wrong field.
      final int _cursorIndexOfPlayScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "SCHEDULE_NUM");
      final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_NUM");
      final int _cursorIndexOfLinkPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK_PLAY_NUM");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "START_TIME");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_TIME");
      final int _cursorIndexOfPlayMonths = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_MONTHS");
      final int _cursorIndexOfPlayWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_WEEKS");
      final int _cursorIndexOfPlayDates = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_DATES");
      final int _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "INSERT_DATE");
      final int _cursorIndexOfSendFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "SEND_FLAG");
      final int _cursorIndexOfScheduleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "SCHEDULE_STATUS");
      final PlayScheduleTable _result;
      // moveToFirst is false on an empty result, which leads to the null return.
      if(_cursor.moveToFirst()) {
        _result = new PlayScheduleTable();
        final String _tmpPlayScheduleId;
        _tmpPlayScheduleId = _cursor.getString(_cursorIndexOfPlayScheduleId);
        _result.setPlayScheduleId(_tmpPlayScheduleId);
        final String _tmpPlayListId;
        _tmpPlayListId = _cursor.getString(_cursorIndexOfPlayListId);
        _result.setPlayListId(_tmpPlayListId);
        final String _tmpLinkPlayListId;
        _tmpLinkPlayListId = _cursor.getString(_cursorIndexOfLinkPlayListId);
        _result.setLinkPlayListId(_tmpLinkPlayListId);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _result.setStartTime(_tmpStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        _result.setEndTime(_tmpEndTime);
        final String _tmpPlayMonths;
        _tmpPlayMonths = _cursor.getString(_cursorIndexOfPlayMonths);
        _result.setPlayMonths(_tmpPlayMonths);
        final String _tmpPlayWeeks;
        _tmpPlayWeeks = _cursor.getString(_cursorIndexOfPlayWeeks);
        _result.setPlayWeeks(_tmpPlayWeeks);
        final String _tmpPlayDates;
        _tmpPlayDates = _cursor.getString(_cursorIndexOfPlayDates);
        _result.setPlayDates(_tmpPlayDates);
        final long _tmpInsertDate;
        // INSERT_DATE is read into a primitive long, so a NULL stored there comes back as 0 on
        // Android cursors; String columns come back as null instead.
        _tmpInsertDate = _cursor.getLong(_cursorIndexOfInsertDate);
        _result.setInsertDate(_tmpInsertDate);
        final String _tmpSendFlag;
        _tmpSendFlag = _cursor.getString(_cursorIndexOfSendFlag);
        _result.setSendFlag(_tmpSendFlag);
        final String _tmpScheduleStatus;
        _tmpScheduleStatus = _cursor.getString(_cursorIndexOfScheduleStatus);
        _result.setScheduleStatus(_tmpScheduleStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Exact match on PLAY_NUM. No match, or a null argument, gives an empty list, never null.
   */
  @Override
  public List<PlayScheduleTable> queryPlayScheduleTableByPlayListId(final String playListId) {
    final String _sql = "SELECT * FROM PLAY_SCHEDULE WHERE PLAY_NUM = ?";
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
      final int _cursorIndexOfPlayScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "SCHEDULE_NUM");
      final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_NUM");
      final int _cursorIndexOfLinkPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK_PLAY_NUM");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "START_TIME");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_TIME");
      final int _cursorIndexOfPlayMonths = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_MONTHS");
      final int _cursorIndexOfPlayWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_WEEKS");
      final int _cursorIndexOfPlayDates = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_DATES");
      final int _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "INSERT_DATE");
      final int _cursorIndexOfSendFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "SEND_FLAG");
      final int _cursorIndexOfScheduleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "SCHEDULE_STATUS");
      // The list is presized to the cursor's row count; each loop pass then appends one fully
      // filled object.
      final List<PlayScheduleTable> _result = new ArrayList<PlayScheduleTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayScheduleTable _item;
        _item = new PlayScheduleTable();
        final String _tmpPlayScheduleId;
        _tmpPlayScheduleId = _cursor.getString(_cursorIndexOfPlayScheduleId);
        _item.setPlayScheduleId(_tmpPlayScheduleId);
        final String _tmpPlayListId;
        _tmpPlayListId = _cursor.getString(_cursorIndexOfPlayListId);
        _item.setPlayListId(_tmpPlayListId);
        final String _tmpLinkPlayListId;
        _tmpLinkPlayListId = _cursor.getString(_cursorIndexOfLinkPlayListId);
        _item.setLinkPlayListId(_tmpLinkPlayListId);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final String _tmpPlayMonths;
        _tmpPlayMonths = _cursor.getString(_cursorIndexOfPlayMonths);
        _item.setPlayMonths(_tmpPlayMonths);
        final String _tmpPlayWeeks;
        _tmpPlayWeeks = _cursor.getString(_cursorIndexOfPlayWeeks);
        _item.setPlayWeeks(_tmpPlayWeeks);
        final String _tmpPlayDates;
        _tmpPlayDates = _cursor.getString(_cursorIndexOfPlayDates);
        _item.setPlayDates(_tmpPlayDates);
        final long _tmpInsertDate;
        _tmpInsertDate = _cursor.getLong(_cursorIndexOfInsertDate);
        _item.setInsertDate(_tmpInsertDate);
        final String _tmpSendFlag;
        _tmpSendFlag = _cursor.getString(_cursorIndexOfSendFlag);
        _item.setSendFlag(_tmpSendFlag);
        final String _tmpScheduleStatus;
        _tmpScheduleStatus = _cursor.getString(_cursorIndexOfScheduleStatus);
        _item.setScheduleStatus(_tmpScheduleStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlayScheduleTable> queryPlayScheduleTableExistPlayListId(final String playListId) {
    // Substring match on PLAY_NUM: argument "12" matches "12", "312" and "A12B". SQLite LIKE
    // ignores ASCII case, and % or _ inside the argument act as wildcards. An empty string matches
    // every non-null PLAY_NUM. A null argument makes the pattern NULL, so no rows come back.
    final String _sql = "SELECT * FROM PLAY_SCHEDULE WHERE PLAY_NUM LIKE '%' || ? || '%'";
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
      final int _cursorIndexOfPlayScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "SCHEDULE_NUM");
      final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_NUM");
      final int _cursorIndexOfLinkPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK_PLAY_NUM");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "START_TIME");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_TIME");
      final int _cursorIndexOfPlayMonths = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_MONTHS");
      final int _cursorIndexOfPlayWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_WEEKS");
      final int _cursorIndexOfPlayDates = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_DATES");
      final int _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "INSERT_DATE");
      final int _cursorIndexOfSendFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "SEND_FLAG");
      final int _cursorIndexOfScheduleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "SCHEDULE_STATUS");
      final List<PlayScheduleTable> _result = new ArrayList<PlayScheduleTable>(_cursor.getCount());
      // Each row becomes a new PlayScheduleTable filled in the same column order as the other
      // queries.
      while(_cursor.moveToNext()) {
        final PlayScheduleTable _item;
        _item = new PlayScheduleTable();
        final String _tmpPlayScheduleId;
        _tmpPlayScheduleId = _cursor.getString(_cursorIndexOfPlayScheduleId);
        _item.setPlayScheduleId(_tmpPlayScheduleId);
        final String _tmpPlayListId;
        _tmpPlayListId = _cursor.getString(_cursorIndexOfPlayListId);
        _item.setPlayListId(_tmpPlayListId);
        final String _tmpLinkPlayListId;
        _tmpLinkPlayListId = _cursor.getString(_cursorIndexOfLinkPlayListId);
        _item.setLinkPlayListId(_tmpLinkPlayListId);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final String _tmpPlayMonths;
        _tmpPlayMonths = _cursor.getString(_cursorIndexOfPlayMonths);
        _item.setPlayMonths(_tmpPlayMonths);
        final String _tmpPlayWeeks;
        _tmpPlayWeeks = _cursor.getString(_cursorIndexOfPlayWeeks);
        _item.setPlayWeeks(_tmpPlayWeeks);
        final String _tmpPlayDates;
        _tmpPlayDates = _cursor.getString(_cursorIndexOfPlayDates);
        _item.setPlayDates(_tmpPlayDates);
        final long _tmpInsertDate;
        _tmpInsertDate = _cursor.getLong(_cursorIndexOfInsertDate);
        _item.setInsertDate(_tmpInsertDate);
        final String _tmpSendFlag;
        _tmpSendFlag = _cursor.getString(_cursorIndexOfSendFlag);
        _item.setSendFlag(_tmpSendFlag);
        final String _tmpScheduleStatus;
        _tmpScheduleStatus = _cursor.getString(_cursorIndexOfScheduleStatus);
        _item.setScheduleStatus(_tmpScheduleStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every row with no filter and no ORDER BY, so the list order is whatever SQLite returns.
   * An empty table gives an empty list.
   */
  @Override
  public List<PlayScheduleTable> queryForAll() {
    final String _sql = "SELECT * FROM PLAY_SCHEDULE";
    // Zero bind arguments, since the SQL has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPlayScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "SCHEDULE_NUM");
      final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_NUM");
      final int _cursorIndexOfLinkPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK_PLAY_NUM");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "START_TIME");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_TIME");
      final int _cursorIndexOfPlayMonths = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_MONTHS");
      final int _cursorIndexOfPlayWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_WEEKS");
      final int _cursorIndexOfPlayDates = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_DATES");
      final int _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "INSERT_DATE");
      final int _cursorIndexOfSendFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "SEND_FLAG");
      final int _cursorIndexOfScheduleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "SCHEDULE_STATUS");
      final List<PlayScheduleTable> _result = new ArrayList<PlayScheduleTable>(_cursor.getCount());
      // The same row-to-object copy as the filtered queries, run once per row.
      while(_cursor.moveToNext()) {
        final PlayScheduleTable _item;
        _item = new PlayScheduleTable();
        final String _tmpPlayScheduleId;
        _tmpPlayScheduleId = _cursor.getString(_cursorIndexOfPlayScheduleId);
        _item.setPlayScheduleId(_tmpPlayScheduleId);
        final String _tmpPlayListId;
        _tmpPlayListId = _cursor.getString(_cursorIndexOfPlayListId);
        _item.setPlayListId(_tmpPlayListId);
        final String _tmpLinkPlayListId;
        _tmpLinkPlayListId = _cursor.getString(_cursorIndexOfLinkPlayListId);
        _item.setLinkPlayListId(_tmpLinkPlayListId);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final String _tmpPlayMonths;
        _tmpPlayMonths = _cursor.getString(_cursorIndexOfPlayMonths);
        _item.setPlayMonths(_tmpPlayMonths);
        final String _tmpPlayWeeks;
        _tmpPlayWeeks = _cursor.getString(_cursorIndexOfPlayWeeks);
        _item.setPlayWeeks(_tmpPlayWeeks);
        final String _tmpPlayDates;
        _tmpPlayDates = _cursor.getString(_cursorIndexOfPlayDates);
        _item.setPlayDates(_tmpPlayDates);
        final long _tmpInsertDate;
        _tmpInsertDate = _cursor.getLong(_cursorIndexOfInsertDate);
        _item.setInsertDate(_tmpInsertDate);
        final String _tmpSendFlag;
        _tmpSendFlag = _cursor.getString(_cursorIndexOfSendFlag);
        _item.setSendFlag(_tmpSendFlag);
        final String _tmpScheduleStatus;
        _tmpScheduleStatus = _cursor.getString(_cursorIndexOfScheduleStatus);
        _item.setScheduleStatus(_tmpScheduleStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the table's row count as an int read from the first result column.
   */
  @Override
  public int queryCount() {
    final String _sql = "SELECT COUNT(*) FROM PLAY_SCHEDULE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even on an empty table (value 0); the else branch returns 0 if the
      // cursor is somehow empty.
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
}
