package cn.fenvinor.toolkit;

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
            case 1:
                return sunday;
            case 2:
                return monday;
            case 3:
                return tuesday;
            case 4:
                return wednesday;
            case 5:
                return thursday;
            case 6:
                return friday;
            case 7:
                return saturday;
            default:
                return null;
        }
    }
}
