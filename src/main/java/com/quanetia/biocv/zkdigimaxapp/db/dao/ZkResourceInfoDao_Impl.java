/*
 * Stores and reads rows of the RESOURCES_INFO table as ResourcesInfoTable objects through Room on
 * top of SQLite. The constructor builds one adapter or shared statement per kind of write, each
 * pairing its SQL with a bind routine that copies the object's getters into numbered placeholders.
 * The write methods run those inside a transaction on the shared database. Each read method binds
 * its arguments into a pooled query, walks the cursor row by row and copies the ten columns back
 * through setters into a new list. The query and shared-statement methods hand back what they
 * acquire in finally blocks, so a call that throws still releases its cursor and statement.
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

import com.quanetia.biocv.zkdigimaxapp.db.table.ResourcesInfoTable;

import java.util.ArrayList;
import java.util.List;

public final class ZkResourceInfoDao_Impl implements ZkResourceInfoDao {
  /**
   * The database that every adapter, shared statement and query in this class runs against; it
   * also supplies the begin, success and end transaction calls that bracket each write.
   */
  private final RoomDatabase __db;

  /**
   * Insert with OR ABORT, used by the varargs insert: a row that clashes with an existing key or
   * constraint makes the statement fail instead of overwriting the stored row.
   */
  private final EntityInsertionAdapter<ResourcesInfoTable> __insertionAdapterOfResourcesInfoTable;

  /**
   * Same column list and binding as the plain insert but with OR REPLACE, used by the single-row
   * insert that returns an id: a clashing row is removed and the new one is written in its place.
   */
  private final EntityInsertionAdapter<ResourcesInfoTable> __replaceInsertionAdapterOfResourcesInfoTable;

  /**
   * Deletes one row matched only by ID; the other fields of the passed object are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ResourcesInfoTable> __deletionAdapterOfResourcesInfoTable;

  /**
   * Rewrites all ten columns of the row whose ID equals the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<ResourcesInfoTable> __updateAdapterOfResourcesInfoTable;

  /**
   * Reused compiled statement behind deleteById; it matches on PLAY_NUM, not on ID.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reused compiled statement that empties the whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ZkResourceInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResourcesInfoTable = new EntityInsertionAdapter<ResourcesInfoTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it reaches the ID column, and any other
        // id passes through unchanged: id 0 is written as NULL, id 7 as 7. Placeholder order
        // follows the column list, and the bind method below must keep that same order.
        return "INSERT OR ABORT INTO `RESOURCES_INFO` (`ID`,`PLAY_NUM`,`LINK_PLAY_NUM`,`RESOURCES_ID`,`RES_URL`,`RES_SORT`,`RES_DURATION`,`MIN_AGE`,`MAX_AGE`,`GANDER`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResourcesInfoTable value) {
        // Positions 1 to 10 match the column list in createQuery one for one; reordering either
        // side without the other puts values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // Each string field is checked for null so that a missing value is stored as SQL NULL
        // through bindNull instead of being passed to bindString.
        if (value.getPlayListId() == null) {
          stmt.bindNull(2);
        } else {
          // playListId is stored in the PLAY_NUM column; the read methods map PLAY_NUM back to it.
          stmt.bindString(2, value.getPlayListId());
        }
        if (value.getLinkPlayListId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLinkPlayListId());
        }
        if (value.getResourcesId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getResourcesId());
        }
        if (value.getResPath() == null) {
          stmt.bindNull(5);
        } else {
          // resPath is stored in the RES_URL column.
          stmt.bindString(5, value.getResPath());
        }
        if (value.getResSort() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResSort());
        }
        if (value.getResDuration() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getResDuration());
        }
        if (value.getMinAge() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMinAge());
        }
        if (value.getMaxAge() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMaxAge());
        }
        if (value.getGender() == null) {
          stmt.bindNull(10);
        } else {
          // gender is stored in the GANDER column, and the read methods look it up under that same
          // name.
          stmt.bindString(10, value.getGender());
        }
      }
    };
    this.__replaceInsertionAdapterOfResourcesInfoTable = new EntityInsertionAdapter<ResourcesInfoTable>(__db) {
      @Override
      public String createQuery() {
        // Only the conflict clause differs from the ABORT insert above, so a column added to one
        // statement must also be added to the other.
        return "INSERT OR REPLACE INTO `RESOURCES_INFO` (`ID`,`PLAY_NUM`,`LINK_PLAY_NUM`,`RESOURCES_ID`,`RES_URL`,`RES_SORT`,`RES_DURATION`,`MIN_AGE`,`MAX_AGE`,`GANDER`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResourcesInfoTable value) {
        // Binding is identical to the ABORT adapter's; the two bind methods must change together.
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
        if (value.getResourcesId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getResourcesId());
        }
        if (value.getResPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getResPath());
        }
        if (value.getResSort() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResSort());
        }
        if (value.getResDuration() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getResDuration());
        }
        if (value.getMinAge() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMinAge());
        }
        if (value.getMaxAge() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMaxAge());
        }
        if (value.getGender() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGender());
        }
      }
    };
    this.__deletionAdapterOfResourcesInfoTable = new EntityDeletionOrUpdateAdapter<ResourcesInfoTable>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause uses the key alone, so a stale object still deletes the current row
        // with the same ID.
        return "DELETE FROM `RESOURCES_INFO` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResourcesInfoTable value) {
        // Only getId is read; an object whose id was never set matches only a row whose ID equals
        // that default value.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfResourcesInfoTable = new EntityDeletionOrUpdateAdapter<ResourcesInfoTable>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders: ten for the SET list and one more for the WHERE clause.
        return "UPDATE OR ABORT `RESOURCES_INFO` SET `ID` = ?,`PLAY_NUM` = ?,`LINK_PLAY_NUM` = ?,`RESOURCES_ID` = ?,`RES_URL` = ?,`RES_SORT` = ?,`RES_DURATION` = ?,`MIN_AGE` = ?,`MAX_AGE` = ?,`GANDER` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResourcesInfoTable value) {
        // Position 1 writes the object's own id back into ID, and position 14 below selects the
        // row by that same id, so the row keeps its key; if no row has that id, nothing changes.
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
        if (value.getResourcesId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getResourcesId());
        }
        if (value.getResPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getResPath());
        }
        if (value.getResSort() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResSort());
        }
        if (value.getResDuration() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getResDuration());
        }
        if (value.getMinAge() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMinAge());
        }
        if (value.getMaxAge() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMaxAge());
        }
        if (value.getGender() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGender());
        }
        // Parameter 11 feeds the WHERE clause and must be the same id as parameter 1, or a
        // different row would be rewritten and given this object's key.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches PLAY_NUM, the column behind playListId, so one call removes every resource row
        // of one play list.
        final String _query = "DELETE FROM RESOURCES_INFO WHERE PLAY_NUM = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed in one statement.
        final String _query = "DELETE FROM RESOURCES_INFO";
        return _query;
      }
    };
  }

  /**
   * Inserts all the given rows inside one transaction: if any insert aborts on a conflict, the
   * exception skips setTransactionSuccessful and endTransaction rolls back the rows already
   * written in this call.
   */
  @Override
  public void insert(final ResourcesInfoTable... data) {
    // Room's guard against running this blocking call inside a suspending transaction; it comes
    // before beginTransaction so no transaction is opened when it throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfResourcesInfoTable.insert(data);
      // Reached only after every row was inserted; endTransaction in the finally block then
      // commits instead of rolling back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The single-object overload uses the REPLACE adapter rather than the ABORT one used by the
   * varargs overload, and returns the row id that SQLite reports for the written row.
   */
  @Override
  public long insert(final ResourcesInfoTable data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With id 0 the nullif in the SQL sends NULL for ID, so the returned value is the row id
      // SQLite reports for the new row rather than the 0 held in the object.
      final long _result = __replaceInsertionAdapterOfResourcesInfoTable.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      // Returning from inside try still runs the finally block, so the transaction is committed
      // before the caller receives the id.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle binds the object's id into the DELETE and runs it inside this transaction; the number
   * of removed rows is not passed back to the caller.
   */
  @Override
  public void delete(final ResourcesInfoTable data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfResourcesInfoTable.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the UPDATE for one object inside its own transaction; an object whose id matches no row
   * leaves the table unchanged and raises no error here.
   */
  @Override
  public void update(final ResourcesInfoTable data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfResourcesInfoTable.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row whose PLAY_NUM equals the argument. A null argument binds NULL, and PLAY_NUM
   * = NULL is never true in SQL, so nothing is deleted.
   */
  @Override
  public void deleteById(final String playListId) {
    __db.assertNotSuspendingTransaction();
    // acquire lends the shared compiled statement to this call; release in the finally block hands
    // it back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (playListId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, playListId);
    }
    // Binding happens before the transaction opens; only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, so it stays reserved until the commit or
      // rollback is done.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Removes every row in one transaction using the shared DELETE statement, with nothing to bind.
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
   * Returns every row whose PLAY_NUM equals playListId, or an empty list when none match; a null
   * argument binds NULL and so matches no row.
   */
  @Override
  public List<ResourcesInfoTable> queryByPlayListId(final String playListId) {
    final String _sql = "SELECT * FROM RESOURCES_INFO WHERE PLAY_NUM = ?";
    // Takes a pooled query object sized for one argument; it is returned to the pool by release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (playListId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playListId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal, so rows are
    // read straight from this cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if the result lacks any of these names, and the finally block still closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_NUM");
      final int _cursorIndexOfLinkPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK_PLAY_NUM");
      final int _cursorIndexOfResourcesId = CursorUtil.getColumnIndexOrThrow(_cursor, "RESOURCES_ID");
      final int _cursorIndexOfResPath = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_URL");
      final int _cursorIndexOfResSort = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_SORT");
      final int _cursorIndexOfResDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_DURATION");
      final int _cursorIndexOfMinAge = CursorUtil.getColumnIndexOrThrow(_cursor, "MIN_AGE");
      final int _cursorIndexOfMaxAge = CursorUtil.getColumnIndexOrThrow(_cursor, "MAX_AGE");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "GANDER");
      // The list is presized to the cursor's row count, so it holds exactly one entry per matching
      // row.
      final List<ResourcesInfoTable> _result = new ArrayList<ResourcesInfoTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResourcesInfoTable _item;
        _item = new ResourcesInfoTable();
        final long _tmpId;
        // ID is the only column read as a number; the other nine are read as strings, matching how
        // they are bound on insert.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPlayListId;
        // PLAY_NUM is copied back into playListId, mirroring the insert binding.
        _tmpPlayListId = _cursor.getString(_cursorIndexOfPlayListId);
        _item.setPlayListId(_tmpPlayListId);
        final String _tmpLinkPlayListId;
        _tmpLinkPlayListId = _cursor.getString(_cursorIndexOfLinkPlayListId);
        _item.setLinkPlayListId(_tmpLinkPlayListId);
        final String _tmpResourcesId;
        _tmpResourcesId = _cursor.getString(_cursorIndexOfResourcesId);
        _item.setResourcesId(_tmpResourcesId);
        final String _tmpResPath;
        // RES_URL is copied back into resPath.
        _tmpResPath = _cursor.getString(_cursorIndexOfResPath);
        _item.setResPath(_tmpResPath);
        final String _tmpResSort;
        _tmpResSort = _cursor.getString(_cursorIndexOfResSort);
        _item.setResSort(_tmpResSort);
        final String _tmpResDuration;
        _tmpResDuration = _cursor.getString(_cursorIndexOfResDuration);
        _item.setResDuration(_tmpResDuration);
        final String _tmpMinAge;
        _tmpMinAge = _cursor.getString(_cursorIndexOfMinAge);
        _item.setMinAge(_tmpMinAge);
        final String _tmpMaxAge;
        _tmpMaxAge = _cursor.getString(_cursorIndexOfMaxAge);
        _item.setMaxAge(_tmpMaxAge);
        final String _tmpGender;
        // GANDER is copied back into gender.
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        // A new object is built for each row, so entries in the returned list share no state.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the normal and the
      // failing path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows of one play list whose GANDER equals gander and whose age range covers age. With
   * age "30", a row with MIN_AGE "18", MAX_AGE "40" and the same PLAY_NUM matches; a row with
   * MAX_AGE "25" does not.
   */
  @Override
  public List<ResourcesInfoTable> queryByTags(final String gander, final String age,
      final String playListId) {
    final String _sql = "SELECT * FROM RESOURCES_INFO WHERE GANDER = ? AND MIN_AGE<=? AND MAX_AGE>= ? AND PLAY_NUM = ?";
    // Four placeholders in all: the single age argument fills two of them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (gander == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gander);
    }
    // Each placeholder index is set explicitly, so the bindings line up with the four question
    // marks in the SQL string.
    _argIndex = 2;
    if (age == null) {
      _statement.bindNull(_argIndex);
    } else {
      // age is bound as a string for the MIN_AGE comparison, so how the values order depends on
      // the type of the stored column values.
      _statement.bindString(_argIndex, age);
    }
    _argIndex = 3;
    // The same age value fills the MAX_AGE placeholder; a null age binds NULL to both, and no row
    // can then match.
    if (age == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, age);
    }
    _argIndex = 4;
    // A null playListId also binds NULL, which no PLAY_NUM equals, so the result is empty.
    if (playListId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playListId);
    }
    __db.assertNotSuspendingTransaction();
    // The same cursor handling as the other row queries follows: look up the columns once, then
    // copy each row into a new object.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_NUM");
      final int _cursorIndexOfLinkPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK_PLAY_NUM");
      final int _cursorIndexOfResourcesId = CursorUtil.getColumnIndexOrThrow(_cursor, "RESOURCES_ID");
      final int _cursorIndexOfResPath = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_URL");
      final int _cursorIndexOfResSort = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_SORT");
      final int _cursorIndexOfResDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_DURATION");
      final int _cursorIndexOfMinAge = CursorUtil.getColumnIndexOrThrow(_cursor, "MIN_AGE");
      final int _cursorIndexOfMaxAge = CursorUtil.getColumnIndexOrThrow(_cursor, "MAX_AGE");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "GANDER");
      // An empty list, not null, is returned when no row passes all four conditions.
      final List<ResourcesInfoTable> _result = new ArrayList<ResourcesInfoTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResourcesInfoTable _item;
        _item = new ResourcesInfoTable();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPlayListId;
        _tmpPlayListId = _cursor.getString(_cursorIndexOfPlayListId);
        _item.setPlayListId(_tmpPlayListId);
        final String _tmpLinkPlayListId;
        _tmpLinkPlayListId = _cursor.getString(_cursorIndexOfLinkPlayListId);
        _item.setLinkPlayListId(_tmpLinkPlayListId);
        final String _tmpResourcesId;
        _tmpResourcesId = _cursor.getString(_cursorIndexOfResourcesId);
        _item.setResourcesId(_tmpResourcesId);
        final String _tmpResPath;
        _tmpResPath = _cursor.getString(_cursorIndexOfResPath);
        _item.setResPath(_tmpResPath);
        final String _tmpResSort;
        _tmpResSort = _cursor.getString(_cursorIndexOfResSort);
        _item.setResSort(_tmpResSort);
        final String _tmpResDuration;
        _tmpResDuration = _cursor.getString(_cursorIndexOfResDuration);
        _item.setResDuration(_tmpResDuration);
        final String _tmpMinAge;
        _tmpMinAge = _cursor.getString(_cursorIndexOfMinAge);
        _item.setMinAge(_tmpMinAge);
        final String _tmpMaxAge;
        _tmpMaxAge = _cursor.getString(_cursorIndexOfMaxAge);
        _item.setMaxAge(_tmpMaxAge);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose LINK_PLAY_NUM equals the argument; a null argument binds NULL and
   * matches no row.
   */
  @Override
  public List<ResourcesInfoTable> queryByLinkPlayListId(final String linkPlayListId) {
    final String _sql = "SELECT * FROM RESOURCES_INFO WHERE LINK_PLAY_NUM = ?";
    // One argument slot, freed again by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (linkPlayListId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, linkPlayListId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_NUM");
      // LINK_PLAY_NUM is the column this method filters on, and it is copied back into
      // linkPlayListId for every row.
      final int _cursorIndexOfLinkPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK_PLAY_NUM");
      final int _cursorIndexOfResourcesId = CursorUtil.getColumnIndexOrThrow(_cursor, "RESOURCES_ID");
      final int _cursorIndexOfResPath = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_URL");
      final int _cursorIndexOfResSort = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_SORT");
      final int _cursorIndexOfResDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_DURATION");
      final int _cursorIndexOfMinAge = CursorUtil.getColumnIndexOrThrow(_cursor, "MIN_AGE");
      final int _cursorIndexOfMaxAge = CursorUtil.getColumnIndexOrThrow(_cursor, "MAX_AGE");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "GANDER");
      final List<ResourcesInfoTable> _result = new ArrayList<ResourcesInfoTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResourcesInfoTable _item;
        _item = new ResourcesInfoTable();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPlayListId;
        _tmpPlayListId = _cursor.getString(_cursorIndexOfPlayListId);
        _item.setPlayListId(_tmpPlayListId);
        final String _tmpLinkPlayListId;
        _tmpLinkPlayListId = _cursor.getString(_cursorIndexOfLinkPlayListId);
        _item.setLinkPlayListId(_tmpLinkPlayListId);
        final String _tmpResourcesId;
        _tmpResourcesId = _cursor.getString(_cursorIndexOfResourcesId);
        _item.setResourcesId(_tmpResourcesId);
        final String _tmpResPath;
        _tmpResPath = _cursor.getString(_cursorIndexOfResPath);
        _item.setResPath(_tmpResPath);
        final String _tmpResSort;
        _tmpResSort = _cursor.getString(_cursorIndexOfResSort);
        _item.setResSort(_tmpResSort);
        final String _tmpResDuration;
        _tmpResDuration = _cursor.getString(_cursorIndexOfResDuration);
        _item.setResDuration(_tmpResDuration);
        final String _tmpMinAge;
        _tmpMinAge = _cursor.getString(_cursorIndexOfMinAge);
        _item.setMinAge(_tmpMinAge);
        final String _tmpMaxAge;
        _tmpMaxAge = _cursor.getString(_cursorIndexOfMaxAge);
        _item.setMaxAge(_tmpMaxAge);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        _result.add(_item);
      }
      // The list holds only the rows whose LINK_PLAY_NUM matched; it is empty when none did.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row of the table; the SQL has no ORDER BY, so the order of the list is not
   * fixed.
   */
  @Override
  public List<ResourcesInfoTable> queryForAll() {
    final String _sql = "SELECT * FROM RESOURCES_INFO";
    // Zero argument slots, since the query binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_NUM");
      final int _cursorIndexOfLinkPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK_PLAY_NUM");
      final int _cursorIndexOfResourcesId = CursorUtil.getColumnIndexOrThrow(_cursor, "RESOURCES_ID");
      final int _cursorIndexOfResPath = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_URL");
      final int _cursorIndexOfResSort = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_SORT");
      final int _cursorIndexOfResDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_DURATION");
      final int _cursorIndexOfMinAge = CursorUtil.getColumnIndexOrThrow(_cursor, "MIN_AGE");
      final int _cursorIndexOfMaxAge = CursorUtil.getColumnIndexOrThrow(_cursor, "MAX_AGE");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "GANDER");
      // For an empty table the cursor has zero rows and the returned list is empty.
      final List<ResourcesInfoTable> _result = new ArrayList<ResourcesInfoTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResourcesInfoTable _item;
        _item = new ResourcesInfoTable();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPlayListId;
        _tmpPlayListId = _cursor.getString(_cursorIndexOfPlayListId);
        _item.setPlayListId(_tmpPlayListId);
        final String _tmpLinkPlayListId;
        _tmpLinkPlayListId = _cursor.getString(_cursorIndexOfLinkPlayListId);
        _item.setLinkPlayListId(_tmpLinkPlayListId);
        final String _tmpResourcesId;
        _tmpResourcesId = _cursor.getString(_cursorIndexOfResourcesId);
        _item.setResourcesId(_tmpResourcesId);
        final String _tmpResPath;
        _tmpResPath = _cursor.getString(_cursorIndexOfResPath);
        _item.setResPath(_tmpResPath);
        final String _tmpResSort;
        _tmpResSort = _cursor.getString(_cursorIndexOfResSort);
        _item.setResSort(_tmpResSort);
        final String _tmpResDuration;
        _tmpResDuration = _cursor.getString(_cursorIndexOfResDuration);
        _item.setResDuration(_tmpResDuration);
        final String _tmpMinAge;
        _tmpMinAge = _cursor.getString(_cursorIndexOfMinAge);
        _item.setMinAge(_tmpMinAge);
        final String _tmpMaxAge;
        _tmpMaxAge = _cursor.getString(_cursorIndexOfMaxAge);
        _item.setMaxAge(_tmpMaxAge);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts all rows, including rows whose columns are NULL.
   */
  @Override
  public int queryCount() {
    final String _sql = "SELECT COUNT(*) FROM RESOURCES_INFO";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even for an empty table, so the else branch is only a fallback
      // that reports 0 when the cursor has no row.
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

  /**
   * Returns each distinct PLAY_NUM value once; rows with a NULL PLAY_NUM add a single null entry
   * to the list.
   */
  @Override
  public List<String> queryResourcePlayNums() {
    final String _sql = "SELECT DISTINCT PLAY_NUM FROM RESOURCES_INFO";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The result has one column, read by position 0 since there is no name to look up.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // getString reads the play number as text for each distinct value.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose RESOURCES_ID equals the argument; a null argument binds NULL and
   * matches no row.
   */
  @Override
  public List<ResourcesInfoTable> queryByResourcesId(final String resourcesId) {
    final String _sql = "SELECT * FROM RESOURCES_INFO WHERE RESOURCES_ID = ?";
    // One argument slot, returned by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (resourcesId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourcesId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_NUM");
      final int _cursorIndexOfLinkPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK_PLAY_NUM");
      final int _cursorIndexOfResourcesId = CursorUtil.getColumnIndexOrThrow(_cursor, "RESOURCES_ID");
      final int _cursorIndexOfResPath = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_URL");
      final int _cursorIndexOfResSort = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_SORT");
      final int _cursorIndexOfResDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_DURATION");
      final int _cursorIndexOfMinAge = CursorUtil.getColumnIndexOrThrow(_cursor, "MIN_AGE");
      final int _cursorIndexOfMaxAge = CursorUtil.getColumnIndexOrThrow(_cursor, "MAX_AGE");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "GANDER");
      // The list can hold several rows, since the same RESOURCES_ID may appear under more than one
      // play list.
      final List<ResourcesInfoTable> _result = new ArrayList<ResourcesInfoTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResourcesInfoTable _item;
        _item = new ResourcesInfoTable();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPlayListId;
        _tmpPlayListId = _cursor.getString(_cursorIndexOfPlayListId);
        _item.setPlayListId(_tmpPlayListId);
        final String _tmpLinkPlayListId;
        _tmpLinkPlayListId = _cursor.getString(_cursorIndexOfLinkPlayListId);
        _item.setLinkPlayListId(_tmpLinkPlayListId);
        final String _tmpResourcesId;
        _tmpResourcesId = _cursor.getString(_cursorIndexOfResourcesId);
        _item.setResourcesId(_tmpResourcesId);
        final String _tmpResPath;
        _tmpResPath = _cursor.getString(_cursorIndexOfResPath);
        _item.setResPath(_tmpResPath);
        final String _tmpResSort;
        _tmpResSort = _cursor.getString(_cursorIndexOfResSort);
        _item.setResSort(_tmpResSort);
        final String _tmpResDuration;
        _tmpResDuration = _cursor.getString(_cursorIndexOfResDuration);
        _item.setResDuration(_tmpResDuration);
        final String _tmpMinAge;
        _tmpMinAge = _cursor.getString(_cursorIndexOfMinAge);
        _item.setMinAge(_tmpMinAge);
        final String _tmpMaxAge;
        _tmpMaxAge = _cursor.getString(_cursorIndexOfMaxAge);
        _item.setMaxAge(_tmpMaxAge);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters on RESOURCES_ID with the same SQL as queryByResourcesId, so resId is compared with the
   * resource id column, not with RES_URL.
   */
  @Override
  public List<ResourcesInfoTable> queryByResourcesUrl(final String resId) {
    // RES_URL is not used in this WHERE clause; it is read back only as the resPath of each
    // returned row.
    final String _sql = "SELECT * FROM RESOURCES_INFO WHERE RESOURCES_ID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (resId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "PLAY_NUM");
      final int _cursorIndexOfLinkPlayListId = CursorUtil.getColumnIndexOrThrow(_cursor, "LINK_PLAY_NUM");
      final int _cursorIndexOfResourcesId = CursorUtil.getColumnIndexOrThrow(_cursor, "RESOURCES_ID");
      // RES_URL is copied into resPath, which holds the value this method's name refers to.
      final int _cursorIndexOfResPath = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_URL");
      final int _cursorIndexOfResSort = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_SORT");
      final int _cursorIndexOfResDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "RES_DURATION");
      final int _cursorIndexOfMinAge = CursorUtil.getColumnIndexOrThrow(_cursor, "MIN_AGE");
      final int _cursorIndexOfMaxAge = CursorUtil.getColumnIndexOrThrow(_cursor, "MAX_AGE");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "GANDER");
      final List<ResourcesInfoTable> _result = new ArrayList<ResourcesInfoTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResourcesInfoTable _item;
        _item = new ResourcesInfoTable();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPlayListId;
        _tmpPlayListId = _cursor.getString(_cursorIndexOfPlayListId);
        _item.setPlayListId(_tmpPlayListId);
        final String _tmpLinkPlayListId;
        _tmpLinkPlayListId = _cursor.getString(_cursorIndexOfLinkPlayListId);
        _item.setLinkPlayListId(_tmpLinkPlayListId);
        final String _tmpResourcesId;
        _tmpResourcesId = _cursor.getString(_cursorIndexOfResourcesId);
        _item.setResourcesId(_tmpResourcesId);
        final String _tmpResPath;
        _tmpResPath = _cursor.getString(_cursorIndexOfResPath);
        _item.setResPath(_tmpResPath);
        final String _tmpResSort;
        _tmpResSort = _cursor.getString(_cursorIndexOfResSort);
        _item.setResSort(_tmpResSort);
        final String _tmpResDuration;
        _tmpResDuration = _cursor.getString(_cursorIndexOfResDuration);
        _item.setResDuration(_tmpResDuration);
        final String _tmpMinAge;
        _tmpMinAge = _cursor.getString(_cursorIndexOfMinAge);
        _item.setMinAge(_tmpMinAge);
        final String _tmpMaxAge;
        _tmpMaxAge = _cursor.getString(_cursorIndexOfMaxAge);
        _item.setMaxAge(_tmpMaxAge);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        _result.add(_item);
      }
      // Returns the rows whose RESOURCES_ID matched, or an empty list when none did.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
