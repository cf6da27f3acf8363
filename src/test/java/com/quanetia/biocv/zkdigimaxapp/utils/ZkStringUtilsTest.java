/*
 * Covers three string helpers used on play list data. The deep copy must not share objects with
 * its source, the JSON check separates page programs from media paths, and host names in error
 * messages are masked.
 */
package com.quanetia.biocv.zkdigimaxapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

/** Copies of the play list entries, telling page programs (JSON) from media paths, masking hosts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkStringUtilsTest {

    @Test
    public void deepCopyIsIndependentOfTheOriginal() {
        ArrayList<StringBuilder> original = new ArrayList<>(Collections.singletonList(new StringBuilder("10:00")));

        // The element is a mutable builder, so if the copy were shallow, appending to the copy's
        // element would also change the original.
        ArrayList<StringBuilder> copy = ZkStringUtils.deepCopy(original);
        copy.get(0).append("-11:00");

        assertEquals("10:00", original.get(0).toString());
        assertEquals("10:00-11:00", copy.get(0).toString());
        // A plain Object yields null instead of a copy.
        assertNull(ZkStringUtils.deepCopy(new Object()));
    }

    @Test
    public void onlyWholeJsonObjectsAndArraysAreValid() {
        assertTrue(ZkStringUtils.isJsonValid("{\"pageList\":[{\"width\":\"1920\"}]}"));
        assertTrue(ZkStringUtils.isJsonValid("[1,2]"));
        // Truncated JSON is rejected, so a partly received program does not count as valid.
        assertFalse(ZkStringUtils.isJsonValid("{\"pageList\":[{\"width\":"));
        // A media path is not JSON, which is how the two kinds of entry are told apart.
        assertFalse(ZkStringUtils.isJsonValid("/sdcard/CMSMedia/clip.mp4"));
        assertFalse(ZkStringUtils.isJsonValid(null));
    }

    @Test
    public void hostsInQuotesAreMasked() {
        // Only the quoted host is replaced by URL; the rest of the message stays as it was.
        assertEquals("Unable to resolve host \"URL\": No address associated with hostname",
                ExceptionUtils.replaceHostInQuotesWithUrl("Unable to resolve host \"dms-us.example\": No address associated with hostname"));
        // null gives an empty string rather than null.
        assertEquals("", ExceptionUtils.replaceHostInQuotesWithUrl(null));
    }
}
