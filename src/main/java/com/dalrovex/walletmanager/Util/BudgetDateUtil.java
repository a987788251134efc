package com.dalrovex.walletmanager.Util;

import java.util.Date;

/**
 * The bounds of a budget's current period, from its stored period (a DateUtil mode) and start
 * date (see BudgetUtil).
 */
public class BudgetDateUtil {

    private static Date[] getPeriod(Date date, Date budgetDate, int period) {
        return DateUtil.getPeriod(date, period, DateUtil.getDayOfWeek(budgetDate), DateUtil.getDayOfMonth(budgetDate), DateUtil.getMonth(budgetDate));
    }

    /**
     * The start of the next period after the one holding the date.
     */
    public static Date getEndDate(Date date, Date budgetDate, int period) {
        return getPeriod(date, budgetDate, period)[1];
    }

    public static Date getStartDate(Date date, Date budgetDate, int period) {
        return getPeriod(date, budgetDate, period)[0];
    }
}
