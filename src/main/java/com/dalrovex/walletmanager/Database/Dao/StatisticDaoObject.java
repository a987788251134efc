/*
 * Answers the statistics screens for one account in the main currency, rounding each amount times
 * its wallet currency's rate. Most methods come as an all-time form and a [start, end) form built
 * from the same SqlParts pieces. The queries give totals, per-day sums, category pies, subcategory
 * shares and the record lists behind a chosen category, plus the account balance and its daily
 * trend. Per-day results are grouped by local calendar day, newest first, except the trend, which
 * runs oldest first.
 */
package com.dalrovex.walletmanager.Database.Dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dalrovex.walletmanager.Model.CalendarSummary;
import com.dalrovex.walletmanager.Model.DailyTrans;
import com.dalrovex.walletmanager.Model.Stats;
import com.dalrovex.walletmanager.Model.SubcategoryStats;
import com.dalrovex.walletmanager.Model.Trans;
import com.dalrovex.walletmanager.Model.TrendStats;

import java.util.List;

/**
 * Statistics of an account in its main currency: balances, period totals, category and
 * subcategory shares, and the records behind them.
 */
@Dao
public interface StatisticDaoObject {

    /**
     * Filter for one category's records of one type. Callers append AND and IN_RANGE to limit it
     * to a period.
     */
    String CATEGORY_RECORDS = " WHERE t.account_id = :accountId AND t.category_id = :categoryId AND t.type = :type";

    /**
     * Balance before date, counting only wallets that are not deleted, excluded or archived. For
     * example, an initial amount of 1000 at rate 1.5 gives 1500 before any move is added.
     */
    @Query(SqlParts.BALANCE_SELECT)
    long getAccountBalance(int accountId, long date);

    /**
     * A day holding only transfers is still listed, with amount 0, because DAILY_SELECT turns type
     * 2 into 0.
     */
    @Query(SqlParts.DAILY_SELECT + " WHERE t.account_id = :accountId" + SqlParts.DAILY_GROUP)
    List<DailyTrans> getAllOverviewTrans(int accountId);

    /**
     * The share of each category among the account's records of this type (0 income, 1 expense).
     */
    @Query(SqlParts.STATS_SELECT + " WHERE t.account_id = :accountId AND t.type = :type GROUP BY t.category_id")
    List<Stats> getAllPieStats(int accountId, int type);

    /**
     * Per-day sums of one category's records of one type, newest day first.
     */
    @Query(SqlParts.DAILY_SELECT + CATEGORY_RECORDS + SqlParts.DAILY_GROUP)
    List<DailyTrans> getAllPieTrans(int accountId, int categoryId, int type);

    /**
     * Records without a subcategory drop out through the inner JOIN, so percents are shares of the
     * subcategorised total only. For example, 300 and 100 give 75 and 25.
     */
    @Query(SqlParts.SHARES_START + SqlParts.SUBCATEGORY_STATS_SELECT + " WHERE t.account_id = :accountId AND t.category_id = :categoryId GROUP BY sc.id"
            + SqlParts.SHARES_END)
    List<SubcategoryStats> getAllSubcategoryStats(int accountId, int categoryId);

    /**
     * Transfers count in neither column.
     */
    @Query(SqlParts.SUMMARY_SELECT + " WHERE t.account_id = :accountId")
    CalendarSummary getAllSummary(int accountId);

    /**
     * Range form of getAllOverviewTrans.
     */
    @Query(SqlParts.DAILY_SELECT + " WHERE t.account_id = :accountId AND" + SqlParts.IN_RANGE + SqlParts.DAILY_GROUP)
    List<DailyTrans> getOverviewTrans(int accountId, long start, long end);

    /**
     * The records of the period with their names, newest first.
     */
    @Query(SqlParts.TRANS_SELECT + " WHERE t.account_id = :accountId AND" + SqlParts.IN_RANGE + SqlParts.TRANS_ORDER)
    List<Trans> getOverviewTransFromDate(int accountId, long start, long end);

    /**
     * The percent column comes back as 0.0 from STATS_SELECT. Unlike the subcategory queries,
     * nothing here fills it in.
     */
    @Query(SqlParts.STATS_SELECT + " WHERE t.account_id = :accountId AND t.type = :type AND" + SqlParts.IN_RANGE
            + " GROUP BY t.category_id")
    List<Stats> getPieStats(int accountId, int type, long start, long end);

    /**
     * Parameter order differs from getAllPieTrans: type is bound last, after the range.
     */
    @Query(SqlParts.DAILY_SELECT + CATEGORY_RECORDS + " AND" + SqlParts.IN_RANGE + SqlParts.DAILY_GROUP)
    List<DailyTrans> getPieTrans(int accountId, int categoryId, long start, long end, int type);

    /**
     * The records behind one slice of a period pie, newest first.
     */
    @Query(SqlParts.TRANS_SELECT + CATEGORY_RECORDS + " AND" + SqlParts.IN_RANGE + SqlParts.TRANS_ORDER)
    List<Trans> getPieTransFromDate(int accountId, int categoryId, long start, long end, int type);

    /**
     * categoryId comes last here, after the range.
     */
    @Query(SqlParts.SHARES_START + SqlParts.SUBCATEGORY_STATS_SELECT + " WHERE t.account_id = :accountId AND t.category_id = :categoryId AND"
            + SqlParts.IN_RANGE + " GROUP BY sc.id" + SqlParts.SHARES_END)
    List<SubcategoryStats> getSubcategoryStats(int accountId, long start, long end, int categoryId);

    /**
     * Range form of getAllSummary.
     */
    @Query(SqlParts.SUMMARY_SELECT + " WHERE t.account_id = :accountId AND" + SqlParts.IN_RANGE)
    CalendarSummary getSummary(int accountId, long start, long end);

    /**
     * How the account's balance (as getAccountBalance counts it) changes on each day of
     * [start, end), oldest day first.
     */
    @Query("SELECT CAST(strftime('%d', datetime(mv.date_time/1000, 'unixepoch', 'localtime')) AS int) AS day,"
            + " CAST(strftime('%m', datetime(mv.date_time/1000, 'unixepoch', 'localtime')) AS int) AS month,"
            + " CAST(strftime('%Y', datetime(mv.date_time/1000, 'unixepoch', 'localtime')) AS int) AS year,"
            + " IFNULL(SUM(ROUND(mv.amount * cu.rate)), 0) AS amount FROM " + SqlParts.MOVES + " mv JOIN wallet w ON mv.wallet_id = w.id"
            + " LEFT JOIN currency cu ON cu.code = w.currency AND cu.account_id = w.account_id"
            + " WHERE w.account_id = :accountId AND w.deleted = 0 AND w.exclude = 0 AND w.archive = 0 AND mv.date_time >= :start AND mv.date_time < :end"
            + " GROUP BY year, month, day ORDER BY year, month, day")
    List<TrendStats> getTrendStats(int accountId, long start, long end);

    /**
     * Runs the same query as getOverviewTrans.
     */
    @Query(SqlParts.DAILY_SELECT + " WHERE t.account_id = :accountId AND" + SqlParts.IN_RANGE + SqlParts.DAILY_GROUP)
    List<DailyTrans> getWeeklyTrans(int accountId, long start, long end);

    /**
     * Runs the same query as getOverviewTransFromDate.
     */
    @Query(SqlParts.TRANS_SELECT + " WHERE t.account_id = :accountId AND" + SqlParts.IN_RANGE + SqlParts.TRANS_ORDER)
    List<Trans> getWeeklyTransFromDate(int accountId, long start, long end);
}
