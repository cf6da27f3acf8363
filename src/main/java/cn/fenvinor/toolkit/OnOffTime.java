package cn.fenvinor.toolkit;

/**
 * One power-on/power-off pair of a day, times as "HH:mm".
 */
public class OnOffTime {
    private String on;
    private String off;

    public String getOn() {
        return on;
    }

    public void setOn(String on) {
        this.on = on;
    }

    public String getOff() {
        return off;
    }

    public void setOff(String off) {
        this.off = off;
    }

    /** Seconds of the day of the power-on time. */
    public int getOnValue() {
        return OnOffTimeHelper.HHmmToInt(on);
    }

    /** Seconds of the day of the power-off time. */
    public int getOffValue() {
        return OnOffTimeHelper.HHmmToInt(off);
    }
}
