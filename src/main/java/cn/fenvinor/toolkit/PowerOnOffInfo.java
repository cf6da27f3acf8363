package cn.fenvinor.toolkit;

import java.util.List;

/**
 * The power on/off setting: mode 0 off, 1 daily (dailySchedule), 2 weekly (weeklySchedule).
 */
public class PowerOnOffInfo {
    public int mode;
    public List<OnOffTime> dailySchedule;
    public WeeklyOnOffSchedule weeklySchedule;
}
