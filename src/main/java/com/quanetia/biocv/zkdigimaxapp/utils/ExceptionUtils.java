/*
 * Masks host names in exception messages before display: a quoted host such as
 * "dms.example.com:443" becomes "URL", with the quotes kept.
 */
package com.quanetia.biocv.zkdigimaxapp.utils;

import java.util.regex.Pattern;

public class ExceptionUtils {

    /**
     * 引号中的主机名（如 "dms.example.com" 或 "dms.example.com:443"）
     */
    private static final Pattern HOST_IN_QUOTES = Pattern.compile("\"[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)+(:\\d+)?\"");

    /**
     * 把异常信息中引号里的主机名换成"URL"，不向界面暴露服务器地址
     */
    public static String replaceHostInQuotesWithUrl(String message) {
        // A null message gives an empty string, so callers never get null.
        if (message == null) {
            return "";
        }
        return HOST_IN_QUOTES.matcher(message).replaceAll("\"URL\"");
    }
}
