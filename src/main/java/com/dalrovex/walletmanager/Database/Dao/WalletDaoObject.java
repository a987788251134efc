/*
 * Reads and writes wallets for one account, and answers one wallet's screens: its balance, totals,
 * per-day sums, category and subcategory pies, and the records behind them. All of these are in
 * the wallet's own currency, with no rates. WALLET_RECORDS picks the wallet's records, and
 * WALLET_AMOUNT gives each one its signed amount. The constant fragments are joined in a fixed
 * order; some end in a WHERE or an open subquery that the next piece completes. Balances come from
 * SqlParts.WALLET_SELECT completed by either WALLET_BEFORE_DATE or WALLET_ALL_TIME. Archiving,
 * deleting and reordering each change a single column of the wallet row.
 */
package com.dalrovex.walletmanager.Database.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.dalrovex.walletmanager.Database.Entity.WalletEntity;
import com.dalrovex.walletmanager.Model.CalendarSummary;
import com.dalrovex.walletmanager.Model.DailyTrans;
import com.dalrovex.walletmanager.Model.Stats;
import com.dalrovex.walletmanager.Model.SubcategoryStats;
import com.dalrovex.walletmanager.Model.Trans;
import com.dalrovex.walletmanager.Model.Wallet;
import com.dalrovex.walletmanager.Model.WalletDetail;
import com.dalrovex.walletmanager.Model.WalletTrans;

import java.util.List;

/**
 * Wallets with their balances, and the statistics of one wallet in its own currency. A wallet's
 * records are those it pays from and the transfers it receives; seen from the wallet, a transfer
 * out counts its amount negative and a transfer in counts its transAmount.
 */
@Dao
public interface WalletDaoObject {

    /**
     * Matches a record of any type paid from the wallet, or a transfer into it. The parentheses
     * keep the OR from escaping the AND terms around it.
     */
    String WALLET_RECORDS = " (t.wallet_id = :walletId OR (t.type = 2 AND t.transfer_wallet_id = :walletId))";

    /**
     * Signed amount as seen from walletId. For example, a transfer of 100 out of this wallet whose
     * transAmount is 90 counts as −100 here and as 90 in the receiving wallet. Income and expense
     * records keep their stored amount.
     */
    String WALLET_AMOUNT = "CASE WHEN t.type = 2 AND t.transfer_wallet_id = :walletId THEN t.trans_amount"
            + " WHEN t.type = 2 THEN -t.amount ELSE t.amount END";

    /**
     * Per-day net change of the wallet, transfers included, unlike SqlParts.DAILY_SELECT, which
     * counts transfers as 0.
     */
    String WALLET_DAILY = "SELECT " + SqlParts.DAY_COLUMNS + ", IFNULL(SUM(" + WALLET_AMOUNT + "), 0) AS amount FROM trans t";

    /**
     * Per-day sum of stored amounts with no direction handling. It is used with filters that hold
     * a single category and type.
     */
    String CATEGORY_DAILY = "SELECT " + SqlParts.DAY_COLUMNS + ", IFNULL(SUM(t.amount), 0) AS amount FROM trans t";

    /**
     * Splits records by the sign of WALLET_AMOUNT rather than by type. A transfer out therefore
     * adds to expense, a transfer in adds to income, and a zero amount lands in neither. Ends with
     * WHERE so the caller supplies the filter.
     */
    String WALLET_SUMMARY = "SELECT IFNULL(SUM(CASE WHEN (" + WALLET_AMOUNT + ") > 0 THEN " + WALLET_AMOUNT + " END), 0) AS income,"
            + " IFNULL(SUM(CASE WHEN (" + WALLET_AMOUNT + ") < 0 THEN " + WALLET_AMOUNT + " END), 0) AS expense FROM trans t WHERE";

    /**
     * Category totals in the wallet currency for records paid from the wallet. It ends inside the
     * WHERE so callers can add the type and range.
     */
    String CATEGORY_STATS = "SELECT c.id, c.name, c.color, c.icon, c.default_category AS categoryDefault, COUNT(t.id) AS trans,"
            + " IFNULL(SUM(t.amount), 0) AS amount, 0.0 AS percent FROM trans t LEFT JOIN category c ON t.category_id = c.id WHERE t.wallet_id = :walletId";

    /**
     * The transfer slice of a wallet's pie: id 0, no name.
     */
    String TRANSFER_STATS = " GROUP BY t.category_id UNION ALL SELECT * FROM (SELECT 0 AS id, '' AS name, '#808080' AS color, 0 AS icon,"
            + " 0 AS categoryDefault, COUNT(t.id) AS trans, IFNULL(SUM(" + WALLET_AMOUNT + "), 0) AS amount, 0.0 AS percent FROM trans t WHERE";

    /**
     * The transfer branch is a bare aggregate, so it yields one row even with no transfers; this
     * drops that row when its count is 0. The wrapping SELECT * FROM ( in TRANSFER_STATS is what
     * lets the alias trans be tested here.
     */
    String TRANSFER_STATS_END = ") WHERE trans > 0";

    /**
     * Transfers paid out of the wallet; under WALLET_AMOUNT they sum negative.
     */
    String TRANSFER_OUT = " t.type = 2 AND t.wallet_id = :walletId";

    /**
     * Transfers into the wallet; under WALLET_AMOUNT they sum their transAmount.
     */
    String TRANSFER_IN = " t.type = 2 AND t.transfer_wallet_id = :walletId";

    /**
     * Only records the wallet pays from, so a transfer into the wallet never matches a category
     * here.
     */
    String CATEGORY_RECORDS = " t.wallet_id = :walletId AND t.category_id = :categoryId AND t.type = :type";

    /**
     * The inner JOIN drops records without a subcategory. Callers add the account and range before
     * the GROUP BY.
     */
    String SUBCATEGORY_STATS = "SELECT sc.id, sc.name, COUNT(t.id) AS trans, IFNULL(SUM(t.amount), 0) AS amount, 0.0 AS percent"
            + " FROM trans t JOIN subcategory sc ON t.subcategory_id = sc.id WHERE t.wallet_id = :walletId AND t.category_id = :categoryId";

    /**
     * The raw wallet row, with no account or deleted filter.
     */
    String WALLET_ENTITY = "SELECT * FROM wallet WHERE id = :id";

    /**
     * An archived wallet moves from getWallet and getWalletList to getArchivedWallet.
     * SqlParts.BALANCE_SELECT also leaves it out of the account balance.
     */
    @Query("UPDATE wallet SET archive = 1 WHERE id = :id")
    void archiveWallet(int id);

    /**
     * Marks the wallet deleted (1) or not (0); its records stay in the account's history.
     */
    @Query("UPDATE wallet SET deleted = :deleted WHERE id = :id")
    void deleteWallet(int id, int deleted);

    /**
     * The wallet with its balance before date, or null when it is not the account's or was
     * deleted.
     */
    @Query(SqlParts.WALLET_SELECT + SqlParts.WALLET_BEFORE_DATE + " WHERE w.id = :walletId AND w.account_id = :accountId AND w.deleted = 0")
    Wallet fetchWalletById(int accountId, int walletId, long date);

    /**
     * Reads WALLET_ENTITY once, as updateWallet takes it.
     */
    @Query(WALLET_ENTITY)
    WalletEntity fetchWalletEntityById(int id);

    /**
     * All-time expense categories plus one slice for transfers out, whose amount is negative.
     */
    @Query(CATEGORY_STATS + " AND t.type = 1" + TRANSFER_STATS + TRANSFER_OUT + TRANSFER_STATS_END)
    List<Stats> getAllExpensePieStats(int walletId);

    /**
     * All-time income categories plus one slice for transfers in, summed by transAmount.
     */
    @Query(CATEGORY_STATS + " AND t.type = 0" + TRANSFER_STATS + TRANSFER_IN + TRANSFER_STATS_END)
    List<Stats> getAllIncomePieStats(int walletId);

    /**
     * All-time per-day net change of the wallet, newest day first.
     */
    @Query(WALLET_DAILY + " WHERE t.account_id = :accountId AND" + WALLET_RECORDS + SqlParts.DAILY_GROUP)
    List<DailyTrans> getAllOverviewTrans(int accountId, int walletId);

    /**
     * Per-day sums of transfers out, which come out negative.
     */
    @Query(WALLET_DAILY + " WHERE t.account_id = :accountId AND" + TRANSFER_OUT + SqlParts.DAILY_GROUP)
    List<DailyTrans> getAllPieExpenseTransferTrans(int accountId, int walletId);

    /**
     * Per-day sums of transfers in, by transAmount.
     */
    @Query(WALLET_DAILY + " WHERE t.account_id = :accountId AND" + TRANSFER_IN + SqlParts.DAILY_GROUP)
    List<DailyTrans> getAllPieIncomeTransferTrans(int accountId, int walletId);

    /**
     * Per-day sums of one category's records of one type, paid from the wallet.
     */
    @Query(CATEGORY_DAILY + " WHERE t.account_id = :accountId AND" + CATEGORY_RECORDS + SqlParts.DAILY_GROUP)
    List<DailyTrans> getAllPieTrans(int accountId, int walletId, int categoryId, int type);

    /**
     * Percent of each subcategory among the wallet's records of the category, largest first. Note
     * that categoryId comes before walletId in the parameters.
     */
    @Query(SqlParts.SHARES_START + SUBCATEGORY_STATS + " AND t.account_id = :accountId GROUP BY sc.id" + SqlParts.SHARES_END)
    List<SubcategoryStats> getAllSubcategoryStats(int accountId, int categoryId, int walletId);

    /**
     * There is no account filter; walletId alone picks the records.
     */
    @Query(WALLET_SUMMARY + WALLET_RECORDS)
    CalendarSummary getAllWalletOverview(int walletId);

    /**
     * The account's archived wallets with their balances before date.
     */
    @Query(SqlParts.WALLET_SELECT + SqlParts.WALLET_BEFORE_DATE
            + " WHERE w.account_id = :accountId AND w.deleted = :deleted AND w.archive = 1" + SqlParts.WALLET_ORDER)
    LiveData<List<Wallet>> getArchivedWallet(int accountId, int deleted, long date);

    /**
     * IN_RANGE appears once in each branch of the UNION, and both bind the same start and end.
     */
    @Query(CATEGORY_STATS + " AND t.type = 1 AND" + SqlParts.IN_RANGE + TRANSFER_STATS + TRANSFER_OUT + " AND" + SqlParts.IN_RANGE + TRANSFER_STATS_END)
    List<Stats> getExpensePieStats(int walletId, long start, long end);

    /**
     * Works like getExpensePieStats, but for income categories and transfers in.
     */
    @Query(CATEGORY_STATS + " AND t.type = 0 AND" + SqlParts.IN_RANGE + TRANSFER_STATS + TRANSFER_IN + " AND" + SqlParts.IN_RANGE + TRANSFER_STATS_END)
    List<Stats> getIncomePieStats(int walletId, long start, long end);

    /**
     * Counts only archived wallets that are not deleted, whatever getArchivedWallet is given as
     * deleted.
     */
    @Query("SELECT COUNT(*) FROM wallet WHERE account_id = :accountId AND archive = 1 AND deleted = 0")
    LiveData<Integer> getNumberOfArchivedWallet(int accountId);

    /**
     * Range form of getAllOverviewTrans.
     */
    @Query(WALLET_DAILY + " WHERE t.account_id = :accountId AND" + WALLET_RECORDS + " AND" + SqlParts.IN_RANGE + SqlParts.DAILY_GROUP)
    List<DailyTrans> getOverviewTrans(int accountId, int walletId, long start, long end);

    /**
     * The wallet's records of the period, transfers in included, newest first.
     */
    @Query(SqlParts.TRANS_SELECT + " WHERE t.account_id = :accountId AND" + WALLET_RECORDS + " AND" + SqlParts.IN_RANGE + SqlParts.TRANS_ORDER)
    List<Trans> getOverviewTransFromDate(int accountId, int walletId, long start, long end);

    /**
     * Range form of getAllPieExpenseTransferTrans.
     */
    @Query(WALLET_DAILY + " WHERE t.account_id = :accountId AND" + TRANSFER_OUT + " AND" + SqlParts.IN_RANGE + SqlParts.DAILY_GROUP)
    List<DailyTrans> getPieExpenseTransferTrans(int accountId, int walletId, long start, long end);

    /**
     * The transfers out behind the expense pie's transfer slice.
     */
    @Query(SqlParts.TRANS_SELECT + " WHERE t.account_id = :accountId AND" + TRANSFER_OUT + " AND" + SqlParts.IN_RANGE + SqlParts.TRANS_ORDER)
    List<Trans> getPieExpenseTransferTransFromDate(int accountId, int walletId, long start, long end);

    /**
     * Range form of getAllPieIncomeTransferTrans.
     */
    @Query(WALLET_DAILY + " WHERE t.account_id = :accountId AND" + TRANSFER_IN + " AND" + SqlParts.IN_RANGE + SqlParts.DAILY_GROUP)
    List<DailyTrans> getPieIncomeTransferTrans(int accountId, int walletId, long start, long end);

    /**
     * The transfers in behind the income pie's transfer slice.
     */
    @Query(SqlParts.TRANS_SELECT + " WHERE t.account_id = :accountId AND" + TRANSFER_IN + " AND" + SqlParts.IN_RANGE + SqlParts.TRANS_ORDER)
    List<Trans> getPieIncomeTransferTransFromDate(int accountId, int walletId, long start, long end);

    /**
     * Range form of getAllPieTrans.
     */
    @Query(CATEGORY_DAILY + " WHERE t.account_id = :accountId AND" + CATEGORY_RECORDS + " AND" + SqlParts.IN_RANGE + SqlParts.DAILY_GROUP)
    List<DailyTrans> getPieTrans(int accountId, int walletId, int categoryId, long start, long end, int type);

    /**
     * The records behind one category slice of the wallet's pie.
     */
    @Query(SqlParts.TRANS_SELECT + " WHERE t.account_id = :accountId AND" + CATEGORY_RECORDS + " AND" + SqlParts.IN_RANGE + SqlParts.TRANS_ORDER)
    List<Trans> getPieTransFromDate(int accountId, int walletId, int categoryId, long start, long end, int type);

    /**
     * Range form of getAllSubcategoryStats; categoryId and walletId are bound after the range.
     */
    @Query(SqlParts.SHARES_START + SUBCATEGORY_STATS + " AND t.account_id = :accountId AND" + SqlParts.IN_RANGE + " GROUP BY sc.id" + SqlParts.SHARES_END)
    List<SubcategoryStats> getSubcategoryStats(int accountId, long start, long end, int categoryId, int walletId);

    /**
     * The account's wallets that are not archived, with their balances before date.
     */
    @Query(SqlParts.WALLET_SELECT + SqlParts.WALLET_BEFORE_DATE
            + " WHERE w.account_id = :accountId AND w.deleted = :deleted AND w.archive = 0" + SqlParts.WALLET_ORDER)
    LiveData<List<Wallet>> getWallet(int accountId, int deleted, long date);

    /**
     * LiveData form of fetchWalletById. Room emits null when the wallet is missing, deleted or
     * belongs to another account.
     */
    @Query(SqlParts.WALLET_SELECT + SqlParts.WALLET_BEFORE_DATE + " WHERE w.id = :walletId AND w.account_id = :accountId AND w.deleted = 0")
    LiveData<Wallet> getWalletById(int accountId, int walletId, long date);

    /**
     * The ordering a new wallet takes, after the last one.
     */
    @Query("SELECT IFNULL(MAX(ordering) + 1, 0) FROM wallet WHERE account_id = :accountId")
    int getWalletLastOrdering(int accountId);

    /**
     * The account's wallets that are not archived, with their balances over all records.
     */
    @Query(SqlParts.WALLET_SELECT + SqlParts.WALLET_ALL_TIME
            + " WHERE w.account_id = :accountId AND w.deleted = :deleted AND w.archive = 0" + SqlParts.WALLET_ORDER)
    List<Wallet> getWalletList(int accountId, int deleted);

    /**
     * Range form of getAllWalletOverview.
     */
    @Query(WALLET_SUMMARY + WALLET_RECORDS + " AND" + SqlParts.IN_RANGE)
    CalendarSummary getWalletOverview(int walletId, long start, long end);

    /**
     * Returns the new row id. getWalletLastOrdering gives the next ordering value.
     */
    @Insert
    long insertWallet(WalletEntity wallet);

    /**
     * Moves the account's wallets from one currency code to another.
     */
    @Query("UPDATE wallet SET currency = :toCode WHERE account_id = :accountId AND currency = :fromCode")
    void replaceWalletCurrencyWithAccountCurrency(int accountId, String fromCode, String toCode);

    /**
     * Puts the wallet back among getWallet's rows.
     */
    @Query("UPDATE wallet SET archive = 0 WHERE id = :id")
    void unArchiveWallet(int id);

    /**
     * Writes every column of the entity.
     */
    @Update
    void updateWallet(WalletEntity wallet);

    /**
     * ordering comes first in the parameters. WALLET_ORDER falls back to id when two wallets share
     * a value.
     */
    @Query("UPDATE wallet SET ordering = :ordering WHERE id = :id")
    void updateWalletOrdering(int ordering, int id);

    /**
     * A wallet's detail header: its balance before date, and how many income, expense and
     * transfer records it has in [start, end).
     */
    @Query("SELECT w.id, w.name, w.color, w.icon, w.currency, w.type, w.exclude,"
            + " w.initial_amount + IFNULL((SELECT SUM(mv.amount) FROM " + SqlParts.MOVES + " mv WHERE mv.wallet_id = w.id AND mv.date_time < :date), 0) AS amount,"
            + " w.initial_amount AS initialAmount,"
            + " (SELECT COUNT(*) FROM trans t WHERE t.wallet_id = w.id AND t.type = 0 AND" + SqlParts.IN_RANGE + ") AS income,"
            + " (SELECT COUNT(*) FROM trans t WHERE t.wallet_id = w.id AND t.type = 1 AND" + SqlParts.IN_RANGE + ") AS expense,"
            + " (SELECT COUNT(*) FROM trans t WHERE" + WALLET_RECORDS + " AND t.type = 2 AND" + SqlParts.IN_RANGE + ") AS transfer,"
            + " w.credit_limit AS creditLimit, w.due_date AS dueDate, w.statement_date AS statementDate"
            + " FROM wallet w WHERE w.id = :walletId AND w.deleted = 0")
    LiveData<WalletDetail> getWalletDetail(int walletId, long date, long start, long end);

    /**
     * A wallet's records in [start, end) by category and type, in its own currency; its transfers
     * make one row out (negative) and one row in, by direction. Income first, then expense, then
     * transfers, the largest first.
     */
    @Query("SELECT * FROM (SELECT c.name, c.color, c.icon, c.default_category AS categoryDefault, t.type, COUNT(t.id) AS trans,"
            + " SUM(t.amount) AS amount FROM trans t LEFT JOIN category c ON t.category_id = c.id"
            + " WHERE t.wallet_id = :walletId AND t.type != 2 AND" + SqlParts.IN_RANGE + " GROUP BY t.category_id, t.type"
            + " UNION ALL SELECT '' AS name, '' AS color, 0 AS icon, 0 AS categoryDefault, 2 AS type, COUNT(t.id) AS trans,"
            + " SUM(" + WALLET_AMOUNT + ") AS amount FROM trans t WHERE" + WALLET_RECORDS + " AND t.type = 2 AND" + SqlParts.IN_RANGE
            + " GROUP BY t.transfer_wallet_id = :walletId) ORDER BY type, ABS(amount) DESC")
    LiveData<List<WalletTrans>> getWalletTrans(int walletId, long start, long end);
}
