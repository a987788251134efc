package com.dalrovex.walletmanager.Utility;

import android.content.Context;

import com.dalrovex.walletmanager.Util.DateUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers of the older screens, with calendar weeks and months (the locale's first day of
 * week, months from the 1st).
 */
public class CalendarHelper {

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

    /**
     * The label of a trend period; trend modes are DateUtil's modes 1 to 4.
     */
    public static String getTrendFormattedDate(Context context, Date date, int mode) {
        return DateUtil.getFormattedDate(context, date, mode);
    }
}
