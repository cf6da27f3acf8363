package cn.fenvinor.toolkit;

import java.util.List;

/**
 * One day of the weekly schedule: its mode and its on/off pairs.
 */
public class OnOffTimeOfDay {
    public int dailyMode;
    public List<OnOffTime> onOffTimes;

    /** True when the day carries no setting: mode 0 and no on/off pair. */
    public boolean isEmpty() {
        return dailyMode == 0 && (onOffTimes == null || onOffTimes.isEmpty());
    }
}
