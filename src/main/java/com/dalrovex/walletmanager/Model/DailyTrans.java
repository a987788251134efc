package com.dalrovex.walletmanager.Model;

import java.util.Calendar;
import java.util.Date;

/**
 * Total of one local calendar day. Month is 1-based, as SQLite's strftime gives it.
 */
public class DailyTrans {
    private int day, month, year;
    private long amount;

    public DailyTrans(int day, int month, int year, long amount) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.amount = amount;
    }

    public long getAmount() {
        return amount;
    }

    /**
     * The start of the day in the device's time zone.
     */
    public Date getDateTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }
}
