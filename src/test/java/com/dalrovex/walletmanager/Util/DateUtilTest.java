/*
 * Checks DateUtil's period bounds, labels and month grid, and the budget date helpers, for fixed
 * dates. Each period test first stores the first day of the week and of the month in preferences,
 * which the DateUtil calls read through the context. It then compares start and end dates; each
 * end is the next period's start and is exclusive. Modes 0 to 4 give day, week, month, quarter and
 * year, as the expected bounds show.
 */
package com.dalrovex.walletmanager.Util;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;

/** Period bounds and labels for each date mode under the first-day settings. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The month is 1-based here and shifted to Calendar's 0-based field; the time is local
     * midnight.
     */
    private static Date date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }

    private void assertPeriod(Date date, int mode, Date start, Date end) {
        assertEquals("start of mode " + mode, start, DateUtil.getStartDate(context, date, mode));
        assertEquals("end of mode " + mode, end, DateUtil.getEndDate(context, date, mode));
    }

    @Test
    public void periodsWithMondayWeeksAndMonthsFromThe15th() {
        PreferencesUtil.setFirstDayOfWeek(context, Calendar.MONDAY);
        PreferencesUtil.setFirstDayOfMonth(context, 15);
        // 10:00 on Wednesday 6 March, so every period start must drop the time of day.
        Date wednesday = new Date(date(2024, 3, 6).getTime() + 10 * 3600_000L);

        assertPeriod(wednesday, 0, date(2024, 3, 6), date(2024, 3, 7));
        assertPeriod(wednesday, 1, date(2024, 3, 4), date(2024, 3, 11));
        // Sunday 3 March belongs to the week that began on Monday 26 February.
        assertPeriod(date(2024, 3, 3), 1, date(2024, 2, 26), date(2024, 3, 4));
        assertPeriod(wednesday, 2, date(2024, 2, 15), date(2024, 3, 15));
        // The 15th itself opens a new month period.
        assertPeriod(date(2024, 3, 15), 2, date(2024, 3, 15), date(2024, 4, 15));
        assertPeriod(wednesday, 3, date(2024, 1, 15), date(2024, 4, 15));
        // Years start on 15 January too, so 10 January 2024 still falls in the year that began on
        // 15 January 2023.
        assertPeriod(date(2024, 1, 10), 4, date(2023, 1, 15), date(2024, 1, 15));
        // The label shows the last included day, 14 March, one day before the exclusive end.
        assertEquals("15 Feb 2024 - 14 Mar 2024", DateUtil.getFormattedDate(context, wednesday, 2));

        // The next month period and the calendar grid of a month from the 15th.
        Date next = DateUtil.incrementDate(wednesday, 2, 1);
        assertPeriod(next, 2, date(2024, 3, 15), date(2024, 4, 15));
        // The period from 15 February to 14 March 2024 spans 29 days because February 2024 has 29;
        // its first day, 15 February, is a Thursday.
        assertEquals(29, DateUtil.getNumberOfDayInMonth(context, wednesday));
        assertEquals(Calendar.THURSDAY, DateUtil.getMonthDayOneDayOfWeek(context, wednesday));
    }

    @Test
    public void periodsWithSundayWeeksAndCalendarMonths() {
        PreferencesUtil.setFirstDayOfWeek(context, Calendar.SUNDAY);
        PreferencesUtil.setFirstDayOfMonth(context, 1);
        Date sunday = date(2024, 3, 3);

        assertPeriod(sunday, 1, date(2024, 3, 3), date(2024, 3, 10));
        // Saturday 9 March is the last day of the week that began on Sunday 3 March.
        assertPeriod(date(2024, 3, 9), 1, date(2024, 3, 3), date(2024, 3, 10));
        assertPeriod(sunday, 2, date(2024, 3, 1), date(2024, 4, 1));
        assertPeriod(sunday, 3, date(2024, 1, 1), date(2024, 4, 1));
        assertPeriod(sunday, 4, date(2024, 1, 1), date(2025, 1, 1));
        assertEquals("March 2024", DateUtil.getFormattedDate(context, sunday, 2));
        assertEquals("Jan - Mar 2024", DateUtil.getFormattedDate(context, sunday, 3));
        assertEquals("03 Mar 2024 - 09 Mar 2024", DateUtil.getFormattedDate(context, sunday, 1));
        // Stepping one quarter back keeps the day of the month, so 3 March becomes 3 December
        // 2023.
        assertEquals(date(2023, 12, 3), DateUtil.incrementDate(sunday, 3, -1));
    }

    @Test
    public void budgetPeriodsFollowTheirStartDay() {
        // Quarterly from the 10th of the quarters' second month: Feb, May, Aug, Nov.
        Date quarterly = BudgetUtil.getBudgetCreationQuarterlyDate(10, 1);
        // The spinner position maps to a period value and back to mode 2, the quarterly period
        // used below.
        int period = BudgetUtil.getBudgetModeFromSpinner(2);
        assertEquals(2, BudgetUtil.getBudgetMode(period));
        // 6 March lies in the quarter running from 10 February to 10 May.
        assertEquals(date(2024, 2, 10), BudgetDateUtil.getStartDate(date(2024, 3, 6), quarterly, period));
        assertEquals(date(2024, 5, 10), BudgetDateUtil.getEndDate(date(2024, 3, 6), quarterly, period));

        // Weekly from Friday.
        Date weekly = BudgetUtil.getBudgetCreationWeeklyDate(Calendar.FRIDAY);
        assertEquals(Calendar.FRIDAY, DateUtil.getDayOfWeek(weekly));
        // Wednesday 6 March falls in the budget week that began on Friday 1 March.
        assertEquals(date(2024, 3, 1), BudgetDateUtil.getStartDate(date(2024, 3, 6), weekly, 1));

        // Monthly from the 31st falls on the last day of shorter months.
        Date monthly = BudgetUtil.getBudgetCreationMonthlyDate(31);
        // 20 February is before the month's last day, so the period began on 31 January.
        assertEquals(date(2024, 1, 31), BudgetDateUtil.getStartDate(date(2024, 2, 20), monthly, 2));
        assertEquals(date(2024, 2, 29), BudgetDateUtil.getStartDate(date(2024, 2, 29), monthly, 2));
        // From 29 February the next start is 31 March, back on the 31st.
        assertEquals(date(2024, 3, 31), BudgetDateUtil.getEndDate(date(2024, 2, 29), monthly, 2));
    }
}
