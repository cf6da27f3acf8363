/*
 * Names downloaded files by the lowercase hexadecimal SHA-256 of a string, such as a download url.
 */
package com.quanetia.edk.dms.file.utils;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.Locale;

public class ZkSHA256Utils {

    /**
     * 字符串的SHA-256值（64位小写十六进制），下载文件以此命名；null返回""
     */
    public static String getSHA256(String str) {
        // Null input gives an empty string instead of throwing.
        if (str == null) {
            return "";
        }
        // Locale.ROOT keeps the lowercasing the same whatever language the device uses.
        return EncryptUtils.encryptSHA256ToString(str).toLowerCase(Locale.ROOT);
    }
}
