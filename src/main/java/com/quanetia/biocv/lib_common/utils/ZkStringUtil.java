/*
 * Masks the middle of a string and builds SHA-1 hex signatures for CMS API request headers, either
 * from fixed named fields or from a parameter map sorted by key.
 */
package com.quanetia.biocv.lib_common.utils;

import com.blankj.utilcode.util.LanguageUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ZkStringUtil {

    /**
     * 脱敏
     * @param str
     * @param fStart
     * @param eStart
     * @param mask
     * @return
     */
    public static String desValue(String str, int fStart, int eStart, String mask) {
        if (str == null) {
            return "";
        }
        // Keeps the first fStart and last eStart characters and writes mask once per middle
        // character. Example: "13812345678", 3, 4, "*" gives "138****5678"; if fStart + eStart
        // reaches the length nothing is masked, and a mask longer than one character lengthens the
        // result.
        StringBuilder sb = new StringBuilder();
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (i < fStart) {
                sb.append(str.charAt(i));
            } else if (i > length - eStart - 1) {
                sb.append(str.charAt(i));
            } else {
                sb.append(mask);
            }
        }
        return sb.toString();
    }


    /**
     * cms api 数据请求的 headers 参数生成
     */
    public static String cmsApiHeadersParams(String secretKey, String timestamp, String nonce, String domains, String categories, String locale) {
        StringBuilder sb = new StringBuilder();
        // The system language from LanguageUtils is inserted between categories and locale, so the
        // signature depends on the device language.
        sb.append("secretKey=").append(secretKey).append("&")
                .append("timestamp=").append(timestamp).append("&")
                .append("nonce=").append(nonce).append("&")
                .append("domains=").append(domains).append("categories=").append(categories).append("&")
                .append("language=").append(LanguageUtils.getSystemLanguage().getLanguage()).append("&")
                .append("locale=").append(locale);

        MessageDigest md;
        try {
            // 创建一个提供信息摘要算法的对象，初始化为SHA算法的对象
            md = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }

        // 计算后获得字节数组
        byte[] bts = md.digest(sb.toString().getBytes());
        // 把数组每一字节（一个字节占八位）换成16进制连成sha1字符串
        StringBuilder sign = new StringBuilder();
        // The digest input came from getBytes() in the platform default charset; %02x writes each
        // of the 20 digest bytes as two lowercase hex digits, giving 40 characters.
        for (byte bt : bts) {
            sign.append(String.format("%02x", bt & 0xff));
        }
        return sign.toString();
    }

    /**
     * cms api 数据请求的 headers 参数生成
     *
     * @param requestParams
     * @return
     */
    public static String cmsApiHeadersParams(Map<String, Object> requestParams) {
        List<String> keys = new ArrayList<>(requestParams.keySet());
        // Sorting the keys makes the signature independent of map order: {b=2, a=1} signs the
        // string "a=1&b=2".
        Collections.sort(keys);
        // 报文参数
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            // A null value is appended as the text null.
            sb.append(key).append("=").append(requestParams.get(key)).append("&");
        }
        // Drops the trailing &; an empty map leaves nothing to delete, and this call then throws.
        sb.deleteCharAt(sb.length() - 1);

        MessageDigest md;
        try {
            // 创建一个提供信息摘要算法的对象，初始化为SHA算法的对象
            md = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }

        // 计算后获得字节数组
        byte[] bts = md.digest(sb.toString().getBytes());
        // 把数组每一字节（一个字节占八位）换成16进制连成sha1字符串
        StringBuilder sign = new StringBuilder();
        for (byte bt : bts) {
            sign.append(String.format("%02x", bt & 0xff));
        }
        return sign.toString();
    }

}
