package com.dalrovex.walletmanager.Util;

import android.content.Context;

import com.dalrovex.walletmanager.Model.Recurring;
import com.dalrovex.walletmanager.Model.RecurringTemp;
import com.dalrovex.walletmanager.Model.Trans;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Occurrences of a recurrence. It starts at its start date and repeats every step days (type 1),
 * weeks on the chosen days (type 2, daysOfWeek "0100010" with index 0 Sunday, weeks starting on
 * the first-day-of-week setting), months on the start's day or on the last day (type 3, month
 * type 0 or other) or years (type 4), at the start's time of day; type 0 does not repeat. A
 * stored recurrence ends after the day of its until time, or never when that time is 0.
 */
public class RecurringUtil {

    /**
     * Walks the occurrences of one recurrence in order.
     */
    private static class Schedule {
        private final Calendar start = Calendar.getInstance();
        private final int type, step, monthType;
        private final String daysOfWeek;
        private final Date until;
        private final long weekStart;
        private int index = 0;

        Schedule(Context context, Date start, int type, int step, String daysOfWeek, int monthType, Date until) {
            this.start.setTime(start);
            this.step = Math.max(1, step);
            this.monthType = monthType;
            this.daysOfWeek = daysOfWeek == null ? "" : daysOfWeek;
            this.until = until == null || until.getTime() <= 0 ? null : DateUtil.getPeriod(until, 0, 1, 1, 0)[1];
            // A weekly recurrence without any chosen day never occurs.
            this.type = type == 2 && !this.daysOfWeek.contains("1") ? 0 : type;
            weekStart = DateUtil.getPeriod(start, 1, PreferencesUtil.getFirstDayOfWeek(context), 1, 0)[0].getTime();
        }

        /**
         * The next occurrence, or null once there is none left.
         */
        Date next() {
            Calendar calendar = (Calendar) start.clone();
            switch (type) {
                case 1:
                    calendar.add(Calendar.DATE, index++ * step);
                    break;
                case 2:
                    do {
                        int day = index++;
                        calendar.setTimeInMillis(weekStart);
                        calendar.add(Calendar.DATE, day);
                        calendar.set(Calendar.HOUR_OF_DAY, start.get(Calendar.HOUR_OF_DAY));
                        calendar.set(Calendar.MINUTE, start.get(Calendar.MINUTE));
                        calendar.set(Calendar.SECOND, start.get(Calendar.SECOND));
                        calendar.set(Calendar.MILLISECOND, start.get(Calendar.MILLISECOND));
                    } while ((index - 1) / 7 % step != 0 || calendar.before(start)
                            || daysOfWeek.length() < 7 || daysOfWeek.charAt(calendar.get(Calendar.DAY_OF_WEEK) - 1) != '1');
                    break;
                case 3:
                    calendar.add(Calendar.MONTH, index++ * step);
                    if (monthType != 0) calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                    break;
                case 4:
                    calendar.add(Calendar.YEAR, index++ * step);
                    break;
                default:
                    return null;
            }
            if (until != null && !calendar.getTime().before(until)) return null;
            return calendar.getTime();
        }
    }

    private static Schedule getSchedule(Context context, Recurring recurring) {
        return new Schedule(context, recurring.getDateTime(), recurring.getRecurringType(), recurring.getIncrement(),
                recurring.getRepeatDate(), recurring.getRepeatType(), recurring.getUntilTime());
    }

    /**
     * A recurrence's occurrence on a date as a record for the lists, marked recurring. The amount
     * stays in the recurrence's currency.
     */
    public static Trans getFutureRecurringTransaction(Context context, Date date, Recurring recurring) {
        Trans trans = new Trans(recurring.getNote(context), recurring.getMemo(), recurring.getColor(), recurring.getIcon(),
                recurring.getCurrency(), "", date, recurring.getAmount(), recurring.getWallet(), recurring.getType(), "",
                recurring.getWalletId(), 0, recurring.getCategory(), recurring.getCategoryId(), recurring.getCategoryDefault(),
                0, "", "", 0, "", 0, 0, 0, 0, recurring.getSubcategory(), recurring.getSubcategoryId());
        trans.setRecurring(true);
        trans.setRecurringId(recurring.getId());
        return trans;
    }

    /**
     * The first occurrence after a date, or null when the recurrence has ended by then.
     */
    public static Date getNextOccurrenceDate(Context context, Recurring recurring, Date last) {
        Schedule schedule = getSchedule(context, recurring);
        for (Date date = schedule.next(); date != null; date = schedule.next()) {
            if (last == null || date.after(last)) return date;
        }
        return null;
    }

    /**
     * The occurrences from a date up to, not including, another that have no record yet: those
     * after the recurrence's last update time.
     */
    public static List<Date> getRecurringOccurrence(Context context, Recurring recurring, Date from, Date to) {
        List<Date> list = new ArrayList<>();
        Date last = recurring.getLastUpdateTime();
        Schedule schedule = getSchedule(context, recurring);
        for (Date date = schedule.next(); date != null && date.before(to); date = schedule.next()) {
            if (!date.before(from) && (last == null || date.after(last))) list.add(date);
        }
        return list;
    }

    /**
     * The until time to store for edited recurrence settings: 0 to repeat until cancelled, the
     * chosen day, or the last of the chosen number of occurrences (the start counts as the
     * first).
     */
    public static long getUntilDate(Context context, RecurringTemp recurring) {
        if (recurring.getType() == 0) return 0;
        switch (recurring.getUntilType()) {
            case 1:
                return DateUtil.getPeriod(recurring.getUntilDate(), 0, 1, 1, 0)[0].getTime();
            case 2:
                Schedule schedule = new Schedule(context, recurring.getStartDate(), recurring.getType(), recurring.getStep(),
                        recurring.getDaysOfWeek(), recurring.getMonthType(), null);
                Date date = null;
                for (int i = 0; i < Math.max(1, recurring.getNumberOfTime()); i++) date = schedule.next();
                return date == null ? 0 : date.getTime();
            default:
                return 0;
        }
    }
}
