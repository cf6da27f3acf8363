/*
 * Runs ZkIotFileManager.downloadMediaFile against a local Loopback HTTP server that serves 300000
 * seeded random bytes. Every outcome callback is recorded as a string, and every Progress update
 * is kept as well. Setup repeats the app's initialisation of Utils, OkGo and the file database.
 * Downloads and status reads share one single-thread pool because the database rejects the main
 * thread, and each outcome is awaited while Loopback.awaitMain runs the main loop. The tests check
 * the stored file, its bytes and progress, status 2 after success, status 0 after an MD5 mismatch,
 * and a retry that verifies the finished file with only one server exchange.
 */
package com.quanetia.edk.dms.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.quanetia.edk.dms.file.db.ZkIoTFileDatabaseManager;
import com.quanetia.edk.dms.file.utils.ZkSHA256Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stubs.Loopback;

/** A media download through ZkIotFileManager: OkDownload over a loopback server, then the MD5 check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkIotFileManagerTest {
    /**
     * A single thread makes downloads and database queries run strictly in submission order.
     */
    private final ExecutorService pool = Executors.newSingleThreadExecutor();
    /**
     * Copy-on-write lists because callbacks may arrive on a thread other than the one reading
     * them.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final List<Progress> progress = new CopyOnWriteArrayList<>();
    /**
     * The file is large enough that OkDownload reports several Progress updates before finishing.
     */
    private final byte[] media = new byte[300_000];
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // as ZkCloudMediaApp.onCreate does
        Utils.init(app);
        OkGo.getInstance().init(app);
        ZkIoTFileDatabaseManager.initDataBase(app);
        // A fixed seed gives identical media bytes, and so an identical MD5, on every run.
        new Random(7).nextBytes(media);
    }

    private final ZkIotFileDownloadCallback callback = new ZkIotFileDownloadCallback() {
        @Override
        public void onSuccess() {
            events.add("success");
        }

        @Override
        public void onError() {
            events.add("error");
        }

        @Override
        public void onFileInconsistent(String fileName) {
            events.add("inconsistent " + fileName);
        }

        @Override
        public void downloadProgress(Progress p) {
            progress.add(p);
        }
    };

    /** Downloads on a pool thread (the file database refuses the main thread) and waits for the outcome. */
    private void download(String url, String md5) throws Exception {
        // get() waits only until downloadMediaFile returns; the outcome callback can come later,
        // which is why the wait below polls events.
        pool.submit(() -> ZkIotFileManager.getInstance().downloadMediaFile(app, url, "download-test", md5, ".mp4", callback)).get();
        Loopback.awaitMain(() -> !events.isEmpty());
    }

    private int status(String hash) throws Exception {
        return pool.submit(() -> ZkIoTFileDatabaseManager.getInstance().getDataBase().fileStatusDao()
                .queryByHashID(hash).getStatus()).get();
    }

    @Test
    public void downloadLandsInTheMediaFolderWithItsMd5Checked() throws Exception {
        try (Loopback server = new Loopback(200, media)) {
            String url = server.url("/media/clip.mp4");
            download(url, EncryptUtils.encryptMD5ToString(media));

            // The stored name and database key are both the SHA-256 of the URL.
            String hash = ZkSHA256Utils.getSHA256(url);
            assertEquals(List.of("success"), events);
            // The file lands in CMSMedia under the app's external files directory, named by the
            // URL hash plus the extension passed in.
            File file = new File(app.getExternalFilesDir(null), "CMSMedia/" + hash + ".mp4");
            assertArrayEquals(media, Files.readAllBytes(file.toPath()));
            // Status 2 is what the database holds once the download passed its MD5 check.
            assertEquals(2, status(hash));
            assertTrue(progress.get(0).currentSize > 0);
            Progress last = progress.get(progress.size() - 1);
            // The last update carries the FINISH status and the full byte count, 300000.
            assertEquals(Progress.FINISH, last.status);
            assertEquals(media.length, last.currentSize);
        }
    }

    @Test
    public void wrongMd5IsReportedAndTheFileIsNotCountedAsDone() throws Exception {
        try (Loopback server = new Loopback(200, media)) {
            String url = server.url("/media/other.mp4");
            // This checksum is not the media's MD5, which forces the inconsistent-file path.
            download(url, "0123456789abcdef0123456789abcdef");

            String hash = ZkSHA256Utils.getSHA256(url);
            // The callback reports the hashed file name with its extension, not the URL.
            assertEquals(List.of("inconsistent " + hash + ".mp4"), events);
            // Status 0 leaves the file counted as not done even though its bytes arrived, as the
            // progress list shows.
            assertEquals(0, status(hash));
            assertFalse(progress.isEmpty());
        }
    }

    @Test
    public void retryAfterAWrongMd5ChecksTheFinishedFileWithoutFetchingAgain() throws Exception {
        try (Loopback server = new Loopback(200, media)) {
            String url = server.url("/media/again.mp4");
            download(url, "0123456789abcdef0123456789abcdef");
            // Only the retry's outcome should be seen, so the first outcome is cleared.
            events.clear();

            download(url, EncryptUtils.encryptMD5ToString(media));
            assertEquals(List.of("success"), events);
            // One exchange in total: the retry rechecked the file already on disk instead of
            // requesting it again.
            assertEquals(1, server.exchanges.size());
        }
    }
}
