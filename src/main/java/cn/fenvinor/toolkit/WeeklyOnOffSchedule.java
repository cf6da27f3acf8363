package cn.fenvinor.toolkit;

import java.util.Calendar;

/**
 * The weekly power on/off schedule, one entry a day.
 */
public class WeeklyOnOffSchedule {
    public OnOffTimeOfDay monday;
    public OnOffTimeOfDay tuesday;
    public OnOffTimeOfDay wednesday;
    public OnOffTimeOfDay thursday;
    public OnOffTimeOfDay friday;
    public OnOffTimeOfDay saturday;
    public OnOffTimeOfDay sunday;

    /**
     * @param dayOfWeek 1..7 as java.util.Calendar counts them: 1 = Sunday, 2 = Monday
     */
    public OnOffTimeOfDay getDayOfWeek(int dayOfWeek) {
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                return sunday;
            case Calendar.MONDAY:
                return monday;
            case Calendar.TUESDAY:
                return tuesday;
            case Calendar.WEDNESDAY:
                return wednesday;
            case Calendar.THURSDAY:
                return thursday;
            case Calendar.FRIDAY:
                return friday;
            case Calendar.SATURDAY:
                return saturday;
            default:
                return null;
        }
    }
}
