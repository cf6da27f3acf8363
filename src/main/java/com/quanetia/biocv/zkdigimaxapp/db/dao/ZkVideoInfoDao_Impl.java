/*
 * Implements the VIDEO_INFO data access with Room, storing four string columns per row:
 * VIDEO_SHA_ID, VIDEO_LOCAL_PATH, VIDEO_FRAME_RATE and VIDEO_KEY_FRAME. The constructor builds
 * every adapter and shared statement once, and each public method then reuses them against the
 * same RoomDatabase. Writes follow one pattern: begin a transaction, run the statement, mark it
 * successful, and end it in a finally block. If the statement throws, the success mark is skipped
 * and ending the transaction rolls the change back. Reads bind their argument, open a cursor, map
 * at most the first row, and close the cursor and release the query in a finally block.
 */
package com.quanetia.biocv.zkdigimaxapp.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quanetia.biocv.zkdigimaxapp.db.table.VideoInfoTable;

public final class ZkVideoInfoDao_Impl implements ZkVideoInfoDao{

    /**
     * Every statement below runs through this database, and each write method opens and ends its
     * own transaction on it.
     */
    private final RoomDatabase db;
    /**
     * Used by the batch insert; with OR ABORT, a constraint conflict throws instead of overwriting
     * the existing row.
     */
    private final EntityInsertionAdapter<VideoInfoTable> insertionAdapterOfVideoInfoTable;
    /**
     * Used by the single-item insert; with OR REPLACE, a conflicting existing row is removed and
     * the new one written in its place.
     */
    private final EntityInsertionAdapter<VideoInfoTable> insertOrReplaceAdapterOfVideoInfoTable;

    /**
     * Deletes rows whose VIDEO_SHA_ID matches the entity's VIDEO_SHA_ID.
     */
    private final EntityDeletionOrUpdateAdapter<VideoInfoTable> deletionAdapterOfVideoInfoTable;
    private final EntityDeletionOrUpdateAdapter<VideoInfoTable> updateAdapterOfVideoInfoTable;

    /**
     * Shared statements are compiled lazily and handed out through acquire and release, so each
     * use must release the statement it acquired.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteBySha256Id;
    private final SharedSQLiteStatement preparedStmtOfDeleteByVideoUrl;
    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    public ZkVideoInfoDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapterOfVideoInfoTable = new EntityInsertionAdapter<VideoInfoTable>(__db) {
            public String createQuery() {
                return "INSERT OR ABORT INTO `VIDEO_INFO` (`VIDEO_SHA_ID`,`VIDEO_LOCAL_PATH`,`VIDEO_FRAME_RATE`,`VIDEO_KEY_FRAME`) VALUES (?,?,?,?)";
            }

            // Placeholders are numbered from 1 in column order, and a null field is bound as SQL
            // NULL rather than skipped. Skipping it would leave the value bound by the previous
            // use of the reused statement.
            public void bind(SupportSQLiteStatement stmt, VideoInfoTable value) {
                if (value.getVideoSha256Id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getVideoSha256Id());
                }

                if (value.getVideoLocalPath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getVideoLocalPath());
                }

                if (value.getVideoFrameRate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getVideoFrameRate());
                }

                if (value.getVideoKeyframe() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getVideoKeyframe());
                }
            }
        };

        this.insertOrReplaceAdapterOfVideoInfoTable = new EntityInsertionAdapter<VideoInfoTable>(__db) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `VIDEO_INFO` (`VIDEO_SHA_ID`,`VIDEO_LOCAL_PATH`,`VIDEO_FRAME_RATE`,`VIDEO_KEY_FRAME`) VALUES (?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, VideoInfoTable value) {
                if (value.getVideoSha256Id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getVideoSha256Id());
                }

                if (value.getVideoLocalPath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getVideoLocalPath());
                }

                if (value.getVideoFrameRate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getVideoFrameRate());
                }

                if (value.getVideoKeyframe() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getVideoKeyframe());
                }
            }
        };

        // Only the key value is bound, so the other fields of the passed entity do not affect
        // which row is deleted.
        this.deletionAdapterOfVideoInfoTable = new EntityDeletionOrUpdateAdapter<VideoInfoTable>(__db) {
            public String createQuery() {
                return "DELETE FROM `VIDEO_INFO` WHERE `VIDEO_SHA_ID` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, VideoInfoTable value) {
                if (value.getVideoSha256Id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getVideoSha256Id());
                }
            }
        };
        // VIDEO_SHA_ID is both set and used in the WHERE clause, so this can only rewrite the
        // other three columns of the row that already carries the entity's id.
        this.updateAdapterOfVideoInfoTable = new EntityDeletionOrUpdateAdapter<VideoInfoTable>(__db) {
            public String createQuery() {
                return "UPDATE OR ABORT `VIDEO_INFO` SET `VIDEO_SHA_ID` = ?,`VIDEO_LOCAL_PATH` = ?,`VIDEO_FRAME_RATE` = ?,`VIDEO_KEY_FRAME` = ? WHERE `VIDEO_SHA_ID` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, VideoInfoTable value) {
                if (value.getVideoSha256Id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getVideoSha256Id());
                }

                if (value.getVideoLocalPath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getVideoLocalPath());
                }

                if (value.getVideoFrameRate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getVideoFrameRate());
                }

                if (value.getVideoKeyframe() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getVideoKeyframe());
                }

                // Placeholder 5 feeds the WHERE clause with the same id bound at placeholder 1. A
                // null id matches no row, because NULL = NULL is not true in SQL, so nothing is
                // updated.
                if (value.getVideoSha256Id() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getVideoSha256Id());
                }
            }
        };

        this.preparedStmtOfDeleteBySha256Id = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                String query = "DELETE FROM VIDEO_INFO WHERE VIDEO_SHA_ID = ?";
                return query;
            }
        };

        this.preparedStmtOfDeleteByVideoUrl = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Matches every row with this exact path, so more than one row can be removed.
                String query = "DELETE FROM VIDEO_INFO WHERE VIDEO_LOCAL_PATH = ?";
                return query;
            }
        };

        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                String query = "DELETE FROM VIDEO_INFO";
                return query;
            }
        };
    }

    // 插入语句
    @Override
    public void insert(VideoInfoTable... items) {
        // Room's check that this blocking call is not made from within a suspending transaction;
        // it runs before the transaction begins.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();

        try {
            // The whole array is written in one transaction, so a conflict on any item throws and
            // rolls back the items already inserted.
            this.insertionAdapterOfVideoInfoTable.insert(items);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    // 插入语句 (已存在则单独更新插入项）
    @Override
    public long insert(VideoInfoTable items) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();

        long ret;
        try {
            // Returns the SQLite rowid of the written row; when a conflicting row was replaced,
            // the new row gets a new rowid.
            ret = this.insertOrReplaceAdapterOfVideoInfoTable.insertAndReturnId(items);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }

        return ret;
    }

    // 删除语句 （按主键索引）
    @Override
    public void delete(VideoInfoTable items) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();

        try {
            // The handle result, which is the number of rows deleted, is discarded, so a missing
            // row passes silently.
            this.deletionAdapterOfVideoInfoTable.handle(items);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    // 更新语句
    @Override
    public void update(VideoInfoTable items) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();

        try {
            // The affected-row count is discarded; updating an id that is not in the table does
            // nothing and throws nothing.
            this.updateAdapterOfVideoInfoTable.handle(items);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    // 删除语句 （Sha256Id索引）
    @Override
    public void deleteBySha256Id(String Sha256Id) {
        this.db.assertNotSuspendingTransaction();
        // Binding happens before the transaction begins. The statement is reused, so argument 1 is
        // always rebound, even when it is null.
        SupportSQLiteStatement statement = this.preparedStmtOfDeleteBySha256Id.acquire();

        // A null id binds NULL, and "VIDEO_SHA_ID = NULL" matches nothing, so
        // deleteBySha256Id(null) deletes no rows.
        if (Sha256Id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, Sha256Id);
        }

        this.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // Released in finally even when the delete throws; otherwise the shared statement
            // would stay marked as in use.
            this.preparedStmtOfDeleteBySha256Id.release(statement);
        }
    }

    // 删除语句 （VideoUrl索引）
    @Override
    public void deleteByVideoUrl(String videoUrl) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.preparedStmtOfDeleteByVideoUrl.acquire();

        if (videoUrl == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, videoUrl);
        }

        this.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfDeleteByVideoUrl.release(statement);
        }
    }

    // 清空表
    @Override
    public void deleteAll() {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.preparedStmtOfDeleteAll.acquire();

        this.db.beginTransaction();
        try {
            // Without a WHERE clause every row is removed in one statement and one transaction.
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfDeleteAll.release(statement);
        }
    }

    // 查询语句（Sha256Id索引）
    @Override
    public VideoInfoTable queryBySha256Id(String Sha256Id) {
        // Borrows a pooled query object sized for one bound argument; it must be released after
        // the cursor is closed.
        RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM VIDEO_INFO WHERE VIDEO_SHA_ID = ?", 1);
        if (Sha256Id == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, Sha256Id);
        }

        this.db.assertNotSuspendingTransaction();
        // The read runs outside any explicit transaction, so it sees whatever the last committed
        // write left.
        Cursor _cursor = DBUtil.query(this.db, _sql, false, (CancellationSignal)null);

        VideoInfoTable item;
        try {
            // Column positions are looked up by name. A missing column throws before any row is
            // read, and the cursor is still closed by the finally block.
            int _cursorIndexOfVideoSha256Id = CursorUtil.getColumnIndexOrThrow(_cursor, "VIDEO_SHA_ID");
            int _cursorIndexOfVideoLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "VIDEO_LOCAL_PATH");
            int _cursorIndexOfFaceDeepHash = CursorUtil.getColumnIndexOrThrow(_cursor, "VIDEO_FRAME_RATE");
            int _cursorIndexOfFaceFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "VIDEO_KEY_FRAME");

            // Only the first row is mapped; if several rows share the key, the others are ignored.
            if (_cursor.moveToFirst()) {
                item = new VideoInfoTable();
                item.setVideoSha256Id(_cursor.getString(_cursorIndexOfVideoSha256Id));
                item.setVideoLocalPath(_cursor.getString(_cursorIndexOfVideoLocalUrl));
                item.setVideoFrameRate(_cursor.getString(_cursorIndexOfFaceDeepHash));
                item.setVideoKeyframe(_cursor.getString(_cursorIndexOfFaceFeature));
            } else {
                // Null means no row matched, and a null argument also lands here because the
                // equality test never holds for NULL.
                item = null;
            }
        } finally {
            // The cursor is closed before the query is released; both happen on every path,
            // including when a getter throws.
            _cursor.close();
            _sql.release();
        }

        return item;
    }

    // 查询语句（VideoUrl索引）
    @Override
    public VideoInfoTable queryByVideoLocalPath(String videoUrl) {
        RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT * FROM VIDEO_INFO WHERE VIDEO_LOCAL_PATH = ?", 1);
        if (videoUrl == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, videoUrl);
        }

        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _sql, false, (CancellationSignal)null);

        VideoInfoTable item;
        try {
            int _cursorIndexOfVideoSha256Id = CursorUtil.getColumnIndexOrThrow(_cursor, "VIDEO_SHA_ID");
            int _cursorIndexOfVideoLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "VIDEO_LOCAL_PATH");
            int _cursorIndexOfFaceDeepHash = CursorUtil.getColumnIndexOrThrow(_cursor, "VIDEO_FRAME_RATE");
            int _cursorIndexOfFaceFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "VIDEO_KEY_FRAME");

            // More than one row can share a path, and with no ORDER BY the row returned first is
            // not fixed by this query.
            if (_cursor.moveToFirst()) {
                item = new VideoInfoTable();
                item.setVideoSha256Id(_cursor.getString(_cursorIndexOfVideoSha256Id));
                item.setVideoLocalPath(_cursor.getString(_cursorIndexOfVideoLocalUrl));
                item.setVideoFrameRate(_cursor.getString(_cursorIndexOfFaceDeepHash));
                item.setVideoKeyframe(_cursor.getString(_cursorIndexOfFaceFeature));
            } else {
                item = null;
            }
        } finally {
            _cursor.close();
            _sql.release();
        }

        return item;
    }

    // 查询数量
    @Override
    public int queryCount() {
        // Zero bound arguments are requested because the count takes no parameters.
        RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM VIDEO_INFO", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.db, _sql, false, (CancellationSignal)null);

        int ret;
        try {
            // COUNT(*) yields exactly one row, even on an empty table, where the value read is 0.
            if (_cursor.moveToFirst()) {
                ret = _cursor.getInt(0);
            } else {
                // Fallback used only if the cursor has no row at all, so the method still returns
                // 0 rather than failing.
                ret = 0;
            }
        } finally {
            _cursor.close();
            _sql.release();
        }

        return ret;
    }
}
