package com.dalrovex.walletmanager.Utility;

import android.content.Context;

import com.dalrovex.walletmanager.Util.DateUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * Period bounds and labels of the older screens, whose modes are 0 year, 1 month, 2 week and 3
 * day. Bounds are epoch milliseconds, start included and end excluded, with calendar weeks and
 * months (the locale's first day of week, months from the 1st).
 */
public class CalendarHelper {
    /**
     * DateUtil's mode for each older mode.
     */
    private static final int[] MODES = {4, 2, 1, 0};

    private static Date[] getPeriod(Date date, int mode) {
        return DateUtil.getPeriod(date, mode, Calendar.getInstance().getFirstDayOfWeek(), 1, 0);
    }

    /**
     * The first day of the date's month, the start of a new custom range.
     */
    public static Date getCustomDateStart(Date date) {
        return getPeriod(date, 2)[0];
    }

    /**
     * The last day of the month that starts on the date.
     */
    public static Date getCustomDateEnd(Date date) {
        return DateUtil.incrementDate(getPeriod(date, 2)[1], 0, -1);
    }

    public static long getCustomStartDate(Date date) {
        return getDailyStartDate(date);
    }

    public static long getCustomEndDate(Date date) {
        return getDailyEndDate(date);
    }

    public static long getDailyStartDate(Date date) {
        return getPeriod(date, 0)[0].getTime();
    }

    public static long getDailyEndDate(Date date) {
        return getPeriod(date, 0)[1].getTime();
    }

    public static long getWeeklyStartDate(Date date) {
        return getPeriod(date, 1)[0].getTime();
    }

    public static long getWeeklyEndDate(Date date) {
        return getPeriod(date, 1)[1].getTime();
    }

    public static long getMonthlyStartDate(Date date) {
        return getPeriod(date, 2)[0].getTime();
    }

    public static long getMonthlyEndDate(Date date) {
        return getPeriod(date, 2)[1].getTime();
    }

    public static long getYearlyStartDate(Date date) {
        return getPeriod(date, 4)[0].getTime();
    }

    public static long getYearlyEndDate(Date date) {
        return getPeriod(date, 4)[1].getTime();
    }

    public static Date getDateFromLong(long time) {
        return DateUtil.getDateFromLong(time);
    }

    public static Date getDateFromPicker(int year, int month, int day) {
        return DateUtil.getDateFromPicker(year, month, day);
    }

    public static int getYearFromDate(Date date) {
        return DateUtil.getYear(date);
    }

    public static int getMonthFromDate(Date date) {
        return DateUtil.getMonth(date);
    }

    public static int getDayFromDate(Date date) {
        return DateUtil.getDayOfMonth(date);
    }

    public static Date getDay(Date date, int amount) {
        return DateUtil.incrementDate(date, 0, amount);
    }

    public static Date getWeek(Date date, int amount) {
        return DateUtil.incrementDate(date, 1, amount);
    }

    public static Date getMonth(Date date, int amount) {
        return DateUtil.incrementDate(date, 2, amount);
    }

    public static Date getYear(Date date, int amount) {
        return DateUtil.incrementDate(date, 4, amount);
    }

    /**
     * The label of the period of an older mode that holds the date.
     */
    public static String getFormattedString(Context context, Date date, int mode) {
        return DateUtil.getFormattedDate(context, date, mode >= 0 && mode < MODES.length ? MODES[mode] : 0);
    }

    /**
     * The label of a trend period; trend modes are DateUtil's modes 1 to 4.
     */
    public static String getTrendFormattedDate(Context context, Date date, int mode) {
        return DateUtil.getFormattedDate(context, date, mode);
    }
}
