/*
 * Holds the settings of a recurrence being edited (type, step, weekday mask, month mode and end
 * condition) and turns them into a localized summary sentence. getRepeatSummary joins the
 * recurrence phrase from getRepeatRecurrence with the end phrase from getRepeatUntil. type 1 to 4
 * selects the daily, weekly, monthly or yearly phrase. Any other type, including the default 0,
 * gives the no_repeat text. Unit words pick one of three plural string forms from the last two
 * digits of step.
 */
package com.dalrovex.walletmanager.Model;

import android.content.Context;

import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DateUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class RecurringTemp {

    Date startDate, untilDate;
    /**
     * Seven characters, one per weekday starting at Sunday, where '1' marks a selected day. Only
     * the weekly summary reads it, indexing positions 0 to 6.
     */
    String daysOfWeek;
    /**
     * untilType selects the end phrase: 1 formats untilDate, 2 uses numberOfTime, and 0 or any
     * other value gives the i_cancel text.
     */
    int type, numberOfTime, monthType, untilType, step;

    /**
     * Starts with no repeat (type 0), step 1, no weekdays selected, monthType 0 and untilType 0.
     * numberOfTime starts at 5 for count mode. startDate comes from DateUtil.getStartDate applied
     * to now, and untilDate from DateUtil.getDateFromLong(0).
     */
    public RecurringTemp(Context context){
        startDate = DateUtil.getStartDate(context, new Date(), 0);
        untilDate = DateUtil.getDateFromLong(0);
        daysOfWeek = "0000000";
        type = 0;
        monthType = 0;
        numberOfTime = 5;
        untilType = 0;
        step = 1;
    }

    /**
     * Step 1 uses dedicated strings with no number. Any other step is formatted together with the
     * unit word chosen below.
     */
    private String getRepeatRecurrence(Context context){
        // Form 0 applies when the last digit is 1 outside 11 to 19, form 1 when the last digit is
        // 2 to 4 outside 12 to 14, and form 2 otherwise. Examples: 21 gives form 0, 23 gives form
        // 1, 12, 25 and 111 give form 2. A negative step gives negative remainders in Java, so it
        // falls to form 2.
        int lastDigit = step % 10;
        int tensDigit = step / 10 % 10;
        boolean usesForm0 = lastDigit == 1 && tensDigit != 1;
        boolean usesForm1 = lastDigit >= 2 && lastDigit <= 4 && tensDigit != 1;

        // Kept as the result when type matches none of the cases.
        String repeatRecurrence = context.getResources().getString(R.string.no_repeat);
        switch (type){
            case 1: // daily
                String dayResult;
                if (usesForm0) {
                    dayResult = context.getResources().getString(R.string.day_0);
                } else if (usesForm1) {
                    dayResult = context.getResources().getString(R.string.day_1);
                } else {
                    dayResult = context.getResources().getString(R.string.day_2);
                }

                if (step == 1) {
                    repeatRecurrence = context.getResources().getString(R.string.everyday);
                } else {
                    repeatRecurrence = context.getResources().getString(R.string.every_number_day, step, dayResult);
                }
                break;
            case 2: // weekly
                // Indices 0 to 6 run Sunday to Saturday, matching the character positions in
                // daysOfWeek.
                List<Integer> dayOfWeek = Arrays.asList(
                        R.string.sun,
                        R.string.mon,
                        R.string.tue,
                        R.string.wed,
                        R.string.thu,
                        R.string.fri,
                        R.string.sat
                );
                String weekResult;
                if (usesForm0) {
                    weekResult = context.getResources().getString(R.string.week_0);
                } else if (usesForm1) {
                    weekResult = context.getResources().getString(R.string.week_1);
                } else {
                    weekResult = context.getResources().getString(R.string.week_2);
                }

                // Joins selected day names with commas in mask order, so mask "0100010" gives the
                // mon and fri strings, in that order. An all-zero mask passes an empty list to the
                // format.
                StringBuilder daysOfWeekValue = new StringBuilder();
                // charAt throws StringIndexOutOfBoundsException if daysOfWeek has fewer than seven
                // characters.
                for (int i = 0; i < 7; i++){
                    if (daysOfWeek.charAt(i) == '1'){
                        if (daysOfWeekValue.length() != 0) {
                            daysOfWeekValue.append(", ");
                        }
                        daysOfWeekValue.append(context.getResources().getString(dayOfWeek.get(i)));
                    }
                }

                if (step == 1) {
                    repeatRecurrence = context.getResources().getString(R.string.every_week, daysOfWeekValue);
                } else {
                    repeatRecurrence = context.getResources().getString(R.string.every_number_week, step, weekResult, daysOfWeekValue);
                }
                break;
            case 3: // monthly
                String monthResult;
                if (usesForm0) {
                    monthResult = context.getResources().getString(R.string.month_0);
                } else if (usesForm1) {
                    monthResult = context.getResources().getString(R.string.month_1);
                } else {
                    monthResult = context.getResources().getString(R.string.month_2);
                }

                if (step == 1) {
                    // monthType 0 names the day of month of startDate; any other value uses the
                    // last-month strings, which take no day number.
                    if (monthType == 0) {
                        repeatRecurrence = context.getResources().getString(R.string.every_month, DateUtil.getDayOfMonth(startDate));
                    } else {
                        repeatRecurrence = context.getResources().getString(R.string.every_last_month);
                    }
                } else {
                    if (monthType == 0) {
                        repeatRecurrence = context.getResources().getString(R.string.every_number_month, step, monthResult, DateUtil.getDayOfMonth(startDate));
                    } else {
                        repeatRecurrence = context.getResources().getString(R.string.every_number_last_month, step, monthResult);
                    }
                }
                break;
            case 4: // yearly
                String yearResult;
                if (usesForm0) {
                    yearResult = context.getResources().getString(R.string.year_0);
                } else if (usesForm1) {
                    yearResult = context.getResources().getString(R.string.year_1);
                } else {
                    yearResult = context.getResources().getString(R.string.year_2);
                }
                // Yearly phrases show only the day and month of startDate, using the pattern dd
                // MMM.
                String date = DateUtil.formatDate(startDate, "dd MMM");

                if (step == 1) {
                    repeatRecurrence = context.getResources().getString(R.string.every_year, date);
                } else {
                    repeatRecurrence = context.getResources().getString(R.string.every_number_year, step, yearResult, date);
                }
                break;
        }

        return repeatRecurrence;
    }

    /**
     * Only type 0 suppresses the end phrase; every other type, known or not, gets one.
     */
    private String getRepeatUntil(Context context){
        if (type == 0) {
            return "";
        } else {
            switch (untilType) {
                // default shares case 0, so an unrecognized untilType reads like the i_cancel end.
                case 0: default:
                    return context.getResources().getString(R.string.i_cancel);
                case 1:
                    return context.getResources().getString(R.string.until_date, DateUtil.formatDate(untilDate, "dd MMM yyyy"));
                case 2:
                    return context.getResources().getString(R.string.for_number, numberOfTime);
            }
        }
    }

    public String getDaysOfWeek() {
        return daysOfWeek;
    }

    public int getMonthType() {
        return monthType;
    }

    public int getNumberOfTime() {
        return numberOfTime;
    }

    /**
     * A single space always separates the parts, so for type 0 the summary ends with a trailing
     * space.
     */
    public String getRepeatSummary(Context context){
        return getRepeatRecurrence(context) + " " + getRepeatUntil(context);
    }

    public Date getStartDate() {
        return startDate;
    }

    public int getStep() {
        return step;
    }

    public int getType() {
        return type;
    }

    public Date getUntilDate() {
        return untilDate;
    }

    public int getUntilType() {
        return untilType;
    }

    public void setDaysOfWeek(String daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
    }

    public void setMonthType(int monthType) {
        this.monthType = monthType;
    }

    public void setNumberOfTime(int numberOfTime) {
        this.numberOfTime = numberOfTime;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUntilDate(Date untilDate) {
        this.untilDate = untilDate;
    }

    public void setUntilType(int untilType) {
        this.untilType = untilType;
    }
}
