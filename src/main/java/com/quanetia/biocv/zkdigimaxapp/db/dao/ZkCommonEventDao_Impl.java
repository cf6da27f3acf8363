/*
 * Implements COMMON_EVENT_LIST access on top of a RoomDatabase. The constructor builds one
 * statement adapter per write operation. Each write method runs its adapter inside its own
 * transaction. queryForAll reads every row through a cursor and maps the columns back onto
 * CommonEventListTable objects. The insert and update adapters bind the same seven columns in the
 * same order, so a column change must be mirrored in each SQL string, each bind method and the
 * cursor mapping. Every public method asserts it is not inside a suspending transaction before
 * touching the database.
 */
package com.quanetia.biocv.zkdigimaxapp.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quanetia.biocv.zkdigimaxapp.db.table.CommonEventListTable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings(value = "unchecked")
public final class ZkCommonEventDao_Impl implements ZkCommonEventDao {
    /**
     * The database on which every adapter is built and every transaction below is opened and
     * closed.
     */
    private final RoomDatabase __db;

    /**
     * Used by the varargs insert; a conflict aborts the statement.
     */
    private final EntityInsertionAdapter<CommonEventListTable> __insertionAdapterOfCommonEventListTable;

    /**
     * Used by the single-entity insert; a conflict replaces the existing row.
     */
    private final EntityInsertionAdapter<CommonEventListTable> __insertionAdapterOfCommonEventListTable_1;

    private final EntityDeletionOrUpdateAdapter<CommonEventListTable> __deletionAdapterOfCommonEventListTable;

    private final EntityDeletionOrUpdateAdapter<CommonEventListTable> __updateAdapterOfCommonEventListTable;

    public ZkCommonEventDao_Impl(RoomDatabase __db) {
        super();
        this.__db = __db;
        // Adapters only prepare and bind statements; the calling method supplies the surrounding
        // transaction.
        this.__insertionAdapterOfCommonEventListTable = new EntityInsertionAdapter<CommonEventListTable>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a bound ID of 0 into NULL, so an entity whose id is still 0 is
                // inserted without an explicit key value instead of with key 0.
                return "INSERT OR ABORT INTO `COMMON_EVENT_LIST` (`ID`,`COMMON_EVENT_TAG`,`PRIORITY`,`EVENT_TIME`,`DEVICE_MODEL`,`EVENT_NAME`,`DESCRIPTION`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CommonEventListTable value) {
                // Parameter indexes follow the column list order, from ID at 1 to DESCRIPTION at
                // 7. The primitive id is always bound, and every other field may become NULL.
                stmt.bindLong(1, value.getId());
                if (value.getCommon_event_tag() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCommon_event_tag());
                }

                // priority is read straight from the field and is a boxed value. A null must
                // become SQL NULL rather than be unboxed by bindLong, which would throw.
                if (value.priority == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.priority);
                }

                if (value.getEvent_time() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEvent_time());
                }

                if (value.getDevice_model() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDevice_model());
                }

                if (value.getEvent_name() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEvent_name());
                }

                if (value.getDescription() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDescription());
                }
            }
        };

        this.__insertionAdapterOfCommonEventListTable_1 = new EntityInsertionAdapter<CommonEventListTable>(__db) {
            @Override
            public String createQuery() {
                // The bindings match the ABORT adapter and only the conflict clause differs. A row
                // that collides on a unique key is deleted, and the new one is written in its
                // place.
                return "INSERT OR REPLACE INTO `COMMON_EVENT_LIST` (`ID`,`COMMON_EVENT_TAG`,`PRIORITY`,`EVENT_TIME`,`DEVICE_MODEL`,`EVENT_NAME`,`DESCRIPTION`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CommonEventListTable value) {
                stmt.bindLong(1, value.getId());
                if (value.getCommon_event_tag() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCommon_event_tag());
                }

                if (value.priority == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.priority);
                }

                if (value.getEvent_time() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEvent_time());
                }

                if (value.getDevice_model() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDevice_model());
                }

                if (value.getEvent_name() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEvent_name());
                }

                if (value.getDescription() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDescription());
                }
            }
        };

        this.__deletionAdapterOfCommonEventListTable = new EntityDeletionOrUpdateAdapter<CommonEventListTable>(__db) {
            @Override
            public String createQuery() {
                // Only the ID matters for deletion. The other fields of the passed entity are
                // ignored, and an ID that matches no row deletes nothing.
                return "DELETE FROM `COMMON_EVENT_LIST` WHERE `ID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CommonEventListTable value) {
                stmt.bindLong(1, value.getId());
            }
        };

        this.__updateAdapterOfCommonEventListTable = new EntityDeletionOrUpdateAdapter<CommonEventListTable>(__db) {
            @Override
            public String createQuery() {
                // Sets ID to itself along with the other six columns. A missing ID updates
                // nothing, and a constraint conflict aborts the statement.
                return "UPDATE OR ABORT `COMMON_EVENT_LIST` SET `ID` = ?,`COMMON_EVENT_TAG` = ?,`PRIORITY` = ?,`EVENT_TIME` = ?,`DEVICE_MODEL` = ?,`EVENT_NAME` = ?,`DESCRIPTION` = ? WHERE `ID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CommonEventListTable value) {
                stmt.bindLong(1, value.getId());
                if (value.getCommon_event_tag() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCommon_event_tag());
                }

                if (value.priority == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.priority);
                }

                if (value.getEvent_time() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEvent_time());
                }

                if (value.getDevice_model() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDevice_model());
                }

                if (value.getEvent_name() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEvent_name());
                }

                if (value.getDescription() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDescription());
                }

                // Parameter 8 is the WHERE key. It is bound to the same id as parameter 1, so the
                // row keeps its key.
                stmt.bindLong(8, value.getId());
            }
        };
    }

    @Override
    public void insert(CommonEventListTable... clazz) {
        // Every row of the call is inserted inside one transaction. If any row hits a conflict,
        // the adapter throws and setTransactionSuccessful is skipped. endTransaction then rolls
        // back the rows already written, so the batch is all or nothing.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCommonEventListTable.insert(clazz);
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction in finally runs on both success and failure. Without
            // setTransactionSuccessful, it discards the work.
            __db.endTransaction();
        }
    }

    @Override
    public long insert(CommonEventListTable clazz) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row ID SQLite reports for the written row, which the caller receives
            // after the transaction commits.
            long _result = __insertionAdapterOfCommonEventListTable_1.insertAndReturnId(clazz);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(CommonEventListTable clazz) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of affected rows, which is discarded here, so callers
            // cannot tell whether any row was deleted.
            __deletionAdapterOfCommonEventListTable.handle(clazz);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(CommonEventListTable clazz) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // As with delete, the affected-row count is dropped, so updating an entity whose ID is
            // absent finishes silently.
            __updateAdapterOfCommonEventListTable.handle(clazz);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<CommonEventListTable> queryForAll() {
        final String _sql = "SELECT * FROM COMMON_EVENT_LIST";
        // The query has no parameters, hence an argument count of 0. The pooled statement is
        // released again in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // With false and null, the cursor is used directly and the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved by name once, before the loop. A missing column throws
            // instead of reading the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
            final int _cursorIndexOfCommonEventTag = CursorUtil.getColumnIndexOrThrow(_cursor, "COMMON_EVENT_TAG");
            final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "PRIORITY");
            final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EVENT_TIME");
            final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "DEVICE_MODEL");
            final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "EVENT_NAME");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "DESCRIPTION");
            // The list is presized to the row count. An empty table yields an empty list, never
            // null.
            final List<CommonEventListTable> _result = new ArrayList<CommonEventListTable>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CommonEventListTable _item;
                _item = new CommonEventListTable();
                // getLong reads a NULL ID as 0.
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setCommon_event_tag(_cursor.getString(_cursorIndexOfCommonEventTag));
                // getInt would turn NULL into 0, so this check keeps a missing priority distinct
                // from a stored 0.
                if (_cursor.isNull(_cursorIndexOfPriority)) {
                    _item.priority = null;
                } else {
                    _item.priority = _cursor.getInt(_cursorIndexOfPriority);
                }
                // getString already returns null for NULL columns, so the string fields need no
                // check.
                _item.setEvent_time(_cursor.getString(_cursorIndexOfEventTime));
                _item.setDevice_model(_cursor.getString(_cursorIndexOfDeviceModel));
                _item.setEvent_name(_cursor.getString(_cursorIndexOfEventName));
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
