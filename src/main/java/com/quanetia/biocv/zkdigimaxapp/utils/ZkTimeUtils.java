/*
 * Static helpers that parse and format dates and times, mostly with SimpleDateFormat in the
 * device's default time zone. They expand a date range into its days or years, turn date strings
 * into millisecond stamps and back, intersect two time ranges, and pick one representative clock
 * offset from several samples. getWeekly filters the days from findDates through weekdayOrNot;
 * getBestDiffTime groups samples with getModalNumbers; the day-start and day-end stamps both go
 * through dateToStamp. Each method builds its own formatter, so no formatter is shared between
 * calls or threads.
 */
package com.quanetia.biocv.zkdigimaxapp.utils;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.blankj.utilcode.util.TimeUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class ZkTimeUtils {
    /**
     * The log tag is the simple name of the platform DateUtils class, not this class, so these log
     * lines appear under that name.
     */
    private final static String TAG = DateUtils.class.getSimpleName();

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    /*返回 2个日期间隔的 周 list
    * */
    public static List<String> getWeekly(String mSchedule_starTime, String mSchedule_endTime, String week) throws Exception{
        // findDates returns null when either bound is empty, and that null is passed on to the
        // caller instead of an empty list.
        List<String> list = findDates(mSchedule_starTime, mSchedule_endTime);
        if (list == null) {
            return null;
        }
        List<String> weekdayDates = new ArrayList<String>();
        // The filtered list keeps findDates' order, so a matching start date comes last rather
        // than first.
        for (String s : list) {
            if (weekdayOrNot(s, week)) {
                weekdayDates.add(s);
            }
        }
        return weekdayDates;
    }

    /**
     * Returns every day after dBegin up to dEnd, then dBegin itself. For example, from the 1st to
     * the 3rd the loop adds the 2nd and the 3rd, then the 1st is appended. If dEnd is on or before
     * dBegin, the list holds only dBegin. A string that doesn't parse throws ParseException.
     */
    private static List<String> findDates(String dBegin, String dEnd) throws ParseException {

        if (TextUtils.isEmpty(dBegin)) {
            return null;
        }
        if (TextUtils.isEmpty(dEnd)) {
            return null;
        }
        List<String> datesList = new ArrayList<String>();
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calBegin = Calendar.getInstance();
        Date bDate = sdf.parse(dBegin);
        if (bDate == null) return null;
        calBegin.setTime(bDate);    // 把开始时间设置为Calendar对象
        Calendar calEnd = Calendar.getInstance();
        Date eDate = sdf.parse(dEnd);
        if (eDate == null) return null;
        calEnd.setTime(eDate);      // 把结束时间设置为Calendar对象
        // The loop steps one day at a time and formats each new day. It stops once calBegin
        // reaches eDate, so dEnd is the last day the loop adds.
        while (eDate.after(calBegin.getTime())) { // 循环,直到日期相等才终止,否则日期增加1
            calBegin.add(Calendar.DAY_OF_MONTH, 1);
            datesList.add(sdf.format(calBegin.getTime()));
        }
        datesList.add(dBegin);
        return datesList;
    }

//判断这天是否为指定的星期（与 "EEEE" 格式的星期名比较）
    private static boolean weekdayOrNot(String date, String week) throws ParseException  {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date parsedDate = dateFormat.parse(date);
        if (parsedDate == null) return false;
        SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE");
        return weekdayFormat.format(parsedDate).equals(week);
    }

    /**
     * Reads the year and the 1-based month from a "yyyy-MM..." string and returns the last day of
     * that month. Calendar months are 0-based, so a month of 2 selects March. Setting day 0 then
     * rolls back to the last day of February. Without a "-" it returns "". A non-numeric part
     * throws NumberFormatException.
     */
    public static String getLastDayOfMonth(String date) {
        if (date.contains("-")) {
            int year = Integer.parseInt(date.split("-")[0]);
            int month = Integer.parseInt(date.split("-")[1]);
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month);
            //设置日历中月份的最大天数
            cal.set(Calendar.DAY_OF_MONTH, cal.getMinimum(Calendar.DAY_OF_MONTH) - 1);
            return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
        }
        return "";
    }

    /**
     * Lists each year from the start year to the end year, inclusive. For example, 2019 to 2021
     * gives 2019, then 2020 and 2021 from the loop. Any exception is swallowed, and whatever was
     * collected so far is returned, possibly an empty list.
     */
    public static List<String> getYear(String startDate, String endDate) {        //列出年份段内所有年份
        List<String> year = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        try {
            Date bdate = sdf.parse(startDate);
            Date edate = sdf.parse(endDate);
            if (bdate == null || edate == null) {
                return year;
            }
            year.add(sdf.format(bdate));
            Calendar bcal = Calendar.getInstance();
            bcal.setTime(bdate);

            Calendar ecal = Calendar.getInstance();
            ecal.setTime(edate);
            // The loop adds one year and formats it while the end year is still later, so the end
            // year is the last entry added.
            while (edate.after(bcal.getTime())) {
                bcal.add(Calendar.YEAR, 1);
                String time = sdf.format(bcal.getTime());
                year.add(time);
            }
        } catch (Exception e) {
        }

        return year;
    }

    /***************
     * 日期转时间戳 如：yyyy-MM-dd HH:mm:ss 转时间戳
     *
     * @param time
     * @return long
     */
    public static long dateToStamp(String time) {
        // 0 is returned both for empty input and for text that fails to parse, so callers can't
        // tell those cases apart from the epoch itself.
        long timeStamp = 0L;

        if (TextUtils.isEmpty(time)) {
            return timeStamp;
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        try {
            timeStamp = simpleDateFormat.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    /**
     * 日期转时间戳 如：yyyy-MM-dd 转时间戳
     * <p>
     * 以0点开始
     *
     * @param time
     * @return
     */
    public static long dateToDayStartStamp(String time) {
        long timeStamp = 0L;

        if (TextUtils.isEmpty(time)) {
            return timeStamp;
        }

        // The day string is padded to the full "yyyy-MM-dd HH:mm:ss" pattern that dateToStamp
        // expects, giving midnight at the start of the day in the default zone.
        String day = time + " 00:00:00";
        timeStamp = dateToStamp(day);

        return timeStamp;
    }

    /**
     * 日期转时间戳 如：yyyy-MM-dd 转时间戳
     * <p>
     * 以24点结束
     *
     * @param time
     * @return
     */
    public static long dateToDayEndStamp(String time) {
        long timeStamp = 0L;

        if (TextUtils.isEmpty(time)) {
            return timeStamp;
        }

        // Hour 24 is out of range for HH, but lenient parsing rolls it over to 00:00:00 of the
        // next day. The result therefore equals the next day's start stamp.
        String day = time + " 24:00:00";
        timeStamp = dateToStamp(day);

        return timeStamp;
    }

    /**
     * 时间戳转 HH:mm:ss
     *
     * @param timeStamp
     * @return
     */
    public static String stampToDate(String timeStamp) {
        if (TextUtils.isEmpty(timeStamp)) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        // The string must hold a millisecond count, or Long.parseLong throws. Only the time of day
        // in the default zone is kept.
        return sdf.format(new Date(Long.parseLong(timeStamp)));
    }

    /**
     * 获取2个开始时间和结束时间的重合时间
     *
     * @param time1StartStamp
     * @param endTime1Stamp
     * @param time2StartStamp
     * @param time2EndStamp
     * @param strict          true:首尾相接算没有重合 false首尾相接算有重合
     * @return
     */
    public static HashMap<String, Long> getOverlapTime(long time1StartStamp, long endTime1Stamp, long time2StartStamp,
            long time2EndStamp, boolean strict) {
        Date time1Start = new Date(time1StartStamp);
        Date endTime1 = new Date(endTime1Stamp);
        Date time2Start = new Date(time2StartStamp);
        Date time2End = new Date(time2EndStamp);

        // A reversed range is only printed as a stack trace below, and the method then continues
        // with the values as given.
        HashMap<String, Long> overlapTime = new HashMap<>(1);
        if (endTime1.compareTo(time1Start) < 0) {
            try {
                throw new Exception("endTime1不能小于startTime1");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (time2End.compareTo(time2Start) < 0) {
            try {
                throw new Exception("endTime2不能小于startTime2");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The overlap starts at the later of the two starts and ends at the earlier of the two
        // ends. Strict mode needs each range to end after the other begins, while loose mode also
        // accepts equality.
        if (strict) {
            if (endTime1.getTime() > time2Start.getTime() && time1Start.getTime() < time2End.getTime()) {
                overlapTime.put("startTimeStamp", time1Start.getTime() < time2Start.getTime() ? time2StartStamp : time1StartStamp);
                overlapTime.put("endTimeStamp", endTime1.getTime() < time2End.getTime() ? endTime1Stamp : time2EndStamp);
            }
        } else {
            if (endTime1.getTime() >= time2Start.getTime() && time1Start.getTime() <= time2End.getTime()) {
                overlapTime.put("startTimeStamp", time1Start.getTime() < time2Start.getTime() ? time2StartStamp : time1StartStamp);
                overlapTime.put("endTimeStamp", endTime1.getTime() < time2End.getTime() ? endTime1Stamp : time2EndStamp);
            }
        }
        Log.d(TAG, "getOverlapTime time1->" + stampToDate(time1StartStamp + "") + "-" + stampToDate(endTime1Stamp + ""));
        Log.d(TAG, "getOverlapTime time2->" + stampToDate(time2StartStamp + "") + "-" + stampToDate(time2EndStamp + ""));
        Long onTime = overlapTime.get("startTimeStamp");
        Long offTime = overlapTime.get("endTimeStamp");
        // Any overlap of zero length is cleared here, so touching ranges end up empty in both
        // modes. For example, 8–10 and 10–12 in loose mode give start 10 and end 10, and the map
        // is then emptied. An empty map means no overlap.
        if (onTime == null || offTime == null || onTime >= offTime) {
            overlapTime.clear();
            Log.e(TAG, "getOverlapTime overlapTime->" + "null");
        } else {
            Log.e(TAG, "getOverlapTime overlapTime->" + stampToDate(onTime + "") + "-" + stampToDate(offTime + ""));
        }
        return overlapTime;
    }

    /**
     * 检查日期格式是否合法：yyyy-MM-dd
     *
     * @param queryDate
     * @return
     */
    public static boolean dateFormatIsMatch(String queryDate) {
        String dateRegex = "[0-9]{4}-[0-9]{2}-[0-9]{2}";
        Pattern datePattern = Pattern.compile(dateRegex);
        // matches() needs the whole string to fit, but only its shape is checked, so a month of 13
        // still passes. A null argument throws.
        return datePattern.matcher(queryDate).matches();
    }

    /**
     * 获取当前日期，精确到天 yyyy-MM-dd
     *
     * @return
     */
    public static String getCurDate() {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        // Uses the corrected clock from getCurTimeFromDiffTime, while getRealCurDate uses the raw
        // device clock. Locale.US keeps the digits ASCII.
        return TimeUtils.millis2String(ZkTimeUtils.getCurTimeFromDiffTime(), format);
    }

    public static String getRealCurDate() {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        return TimeUtils.millis2String(TimeUtils.getNowMills(), format);
    }

    public static String getRealCurDate(long timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        return TimeUtils.millis2String(timeStamp, format);
    }

    /**
     * 获取根据和设备的时间差校准后的当前时间戳
     *
     * @return
     */
    public static long getCurTimeFromDiffTime() {
        // The stored difference is subtracted from the device clock. It must be a numeric string,
        // or parseLong throws NumberFormatException.
        return TimeUtils.getNowMills() - Long.parseLong(ZkConfigUtils.getDiffTime());
    }

    /**
     * 从多个时间差中取众数对应值的中位数
     */
    public static long getBestDiffTime(List<Long> diffTimes) {
        // An empty list falls through to the end and returns 0, and a null list throws. The list
        // passed in is sorted in place.
        if (diffTimes.size() == 1) {
            return diffTimes.get(0);
        }
        Collections.sort(diffTimes);
        int[] numbers = new int[diffTimes.size()];
        for (int i = 0; i < diffTimes.size(); i++) {
            // Floor and round leave a long unchanged, and the int cast keeps only its low 32 bits.
            // The matching below uses the same conversion, so each sample is compared to the modes
            // consistently.
            numbers[i] = (int) Math.round(Math.floor(diffTimes.get(i)));
        }
        List<Integer> num = getModalNumbers(numbers);
        List<Long> temList = new ArrayList<>();
        if (num.size() > 0) {
            for (int number : num) {
                Log.e(TAG, "getBestDiffTime num:" + number);
                for (long diffTime : diffTimes) {
                    if ((int) Math.round(Math.floor(diffTime)) == number) {
                        temList.add(diffTime);
                    }
                }
            }
        }
        // Takes the median of every sample equal to any mode. For example, [5,5,7,7,9] has modes 5
        // and 7, giving [5,5,7,7] and (5+7)/2 = 6. An even count averages the two middle values
        // with integer division.
        if (temList.size() > 0) {
            Log.e(TAG, "getBestDiffTime temList.size:" + temList.size());
            Collections.sort(temList);
            if (temList.size() % 2 == 1) {
                return temList.get((temList.size() - 1) / 2);
            } else {
                return (temList.get(temList.size() / 2 - 1) + temList.get(temList.size() / 2)) / 2;
            }
        }
        return 0;
    }

    /**
     * Returns every value that shares the highest count. Tied values come out in HashMap iteration
     * order, because the sort only orders entries by count and is stable.
     */
    private static List<Integer> getModalNumbers(int[] givenArray) {
        int i, j;
        if (givenArray.length == 0) {
            return Collections.emptyList();
        } else if (givenArray.length == 1) {
            return Collections.singletonList(givenArray[0]);
        } else {
            Map<Integer, Integer> map = new HashMap<>();
            for (i = 0; i < givenArray.length; i++) {
                Integer count = map.get(givenArray[i]);
                map.put(givenArray[i], count == null ? 1 : count + 1);
            }
            // 重新排序
            List<Map.Entry<Integer, Integer>> list = new ArrayList<>(map.entrySet());
            // Subtracting counts is safe here, since each count lies between 1 and the array
            // length. Entries end up in descending count order.
            Collections.sort(list, (o1, o2) -> o2.getValue() - o1.getValue());
            // 取出
            List<Integer> mostFrequentElement = new ArrayList<>();
            mostFrequentElement.add(list.get(0).getKey());
            // Entries are sorted by count, so the first one with a lower count ends the run of
            // ties.
            for (j = 1; j < list.size(); j++) {
                if (list.get(j).getValue().equals(list.get(0).getValue())) {
                    mostFrequentElement.add(list.get(j).getKey());
                } else {
                    break;
                }
            }
            return mostFrequentElement;
        }
    }

    public static String getCurrentTime(long time) {
        // A time of 0 is treated as missing and yields "" instead of the epoch.
        if (time == 0)
            return "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(time));
    }

    public static String getCurrentDate(long time) {
        if (time == 0)
            return "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date(time));
    }

    public static String getCurrentLogTime(long time) {
        if (time == 0)
            return "";
        // Minute resolution with no separators, so strings of this fixed width sort in time order.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmm");
        return simpleDateFormat.format(new Date(time));
    }

    public static int getDaysBetween(String startDate, String endDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Both dates are parsed as UTC midnights, so a daylight-saving shift can't add or lose an
        // hour. The millisecond difference therefore divides evenly into days.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = formatter.parse(startDate);
            d2 = formatter.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (d1 == null || d2 == null)
            return 0;
        long diff = d2.getTime() - d1.getTime();// 这样得到的差值是毫秒级别
        // Reversed or unparseable dates give 0. Otherwise whole days are counted, for example the
        // 1st to the 3rd gives 2.
        if (diff < 0)
            return 0;
        return (int) (diff / (1000 * 60 * 60 * 24));
    }


    /**
     * Takes epoch milliseconds and returns six fields in the device's time zone, with the month
     * shifted to 1–12.
     */
    public static int[] convertUtcToLocalArray(long utcTimestamp) {
        // 创建默认时区的Calendar实例，自动应用本地时区规则
        Calendar localCalendar = Calendar.getInstance(TimeZone.getDefault());
        localCalendar.setTimeInMillis(utcTimestamp);

        // 返回 [year, month(1-based), day, hour(24H), minute, second]
        return new int[]{
            localCalendar.get(Calendar.YEAR),
            localCalendar.get(Calendar.MONTH) + 1, // 显式处理月份
            localCalendar.get(Calendar.DAY_OF_MONTH),
            localCalendar.get(Calendar.HOUR_OF_DAY),
            localCalendar.get(Calendar.MINUTE),
            localCalendar.get(Calendar.SECOND)
        };
    }
}
