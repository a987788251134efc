/*
 * Checks RecurringUtil's occurrence lists, next-occurrence dates and until dates, and one full
 * save of a recurring expense. Rules are built with the recurring helper. Until dates by count or
 * by date come from a RecurringTemp passed to getUntilDate. The last test saves through
 * CreateTransactionViewModel and reads the stored records and rule back on a worker thread.
 */
package com.dalrovex.walletmanager.Util;

import android.content.Context;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.Recurring;
import com.dalrovex.walletmanager.Model.RecurringTemp;
import com.dalrovex.walletmanager.ViewModel.CreateTransactionViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Occurrences of each recurrence type, and their end by date and by count. */
@RunWith(RobolectricTestRunner.class)
public class RecurringUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Fixes the first day of the week so weekly results run under a known setting, whatever
        // another test left in preferences.
        PreferencesUtil.setFirstDayOfWeek(context, Calendar.SUNDAY);
    }

    private static Date date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // 09:00 matches each rule's start time, so generated occurrences compare equal to the
        // expected dates.
        calendar.set(year, month - 1, day, 9, 0);
        return calendar.getTime();
    }

    /**
     * Only the start, type, step, month type, weekday string, until time and last update vary
     * between tests. An until time of 0 gives a rule without an end.
     */
    private static Recurring recurring(Date start, int type, int step, int monthType, String days, long until, Date lastUpdate) {
        return new Recurring(1, "Rent", "", "#1E88E5", start, new Date(until), lastUpdate, -5000, "USD", 1, step, 1,
                type, monthType, days, 1, "", 4, 4, "", 0, 1, 1, "Cash");
    }

    private List<Date> all(Recurring recurring) {
        // A range from 2000 to 2100 holds every occurrence of these rules, so the lists are
        // complete.
        return RecurringUtil.getRecurringOccurrence(context, recurring, date(2000, 1, 1), date(2100, 1, 1));
    }

    @Test
    public void dailyAndMonthlyAndYearly() {
        // Every 2 days until 7 March: the until day is included.
        Recurring daily = recurring(date(2024, 3, 1), 1, 2, 0, "0000000", date(2024, 3, 7).getTime() - 9 * 3600_000L, new Date(0));
        // The until time is 7 March 00:00, yet that day's 09:00 occurrence is listed, so the whole
        // until day counts. 9 March would pass it, hence the null below.
        assertEquals(Arrays.asList(date(2024, 3, 1), date(2024, 3, 3), date(2024, 3, 5), date(2024, 3, 7)), all(daily));
        assertNull(RecurringUtil.getNextOccurrenceDate(context, daily, date(2024, 3, 7)));
        // Occurrences already recorded (up to the last update time) and those before the range are left out.
        Recurring updated = recurring(date(2024, 3, 1), 1, 2, 0, "0000000", date(2024, 3, 7).getTime(), date(2024, 3, 3));
        // The last update on 3 March removes 1 and 3 March, and the range end of 7 March 09:00 is
        // exclusive, which leaves only 5 March.
        assertEquals(Collections.singletonList(date(2024, 3, 5)), RecurringUtil.getRecurringOccurrence(context, updated, date(2024, 3, 4), date(2024, 3, 7)));

        // Monthly on the start's day falls on the last day of shorter months; month type 1 always does.
        Recurring sameDay = recurring(date(2024, 1, 31), 3, 1, 0, "0000000", 0, new Date(0));
        // The day comes from the start, not from the previous occurrence, so 29 February is
        // followed by 31 March.
        assertEquals(Arrays.asList(date(2024, 1, 31), date(2024, 2, 29), date(2024, 3, 31)),
                RecurringUtil.getRecurringOccurrence(context, sameDay, date(2024, 1, 1), date(2024, 4, 1)));
        Recurring lastDay = recurring(date(2024, 1, 15), 3, 2, 1, "0000000", 0, new Date(0));
        // Every 2 months on the last day: after 31 January comes 31 March, skipping February.
        assertEquals(date(2024, 3, 31), RecurringUtil.getNextOccurrenceDate(context, lastDay, date(2024, 1, 31)));

        Recurring yearly = recurring(date(2024, 2, 29), 4, 1, 0, "0000000", 0, new Date(0));
        // 2025 has no 29 February, so the occurrence moves to the 28th; it returns to the 29th in
        // 2028.
        assertEquals(date(2025, 2, 28), RecurringUtil.getNextOccurrenceDate(context, yearly, date(2024, 2, 29)));
        assertEquals(date(2028, 2, 29), RecurringUtil.getNextOccurrenceDate(context, yearly, date(2027, 3, 1)));

        Recurring none = recurring(date(2024, 1, 1), 0, 1, 0, "0000000", 0, new Date(0));
        // Type 0 gives no occurrences at all.
        assertEquals(Collections.emptyList(), all(none));
    }

    @Test
    public void weeklyEndingByCountAndByDate() {
        // Every 2 weeks on Monday and Friday from Monday 4 March, 5 times.
        RecurringTemp temp = new RecurringTemp(context);
        temp.setStartDate(date(2024, 3, 4));
        temp.setType(2);
        temp.setStep(2);
        temp.setDaysOfWeek("0100010");
        temp.setUntilType(2);
        temp.setNumberOfTime(5);
        long until = RecurringUtil.getUntilDate(context, temp);
        // Mondays and Fridays of alternate weeks give 4, 8, 18 and 22 March and 1 April; the fifth
        // occurrence becomes the until time.
        assertEquals(date(2024, 4, 1).getTime(), until);

        Recurring weekly = recurring(temp.getStartDate(), 2, 2, 0, temp.getDaysOfWeek(), until, new Date(0));
        assertEquals(Arrays.asList(date(2024, 3, 4), date(2024, 3, 8), date(2024, 3, 18), date(2024, 3, 22), date(2024, 4, 1)), all(weekly));
        // No occurrence follows the fifth.
        assertNull(RecurringUtil.getNextOccurrenceDate(context, weekly, date(2024, 4, 1)));

        // Until a date keeps that whole day; until cancelled stores 0.
        temp.setUntilType(1);
        // An until time of 22 March 10:00 keeps the 22 March 09:00 occurrence, so four occurrences
        // remain.
        temp.setUntilDate(new Date(date(2024, 3, 22).getTime() + 3600_000L));
        Recurring untilDate = recurring(temp.getStartDate(), 2, 2, 0, temp.getDaysOfWeek(), RecurringUtil.getUntilDate(context, temp), new Date(0));
        assertEquals(4, all(untilDate).size());
        temp.setUntilType(0);
        assertEquals(0, RecurringUtil.getUntilDate(context, temp));
    }

    @Test
    public void aSavedRecordBackFillsItsPastOccurrencesAndKeepsTheRest() throws Exception {
        // An expense every 2 days, 5 times, from 5 days ago: 2 more lie in the past, 2 are due.
        PreferencesUtil.setAccount(context, 1, "$", "Main");
        // Today's start is moved 5 days back and then 9 hours on. With step 2, the five
        // occurrences fall on days -5, -3, -1, +1 and +3 from today.
        Date start = new Date(DateUtil.incrementDate(DateUtil.getStartDate(context, new Date(), 0), 0, -5).getTime() + 9 * 3600_000L);
        RecurringTemp temp = new RecurringTemp(context);
        temp.setStartDate(start);
        temp.setType(1);
        temp.setStep(2);
        temp.setUntilType(2);
        temp.setNumberOfTime(5);

        // The recurring temp set on the form makes the save store a rule as well as the record.
        CreateTransactionViewModel viewModel = new CreateTransactionViewModel(RuntimeEnvironment.getApplication());
        viewModel.setType(1);
        viewModel.setExpenseCategoryId(1);
        viewModel.setFromWalletId(1);
        viewModel.setAmount(2500);
        viewModel.setDate(start);
        viewModel.setRecurring(temp);
        CountDownLatch saved = new CountDownLatch(1);
        // saveTransaction reports completion through the callback, which the latch waits on for up
        // to 10 seconds.
        viewModel.saveTransaction(context, "", "Gym", false, saved::countDown);
        assertTrue(saved.await(10, TimeUnit.SECONDS));

        AppDatabaseObject db = AppDatabaseObject.getInstance(context);
        // Queries run on their own thread, since Room by default refuses queries on the main
        // thread.
        ExecutorService io = Executors.newSingleThreadExecutor();
        // The saved record plus the back-filled days -3 and -1 make 3 records; days +1 and +3 are
        // left for later.
        assertEquals(3, (int) io.submit(() -> db.transDaoObject().getRecordFromDate(1, 0, Long.MAX_VALUE).size()).get());
        Recurring rule = io.submit(() -> db.recurringDaoObject().fetchRecurring(1).get(0)).get();
        // The stored until time is the fifth occurrence, start + 8 days.
        assertEquals(DateUtil.incrementDate(start, 0, 8), rule.getUntilTime());
        // After the last recorded occurrence, the next one is start + 6 days, which is tomorrow.
        assertEquals(DateUtil.incrementDate(start, 0, 6), RecurringUtil.getNextOccurrenceDate(context, rule, rule.getLastUpdateTime()));
    }
}
