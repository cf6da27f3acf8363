/*
 * Opens the file database before each test and exercises its two DAOs on a single-thread pool. One
 * row in the association table links a hash to a play list. One row in the status table is
 * inserted at status 0 and then updated to 1 and to 2. The test then deletes the status row by
 * hash id and empties all tables, checking that the row is gone and that no association rows are
 * left.
 */
package com.quanetia.edk.dms.file.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.quanetia.edk.dms.file.db.dao.ZkFileStatusDao;
import com.quanetia.edk.dms.file.db.table.ZkFileAssociationTable;
import com.quanetia.edk.dms.file.db.table.ZkFileStatusTable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** ZK_IOT_FILE.DB: the download state that ZkIotFileManager keeps on its pool thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkIoTFileDatabaseTest {
    /**
     * One thread so each onPool call runs after, and sees the writes of, the one before.
     */
    private final ExecutorService pool = Executors.newSingleThreadExecutor();

    /** The file database refuses the main thread, as on the device. */
    private <T> T onPool(Callable<T> call) throws Exception {
        // get blocks the test thread until the call ends, and rethrows any failure wrapped in an
        // ExecutionException.
        return pool.submit(call).get();
    }

    @Before
    public void open() {
        ZkIoTFileDatabaseManager.initDataBase(RuntimeEnvironment.getApplication());
        assertNotNull(ZkIoTFileDatabaseManager.getInstance().getDataBase());
    }

    @Test
    public void keepsTheDownloadStatusOfAFile() throws Exception {
        ZkIoTFileDatabase db = ZkIoTFileDatabaseManager.getInstance().getDataBase();
        // All inserts, updates and the read run in one pool task, so the returned row reflects the
        // last updateStatus.
        ZkFileStatusTable done = onPool(() -> {
            ZkFileAssociationTable link = new ZkFileAssociationTable();
            link.setHashId("h1");
            link.setPlayListId("P1");
            db.fileAssociationDao().insert(link);
            ZkFileStatusDao dao = db.fileStatusDao();
            ZkFileStatusTable status = new ZkFileStatusTable();
            status.setStatus(0);
            status.setFilePath("/media/CMSMedia/h1.mp4");
            status.setUrl("http://127.0.0.1/a.mp4");
            status.setHashId("h1");
            dao.insert(status);
            dao.updateStatus("h1", 1);
            dao.updateStatus("h1", 2);
            return dao.queryByHashID("h1");
        });

        // Only the last value written, 2, remains; updateStatus overwrites rather than appends.
        assertEquals(2, done.getStatus());
        assertEquals("/media/CMSMedia/h1.mp4", done.getFilePath());
        // The association is read back by play list id, returning a list whose first row holds the
        // hash.
        assertEquals("h1", onPool(() -> db.fileAssociationDao().queryByPlayListID("P1").get(0).getHashId()));

        // deleteMediaFile drops the status row; ZkFileManager.clearData empties both tables.
        onPool(() -> {
            db.fileStatusDao().deleteById("h1");
            return null;
        });
        // After deleteById the query by hash returns null rather than throwing.
        assertNull(onPool(() -> db.fileStatusDao().queryByHashID("h1")));
        onPool(() -> {
            db.clearAllTables();
            return null;
        });
        // The cast picks the long overload of assertEquals to compare with 0L.
        assertEquals(0L, (long) onPool(() -> db.fileAssociationDao().getCount()));
    }
}
