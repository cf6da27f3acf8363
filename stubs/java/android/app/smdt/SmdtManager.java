package android.app.smdt;

import android.content.Context;

/**
 * Stand-in for the SMDT (Allwinner N2) board manager: keeps the timed power off/on ("HH:mm" and
 * whether it is enabled) and the board clock set through it.
 */
public class SmdtManager {
    private static final SmdtManager INSTANCE = new SmdtManager();

    private String offTime;
    private String onTime;
    private boolean timingEnabled;
    private int[] time;

    public static SmdtManager create(Context context) {
        return INSTANCE;
    }

    /**
     * @param enable "1" arms the timed off/on, "0" disarms it
     * @return 0 when done, -1 for an enable value other than "0" or "1"
     */
    public synchronized int smdtSetTimingSwitchMachine(String offTime, String onTime, String enable) {
        if (!"1".equals(enable) && !"0".equals(enable)) {
            return -1;
        }
        this.offTime = offTime;
        this.onTime = onTime;
        this.timingEnabled = "1".equals(enable);
        return 0;
    }

    public synchronized void setTime(Context context, int year, int month, int day, int hour, int minute) {
        time = new int[]{year, month, day, hour, minute};
    }

    /** The stand-in's state. */
    public synchronized String getOffTime() {
        return offTime;
    }

    public synchronized String getOnTime() {
        return onTime;
    }

    public synchronized boolean isTimingEnabled() {
        return timingEnabled;
    }

    public synchronized int[] getTime() {
        return time;
    }
}
