package com.dalrovex.walletmanager.Utility;

import android.content.Context;

import com.dalrovex.walletmanager.Util.DateUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * The balance trend's range for a trend mode (DateUtil's modes 1 week to 4 year).
 */
public class StatisticHelper {

    public static long getTrendStartDate(Context context, Date date, int mode) {
        return DateUtil.getStartDate(context, date, mode).getTime();
    }

    public static long getTrendEndDate(Context context, Date date, int mode) {
        return DateUtil.getEndDate(context, date, mode).getTime();
    }

    /**
     * The first day the chart plots.
     */
    public static Date getTrendChartStartDate(Context context, Date date, int mode) {
        return DateUtil.getStartDate(context, date, mode);
    }

    /**
     * The last day the chart plots.
     */
    public static Date getTrendChartEndDate(Context context, Date date, int mode) {
        return DateUtil.incrementDate(DateUtil.getEndDate(context, date, mode), 0, -1);
    }

    /**
     * The number of days the chart plots, for calendar weeks and months.
     */
    public static int getTrendChartMaximum(Date date, int mode) {
        return DateUtil.getNumberOfDays(DateUtil.getPeriod(date, mode, Calendar.getInstance().getFirstDayOfWeek(), 1, 0));
    }

    public static Date incrementTrendDate(Date date, int mode, int amount) {
        return DateUtil.incrementDate(date, mode, amount);
    }
}
