/*
 * Builds the data of an export for one account and a date range [start, end): the record rows, an
 * income and expense report, per-category totals in the main currency and per-wallet totals in
 * each wallet's own currency. Each query has two forms. One covers the whole account. The other
 * appends IN_WALLETS to keep only records paid from the chosen wallets. The shared SQL pieces and
 * the range test come from SqlParts.
 */
package com.dalrovex.walletmanager.Database.Dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dalrovex.walletmanager.Model.ExportCategory;
import com.dalrovex.walletmanager.Model.ExportReport;
import com.dalrovex.walletmanager.Model.ExportWallet;
import com.dalrovex.walletmanager.Model.Exports;

import java.util.List;

/**
 * The rows of the exports, over all wallets of the account or the records paid from the chosen
 * wallets.
 */
@Dao
public interface ExportDaoObject {

    /**
     * LEFT JOINs keep a record even when its wallet, transfer wallet, category or subcategory row
     * is missing, and those names come back null. Amounts stay in the record's wallet currency,
     * which is given beside them.
     */
    String RECORDS = "SELECT t.date_time AS datetime, t.type, c.name AS category, c.default_category AS categoryDefault,"
            + " sc.name AS subcategory, t.amount, w.currency, t.memo, w.name AS wallet, tw.name AS transferWallet FROM trans t"
            + " LEFT JOIN wallet w ON t.wallet_id = w.id LEFT JOIN wallet tw ON t.transfer_wallet_id = tw.id"
            + " LEFT JOIN category c ON t.category_id = c.id LEFT JOIN subcategory sc ON t.subcategory_id = sc.id"
            + " WHERE t.account_id = :accountId AND" + SqlParts.IN_RANGE;

    /**
     * Leaves the inner SELECT open so the caller can append IN_WALLETS before the closing
     * parenthesis. The total adds income and expense as the summary returns them.
     */
    String REPORT = "SELECT income, expense, income + expense AS total FROM (" + SqlParts.SUMMARY_SELECT
            + " WHERE t.account_id = :accountId AND" + SqlParts.IN_RANGE;

    /**
     * The inner JOIN on category drops records without one, and type 2 is left out, so only
     * categorised records of the other types are summed.
     */
    String CATEGORIES = "SELECT c.name, c.default_category AS categoryDefault, c.type, IFNULL(SUM(ROUND(t.amount * cu.rate)), 0) AS amount"
            + " FROM trans t JOIN category c ON t.category_id = c.id" + SqlParts.RATE_JOIN
            + " WHERE t.account_id = :accountId AND t.type != 2 AND" + SqlParts.IN_RANGE;

    /**
     * Sums in the wallet's own currency, with no rates. Only types 0 and 1 fill income and
     * expense, and total covers every type but 2, so transfers appear in none of the three
     * columns.
     */
    String WALLETS = "SELECT w.name, w.currency, IFNULL(SUM(CASE WHEN t.type = 0 THEN t.amount END), 0) AS income,"
            + " IFNULL(SUM(CASE WHEN t.type = 1 THEN t.amount END), 0) AS expense,"
            + " IFNULL(SUM(CASE WHEN t.type != 2 THEN t.amount END), 0) AS total"
            + " FROM trans t JOIN wallet w ON t.wallet_id = w.id WHERE t.account_id = :accountId AND" + SqlParts.IN_RANGE;

    /**
     * Starts with AND so it can follow IN_RANGE and come before any GROUP BY or closing
     * parenthesis. Room expands walletIds into one placeholder per id.
     */
    String IN_WALLETS = " AND t.wallet_id IN (:walletIds)";

    @Query(CATEGORIES + " GROUP BY c.id ORDER BY c.type, c.ordering, c.id")
    List<ExportCategory> getCategoryList(int accountId, long start, long end);

    @Query(CATEGORIES + IN_WALLETS + " GROUP BY c.id ORDER BY c.type, c.ordering, c.id")
    List<ExportCategory> getCategoryListByWalletIds(int accountId, List<Integer> walletIds, long start, long end);

    @Query(RECORDS + SqlParts.TRANS_ORDER)
    List<Exports> getExportList(int accountId, long start, long end);

    @Query(RECORDS + IN_WALLETS + SqlParts.TRANS_ORDER)
    List<Exports> getExportListByWalletIds(int accountId, List<Integer> walletIds, long start, long end);

    @Query(REPORT + ")")
    ExportReport getReport(int accountId, long start, long end);

    @Query(REPORT + IN_WALLETS + ")")
    ExportReport getReportByWalletIds(int accountId, List<Integer> walletIds, long start, long end);

    @Query(WALLETS + " GROUP BY w.id ORDER BY w.ordering, w.id")
    List<ExportWallet> getWalletList(int accountId, long start, long end);

    @Query(WALLETS + IN_WALLETS + " GROUP BY w.id ORDER BY w.ordering, w.id")
    List<ExportWallet> getWalletListByWalletIds(int accountId, List<Integer> walletIds, long start, long end);
}
