package com.dalrovex.walletmanager.Database.Dao;

/**
 * SQL pieces that several DAOs share. Record amounts are in the wallet's currency; totals in the
 * account's main currency round each record's amount times its wallet currency's rate, as
 * BudgetDaoObject_Impl does. Dates are epoch milliseconds and ranges are [start, end).
 */
final class SqlParts {

    private SqlParts() {
    }

    /**
     * Joins a record (t) to its wallet (w) and the rate of the wallet's currency (cu).
     */
    static final String RATE_JOIN = " LEFT JOIN wallet w ON t.wallet_id = w.id"
            + " LEFT JOIN currency cu ON cu.code = w.currency AND cu.account_id = w.account_id";

    /**
     * One record as the lists show it (Model.Trans), with the names it refers to.
     */
    static final String TRANS_SELECT = "SELECT t.id, t.note, t.memo, t.amount, t.trans_amount AS transAmount,"
            + " t.date_time AS dateTime, t.type, t.fee_id AS feeId, t.wallet_id AS walletId,"
            + " t.transfer_wallet_id AS transferWalletId, w.name AS wallet, tw.name AS transferWallet,"
            + " w.currency AS currency, tw.currency AS toCurrency, c.id AS categoryId, c.name AS category,"
            + " c.color, c.icon, c.default_category AS categoryDefault, t.subcategory_id AS subcategoryId,"
            + " sc.name AS subcategory, d.id AS debtId, d.color AS debtColor, d.type AS debtType,"
            + " dt.id AS debtTransId, dt.type AS debtTransType,"
            + " (SELECT GROUP_CONCAT(m.path) FROM media m WHERE m.trans_id = t.id) AS media,"
            + " (SELECT GROUP_CONCAT(dm.path) FROM debtMedia dm WHERE dm.debt_trans_id = dt.id) AS debtMedia"
            + " FROM trans t LEFT JOIN wallet w ON t.wallet_id = w.id LEFT JOIN wallet tw ON t.transfer_wallet_id = tw.id"
            + " LEFT JOIN category c ON t.category_id = c.id LEFT JOIN subcategory sc ON t.subcategory_id = sc.id"
            + " LEFT JOIN debt d ON t.debt_id = d.id LEFT JOIN debtTrans dt ON t.debt_trans_id = dt.id";

    static final String TRANS_ORDER = " ORDER BY t.date_time DESC, t.id DESC";

    /**
     * The local calendar day of a record, as day, month (1-based) and year.
     */
    static final String DAY_COLUMNS = "CAST(strftime('%d', datetime(t.date_time/1000, 'unixepoch', 'localtime')) AS int) AS day,"
            + " CAST(strftime('%m', datetime(t.date_time/1000, 'unixepoch', 'localtime')) AS int) AS month,"
            + " CAST(strftime('%Y', datetime(t.date_time/1000, 'unixepoch', 'localtime')) AS int) AS year";

    /**
     * Net income and expense per day in the main currency (Model.DailyTrans); a day with only
     * transfers is listed with 0.
     */
    static final String DAILY_SELECT = "SELECT " + DAY_COLUMNS + ","
            + " IFNULL(SUM(CASE WHEN t.type = 2 THEN 0 ELSE ROUND(t.amount * cu.rate) END), 0) AS amount"
            + " FROM trans t" + RATE_JOIN;

    static final String DAILY_GROUP = " GROUP BY year, month, day ORDER BY year DESC, month DESC, day DESC";

    /**
     * Income and expense totals in the main currency (Model.CalendarSummary); transfers count in
     * neither.
     */
    static final String SUMMARY_SELECT = "SELECT IFNULL(SUM(CASE WHEN t.type = 0 THEN ROUND(t.amount * cu.rate) END), 0) AS income,"
            + " IFNULL(SUM(CASE WHEN t.type = 1 THEN ROUND(t.amount * cu.rate) END), 0) AS expense"
            + " FROM trans t" + RATE_JOIN;

    /**
     * Every change of a wallet's money: income and expense records as stored, a transfer's amount
     * taken from its source and its transAmount added to its destination.
     */
    static final String MOVES = "(SELECT wallet_id, CASE WHEN type = 2 THEN -amount ELSE amount END AS amount, date_time FROM trans"
            + " UNION ALL SELECT transfer_wallet_id, trans_amount, date_time FROM trans WHERE type = 2)";

    /**
     * The account's balance in the main currency before :date: the initial amounts and the moves
     * of its wallets that are neither deleted, excluded from the total nor archived.
     */
    static final String BALANCE_SELECT = "SELECT IFNULL((SELECT SUM(ROUND(w.initial_amount * cu.rate)) FROM wallet w"
            + " LEFT JOIN currency cu ON cu.code = w.currency AND cu.account_id = w.account_id"
            + " WHERE w.account_id = :accountId AND w.deleted = 0 AND w.exclude = 0 AND w.archive = 0), 0)"
            + " + IFNULL((SELECT SUM(ROUND(mv.amount * cu.rate)) FROM " + MOVES + " mv JOIN wallet w ON mv.wallet_id = w.id"
            + " LEFT JOIN currency cu ON cu.code = w.currency AND cu.account_id = w.account_id"
            + " WHERE w.account_id = :accountId AND w.deleted = 0 AND w.exclude = 0 AND w.archive = 0 AND mv.date_time < :date), 0)";

    /**
     * A wallet (Model.Wallet) with its currency's rate; completed by WALLET_BEFORE_DATE or
     * WALLET_ALL_TIME, which give its balance.
     */
    static final String WALLET_SELECT = "SELECT w.id, w.name, w.color, w.icon, w.currency, w.exclude, w.type, w.archive,"
            + " w.initial_amount AS initialAmount, w.credit_limit AS creditLimit, w.due_date AS dueDate,"
            + " w.statement_date AS statementDate, cu.rate,"
            + " w.initial_amount + IFNULL((SELECT SUM(mv.amount) FROM " + MOVES + " mv WHERE mv.wallet_id = w.id";

    static final String WALLET_BEFORE_DATE = " AND mv.date_time < :date), 0) AS amount"
            + " FROM wallet w LEFT JOIN currency cu ON cu.code = w.currency AND cu.account_id = w.account_id";

    static final String WALLET_ALL_TIME = "), 0) AS amount"
            + " FROM wallet w LEFT JOIN currency cu ON cu.code = w.currency AND cu.account_id = w.account_id";

    static final String WALLET_ORDER = " ORDER BY w.ordering, w.id";

    /**
     * One category's records (Model.Stats) in the main currency.
     */
    static final String STATS_SELECT = "SELECT c.id, c.name, c.color, c.icon, c.default_category AS categoryDefault,"
            + " COUNT(t.id) AS trans, IFNULL(SUM(ROUND(t.amount * cu.rate)), 0) AS amount, 0.0 AS percent"
            + " FROM trans t LEFT JOIN category c ON t.category_id = c.id" + RATE_JOIN;

    /**
     * One subcategory's records (Model.SubcategoryStats) in the main currency.
     */
    static final String SUBCATEGORY_STATS_SELECT = "SELECT sc.id, sc.name, COUNT(t.id) AS trans,"
            + " IFNULL(SUM(ROUND(t.amount * cu.rate)), 0) AS amount, 0.0 AS percent"
            + " FROM trans t JOIN subcategory sc ON t.subcategory_id = sc.id" + RATE_JOIN;

    static final String IN_RANGE = " t.date_time >= :start AND t.date_time < :end";

    /**
     * Put around a subcategory query, it gives each row its percent of the rows' total, largest
     * share first.
     */
    static final String SHARES_START = "WITH s AS (";

    static final String SHARES_END = ") SELECT id, name, trans, amount, IFNULL(amount * 100.0 / (SELECT SUM(amount) FROM s), 0) AS percent"
            + " FROM s ORDER BY percent DESC";
}
