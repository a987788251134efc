package com.dalrovex.walletmanager.Util;

import java.util.Calendar;
import java.util.Date;

/**
 * A budget's period and start day as stored. The period is the DateUtil mode (1 week, 2 month,
 * 3 quarter, 4 year); the period spinner lists weekly, monthly, quarterly and yearly at 0 to 3.
 * The stored date marks where each period starts: its day of week for weekly budgets, its day of
 * month for the others, and its month for yearly budgets (for quarterly ones the month of the
 * quarter, January to March).
 */
public class BudgetUtil {

    /**
     * The spinner position of a stored period; weekly for anything unknown.
     */
    public static int getBudgetMode(int period) {
        return period >= 2 && period <= 4 ? period - 1 : 0;
    }

    public static int getBudgetModeFromSpinner(int position) {
        return position + 1;
    }

    private static Date getDate(int month, int day) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        calendar.clear();
        calendar.set(year, month, 1);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar.getTime();
    }

    /**
     * Day 1 to 31 of a monthly budget.
     */
    public static Date getBudgetCreationMonthlyDate(int day) {
        return getDate(Calendar.JANUARY, day);
    }

    /**
     * Day of month and month of the quarter (0 to 2) a quarterly budget starts on.
     */
    public static Date getBudgetCreationQuarterlyDate(int day, int monthOfQuarter) {
        return getDate(monthOfQuarter, day);
    }

    /**
     * The day of this week (1 Sunday to 7 Saturday) a weekly budget starts on.
     */
    public static Date getBudgetCreationWeeklyDate(int dayOfWeek) {
        return DateUtil.getPeriod(new Date(), 1, dayOfWeek, 1, 0)[0];
    }

    /**
     * Day of month and month (0 to 11) a yearly budget starts on.
     */
    public static Date getBudgetCreationYearlyDate(int day, int month) {
        return getDate(month, day);
    }
}
