package com.galmelix.meridian.manager.system;

/**
 * System helpers of the board's TV layer.
 */
public class SystemManager {

    public SystemManager() {
    }

    /**
     * Drops the zone of an RFC 3339 time ("Z" or "+hh:mm"/"-hh:mm" after the time of day), so that
     * the time is read as a local time: "1970-01-01T07:30:00.000+08:00" gives
     * "1970-01-01T07:30:00.000". A null or a time without a zone comes back as it is.
     */
    public static String timeClearZone(String time) {
        if (time == null) {
            return null;
        }
        int t = time.indexOf('T');
        if (t < 0) {
            return time;
        }
        if (time.endsWith("Z") || time.endsWith("z")) {
            return time.substring(0, time.length() - 1);
        }
        int zone = Math.max(time.lastIndexOf('+'), time.lastIndexOf('-'));
        return zone > t ? time.substring(0, zone) : time;
    }
}
