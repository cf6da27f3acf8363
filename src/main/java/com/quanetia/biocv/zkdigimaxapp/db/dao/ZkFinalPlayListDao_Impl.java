/*
 * Stores and reads FinalPlayListTable objects as rows of the FINAL_PLAY_LIST table through a
 * RoomDatabase, implementing ZkFinalPlayListDao. The constructor builds one adapter or shared
 * statement per kind of write. Each one holds its SQL and the order in which entity fields fill
 * its placeholders. The public write methods run these inside a transaction that is begun, marked
 * successful only after the statement returns, and ended in a finally block, so an exception
 * leaves no partial change. The read methods bind their argument into a pooled query, copy each
 * cursor row column by column into a new FinalPlayListTable, and close the cursor and return the
 * query to the pool in finally. Every method first asserts that it is not running inside a
 * suspending transaction.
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

import com.quanetia.biocv.zkdigimaxapp.db.table.FinalPlayListTable;

import java.util.ArrayList;
import java.util.List;

public final class ZkFinalPlayListDao_Impl implements ZkFinalPlayListDao {
  /**
   * The database that every adapter and shared statement below is bound to; it also provides the
   * begin/end transaction calls each write method uses.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter using INSERT OR ABORT, used only by the varargs insert: a row that violates a
   * table constraint, such as a duplicate key, makes the statement fail rather than overwrite
   * anything.
   */
  private final EntityInsertionAdapter<FinalPlayListTable> __insertionAdapterOfFinalPlayListTable;

  /**
   * Insert adapter using INSERT OR REPLACE, used only by the single-object insert: a row that
   * conflicts on a constraint is removed and the new one written in its place.
   */
  private final EntityInsertionAdapter<FinalPlayListTable> __insertionAdapterOfFinalPlayListTable_1;

  /**
   * Deletes by ID alone; none of the other fields of the object passed in take part.
   */
  private final EntityDeletionOrUpdateAdapter<FinalPlayListTable> __deletionAdapterOfFinalPlayListTable;

  /**
   * Rewrites every column of the row whose ID matches the object's ID.
   */
  private final EntityDeletionOrUpdateAdapter<FinalPlayListTable> __updateAdapterOfFinalPlayListTable;

  /**
   * The three shared statements are compiled once and reused: each call takes one with acquire and
   * must hand it back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPlayListId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPlayDate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ZkFinalPlayListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFinalPlayListTable = new EntityInsertionAdapter<FinalPlayListTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an ID of 0 into SQL NULL, so an object whose ID was never set is
        // inserted without an explicit ID, while any other ID is stored as given, for example 7 is
        // stored as 7.
        return "INSERT OR ABORT INTO `FINAL_PLAY_LIST` (`ID`,`PLAY_NUM`,`LINK_PLAY_NUM`,`PLAY_DATE`,`PLAY_LEVEL`,`START_TIME_STAMP`,`END_TIME_STAMP`,`HAS_LAYOUT`,`SORT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FinalPlayListTable value) {
        // Placeholder indexes start at 1 and follow the column order written in createQuery, so a
        // column added to or moved in the SQL must be matched here.
        stmt.bindLong(1, value.getId());
        // The three String fields are bound as SQL NULL when their getter returns null; the
        // numeric fields below are bound directly as longs.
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
        if (value.getPlayDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlayDate());
        }
        stmt.bindLong(5, value.getPlayLevel());
        stmt.bindLong(6, value.getStartTimeStamp());
        stmt.bindLong(7, value.getEndTimeStamp());
        stmt.bindLong(8, value.getHasLayout());
        stmt.bindLong(9, value.getSort());
      }
    };
    this.__insertionAdapterOfFinalPlayListTable_1 = new EntityInsertionAdapter<FinalPlayListTable>(__db) {
      @Override
      public String createQuery() {
        // Same column list and bind order as the abort adapter; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `FINAL_PLAY_LIST` (`ID`,`PLAY_NUM`,`LINK_PLAY_NUM`,`PLAY_DATE`,`PLAY_LEVEL`,`START_TIME_STAMP`,`END_TIME_STAMP`,`HAS_LAYOUT`,`SORT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FinalPlayListTable value) {
        stmt.bindLong(1, value.getId());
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
        if (value.getPlayDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlayDate());
        }
        stmt.bindLong(5, value.getPlayLevel());
        stmt.bindLong(6, value.getStartTimeStamp());
        stmt.bindLong(7, value.getEndTimeStamp());
        stmt.bindLong(8, value.getHasLayout());
        stmt.bindLong(9, value.getSort());
      }
    };
    this.__deletionAdapterOfFinalPlayListTable = new EntityDeletionOrUpdateAdapter<FinalPlayListTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FINAL_PLAY_LIST` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FinalPlayListTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFinalPlayListTable = new EntityDeletionOrUpdateAdapter<FinalPlayListTable>(__db) {
      @Override
      public String createQuery() {
        // All nine columns, including ID itself, are written back; if no row has the given ID the
        // statement changes nothing and raises no error.
        return "UPDATE OR ABORT `FINAL_PLAY_LIST` SET `ID` = ?,`PLAY_NUM` = ?,`LINK_PLAY_NUM` = ?,`PLAY_DATE` = ?,`PLAY_LEVEL` = ?,`START_TIME_STAMP` = ?,`END_TIME_STAMP` = ?,`HAS_LAYOUT` = ?,`SORT` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FinalPlayListTable value) {
        stmt.bindLong(1, value.getId());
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
        if (value.getPlayDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPlayDate());
        }
        stmt.bindLong(5, value.getPlayLevel());
        stmt.bindLong(6, value.getStartTimeStamp());
        stmt.bindLong(7, value.getEndTimeStamp());
        stmt.bindLong(8, value.getHasLayout());
        stmt.bindLong(9, value.getSort());
        // The tenth placeholder is the WHERE key, so the row is located by the same ID that is
        // written into it.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByPlayListId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // PLAY_NUM is the column that the entity's playListId field binds to, which is why
        // deleting by play list id filters on it.
        final String _query = "DELETE FROM FINAL_PLAY_LIST WHERE PLAY_NUM = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPlayDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FINAL_PLAY_LIST WHERE PLAY_DATE = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FINAL_PLAY_LIST";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FinalPlayListTable... data) {
    // The whole batch goes into one transaction, so if any object fails under OR ABORT the
    // exception skips setTransactionSuccessful and the rows already inserted in this call are
    // rolled back too.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFinalPlayListTable.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final FinalPlayListTable data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id reported for the written row; with OR REPLACE, an object whose ID
      // already exists takes the place of the old row instead of failing.
      long _result = __insertionAdapterOfFinalPlayListTable_1.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FinalPlayListTable data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row that does not exist is simply not deleted; the transaction still commits.
      __deletionAdapterOfFinalPlayListTable.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FinalPlayListTable data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFinalPlayListTable.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPlayListId(final String playListId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins and released only after it ends,
    // so it is never handed to another caller while this delete is still running.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPlayListId.acquire();
    int _argIndex = 1;
    // A null argument binds SQL NULL, and because PLAY_NUM = NULL is never true in SQL, a null id
    // deletes no rows at all, even rows whose PLAY_NUM is NULL.
    if (playListId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, playListId);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is discarded, so callers cannot
      // tell whether anything matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPlayListId.release(_stmt);
    }
  }

  @Override
  public void deleteByPlayDate(final String playDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPlayDate.acquire();
    int _argIndex = 1;
    // As with play list id, a null date matches nothing, so no rows are removed.
    if (playDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, playDate);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPlayDate.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // No argument is bound; the single statement empties the whole table inside one transaction.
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
   * Reads run without a transaction; the result is a new list with one object per matching row, or
   * an empty list when nothing matches.
   */
  @Override
  public List<FinalPlayListTable> queryByPlayListId(final String playListId) {
    final String _sql = "SELECT * FROM FINAL_PLAY_LIST WHERE PLAY_NUM = ?";
    // The pooled query is sized for exactly one bound argument and is returned to the pool in
    // finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, which compares equal to nothing, so the returned list is empty.
    if (playListId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playListId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name so that the position of each column in SELECT * does not
      // matter; a missing column makes the call throw instead of reading the wrong value.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_NUM");
      final int _cursorIndexOfLinkPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK_PLAY_NUM");
      final int _cursorIndexOfPlayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_DATE");
      final int _cursorIndexOfPlayLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_LEVEL");
      final int _cursorIndexOfStartTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "START_TIME_STAMP");
      final int _cursorIndexOfEndTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "END_TIME_STAMP");
      final int _cursorIndexOfHasLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "HAS_LAYOUT");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
      // The list is presized to the cursor's row count, so filling it in the loop does not grow
      // the array.
      final List<FinalPlayListTable> _result = new ArrayList<FinalPlayListTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FinalPlayListTable _item;
        _item = new FinalPlayListTable();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPlayListId;
        // getString returns null for a NULL column, so the String fields of the object can come
        // back null.
        _tmpPlayListId = _cursor.getString(_cursorIndexOfPlayListId);
        _item.setPlayListId(_tmpPlayListId);
        final String _tmpLinkPlayListId;
        _tmpLinkPlayListId = _cursor.getString(_cursorIndexOfLinkPlayListId);
        _item.setLinkPlayListId(_tmpLinkPlayListId);
        final String _tmpPlayDate;
        _tmpPlayDate = _cursor.getString(_cursorIndexOfPlayDate);
        _item.setPlayDate(_tmpPlayDate);
        final int _tmpPlayLevel;
        _tmpPlayLevel = _cursor.getInt(_cursorIndexOfPlayLevel);
        _item.setPlayLevel(_tmpPlayLevel);
        final long _tmpStartTimeStamp;
        _tmpStartTimeStamp = _cursor.getLong(_cursorIndexOfStartTimeStamp);
        _item.setStartTimeStamp(_tmpStartTimeStamp);
        final long _tmpEndTimeStamp;
        _tmpEndTimeStamp = _cursor.getLong(_cursorIndexOfEndTimeStamp);
        _item.setEndTimeStamp(_tmpEndTimeStamp);
        final int _tmpHasLayout;
        _tmpHasLayout = _cursor.getInt(_cursorIndexOfHasLayout);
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
  public List<FinalPlayListTable> queryByPlayDate(final String playDate) {
    // PLAY_DATE is matched by SQL equality with the given string, so only rows stored with exactly
    // the same text are returned.
    final String _sql = "SELECT * FROM FINAL_PLAY_LIST WHERE PLAY_DATE = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds SQL NULL and yields an empty list.
    if (playDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based column mapping as queryByPlayListId; a change to the table's columns has
      // to be reflected in all three read methods.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_NUM");
      final int _cursorIndexOfLinkPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK_PLAY_NUM");
      final int _cursorIndexOfPlayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_DATE");
      final int _cursorIndexOfPlayLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_LEVEL");
      final int _cursorIndexOfStartTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "START_TIME_STAMP");
      final int _cursorIndexOfEndTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "END_TIME_STAMP");
      final int _cursorIndexOfHasLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "HAS_LAYOUT");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
      final List<FinalPlayListTable> _result = new ArrayList<FinalPlayListTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FinalPlayListTable _item;
        _item = new FinalPlayListTable();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPlayListId;
        _tmpPlayListId = _cursor.getString(_cursorIndexOfPlayListId);
        _item.setPlayListId(_tmpPlayListId);
        final String _tmpLinkPlayListId;
        _tmpLinkPlayListId = _cursor.getString(_cursorIndexOfLinkPlayListId);
        _item.setLinkPlayListId(_tmpLinkPlayListId);
        final String _tmpPlayDate;
        _tmpPlayDate = _cursor.getString(_cursorIndexOfPlayDate);
        _item.setPlayDate(_tmpPlayDate);
        final int _tmpPlayLevel;
        _tmpPlayLevel = _cursor.getInt(_cursorIndexOfPlayLevel);
        _item.setPlayLevel(_tmpPlayLevel);
        final long _tmpStartTimeStamp;
        _tmpStartTimeStamp = _cursor.getLong(_cursorIndexOfStartTimeStamp);
        _item.setStartTimeStamp(_tmpStartTimeStamp);
        final long _tmpEndTimeStamp;
        _tmpEndTimeStamp = _cursor.getLong(_cursorIndexOfEndTimeStamp);
        _item.setEndTimeStamp(_tmpEndTimeStamp);
        final int _tmpHasLayout;
        _tmpHasLayout = _cursor.getInt(_cursorIndexOfHasLayout);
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
  public List<FinalPlayListTable> queryForAll() {
    // There is no ORDER BY, so the list comes back in whatever order SQLite returns; the SORT
    // value is copied into each object but plays no part in ordering the list.
    final String _sql = "SELECT * FROM FINAL_PLAY_LIST";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column is resolved by name before the loop, so the row copying inside it does no
      // name lookups.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_NUM");
      final int _cursorIndexOfLinkPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK_PLAY_NUM");
      final int _cursorIndexOfPlayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_DATE");
      final int _cursorIndexOfPlayLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_LEVEL");
      final int _cursorIndexOfStartTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "START_TIME_STAMP");
      final int _cursorIndexOfEndTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "END_TIME_STAMP");
      final int _cursorIndexOfHasLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "HAS_LAYOUT");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
      final List<FinalPlayListTable> _result = new ArrayList<FinalPlayListTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FinalPlayListTable _item;
        _item = new FinalPlayListTable();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPlayListId;
        _tmpPlayListId = _cursor.getString(_cursorIndexOfPlayListId);
        _item.setPlayListId(_tmpPlayListId);
        final String _tmpLinkPlayListId;
        _tmpLinkPlayListId = _cursor.getString(_cursorIndexOfLinkPlayListId);
        _item.setLinkPlayListId(_tmpLinkPlayListId);
        final String _tmpPlayDate;
        _tmpPlayDate = _cursor.getString(_cursorIndexOfPlayDate);
        _item.setPlayDate(_tmpPlayDate);
        final int _tmpPlayLevel;
        _tmpPlayLevel = _cursor.getInt(_cursorIndexOfPlayLevel);
        _item.setPlayLevel(_tmpPlayLevel);
        final long _tmpStartTimeStamp;
        _tmpStartTimeStamp = _cursor.getLong(_cursorIndexOfStartTimeStamp);
        _item.setStartTimeStamp(_tmpStartTimeStamp);
        final long _tmpEndTimeStamp;
        _tmpEndTimeStamp = _cursor.getLong(_cursorIndexOfEndTimeStamp);
        _item.setEndTimeStamp(_tmpEndTimeStamp);
        final int _tmpHasLayout;
        _tmpHasLayout = _cursor.getInt(_cursorIndexOfHasLayout);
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
    // COUNT(*) counts every row, including rows whose columns are NULL.
    final String _sql = "SELECT COUNT(*) FROM FINAL_PLAY_LIST";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields a single row, and the else branch falls back to 0 if the cursor has
      // no row.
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
