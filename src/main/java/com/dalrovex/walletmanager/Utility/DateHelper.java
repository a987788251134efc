package com.dalrovex.walletmanager.Utility;

import android.content.Context;

import com.dalrovex.walletmanager.Database.Entity.GoalEntity;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DateUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * Date texts and day bounds of the older screens, on top of DateUtil.
 */
public class DateHelper {

    public static String getBackUpDate(long time, Context context) {
        return DateUtil.getFormattedDateTime(context, new Date(time));
    }

    private static Date getDayStart(Date date) {
        return DateUtil.getPeriod(date, 0, Calendar.SUNDAY, 1, 0)[0];
    }

    /**
     * The next day, the date's own included, that falls on a day of month (1 to 31, the month's
     * last day when it is shorter).
     */
    private static Date getNextDayOfMonth(Date from, int day) {
        Date[] month = DateUtil.getPeriod(from, 2, Calendar.SUNDAY, day, 0);
        return month[0].equals(getDayStart(from)) ? month[0] : month[1];
    }

    /**
     * A credit card's next payment due day: the first due day after its next statement day.
     */
    public static String getDueDate(int statementDay, int dueDay) {
        Date statement = getNextDayOfMonth(new Date(), statementDay);
        return DateUtil.getFormattedDate(getNextDayOfMonth(DateUtil.incrementDate(statement, 0, 1), dueDay));
    }

    /**
     * The days an ongoing goal has left until its goal date, such as "12 days left"; empty for an
     * achieved goal or one whose date has come.
     */
    public static String getGoalRangeDate(Context context, GoalEntity goal) {
        if (goal.getStatus() == 1 || goal.getExpectDate() == null) return "";
        int days = DateUtil.getNumberOfDays(new Date[]{getDayStart(new Date()), getDayStart(goal.getExpectDate())});
        if (days <= 0) return "";
        return context.getString(days == 1 ? R.string.day_left : R.string.days_left, days);
    }

    /**
     * A credit card's next statement day.
     */
    public static String getStatementDate(int statementDay) {
        return DateUtil.getFormattedDate(getNextDayOfMonth(new Date(), statementDay));
    }

    public static boolean isSameDay(long time1, long time2) {
        return DateUtil.isSameDate(new Date(time1), new Date(time2));
    }
}
