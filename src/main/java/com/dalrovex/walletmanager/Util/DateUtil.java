package com.dalrovex.walletmanager.Util;

import android.content.Context;
import android.text.format.DateFormat;

import com.dalrovex.walletmanager.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the app's periods. Modes: 0 day, 1 week, 2 month, 3 quarter, 4 year, 5 all time (6,
 * a custom range, is bounded by the callers with mode 0). A period starts at 00:00 of its first
 * day and its end date is the start of the next period, so ranges are start <= t < end. Weeks
 * start on the first-day-of-week setting, months, quarters and years on the first-day-of-month
 * setting (a day past the month's length falls on its last day).
 */
public class DateUtil {

    /**
     * The mode's span in months, or 0 for modes that are not month based.
     */
    private static int monthSpan(int mode) {
        return mode == 2 ? 1 : mode == 3 ? 3 : mode == 4 ? 12 : 0;
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * 00:00 of the given day of a month counted from year 0 (year * 12 + month), moved to the
     * month's last day when it is shorter.
     */
    private static Date monthStart(int monthIndex, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Math.floorDiv(monthIndex, 12), Math.floorMod(monthIndex, 12), 1);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar.getTime();
    }

    /**
     * The bounds {start, end} of the period of the given mode that holds the date. Weeks start on
     * firstDayOfWeek; month based periods on firstDayOfMonth of the months counted from
     * firstMonth (so quarters start in firstMonth, firstMonth + 3, ...; years in firstMonth).
     */
    public static Date[] getPeriod(Date date, int mode, int firstDayOfWeek, int firstDayOfMonth, int firstMonth) {
        if (mode == 5) return new Date[]{new Date(0), new Date(Long.MAX_VALUE)};
        int span = monthSpan(mode);
        if (span > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int index = calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
            index -= Math.floorMod(index - firstMonth, span);
            if (date.before(monthStart(index, firstDayOfMonth))) index -= span;
            return new Date[]{monthStart(index, firstDayOfMonth), monthStart(index + span, firstDayOfMonth)};
        }
        Calendar calendar = startOfDay(date);
        int days = 1;
        if (mode == 1) {
            calendar.add(Calendar.DATE, -Math.floorMod(calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek, 7));
            days = 7;
        }
        Date start = calendar.getTime();
        calendar.add(Calendar.DATE, days);
        return new Date[]{start, calendar.getTime()};
    }

    private static Date[] getPeriod(Context context, Date date, int mode) {
        return getPeriod(date, mode, PreferencesUtil.getFirstDayOfWeek(context), PreferencesUtil.getFirstDayOfMonth(context), 0);
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Balances count records before this date: the end of today when future records are
     * excluded, otherwise every record.
     */
    public static Date getBalanceDate(Context context, boolean isFutureExcluded) {
        return isFutureExcluded ? getEndDate(context, new Date(), 0) : new Date(Long.MAX_VALUE);
    }

    public static Date getDateFromLong(long time) {
        return new Date(time);
    }

    /**
     * 00:00 of the day a date picker gives (month 0 based).
     */
    public static Date getDateFromPicker(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    private static int get(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    public static int getDayOfMonth(Date date) {
        return get(date, Calendar.DAY_OF_MONTH);
    }

    /**
     * 1 Sunday to 7 Saturday.
     */
    public static int getDayOfWeek(Date date) {
        return get(date, Calendar.DAY_OF_WEEK);
    }

    public static int getDayOfYear(Date date) {
        return get(date, Calendar.DAY_OF_YEAR);
    }

    /**
     * The start of the period after the one that holds the date.
     */
    public static Date getEndDate(Context context, Date date, int mode) {
        return getPeriod(context, date, mode)[1];
    }

    /**
     * A custom range's label, both days included.
     */
    public static String getFormattedCustomDate(Date startDate, Date endDate) {
        return formatDate(startDate, "dd MMM yyyy") + " - " + formatDate(endDate, "dd MMM yyyy");
    }

    public static String getFormattedDate(Date date) {
        return formatDate(date, "EEE, dd MMM yyyy");
    }

    /**
     * The label of the period of a mode that holds the date. Months, quarters and years that start
     * on the 1st are named by their months, other periods show their first and last day.
     */
    public static String getFormattedDate(Context context, Date date, int mode) {
        if (mode == 5) return context.getString(R.string.all);
        if (mode == 0) return getFormattedDate(date);
        Date[] period = getPeriod(context, date, mode);
        if (mode != 1 && getDayOfMonth(period[0]) == 1) {
            if (mode == 2) return formatDate(period[0], "MMMM yyyy");
            if (mode == 4) return formatDate(period[0], "yyyy");
            return formatDate(period[0], "MMM") + " - " + formatDate(incrementDate(period[1], 0, -1), "MMM yyyy");
        }
        return getFormattedCustomDate(period[0], incrementDate(period[1], 0, -1));
    }

    public static String getFormattedDateTime(Context context, Date date) {
        return formatDate(date, "dd/MM/yyyy") + " " + getFormattedTime(context, date);
    }

    public static String getFormattedTime(Context context, Date date) {
        return formatDate(date, DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm aa");
    }

    public static int getHour(Date date) {
        return get(date, Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        return get(date, Calendar.MINUTE);
    }

    /**
     * 0 January to 11 December.
     */
    public static int getMonth(Date date) {
        return get(date, Calendar.MONTH);
    }

    /**
     * The day of week (1 Sunday to 7 Saturday) on which the month period holding the date starts.
     */
    public static int getMonthDayOneDayOfWeek(Context context, Date date) {
        return getDayOfWeek(getStartDate(context, date, 2));
    }

    /**
     * The number of days in the month period holding the date.
     */
    public static int getNumberOfDayInMonth(Context context, Date date) {
        return getNumberOfDays(getPeriod(context, date, 2));
    }

    /**
     * The number of days from a period's start to its end.
     */
    public static int getNumberOfDays(Date[] period) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(period[0]);
        int days = 0;
        while (calendar.getTime().before(period[1])) {
            calendar.add(Calendar.DATE, 1);
            days++;
        }
        return days;
    }

    public static Date getStartDate(Context context, Date date, int mode) {
        return getPeriod(context, date, mode)[0];
    }

    public static int getYear(Date date) {
        return get(date, Calendar.YEAR);
    }

    /**
     * Moves a date by a number of periods of a mode (days, weeks, months, quarters or years).
     */
    public static Date incrementDate(Date date, int mode, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int span = monthSpan(mode);
        if (span > 0) calendar.add(Calendar.MONTH, span * amount);
        else if (mode == 1) calendar.add(Calendar.DATE, 7 * amount);
        else if (mode == 0) calendar.add(Calendar.DATE, amount);
        return calendar.getTime();
    }

    /**
     * A custom range is valid when its end day is not before its start day.
     */
    public static boolean isCustomEndDateValid(Date startDate, Date endDate) {
        return !startOfDay(endDate).before(startOfDay(startDate));
    }

    /**
     * True for a date before the end of today.
     */
    public static boolean isDatePresentOrPast(Context context, Date date) {
        return date.before(getEndDate(context, new Date(), 0));
    }

    public static boolean isSameDate(Date date1, Date date2) {
        return startOfDay(date1).getTimeInMillis() == startOfDay(date2).getTimeInMillis();
    }

    public static boolean isSameMonth(Date date1, Date date2) {
        return getYear(date1) == getYear(date2) && getMonth(date1) == getMonth(date2);
    }

    public static boolean isWithinPeriod(Date date, Date startDate, Date endDate) {
        return !date.before(startDate) && date.before(endDate);
    }
}
