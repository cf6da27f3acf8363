/*
 * Validates power-on/off schedules made of "HH:mm" on/off pairs and reports the first broken rule
 * as an ERROR_* code. A daily list is checked entry by entry for format, on-to-off duration and
 * pairwise overlap. A weekly schedule is turned into events offset by day, where a forced day adds
 * one event at its midnight. Both paths then sort all on and off events by time and check the gap
 * between each adjacent on/off pair, optionally wrapping from the last event to the first.
 */
package cn.fenvinor.toolkit;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class OnOffTimeHelper {

    /**
     * Result codes: 0 means valid, positive values name the rule that failed, and -1 marks
     * malformed or missing input.
     */
    public static final int ERROR_NONE = 0;
    public static final int ERROR_TIME_CONFLICT = 1;
    public static final int ERROR_TIME_INTERVAL = 2;
    public static final int ERROR_NO_CONFIG = 3;
    public static final int ERROR_ALWAYS_ON = 4;
    public static final int ERROR_ALWAYS_OFF = 5;
    public static final int ERROR_CALL_REMOTE = 6;
    public static final int ERROR_PARAM = -1;

    // 开关机时间至少要间隔几秒
    public static final int MIN_TIME_INTERVAL = 180;
    // 关机到明天开机至少需要几秒
    public static final int MIN_SHUTDOWN_TIME = 60;

    private static final String TAG = "OnOffTimeHelper";

    private static final int EVENT_TURN_ON = 1;
    private static final int EVENT_TURN_OFF = 2;

    /**
     * 86400; used to wrap negative differences past midnight and to offset weekly events by day.
     */
    private static final int SECONDS_OF_DAY = 24 * 3600;

    /**
     * 检查设置的日常或周开关机；一天或一周，开关机时间至少要间隔3分钟
     */
    public static int checkOnOffConfig(PowerOnOffInfo info) {
        // Mode 1 checks the daily list with wrap-around, because the day repeats; mode 2 checks
        // the weekly schedule; any other mode passes unchecked.
        if (info.mode == 1) {
            if (info.dailySchedule == null || info.dailySchedule.isEmpty()) {
                return ERROR_PARAM;
            }
            return checkOnOffTimes(info.dailySchedule, true);
        } else if (info.mode == 2) {
            if (info.weeklySchedule == null) {
                return ERROR_PARAM;
            }
            return checkOnOffByWeek(info.weeklySchedule);
        }

        return ERROR_NONE;
    }


    /**
     * 检查一组开关机时间：每组格式是否正确、开关间隔是否足够、各组之间是否重叠，
     * 再检查整个开关事件列表的间隔，checkWrap 为 true 时最后一个事件与第一个事件相连
     *
     * @return ERROR_PARAM -1：参数错误 ERROR_TIME_CONFLICT 1：开关机时间重叠 ERROR_TIME_INTERVAL
     * 2：开关机小于 MIN_TIME_INTERVAL 秒 ERROR_NONE 0;
     */
    public static int checkOnOffTimes(List<OnOffTime> list, boolean checkWrap) {
        int i = 0;
        while (i < list.size()) {
            OnOffTime onOffTime = list.get(i);
            if (!checkOneOnOff(onOffTime)) {
                return ERROR_PARAM;
            }
            // Duration from on to off, wrapping past midnight: on 23:00 (82800) and off 00:02
            // (120) give 120 - 82800 + 86400 = 3720 s, while on 08:00 and off 08:02 give 120 s,
            // below 180, so the result is ERROR_TIME_INTERVAL.
            int interval = onOffTime.getOffValue() - onOffTime.getOnValue();
            if (interval < 0) {
                interval += SECONDS_OF_DAY;
            }
            if (interval < MIN_TIME_INTERVAL) {
                return ERROR_TIME_INTERVAL;
            }
            // Incrementing first makes j start after the current entry, so each pair is compared
            // once and no entry is compared with itself.
            i++;  // 只与后面的组进行比较
            for (int j = i; j < list.size(); j++) { // 检测是否有时间重叠
                OnOffTime other = list.get(j);
                boolean conflict = checkTimeConflict(onOffTime, other);
                if (conflict) {
                    return ERROR_TIME_CONFLICT;
                }
            }
        }

        ArrayList<TimeEvent> events = new ArrayList<TimeEvent>();
        for (OnOffTime onOffTime : list) {
            events.add(new TimeEvent(onOffTime.getOnValue(), EVENT_TURN_ON));
            events.add(new TimeEvent(onOffTime.getOffValue(), EVENT_TURN_OFF));
        }

        final boolean conflict = checkTimeInterval(events, checkWrap ? 1 : 0);
        if (conflict) {
            return ERROR_TIME_INTERVAL;
        }
        return ERROR_NONE;
    }

    /**
     * Hour must be 0-23 and minute 0-59; single digits such as "8:5" pass, and text after a second
     * colon is ignored. A null string, a missing colon or a non-number throws inside the try and
     * yields false.
     */
    private static boolean checkOneOnOff(OnOffTime onOffTime) {
        try {
            String on = onOffTime.getOn();
            String off = onOffTime.getOff();
            String[] ss = on.split(":");
            String onHour = ss[0];
            String onMin = ss[1];
            ss = off.split(":");
            String offHour = ss[0];
            String offMin = ss[1];

            if (Integer.valueOf(onHour) >= 0 && Integer.valueOf(onHour) <= 23 && Integer.valueOf(onMin) <= 59
                    && Integer.valueOf(onMin) >= 0) {
            } else {
                return false;
            }
            if (Integer.valueOf(offHour) >= 0 && Integer.valueOf(offHour) <= 23
                    && Integer.valueOf(offMin) <= 59 && Integer.valueOf(offMin) >= 0) {
            } else {
                return false;
            }

        } catch (Exception e) {
            return false;
        }
        return true;

    }

    /**
     * 检查周开关机时间
     * 关机到开机需要有1分钟的间隔（一方是一天的开始，一方是一天的结束） 开机到关机，关机到开即使同为一天的开始或结束也不需要间隔。
     */
    public static int checkOnOffByWeek(WeeklyOnOffSchedule weeklyConfig) {
        ArrayList<TimeEvent> eventList = new ArrayList<TimeEvent>();
        int allNoConfig = 0;
        int allOn = 0;
        int allOff = 0;
        // Starting at Calendar.MONDAY and stepping with getNextDayOfWeek visits Monday to Sunday,
        // so iteration i is the day offset: Monday events start at 0 and Sunday events at 6 *
        // 86400.
        int dayOfWeek = Calendar.MONDAY;
        for (int i = 0; i < 7; i++) {
            int dayStart = i * SECONDS_OF_DAY;
            OnOffTimeOfDay onOffTimeOfDay = weeklyConfig.getDayOfWeek(dayOfWeek);
            if (onOffTimeOfDay.isEmpty() == false) {
                List<OnOffTime> list = onOffTimeOfDay.onOffTimes;
                if (list != null) {
                    for (OnOffTime onOffTime : list) {
                        if (checkOneOnOff(onOffTime) == false) {
                            return ERROR_PARAM;
                        }
                    }
                }
            }
            dayOfWeek = getNextDayOfWeek(dayOfWeek);
            if (onOffTimeOfDay.isEmpty()) {
                allNoConfig++;
            } else {
                // 按强制开机和强制关机的配置判断
                if (onOffTimeOfDay.dailyMode == 1) {
                    allOn++;
                    eventList.add(new TimeEvent(dayStart, OnOffTimeHelper.EVENT_TURN_ON));
                } else if (onOffTimeOfDay.dailyMode == 2) {
                    allOff++;
                    eventList.add(new TimeEvent(dayStart, OnOffTimeHelper.EVENT_TURN_OFF));
                } else {
                    for (OnOffTime onOffTime : onOffTimeOfDay.onOffTimes) {
                        eventList.add(new TimeEvent(onOffTime.getOnValue() + dayStart, EVENT_TURN_ON));
                        eventList.add(new TimeEvent(onOffTime.getOffValue() + dayStart, EVENT_TURN_OFF));
                    }
                }
            }
        }
        // An empty day counts toward both always-on and always-off, so one forced-on day with six
        // empty days gives ERROR_ALWAYS_ON. The no-config test must come first, or seven empty
        // days would also report ERROR_ALWAYS_ON.
        if (allNoConfig == 7) {
            return ERROR_NO_CONFIG;
        }
        if (allOn + allNoConfig == 7) {
            return ERROR_ALWAYS_ON;
        }
        if (allOff + allNoConfig == 7) {
            return ERROR_ALWAYS_OFF;
        }
        
        // wrapDays 7 pairs Sunday's last event with Monday's first across the week boundary.
        Boolean intervalReturn = checkTimeInterval(eventList, 7);
        if (intervalReturn) return ERROR_TIME_INTERVAL;

        return ERROR_NONE;
    }


    /**
     * Returns true when the rule is broken. Sorts the list in place by time, then walks adjacent
     * pairs, skipping pairs of the same kind so only the later one is measured against what
     * follows. An on followed by an off within 180 s always fails. An off followed by an on within
     * 180 s passes only when the on lies exactly on a day boundary and at least 60 s after the
     * off.
     */
    private static boolean checkTimeInterval(List<TimeEvent> list, int wrapDays) {
        Collections.sort(list, (a, b) -> a.time-b.time);

        int i = 0;
        while(i < list.size()) {
            TimeEvent e1 = list.get(i);
            i++;
            TimeEvent e2;
            if (i < list.size()) {
                e2 = list.get(i);
            } else {
                // 最后一个事件与第一个事件相连
                if (wrapDays <= 0) {
                    return false;
                }
                e2 = list.get(0);
            }
            if (e1.event == e2.event) {
                continue; // 连续两个开或两个关是可以的，只取后面的
            }

            // Negative only for the wrap pair, where adding wrapDays days gives the gap across the
            // boundary: a daily off at 23:59 (86340) followed by the first on at 00:01 (60) gives
            // 60 - 86340 + 86400 = 120 s.
            int interval = e2.time - e1.time;
            if (interval < 0) {
                interval += wrapDays * SECONDS_OF_DAY;
            }
            if (interval < MIN_TIME_INTERVAL) {
                if (e1.event == EVENT_TURN_ON && e2.event == EVENT_TURN_OFF) {
                    return true;
                }

                if (e1.event == EVENT_TURN_OFF && e2.event == EVENT_TURN_ON) {
                    // In that example 60 % 86400 is not 0, so it fails; an on at 00:00 instead has
                    // time 0 and a gap of 60 s, so it passes.
                    if (e2.time % SECONDS_OF_DAY != 0 || interval < MIN_SHUTDOWN_TIME) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 检查2组单独的开关机时间是否有重叠 如果都是开机在前关机在后，或者都是关机在前开机在后，检查是否有交集
     */
    private static boolean checkTimeConflict(OnOffTime onOffTime1, OnOffTime onOffTime2) {
        // Reports whether two entries overlap on the 24-hour clock. An entry whose on is at or
        // after its off, including on equal to off, counts as wrapping past midnight, and two such
        // entries always overlap because both cover midnight.
        boolean conflict = false;
        // 检查与另一组时间是否有重叠 得看是关机在前开机在后，还是开机在前，关机在后
        if (onOffTime1.getOnValue() >= onOffTime1.getOffValue()
                && onOffTime2.getOnValue() >= onOffTime2.getOffValue()) {
            // 都是关－开，一定会重叠
            conflict = true;
        } else if (onOffTime1.getOnValue() < onOffTime1.getOffValue()
                && onOffTime2.getOnValue() < onOffTime2.getOffValue()) {
            // 都是开－关，有交集才重叠
            conflict = true;
            // Both ranges run forward within the day; touching ranges such as 08:00-10:00 and
            // 10:00-12:00 do not conflict, because one on equals the other's off.
            if (onOffTime1.getOnValue() >= onOffTime2.getOffValue()
                    || onOffTime2.getOnValue() >= onOffTime1.getOffValue()) {
                conflict = false;
            }
        } else {
            // One range wraps and the other does not, and they are apart only if the forward range
            // lies between the wrapping range's off and on: 08:00-18:00 with 22:00-06:00 gives
            // 28800 >= 21600 and 79200 >= 64800, so there is no conflict.
            if (onOffTime1.getOnValue() >= onOffTime2.getOffValue()
                    && onOffTime2.getOnValue() >= onOffTime1.getOffValue()) {
                conflict = false;
            } else {
                conflict = true;
            }
        }

        return conflict;
    }

    /**
     * Sorts in place by on time; a null or empty list is left unchanged.
     */
    public static void sortOnOffTimes(List<OnOffTime> onOffTimes) {
        if (onOffTimes != null && !onOffTimes.isEmpty()) {
            Collections.sort(onOffTimes, (a, b) -> a.getOnValue() - b.getOnValue());
        }
    }


    /*
     * input "13:09", ret 13 * 3600 + 9 * 60
     */
    public static int HHmmToInt(String inputTime) {
        // Returns seconds since midnight without range checks; input without a colon throws
        // ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        String[] times = inputTime.split(":");
        String hour = times[0];
        String min = times[1];


        return Integer.parseInt(hour) * 3600 + Integer.parseInt(min) * 60;
    }


    /*
     * @param error
     * ERROR_ALWAYS_ON, ERROR_ALWAYS_OFF,  ERROR_NO_CONFIG, ERROR_TIME_CONFLICT, ERROR_TIME_INTERVAL, ERROR_PARAM
     */
    public static String getErrorMessage(int error) {
        // Codes without a case, such as ERROR_NONE and ERROR_CALL_REMOTE, fall through to their
        // decimal text, for example "0" or "6".
        switch (error) {
            case ERROR_PARAM:
                return "param error";
            case ERROR_NO_CONFIG:
                return "all times no config";
            case ERROR_TIME_CONFLICT:
                return "time conflict";
            case ERROR_TIME_INTERVAL:
                return "on off interval rule";
            case ERROR_ALWAYS_ON:
                return "all times are on";
            case ERROR_ALWAYS_OFF:
                return "all times are off";
            default:
                return String.valueOf(error);
        }
    }

    /**
     * Works on the Calendar constants SUNDAY = 1 to SATURDAY = 7: Monday (2) gives 3, and Saturday
     * (7) wraps to Sunday (1).
     */
    public static int getNextDayOfWeek(int dayOfWeek) {
        if (dayOfWeek < Calendar.SATURDAY) {
            return ++dayOfWeek;
        }
        return Calendar.SUNDAY;
    }


    /**
     * 一个开关机事件
     */
    private static class TimeEvent {
        int time;
        int event;// 1 开机 2 关机

        TimeEvent(int time, int event) {
            this.time = time;
            this.event = event;
        }
    }
}
