package com.quanetia.edk.dms.file.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class ZkSHA256Utils {

    /**
     * 字符串的SHA-256值（64位小写十六进制），下载文件以此命名；失败返回""
     */
    public static String getSHA256(String str) {
        if (str == null) {
            return "";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] hash = messageDigest.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
