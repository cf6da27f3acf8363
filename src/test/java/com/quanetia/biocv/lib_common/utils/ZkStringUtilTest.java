/*
 * Builds the expected canonical string by hand, hashes it with SHA-1 and compares the result with
 * ZkStringUtil's CMS signature. One test uses the fixed field list and the other a parameter map.
 */
package com.quanetia.biocv.lib_common.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/** The CMS request signature that the weather and news requests carry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZkStringUtilTest {

    private static String sha1(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
        // "%040x" on the non-negative BigInteger writes the 20-byte digest as 40 hex digits. The
        // zero padding keeps leading zero bytes that the number itself would drop.
        return String.format("%040x", new BigInteger(1, digest));
    }

    @Test
    public void signsTheFieldsInTheirFixedOrderWithTheSystemLanguage() throws Exception {
        String sign = ZkStringUtil.cmsApiHeadersParams("key", "1700000000", "n1", "news", "sport", "en_US");
        // The language field comes out as "en", the language part of the "en_US" locale that is
        // passed last.
        assertEquals(sha1("secretKey=key&timestamp=1700000000&nonce=n1&domains=newscategories=sport&language=en&locale=en_US"), sign);
    }

    @Test
    public void signsTheRequestParametersSortedByKey() throws Exception {
        // A HashMap has no key order, so the signature itself must sort the keys.
        Map<String, Object> params = new HashMap<>();
        params.put("timestamp", 5);
        params.put("appKey", "a");
        params.put("nonce", "x");
        // Keys sorted alphabetically give appKey, nonce, timestamp, and the Integer 5 is written
        // as "5".
        assertEquals(sha1("appKey=a&nonce=x&timestamp=5"), ZkStringUtil.cmsApiHeadersParams(params));
    }
}
