package com.dalrovex.walletmanager.Database.Dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dalrovex.walletmanager.Model.CalendarRecord;
import com.dalrovex.walletmanager.Model.CalendarSummary;
import com.dalrovex.walletmanager.Model.DailyTrans;
import com.dalrovex.walletmanager.Model.Trans;

import java.util.List;

/**
 * Queries of the calendar screen and its day sheet.
 */
@Dao
public interface CalenderDaoObject {

    /**
     * The account's balance before date, the carry-over into a period starting then.
     */
    @Query(SqlParts.BALANCE_SELECT)
    long getAccountBalance(int accountId, long date);

    @Query(SqlParts.DAILY_SELECT + " WHERE t.account_id = :accountId AND" + SqlParts.IN_RANGE + SqlParts.DAILY_GROUP)
    DailyTrans[] getDailyTrans(int accountId, long start, long end);

    /**
     * Income and expense per day in [start, end); date is the day of the year.
     */
    @Query("SELECT CAST(strftime('%j', datetime(t.date_time/1000, 'unixepoch', 'localtime')) AS int) AS date,"
            + " IFNULL(SUM(CASE WHEN t.type = 0 THEN ROUND(t.amount * cu.rate) END), 0) AS income,"
            + " IFNULL(SUM(CASE WHEN t.type = 1 THEN ROUND(t.amount * cu.rate) END), 0) AS expense"
            + " FROM trans t" + SqlParts.RATE_JOIN
            + " WHERE t.account_id = :accountId AND" + SqlParts.IN_RANGE + " GROUP BY date ORDER BY date")
    List<CalendarRecord> getRecord(long start, long end, int accountId);

    @Query(SqlParts.SUMMARY_SELECT + " WHERE t.account_id = :accountId AND" + SqlParts.IN_RANGE)
    CalendarSummary getSummary(long start, long end, int accountId);

    @Query(SqlParts.TRANS_SELECT + " WHERE t.account_id = :accountId AND" + SqlParts.IN_RANGE + SqlParts.TRANS_ORDER)
    List<Trans> getTransFromDate(int accountId, long start, long end);
}
