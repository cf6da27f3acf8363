/*
 * Checks how ZkFileUtils names local media files and how it copies and empties folders. A URL maps
 * to the download folder, plus the SHA-256 of the whole URL including its query, plus the suffix
 * of the last path segment. The copy test writes a nested file into a temporary folder, copies the
 * tree, reads the file back and then empties the copy.
 */
package com.quanetia.biocv.zkdigimaxapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.quanetia.biocv.zkdigimaxapp.base.GlobalConst;
import com.quanetia.edk.dms.file.utils.ZkSHA256Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** Naming, copying and deleting the downloaded media files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkFileUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void localFileOfAUrlIsItsSha256AndSuffixInTheMediaFolder() {
        String url = "https://cdn.example/v1.2/media/clip.MP4?sig=a.b";

        // Pins the hash helper to a fixed digest of "abc" before it is used to name files.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", ZkSHA256Utils.getSHA256("abc"));
        // the media folder of ZkIotFileManager: CMSMedia in the app's external files folder
        assertTrue(GlobalConst.DOWNLOAD_PATH.matches("/.+/com\\.quanetia\\.biocv\\.zkdigimaxapp/(files/)?CMSMedia/"));
        // The suffix comes from clip.MP4 with its case kept, not from the dot in v1.2 or the one
        // in the query's a.b.
        assertEquals(GlobalConst.DOWNLOAD_PATH + ZkSHA256Utils.getSHA256(url) + ".MP4", ZkFileUtils.obtainLocaleFilePath(url));
        // isMp4Path must accept the upper-case .MP4 suffix.
        assertTrue(ZkFileUtils.isMp4Path(ZkFileUtils.obtainLocaleFilePath(url)));
        assertFalse(ZkFileUtils.isImagePath(url));
        // A last segment without a dot has no suffix, so the result is empty.
        assertEquals("", ZkFileUtils.obtainFileSuffix("https://cdn.example/v1.2/media/clip"));
    }

    @Test
    public void foldersAreCopiedWholeAndEmptied() throws Exception {
        File src = folder.newFolder("ZkDigiMaxAppLog");
        // The day subfolder does not exist yet, so the write has to create parent folders.
        ZkFileUtils.writeContentToFile(src.getPath() + "/day/device.log", "line");
        String target = folder.getRoot() + "/zkUploadLog/ZkDigiMaxAppLog";

        assertTrue(ZkFileUtils.copyFolder(src.getPath(), target));
        assertEquals("line", new String(ZkFileUtils.readOnce(target + "/day/device.log")));

        ZkFileUtils.deleteFiles(new File(target));
        // deleteFiles removes the contents but keeps the folder itself, so list() returns an empty
        // array rather than null.
        assertEquals(0, new File(target).list().length);
    }
}
