/*
 * Formats millisecond timestamps as strings using SimpleDateFormat in the device's default time
 * zone and locale. The IoT variant fixes an ISO-8601 pattern with a colon-separated zone offset.
 */
package com.quanetia.edk.dms.service.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ZkDateUtils {

    /**
     * 根据时间戳组装为String
     *
     * @param timestamp  时间戳，毫秒
     * @param timeFormat 时间格式
     */
    public static String timestamp2String(final long timestamp, final String timeFormat) {
        // A new formatter is built on each call, so no formatter instance is shared between
        // threads.
        SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
        return sdf.format(new Date(timestamp));
    }

    /**
     * 生成如这样的时间字符串：2022-03-22T13:48:00+08:00
     *
     * @param timestamp 指定需要转换的时间
     */
    public static String timestamp2IoTDateString(final long timestamp){
        // XXX prints the offset as "+08:00", or as "Z" when the default zone is UTC.
        return timestamp2String(timestamp, "yyyy-MM-dd'T'HH:mm:ssXXX");
    }
}
