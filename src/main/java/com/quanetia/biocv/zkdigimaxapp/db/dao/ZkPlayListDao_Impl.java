/*
 * Persists and reads PlayListTable objects in the PLAY_LIST table, implementing ZkPlayListDao on
 * top of one RoomDatabase. The constructor prepares every write statement once: two insert
 * adapters that differ only in conflict policy, a delete-by-ID adapter, an update adapter and two
 * shared delete statements. Each write runs in its own transaction that is marked successful only
 * after the statement returns, so a thrown error rolls it back. Each read binds its arguments into
 * a pooled RoomSQLiteQuery, walks the cursor into new PlayListTable objects, and closes the cursor
 * and releases the query in a finally block.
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

import com.quanetia.biocv.zkdigimaxapp.db.table.PlayListTable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ZkPlayListDao_Impl implements ZkPlayListDao {
  /**
   * Database that owns every adapter and shared statement below; each write method begins and ends
   * its own transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Uses the ABORT conflict policy and serves only the varargs insert, where a conflicting row
   * throws and the whole batch rolls back.
   */
  private final EntityInsertionAdapter<PlayListTable> __insertionAdapterOfPlayListTable;

  /**
   * Binds the columns the same way as the adapter above but uses REPLACE; it serves only the
   * single-row insert that returns the row id.
   */
  private final EntityInsertionAdapter<PlayListTable> __insertionAdapterOfPlayListTable_1;

  /**
   * Deletes by ID only; the other fields of the passed object are never read.
   */
  private final EntityDeletionOrUpdateAdapter<PlayListTable> __deletionAdapterOfPlayListTable;

  /**
   * Rewrites all eight columns of the row whose ID matches, with ABORT on conflict.
   */
  private final EntityDeletionOrUpdateAdapter<PlayListTable> __updateAdapterOfPlayListTable;

  /**
   * Shared statements are reused across calls, so callers acquire one, bind it, run it and release
   * it each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByScheduleId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ZkPlayListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayListTable = new EntityInsertionAdapter<PlayListTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL. For example, a new PlayListTable with id 0
        // is written with NULL in ID, which lets SQLite assign the key when ID is an integer
        // primary key, while any nonzero id is stored as given. Placeholder order must match the
        // column list, because bind() fills the placeholders by position.
        return "INSERT OR ABORT INTO `PLAY_LIST` (`ID`,`SCHEDULE_NUM`,`PLAY_NUM`,`LINK_PLAY_NUM`,`START_TIME`,`END_TIME`,`HAS_LAYOUT`,`SORT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayListTable value) {
        // Positions 1 to 8 follow the INSERT column order; each nullable String column binds SQL
        // NULL rather than passing null to bindString.
        stmt.bindLong(1, value.getId());
        if (value.getPlayScheduleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlayScheduleId());
        }
        if (value.getPlayListId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlayListId());
        }
        if (value.getLinkPlayListId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLinkPlayListId());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndTime());
        }
        if (value.getHasLayout() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHasLayout());
        }
        stmt.bindLong(8, value.getSort());
      }
    };
    this.__insertionAdapterOfPlayListTable_1 = new EntityInsertionAdapter<PlayListTable>(__db) {
      @Override
      public String createQuery() {
        // REPLACE removes any existing row that conflicts on a unique key, such as the same ID,
        // before inserting, so saving an object whose id is already stored overwrites that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `PLAY_LIST` (`ID`,`SCHEDULE_NUM`,`PLAY_NUM`,`LINK_PLAY_NUM`,`START_TIME`,`END_TIME`,`HAS_LAYOUT`,`SORT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayListTable value) {
        // Binding is identical to the ABORT adapter; the two must be kept in step if a column
        // changes.
        stmt.bindLong(1, value.getId());
        if (value.getPlayScheduleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlayScheduleId());
        }
        if (value.getPlayListId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlayListId());
        }
        if (value.getLinkPlayListId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLinkPlayListId());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndTime());
        }
        if (value.getHasLayout() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHasLayout());
        }
        stmt.bindLong(8, value.getSort());
      }
    };
    this.__deletionAdapterOfPlayListTable = new EntityDeletionOrUpdateAdapter<PlayListTable>(__db) {
      @Override
      public String createQuery() {
        // Only the key matters: an object with id 5 deletes the row with ID 5 whatever its other
        // fields hold, and an id with no row deletes nothing and raises no error.
        return "DELETE FROM `PLAY_LIST` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayListTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPlayListTable = new EntityDeletionOrUpdateAdapter<PlayListTable>(__db) {
      @Override
      public String createQuery() {
        // ID appears twice, as the first SET value and as the WHERE key, and both come from
        // getId(), so update never changes a row's key.
        return "UPDATE OR ABORT `PLAY_LIST` SET `ID` = ?,`SCHEDULE_NUM` = ?,`PLAY_NUM` = ?,`LINK_PLAY_NUM` = ?,`START_TIME` = ?,`END_TIME` = ?,`HAS_LAYOUT` = ?,`SORT` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayListTable value) {
        stmt.bindLong(1, value.getId());
        if (value.getPlayScheduleId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlayScheduleId());
        }
        if (value.getPlayListId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlayListId());
        }
        if (value.getLinkPlayListId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLinkPlayListId());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndTime());
        }
        if (value.getHasLayout() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHasLayout());
        }
        stmt.bindLong(8, value.getSort());
        // The ninth placeholder is the WHERE key; an object whose id has no stored row updates
        // nothing.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByScheduleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder, bound on each call in deleteByScheduleId.
        final String _query = "DELETE FROM PLAY_LIST WHERE SCHEDULE_NUM = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No placeholders; this removes every row in PLAY_LIST.
        final String _query = "DELETE FROM PLAY_LIST";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PlayListTable... data) {
    // Room's check against running this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // All rows of the array share one transaction. If the third of five rows hits an ABORT
    // conflict, the exception skips setTransactionSuccessful and endTransaction rolls back the
    // first two as well. An empty array commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayListTable.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final PlayListTable data) {
    __db.assertNotSuspendingTransaction();
    long _result;
    __db.beginTransaction();
    try {
      // Returns the rowid that SQLite reports for the inserted or replacing row.
      _result = __insertionAdapterOfPlayListTable_1.insertAndReturnId(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public void delete(final PlayListTable data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() binds the object's id and runs the DELETE; the affected-row count it yields is
      // dropped here.
      __deletionAdapterOfPlayListTable.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PlayListTable data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing row leaves the table unchanged and raises no error, as with delete.
      __updateAdapterOfPlayListTable.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByScheduleId(final String scheduleId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByScheduleId.acquire();
    int _argIndex = 1;
    // A null scheduleId binds SQL NULL, and SCHEDULE_NUM = NULL is never true, so rows whose
    // SCHEDULE_NUM is null are not deleted and the call removes nothing.
    if (scheduleId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, scheduleId);
    }
    __db.beginTransaction();
    try {
      // The number of deleted rows is not passed back to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByScheduleId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, execute and release order as deleteByScheduleId, with nothing to bind.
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
  public List<PlayListTable> queryByScheduleIdAndPlayListId(final String scheduleId,
      final String playListId) {
    final String _sql = "SELECT * FROM PLAY_LIST WHERE SCHEDULE_NUM = ? AND PLAY_NUM = ?";
    // The second argument is the bind-argument count and must equal the number of placeholders;
    // the query object comes from a pool and is released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Null arguments bind SQL NULL, which matches no row under =, so a null scheduleId or
    // playListId yields an empty list, never null.
    if (scheduleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scheduleId);
    }
    _argIndex = 2;
    if (playListId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playListId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread; the null argument means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong field, and the column order of SELECT * does not matter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfPlayScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "SCHEDULE_NUM");
      final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_NUM");
      final int _cursorIndexOfLinkPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK_PLAY_NUM");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "START_TIME");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_TIME");
      final int _cursorIndexOfHasLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "HAS_LAYOUT");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
      // The row count only sets the list's starting capacity; no matching rows gives an empty
      // list.
      final List<PlayListTable> _result = new ArrayList<PlayListTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayListTable _item;
        _item = new PlayListTable();
        final long _tmpId;
        // Each row becomes a fresh PlayListTable filled through its setters; NULL text columns
        // come back as null Strings.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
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
        final String _tmpHasLayout;
        _tmpHasLayout = _cursor.getString(_cursorIndexOfHasLayout);
        _item.setHasLayout(_tmpHasLayout);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to its pool, and both steps run even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlayListTable> queryByScheduleId(final String scheduleId) {
    // Same mapping as queryByScheduleIdAndPlayListId but filtered on SCHEDULE_NUM alone; with no
    // ORDER BY the row order is unspecified, and the SORT column is read but not used for
    // ordering.
    final String _sql = "SELECT * FROM PLAY_LIST WHERE SCHEDULE_NUM = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (scheduleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scheduleId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfPlayScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "SCHEDULE_NUM");
      final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_NUM");
      final int _cursorIndexOfLinkPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK_PLAY_NUM");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "START_TIME");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_TIME");
      final int _cursorIndexOfHasLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "HAS_LAYOUT");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
      final List<PlayListTable> _result = new ArrayList<PlayListTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayListTable _item;
        _item = new PlayListTable();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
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
        final String _tmpHasLayout;
        _tmpHasLayout = _cursor.getString(_cursorIndexOfHasLayout);
        _item.setHasLayout(_tmpHasLayout);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlayListTable> queryByScheduleIdAndLinkPlayListId(final String scheduleId,
      final String linkPlayListId) {
    // Filters on LINK_PLAY_NUM instead of PLAY_NUM; binding, null handling and row mapping
    // otherwise match queryByScheduleIdAndPlayListId.
    final String _sql = "SELECT * FROM PLAY_LIST WHERE SCHEDULE_NUM = ? AND LINK_PLAY_NUM = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (scheduleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scheduleId);
    }
    _argIndex = 2;
    if (linkPlayListId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, linkPlayListId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfPlayScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "SCHEDULE_NUM");
      final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_NUM");
      final int _cursorIndexOfLinkPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK_PLAY_NUM");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "START_TIME");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_TIME");
      final int _cursorIndexOfHasLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "HAS_LAYOUT");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
      final List<PlayListTable> _result = new ArrayList<PlayListTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayListTable _item;
        _item = new PlayListTable();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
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
        final String _tmpHasLayout;
        _tmpHasLayout = _cursor.getString(_cursorIndexOfHasLayout);
        _item.setHasLayout(_tmpHasLayout);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PlayListTable> queryForAll() {
    final String _sql = "SELECT * FROM PLAY_LIST";
    // Takes no bind arguments, and every row of the table is read into memory at once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfPlayScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "SCHEDULE_NUM");
      final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_NUM");
      final int _cursorIndexOfLinkPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK_PLAY_NUM");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "START_TIME");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_TIME");
      final int _cursorIndexOfHasLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "HAS_LAYOUT");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
      final List<PlayListTable> _result = new ArrayList<PlayListTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayListTable _item;
        _item = new PlayListTable();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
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
        final String _tmpHasLayout;
        _tmpHasLayout = _cursor.getString(_cursorIndexOfHasLayout);
        _item.setHasLayout(_tmpHasLayout);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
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
    // COUNT(*) always yields exactly one row, so an empty table returns 0 through getInt; the else
    // branch covers only a cursor with no rows.
    final String _sql = "SELECT COUNT(*) FROM PLAY_LIST";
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
}
