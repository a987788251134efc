/*
 * Reads and writes budgets, the category links attached to them, and spending totals drawn from
 * the transaction table, all through Room's SQLite connection API. Each public method runs its
 * work inside DBUtil.performBlocking on the shared RoomDatabase: reads and deletes prepare a
 * statement, bind arguments by position, step through the rows, map each row to a model object and
 * close the statement in a finally block. Inserts and updates go through three adapters built once
 * in the constructor. Every summing query multiplies each transaction amount by the rate of its
 * wallet's currency and filters on a half-open millisecond range. Each of those queries also
 * requires the transaction, its wallet and its currency row to belong to one account. Queries that
 * take lists expand their IN placeholders at call time, so the position of every later argument
 * depends on the list sizes.
 */
package com.dalrovex.walletmanager.Database.Dao;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.dalrovex.walletmanager.Database.Converter.DateConverter;
import com.dalrovex.walletmanager.Database.Entity.BudgetCategoryEntity;
import com.dalrovex.walletmanager.Database.Entity.BudgetEntity;
import com.dalrovex.walletmanager.Model.Budget;
import com.dalrovex.walletmanager.Model.BudgetCategory;
import com.dalrovex.walletmanager.Model.BudgetCategoryName;
import com.dalrovex.walletmanager.Model.BudgetStats;
import com.dalrovex.walletmanager.Model.BudgetTrans;
import com.dalrovex.walletmanager.Model.DailyTrans;
import com.dalrovex.walletmanager.Model.Trans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Implements BudgetDaoObject on top of one RoomDatabase. The only state kept between calls is the
 * database and the three write adapters, so each query method prepares, binds and closes its own
 * statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BudgetDaoObject_Impl implements BudgetDaoObject {
  // Database whose connections every method borrows through DBUtil.performBlocking. Queries pass
  // (true, false) to get a read-only connection with no transaction. Inserts, updates and deletes
  // pass (false, true) to run on a writer connection inside a transaction.
  private final RoomDatabase __db;

  // Writes budgetCategory link rows. It binds five values in the same order as the column list of
  // its INSERT statement.
  private final EntityInsertAdapter<BudgetCategoryEntity> __insertAdapterOfBudgetCategoryEntity;

  // Writes budget rows. Its twelve bindings must stay in step with the twelve columns named in its
  // INSERT statement.
  private final EntityInsertAdapter<BudgetEntity> __insertAdapterOfBudgetEntity;

  // Rewrites a whole budget row, matched by id. Used only by updateBudget.
  private final EntityDeleteOrUpdateAdapter<BudgetEntity> __updateAdapterOfBudgetEntity;

  // Builds the write adapters once so each insert or update only binds values. Binding is purely
  // positional, so each bind method has to number its values in the same order as the column list
  // in its createQuery.
  public BudgetDaoObject_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBudgetCategoryEntity = new EntityInsertAdapter<BudgetCategoryEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final BudgetCategoryEntity entity) {
        // Position 1 feeds nullif(?, 0). An entity whose id is still 0 is therefore inserted with
        // a NULL id and the database picks the key, instead of 0 being stored.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getBudgetId());
        statement.bindLong(3, entity.getCategoryId());
        statement.bindLong(4, entity.getSubcategoryId());
        statement.bindLong(5, entity.getScope());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR ABORT makes a constraint violation abort this statement and surface as an
        // exception on the calling thread.
        return "INSERT OR ABORT INTO `budgetCategory` (`id`,`budget_id`,`category_id`,`subcategory_id`,`scope`) VALUES (nullif(?, 0),?,?,?,?)";
      }
    };
    this.__insertAdapterOfBudgetEntity = new EntityInsertAdapter<BudgetEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final BudgetEntity entity) {
        statement.bindLong(1, entity.getId());
        // Name and color are nullable text, so a null value is bound as SQL NULL rather than being
        // passed to bindText.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        statement.bindLong(3, entity.getAmount());
        statement.bindLong(4, entity.getSpent());
        statement.bindLong(5, entity.getStatus());
        statement.bindLong(6, entity.getPeriod());
        if (entity.getColor() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getColor());
        }
        statement.bindLong(8, entity.getRepeat());
        statement.bindLong(9, entity.getAccountId());
        statement.bindLong(10, entity.getCategoryId());
        // The start date goes through DateConverter. If the converter returns a null Long, SQL
        // NULL is bound; otherwise its long is stored in start_date. The end date below follows
        // the same rule.
        final Long _tmp = DateConverter.fromDate(entity.getStartDate());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        final Long _tmp_1 = DateConverter.fromDate(entity.getEndDate());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_1);
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Twelve placeholders, with position 1 again wrapped in nullif. An id of 0 lets the
        // database assign the rowid that insertBudget returns.
        return "INSERT OR ABORT INTO `budget` (`id`,`name`,`amount`,`spent`,`status`,`period`,`color`,`repeat`,`account_id`,`category_id`,`start_date`,`end_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__updateAdapterOfBudgetEntity = new EntityDeleteOrUpdateAdapter<BudgetEntity>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final BudgetEntity entity) {
        // Position 1 sets id to the entity's own id and position 13 repeats it for the WHERE
        // clause, so the row keeps its key. Positions 2 to 12 mirror the insert adapter's
        // bindings.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        statement.bindLong(3, entity.getAmount());
        statement.bindLong(4, entity.getSpent());
        statement.bindLong(5, entity.getStatus());
        statement.bindLong(6, entity.getPeriod());
        if (entity.getColor() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getColor());
        }
        statement.bindLong(8, entity.getRepeat());
        statement.bindLong(9, entity.getAccountId());
        statement.bindLong(10, entity.getCategoryId());
        final Long _tmp = DateConverter.fromDate(entity.getStartDate());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp);
        }
        final Long _tmp_1 = DateConverter.fromDate(entity.getEndDate());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_1);
        }
        // This binding must match the id at position 1. Otherwise the SET clause would move the
        // row to a different key.
        statement.bindLong(13, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched by id only. If no row has that id, the statement changes nothing and
        // raises no SQL error.
        return "UPDATE OR ABORT `budget` SET `id` = ?,`name` = ?,`amount` = ?,`spent` = ?,`status` = ?,`period` = ?,`color` = ?,`repeat` = ?,`account_id` = ?,`category_id` = ?,`start_date` = ?,`end_date` = ? WHERE `id` = ?";
      }
    };
  }

  // Returns an empty list because DateConverter is only called here through static methods, so
  // there is no converter instance to supply.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Deletes the budget row with this id inside its own write transaction. This statement touches
  // only the budget table; deleteBudgetCategory clears the links recorded for the same budget id.
  @Override
  public void deleteBudget(final int id) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM budget WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // A single step() runs the DELETE. An id with no row simply deletes nothing.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // The argument is matched against budget_id, so every category link of one budget is removed,
  // not one link row by its own id.
  @Override
  public void deleteBudgetCategory(final int id) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Uses the same write-transaction pattern as deleteBudget. Zero, one or many link rows may
      // be removed.
      final String _sql = "DELETE FROM budgetCategory WHERE budget_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes every link row that points at this subcategory id, whichever budget it belongs to.
  @Override
  public void deleteCategoryBudgetSubcategoryById(final int id) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM budgetCategory WHERE subcategory_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns one spending total per local calendar day of the range, for type-1 transactions of the
  // account, over every category. getBudgetStats computes the same totals limited to a budget's
  // category selection.
  @Override
  @SuppressLint("RestrictedApi")
  public List<BudgetStats> getAllCategoryBudgetStats(final int accountId, final long date,
      final long dateTill) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // date_time holds milliseconds, so dividing by 1000 gives the seconds that 'unixepoch'
      // expects, and 'localtime' shifts to device time before strftime reads the day (%d) and
      // month (%m). Each amount is multiplied by its currency rate and rounded per transaction
      // before summing: three rows of 1 at rate 0.4 add up to 0, not 1. Conditions on w and cu in
      // WHERE drop transactions whose wallet or currency row is missing, because those columns
      // would be NULL.
      final String _sql = "SELECT SUM(ROUND(t.amount*cu.rate)) as amount, CAST(strftime('%d', datetime(t.date_time/1000, 'unixepoch','localtime')) AS int) as day, CAST(strftime('%m', datetime(t.date_time/1000, 'unixepoch','localtime')) AS int) as month FROM trans as t LEFT JOIN wallet as w ON t.wallet_id = w.id LEFT JOIN currency as cu ON w.currency = cu.code WHERE t.account_id = ? AND t.type = 1 AND w.account_id = ? AND cu.account_id = ? AND t.date_time >= ? AND t.date_time < ? GROUP BY day, month ORDER BY month, day";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The account id is bound three times so that the transaction, its wallet and the currency
        // rate all belong to the same account. Positions 4 and 5 then give the range [date,
        // dateTill).
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, date);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, dateTill);
        // A range with no matching transactions yields an empty list, never null.
        final List<BudgetStats> _result = new ArrayList<BudgetStats>();
        // Groups are keyed by day and month only and ordered by month, then day.
        // getDailyTransaction is the variant that also keys by year.
        while (_stmt.step()) {
          final BudgetStats _item;
          final long _tmpAmount;
          // The sum of ROUND values is a real number; getLong reads it back as a whole value.
          _tmpAmount = _stmt.getLong(0);
          final int _tmpDay;
          _tmpDay = (int) (_stmt.getLong(1));
          final int _tmpMonth;
          _tmpMonth = (int) (_stmt.getLong(2));
          // BudgetStats takes day, month and amount in that order, while the columns arrive as
          // amount, day and month.
          _item = new BudgetStats(_tmpDay,_tmpMonth,_tmpAmount);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Totals type-1 spending per category for the account and range, across every category, together
  // with the number of transactions behind each total.
  @Override
  @SuppressLint("RestrictedApi")
  public List<BudgetTrans> getAllCategoryBudgetTrans(final int accountId, final long date,
      final long dateTill) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // Grouping by c.id gives one row per category. Transactions whose category row is missing
      // share the NULL c.id group, which is read back as id 0 with a null color and name.
      // COUNT(t.id) counts the transactions left after the wallet and currency filters.
      final String _sql = "SELECT c.id,c.color,c.icon,c.default_category as categoryDefault,c.name,COUNT(t.id) as trans,SUM(ROUND(t.amount*cu.rate)) as amount FROM trans as t LEFT JOIN category as c ON t.category_id = c.id LEFT JOIN wallet as w ON t.wallet_id = w.id LEFT JOIN currency as cu ON w.currency = cu.code WHERE t.account_id = ? AND t.type = 1 AND w.account_id = ? AND cu.account_id = ? AND t.date_time >= ? AND t.date_time < ? GROUP BY c.id";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The binding order matches getAllCategoryBudgetStats: account id three times, then date
        // and dateTill.
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, date);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, dateTill);
        final List<BudgetTrans> _result = new ArrayList<BudgetTrans>();
        while (_stmt.step()) {
          final BudgetTrans _item;
          final int _tmpCategoryId;
          // Columns are read by position 0 to 6 in SELECT order, so reordering the SELECT list
          // means changing these indexes too.
          _tmpCategoryId = (int) (_stmt.getLong(0));
          final String _tmpColor;
          if (_stmt.isNull(1)) {
            _tmpColor = null;
          } else {
            _tmpColor = _stmt.getText(1);
          }
          final int _tmpIcon;
          _tmpIcon = (int) (_stmt.getLong(2));
          final int _tmpCategoryDefault;
          _tmpCategoryDefault = (int) (_stmt.getLong(3));
          final String _tmpName;
          if (_stmt.isNull(4)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(4);
          }
          final int _tmpTrans;
          _tmpTrans = (int) (_stmt.getLong(5));
          final long _tmpAmount;
          _tmpAmount = _stmt.getLong(6);
          // BudgetTrans takes the count before the icon and the amount before the color, an order
          // that differs from the columns read above.
          _item = new BudgetTrans(_tmpCategoryId,_tmpTrans,_tmpIcon,_tmpAmount,_tmpColor,_tmpName,_tmpCategoryDefault);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the budget with this id as a Budget model, or null when no row matches.
  @Override
  public Budget getBudgetById(final int id) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT b.id,b.name,b.amount,b.account_id as accountId,b.color,b.category_id as categoryId,b.period, b.start_date as date FROM budget as b WHERE b.id = ? GROUP BY b.id";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final Budget _result;
        // The fixed id together with GROUP BY b.id yields at most one row, so one step() decides
        // between building a Budget and returning null.
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(0));
          final String _tmpName;
          if (_stmt.isNull(1)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(1);
          }
          final long _tmpAmount;
          _tmpAmount = _stmt.getLong(2);
          final String _tmpColor;
          if (_stmt.isNull(4)) {
            _tmpColor = null;
          } else {
            _tmpColor = _stmt.getText(4);
          }
          final int _tmpCategoryId;
          _tmpCategoryId = (int) (_stmt.getLong(5));
          final int _tmpPeriod;
          _tmpPeriod = (int) (_stmt.getLong(6));
          final Date _tmpDate;
          final Long _tmpDate_1;
          // start_date is read under the alias date. A NULL column passes a null Long to
          // DateConverter.toDate.
          if (_stmt.isNull(7)) {
            _tmpDate_1 = null;
          } else {
            _tmpDate_1 = _stmt.getLong(7);
          }
          _tmpDate = DateConverter.toDate(_tmpDate_1);
          // The Budget model carries id, name, color, category id, amount, start date and period.
          // The spent, status, repeat and end-date columns are only available through
          // getBudgetEntityById.
          _result = new Budget(_tmpId,_tmpName,_tmpColor,_tmpCategoryId,_tmpAmount,_tmpDate,_tmpPeriod);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Lists the category, subcategory and scope values linked to one budget. An unknown budget gives
  // an empty list, not null.
  @Override
  public List<BudgetCategory> getBudgetCategoryByBudgetId(final int budgetId) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT category_id as categoryId, subcategory_id as subcategoryId, scope FROM budgetCategory WHERE budget_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, budgetId);
        final List<BudgetCategory> _result = new ArrayList<BudgetCategory>();
        // Each row becomes one BudgetCategory. There is no ORDER BY, so the list comes back in
        // whatever order SQLite produces.
        while (_stmt.step()) {
          final BudgetCategory _item;
          final int _tmpCategoryId;
          _tmpCategoryId = (int) (_stmt.getLong(0));
          final int _tmpSubcategoryId;
          _tmpSubcategoryId = (int) (_stmt.getLong(1));
          final int _tmpScope;
          _tmpScope = (int) (_stmt.getLong(2));
          _item = new BudgetCategory(_tmpCategoryId,_tmpSubcategoryId,_tmpScope);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Uses the same row mapping as getBudgetCategoryByBudgetId, narrowed to the links of one
  // category within the budget. This returns that category's subcategory and scope entries.
  @Override
  public List<BudgetCategory> getBudgetCategoryByBudgetIdAndCategoryId(final int budgetId,
      final int categoryId) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT category_id as categoryId, subcategory_id as subcategoryId, scope FROM budgetCategory WHERE budget_id = ? AND category_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, budgetId);
        _argIndex = 2;
        // budgetId goes to position 1 and categoryId to position 2, matching the order of the
        // WHERE clause.
        _stmt.bindLong(_argIndex, categoryId);
        final List<BudgetCategory> _result = new ArrayList<BudgetCategory>();
        while (_stmt.step()) {
          final BudgetCategory _item;
          final int _tmpCategoryId;
          _tmpCategoryId = (int) (_stmt.getLong(0));
          final int _tmpSubcategoryId;
          _tmpSubcategoryId = (int) (_stmt.getLong(1));
          final int _tmpScope;
          _tmpScope = (int) (_stmt.getLong(2));
          _item = new BudgetCategory(_tmpCategoryId,_tmpSubcategoryId,_tmpScope);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Resolves the names behind each link of a budget. Both joins are LEFT joins, so a link whose
  // subcategory id has no subcategory row still appears with a null subcategory name. A missing
  // category row gives a null category name and a defaultCategory that reads as 0.
  @Override
  public List<BudgetCategoryName> getBudgetCategoryName(final int id) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT c.default_category as defaultCategory, c.name as category, s.name as subcategory FROM budgetCategory as bc LEFT JOIN category as c ON bc.category_id = c.id LEFT JOIN subcategory as s ON bc.subcategory_id = s.id WHERE bc.budget_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final List<BudgetCategoryName> _result = new ArrayList<BudgetCategoryName>();
        while (_stmt.step()) {
          final BudgetCategoryName _item;
          final int _tmpDefaultCategory;
          // getLong reads a NULL default_category, from a missing category row, as 0.
          _tmpDefaultCategory = (int) (_stmt.getLong(0));
          final String _tmpCategory;
          if (_stmt.isNull(1)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _stmt.getText(1);
          }
          final String _tmpSubcategory;
          if (_stmt.isNull(2)) {
            _tmpSubcategory = null;
          } else {
            _tmpSubcategory = _stmt.getText(2);
          }
          _item = new BudgetCategoryName(_tmpDefaultCategory,_tmpCategory,_tmpSubcategory);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the full stored budget row, including spent, status, repeat and end date, which the
  // Budget queries leave out. Returns null when no row has this id.
  @Override
  public BudgetEntity getBudgetEntityById(final int id) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM budget WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // With SELECT * the code relies on no fixed column order, so each index is looked up by
        // name before stepping. getColumnIndexOrThrow fails at once if a column was renamed or
        // dropped.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
        final int _columnIndexOfSpent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "spent");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfPeriod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "period");
        final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
        final int _columnIndexOfRepeat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "repeat");
        final int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "account_id");
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category_id");
        final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "start_date");
        final int _columnIndexOfEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end_date");
        final BudgetEntity _result;
        if (_stmt.step()) {
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final long _tmpAmount;
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
          final long _tmpSpent;
          _tmpSpent = _stmt.getLong(_columnIndexOfSpent);
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          final int _tmpPeriod;
          _tmpPeriod = (int) (_stmt.getLong(_columnIndexOfPeriod));
          final String _tmpColor;
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor);
          }
          final int _tmpRepeat;
          _tmpRepeat = (int) (_stmt.getLong(_columnIndexOfRepeat));
          final int _tmpAccountId;
          _tmpAccountId = (int) (_stmt.getLong(_columnIndexOfAccountId));
          final int _tmpCategoryId;
          _tmpCategoryId = (int) (_stmt.getLong(_columnIndexOfCategoryId));
          final Date _tmpStartDate;
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfStartDate);
          }
          _tmpStartDate = DateConverter.toDate(_tmp);
          final Date _tmpEndDate;
          final Long _tmp_1;
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfEndDate);
          }
          _tmpEndDate = DateConverter.toDate(_tmp_1);
          // The BudgetEntity constructor takes no id, so the key is read afterwards and applied
          // with setId. Without this, the returned entity would not carry the stored id that
          // updateBudget matches on.
          _result = new BudgetEntity(_tmpName,_tmpColor,_tmpAmount,_tmpSpent,_tmpStatus,_tmpPeriod,_tmpRepeat,_tmpAccountId,_tmpCategoryId,_tmpStartDate,_tmpEndDate);
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _result.setId(_tmpId);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sums converted amounts of one transaction type for the account over [start, end), across every
  // category. The outer SUM over the inner rows always produces exactly one row. When nothing
  // matches, SUM is NULL and getLong reads it as 0, so the caller gets 0 rather than null.
  @Override
  public long getBudgetSpent(final long start, final long end, final int type, final int accountId) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // The inner SELECT picks each amount with its wallet's currency rate. The outer query rounds
      // each product before adding, so two rows of 5 at rate 0.3 give 2 + 2 = 4, not 3.
      final String _sql = "SELECT SUM(ROUND(amount*rate)) FROM (SELECT t.amount,c.rate FROM trans as t LEFT JOIN wallet as w ON t.wallet_id = w.id LEFT JOIN currency as c ON w.currency = c.code WHERE t.date_time >= ? AND t.date_time < ? AND t.type = ? AND t.account_id = ? AND w.account_id = ? AND c.account_id = ?) as t1";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Binding order follows the SQL: start, end, type, then the account id for the
        // transaction, the wallet and the currency.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, start);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, end);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, type);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, accountId);
        final long _result;
        if (_stmt.step()) {
          final long _tmp;
          _tmp = _stmt.getLong(0);
          _result = _tmp;
        } else {
          _result = 0L;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Computes the same total, restricted to a budget's selection. A transaction counts if its
  // category is in categoryId, or its subcategory is in subcategoryId, or its category is in
  // noSubcategoryCategoryId and its subcategory_id is 0.
  @Override
  public long getBudgetSpent(final List<Integer> categoryId,
      final List<Integer> noSubcategoryCategoryId, final List<Integer> subcategoryId,
      final long start, final long end, final int type, final int accountId) {
    // The SQL is assembled before performBlocking because the number of placeholders in each IN
    // list depends on the size of that list at call time.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT SUM(ROUND(amount*rate)) FROM (SELECT t.amount,c.rate FROM trans as t LEFT JOIN wallet as w ON t.wallet_id = w.id LEFT JOIN currency as c ON w.currency = c.code WHERE (t.category_id IN (");
    // A null list still gets one placeholder, later bound to NULL. Since x IN (NULL) is never
    // true, a null list matches nothing. An empty list adds no placeholder and shifts later
    // positions by zero.
    final int _inputSize = categoryId == null ? 1 : categoryId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") OR t.subcategory_id IN (");
    final int _inputSize_1 = subcategoryId == null ? 1 : subcategoryId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") OR (t.category_id IN (");
    final int _inputSize_2 = noSubcategoryCategoryId == null ? 1 : noSubcategoryCategoryId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    // The placeholders appear in SQL order: categories, subcategories, then no-subcategory
    // categories. This differs from the method's parameter order, and all binding below follows
    // the SQL order.
    _stringBuilder.append(") AND t.subcategory_id = 0)) AND t.date_time >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND t.date_time < ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND t.type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND t.account_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND w.account_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND c.account_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") as t1");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (categoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Integer _item : categoryId) {
            // A null element inside a list binds NULL, which never equals a stored id, so it
            // matches nothing.
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        // The start of each group is recomputed from the list sizes rather than taken from the
        // loop counter, because a null list binds its single NULL without advancing _argIndex.
        // With sizes 2, 3 and 1: categories at 1-2, subcategories at 3-5, no-subcategory
        // categories at 6, start at 7, end at 8, type at 9, account id at 10, 11 and 12.
        _argIndex = 1 + _inputSize;
        if (subcategoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Integer _item_1 : subcategoryId) {
            if (_item_1 == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item_1);
            }
            _argIndex++;
          }
        }
        _argIndex = 1 + _inputSize + _inputSize_1;
        if (noSubcategoryCategoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Integer _item_2 : noSubcategoryCategoryId) {
            if (_item_2 == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item_2);
            }
            _argIndex++;
          }
        }
        _argIndex = 1 + _inputSize + _inputSize_1 + _inputSize_2;
        _stmt.bindLong(_argIndex, start);
        _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2;
        _stmt.bindLong(_argIndex, end);
        _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2;
        _stmt.bindLong(_argIndex, type);
        _argIndex = 4 + _inputSize + _inputSize_1 + _inputSize_2;
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 5 + _inputSize + _inputSize_1 + _inputSize_2;
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 6 + _inputSize + _inputSize_1 + _inputSize_2;
        _stmt.bindLong(_argIndex, accountId);
        final long _result;
        // The aggregate always returns a row; a NULL sum reads as 0.
        if (_stmt.step()) {
          final long _tmp;
          _tmp = _stmt.getLong(0);
          _result = _tmp;
        } else {
          _result = 0L;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Computes per-day totals like getAllCategoryBudgetStats, restricted by the same three-way
  // category test as the list form of getBudgetSpent. The type is fixed at 1 in the SQL rather
  // than passed in.
  @Override
  @SuppressLint("RestrictedApi")
  public List<BudgetStats> getBudgetStats(final List<Integer> categoryId,
      final List<Integer> noSubcategoryCategoryId, final List<Integer> subcategoryId,
      final int accountId, final long date, final long dateTill) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // The day and month keys use the same millisecond-to-local-time conversion as
    // getAllCategoryBudgetStats.
    _stringBuilder.append("SELECT SUM(ROUND(t.amount*cu.rate)) as amount, CAST(strftime('%d', datetime(t.date_time/1000, 'unixepoch','localtime')) AS int) as day, CAST(strftime('%m', datetime(t.date_time/1000, 'unixepoch','localtime')) AS int) as month FROM trans as t LEFT JOIN wallet as w ON t.wallet_id = w.id LEFT JOIN currency as cu ON w.currency = cu.code WHERE (t.category_id IN (");
    final int _inputSize = categoryId == null ? 1 : categoryId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") OR t.subcategory_id IN (");
    final int _inputSize_1 = subcategoryId == null ? 1 : subcategoryId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") OR (t.category_id IN (");
    final int _inputSize_2 = noSubcategoryCategoryId == null ? 1 : noSubcategoryCategoryId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    // After the lists, this query's fixed placeholders run account id three times, then date and
    // dateTill. This order differs from getBudgetSpent, where the range and type come first.
    _stringBuilder.append(") AND t.subcategory_id = 0)) AND t.account_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND t.type = 1 AND w.account_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND cu.account_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND t.date_time >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND t.date_time < ");
    _stringBuilder.append("?");
    _stringBuilder.append(" GROUP BY day, month ORDER BY month, day");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (categoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Integer _item : categoryId) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        _argIndex = 1 + _inputSize;
        if (subcategoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Integer _item_1 : subcategoryId) {
            if (_item_1 == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item_1);
            }
            _argIndex++;
          }
        }
        _argIndex = 1 + _inputSize + _inputSize_1;
        if (noSubcategoryCategoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Integer _item_2 : noSubcategoryCategoryId) {
            if (_item_2 == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item_2);
            }
            _argIndex++;
          }
        }
        // With list sizes 1, 0 and 2, the account id lands at positions 4, 5 and 6, date at 7 and
        // dateTill at 8.
        _argIndex = 1 + _inputSize + _inputSize_1 + _inputSize_2;
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2;
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2;
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 4 + _inputSize + _inputSize_1 + _inputSize_2;
        _stmt.bindLong(_argIndex, date);
        _argIndex = 5 + _inputSize + _inputSize_1 + _inputSize_2;
        _stmt.bindLong(_argIndex, dateTill);
        final List<BudgetStats> _result = new ArrayList<BudgetStats>();
        // Rows map to BudgetStats exactly as in getAllCategoryBudgetStats: day and month by
        // position 1 and 2, amount by position 0.
        while (_stmt.step()) {
          final BudgetStats _item_3;
          final long _tmpAmount;
          _tmpAmount = _stmt.getLong(0);
          final int _tmpDay;
          _tmpDay = (int) (_stmt.getLong(1));
          final int _tmpMonth;
          _tmpMonth = (int) (_stmt.getLong(2));
          _item_3 = new BudgetStats(_tmpDay,_tmpMonth,_tmpAmount);
          _result.add(_item_3);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns per-category totals and counts like getAllCategoryBudgetTrans, limited to transactions
  // the budget selection matches. A transaction that qualifies through its subcategory is still
  // grouped under the category stored on the transaction.
  @Override
  @SuppressLint("RestrictedApi")
  public List<BudgetTrans> getBudgetTrans(final List<Integer> categoryId,
      final List<Integer> noSubcategoryCategoryId, final List<Integer> subcategoryId,
      final int accountId, final long date, final long dateTill) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT c.id,c.color,c.icon,c.default_category as categoryDefault,c.name,COUNT(t.id) as trans,SUM(ROUND(t.amount*cu.rate)) as amount FROM trans as t LEFT JOIN category as c ON t.category_id = c.id LEFT JOIN wallet as w ON t.wallet_id = w.id LEFT JOIN currency as cu ON w.currency = cu.code WHERE (t.category_id IN (");
    final int _inputSize = categoryId == null ? 1 : categoryId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") OR t.subcategory_id IN (");
    final int _inputSize_1 = subcategoryId == null ? 1 : subcategoryId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") OR (t.category_id IN (");
    final int _inputSize_2 = noSubcategoryCategoryId == null ? 1 : noSubcategoryCategoryId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") AND t.subcategory_id = 0)) AND t.account_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND t.type = 1 AND w.account_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND cu.account_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND t.date_time >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND t.date_time < ");
    _stringBuilder.append("?");
    // One row per category c.id. There is no ORDER BY, so row order is whatever SQLite produces.
    _stringBuilder.append(" GROUP BY c.id");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (categoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Integer _item : categoryId) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        _argIndex = 1 + _inputSize;
        if (subcategoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Integer _item_1 : subcategoryId) {
            if (_item_1 == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item_1);
            }
            _argIndex++;
          }
        }
        _argIndex = 1 + _inputSize + _inputSize_1;
        if (noSubcategoryCategoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Integer _item_2 : noSubcategoryCategoryId) {
            if (_item_2 == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item_2);
            }
            _argIndex++;
          }
        }
        // Uses the same fixed-argument order as getBudgetStats: account id three times, then date
        // and dateTill.
        _argIndex = 1 + _inputSize + _inputSize_1 + _inputSize_2;
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2;
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2;
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 4 + _inputSize + _inputSize_1 + _inputSize_2;
        _stmt.bindLong(_argIndex, date);
        _argIndex = 5 + _inputSize + _inputSize_1 + _inputSize_2;
        _stmt.bindLong(_argIndex, dateTill);
        final List<BudgetTrans> _result = new ArrayList<BudgetTrans>();
        while (_stmt.step()) {
          final BudgetTrans _item_3;
          final int _tmpCategoryId;
          _tmpCategoryId = (int) (_stmt.getLong(0));
          final String _tmpColor;
          if (_stmt.isNull(1)) {
            _tmpColor = null;
          } else {
            _tmpColor = _stmt.getText(1);
          }
          final int _tmpIcon;
          _tmpIcon = (int) (_stmt.getLong(2));
          final int _tmpCategoryDefault;
          _tmpCategoryDefault = (int) (_stmt.getLong(3));
          final String _tmpName;
          if (_stmt.isNull(4)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(4);
          }
          final int _tmpTrans;
          _tmpTrans = (int) (_stmt.getLong(5));
          final long _tmpAmount;
          _tmpAmount = _stmt.getLong(6);
          // Builds each row with the same positional mapping as getAllCategoryBudgetTrans.
          _item_3 = new BudgetTrans(_tmpCategoryId,_tmpTrans,_tmpIcon,_tmpAmount,_tmpColor,_tmpName,_tmpCategoryDefault);
          _result.add(_item_3);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Lists the account's budgets with the given status, sorted by period. GROUP BY b.id keeps one
  // row per budget. No match gives an empty list.
  @Override
  public List<Budget> getBudgets(final int accountId, final int status) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT b.id,b.name,b.amount,b.account_id as accountId,b.color,b.category_id as categoryId,b.period, b.start_date as date FROM budget as b WHERE b.account_id = ? AND b.status = ? GROUP BY b.id ORDER BY b.period";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, status);
        final List<Budget> _result = new ArrayList<Budget>();
        // Columns map to Budget exactly as in getBudgetById, but every row is collected instead of
        // only the first.
        while (_stmt.step()) {
          final Budget _item;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(0));
          final String _tmpName;
          if (_stmt.isNull(1)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(1);
          }
          final long _tmpAmount;
          _tmpAmount = _stmt.getLong(2);
          final String _tmpColor;
          if (_stmt.isNull(4)) {
            _tmpColor = null;
          } else {
            _tmpColor = _stmt.getText(4);
          }
          final int _tmpCategoryId;
          _tmpCategoryId = (int) (_stmt.getLong(5));
          final int _tmpPeriod;
          _tmpPeriod = (int) (_stmt.getLong(6));
          final Date _tmpDate;
          final Long _tmpDate_1;
          if (_stmt.isNull(7)) {
            _tmpDate_1 = null;
          } else {
            _tmpDate_1 = _stmt.getLong(7);
          }
          _tmpDate = DateConverter.toDate(_tmpDate_1);
          _item = new Budget(_tmpId,_tmpName,_tmpColor,_tmpCategoryId,_tmpAmount,_tmpDate,_tmpPeriod);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Works like getBudgets but filters on a set of period values instead of a status.
  @Override
  public List<Budget> getBudgetsByPeriod(final int accountId, final List<Integer> period) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT b.id,b.name,b.amount,b.account_id as accountId,b.color,b.category_id as categoryId,b.period, b.start_date as date FROM budget as b WHERE b.account_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND b.period IN (");
    // A null period list becomes a single NULL placeholder and matches no budget. An empty list
    // leaves the IN list without placeholders.
    final int _inputSize = period == null ? 1 : period.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") GROUP BY b.id ORDER BY b.period");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The account id is bound first at position 1, so the period values start at position 2
        // and follow one per placeholder.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 2;
        if (period == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Integer _item : period) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        final List<Budget> _result = new ArrayList<Budget>();
        while (_stmt.step()) {
          final Budget _item_1;
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(0));
          final String _tmpName;
          if (_stmt.isNull(1)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(1);
          }
          final long _tmpAmount;
          _tmpAmount = _stmt.getLong(2);
          final String _tmpColor;
          if (_stmt.isNull(4)) {
            _tmpColor = null;
          } else {
            _tmpColor = _stmt.getText(4);
          }
          final int _tmpCategoryId;
          _tmpCategoryId = (int) (_stmt.getLong(5));
          final int _tmpPeriod;
          _tmpPeriod = (int) (_stmt.getLong(6));
          final Date _tmpDate;
          final Long _tmpDate_1;
          if (_stmt.isNull(7)) {
            _tmpDate_1 = null;
          } else {
            _tmpDate_1 = _stmt.getLong(7);
          }
          _tmpDate = DateConverter.toDate(_tmpDate_1);
          _item_1 = new Budget(_tmpId,_tmpName,_tmpColor,_tmpCategoryId,_tmpAmount,_tmpDate,_tmpPeriod);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns per-day totals with the year included, so the same day in different years stays apart,
  // ordered newest day first. There is no type filter, so every transaction type in the range adds
  // to a day's total.
  @Override
  @SuppressLint("RestrictedApi")
  public List<DailyTrans> getDailyTransaction(final List<Integer> categoryId,
      final List<Integer> noSubcategoryCategoryId, final List<Integer> subcategoryId,
      final int accountId, final long date, final long dateTill) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // %Y adds the local year to the day and month keys, derived from date_time the same way.
    _stringBuilder.append("SELECT SUM(ROUND(t.amount*c.rate)) as amount, CAST(strftime('%d', datetime(t.date_time/1000, 'unixepoch','localtime')) AS int) as day,CAST(strftime('%m', datetime(t.date_time/1000, 'unixepoch','localtime')) AS int) as month,CAST(strftime('%Y', datetime(t.date_time/1000, 'unixepoch','localtime')) AS int) as year FROM trans as t LEFT JOIN wallet as w ON t.wallet_id = w.id LEFT JOIN currency as c ON w.currency = c.code WHERE (t.category_id IN (");
    final int _inputSize = categoryId == null ? 1 : categoryId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") OR t.subcategory_id IN (");
    final int _inputSize_1 = subcategoryId == null ? 1 : subcategoryId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") OR (t.category_id IN (");
    final int _inputSize_2 = noSubcategoryCategoryId == null ? 1 : noSubcategoryCategoryId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") AND t.subcategory_id = 0)) AND t.account_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND t.date_time >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND t.date_time < ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND c.account_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND w.account_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" GROUP BY day, month, year ORDER BY year DESC, month DESC, day DESC");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (categoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Integer _item : categoryId) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        _argIndex = 1 + _inputSize;
        if (subcategoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Integer _item_1 : subcategoryId) {
            if (_item_1 == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item_1);
            }
            _argIndex++;
          }
        }
        _argIndex = 1 + _inputSize + _inputSize_1;
        if (noSubcategoryCategoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Integer _item_2 : noSubcategoryCategoryId) {
            if (_item_2 == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item_2);
            }
            _argIndex++;
          }
        }
        // The fixed arguments follow this query's own order: account id, date, dateTill, then the
        // account id again for the currency and for the wallet. With list sizes 2, 1 and 1 they
        // take positions 5 to 9.
        _argIndex = 1 + _inputSize + _inputSize_1 + _inputSize_2;
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2;
        _stmt.bindLong(_argIndex, date);
        _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2;
        _stmt.bindLong(_argIndex, dateTill);
        _argIndex = 4 + _inputSize + _inputSize_1 + _inputSize_2;
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 5 + _inputSize + _inputSize_1 + _inputSize_2;
        _stmt.bindLong(_argIndex, accountId);
        final List<DailyTrans> _result = new ArrayList<DailyTrans>();
        while (_stmt.step()) {
          final DailyTrans _item_3;
          final long _tmpAmount;
          _tmpAmount = _stmt.getLong(0);
          final int _tmpDay;
          _tmpDay = (int) (_stmt.getLong(1));
          final int _tmpMonth;
          _tmpMonth = (int) (_stmt.getLong(2));
          final int _tmpYear;
          _tmpYear = (int) (_stmt.getLong(3));
          // DailyTrans takes day, month, year and amount, while the columns arrive as amount, day,
          // month and year.
          _item_3 = new DailyTrans(_tmpDay,_tmpMonth,_tmpYear,_tmpAmount);
          _result.add(_item_3);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the matching transactions themselves, newest first. Each comes with its category,
  // subcategory, wallets, currencies, debt links and attached media paths. The amounts are the
  // stored values, not multiplied by a rate.
  @Override
  public List<Trans> getTransactionsFromDate(final List<Integer> categoryId,
      final List<Integer> noSubcategoryCategoryId, final List<Integer> subcategoryId,
      final int accountId, final long date, final long dateTill) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // The media and debt-media joins can yield several rows per transaction. GROUP BY t.id folds
    // them into one row, and GROUP_CONCAT joins the paths with commas. Besides the transaction's
    // own account, only cu.account_id is tested, and the type is not filtered.
    _stringBuilder.append("SELECT d.id as debtId, d.color as debtColor,d.type as debtType,dt.id as debtTransId, dt.type as debtTransType,t.id,t.note,t.memo,t.trans_amount as transAmount, t.subcategory_id as subcategoryId, sc.name as subcategory,c.icon,c.color,c.default_category as categoryDefault,t.fee_id as feeId,cu.code as currency, tw.currency as toCurrency,t.amount,t.date_time as dateTime,t.type,w.name as wallet, tw.name as transferWallet, t.wallet_id as walletId, t.transfer_wallet_id as transferWalletId ,c.name as category, c.id as categoryId, GROUP_CONCAT(m.path) as media, GROUP_CONCAT(dm.path) as debtMedia FROM trans t LEFT JOIN category as c ON t.category_id = c.id LEFT JOIN wallet as w ON t.wallet_id = w.id LEFT JOIN currency as cu ON w.currency = cu.code LEFT JOIN wallet as tw ON t.transfer_wallet_id = tw.id LEFT JOIN media as m ON m.trans_id = t.id LEFT JOIN debt as d ON t.debt_id = d.id LEFT JOIN debtTrans as dt ON t.debt_trans_id = dt.id LEFT JOIN debtMedia as dm ON dt.id = dm.debt_trans_id LEFT JOIN subcategory as sc ON t.subcategory_id = sc.id WHERE (t.category_id IN (");
    final int _inputSize = categoryId == null ? 1 : categoryId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") OR t.subcategory_id IN (");
    final int _inputSize_1 = subcategoryId == null ? 1 : subcategoryId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") OR (t.category_id IN (");
    final int _inputSize_2 = noSubcategoryCategoryId == null ? 1 : noSubcategoryCategoryId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(") AND t.subcategory_id = 0)) AND t.account_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND t.date_time >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND t.date_time < ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND cu.account_id = ");
    _stringBuilder.append("?");
    // Rows are ordered by the raw millisecond timestamp, newest first.
    _stringBuilder.append(" GROUP BY t.id ORDER BY t.date_time DESC");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (categoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Integer _item : categoryId) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        _argIndex = 1 + _inputSize;
        if (subcategoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Integer _item_1 : subcategoryId) {
            if (_item_1 == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item_1);
            }
            _argIndex++;
          }
        }
        _argIndex = 1 + _inputSize + _inputSize_1;
        if (noSubcategoryCategoryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Integer _item_2 : noSubcategoryCategoryId) {
            if (_item_2 == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item_2);
            }
            _argIndex++;
          }
        }
        // The fixed arguments are account id, date, dateTill, then the account id for the
        // currency. With one element per list they take positions 4 to 7.
        _argIndex = 1 + _inputSize + _inputSize_1 + _inputSize_2;
        _stmt.bindLong(_argIndex, accountId);
        _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2;
        _stmt.bindLong(_argIndex, date);
        _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2;
        _stmt.bindLong(_argIndex, dateTill);
        _argIndex = 4 + _inputSize + _inputSize_1 + _inputSize_2;
        _stmt.bindLong(_argIndex, accountId);
        final List<Trans> _result = new ArrayList<Trans>();
        // Every field is read by its position in the SELECT list, from 0 (debtId) to 27
        // (debtMedia). Adding or reordering columns there shifts all of these indexes.
        while (_stmt.step()) {
          final Trans _item_3;
          final String _tmpNote;
          if (_stmt.isNull(6)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(6);
          }
          final String _tmpMemo;
          if (_stmt.isNull(7)) {
            _tmpMemo = null;
          } else {
            _tmpMemo = _stmt.getText(7);
          }
          final String _tmpColor;
          if (_stmt.isNull(12)) {
            _tmpColor = null;
          } else {
            _tmpColor = _stmt.getText(12);
          }
          final int _tmpIcon;
          _tmpIcon = (int) (_stmt.getLong(11));
          final String _tmpCurrency;
          if (_stmt.isNull(15)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _stmt.getText(15);
          }
          final String _tmpToCurrency;
          if (_stmt.isNull(16)) {
            _tmpToCurrency = null;
          } else {
            _tmpToCurrency = _stmt.getText(16);
          }
          final long _tmpAmount;
          _tmpAmount = _stmt.getLong(17);
          final Date _tmpDate;
          final Long _tmpDate_1;
          // dateTime arrives as milliseconds and goes through DateConverter.toDate. A NULL column
          // passes null.
          if (_stmt.isNull(18)) {
            _tmpDate_1 = null;
          } else {
            _tmpDate_1 = _stmt.getLong(18);
          }
          _tmpDate = DateConverter.toDate(_tmpDate_1);
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(19));
          final String _tmpWallet;
          if (_stmt.isNull(20)) {
            _tmpWallet = null;
          } else {
            _tmpWallet = _stmt.getText(20);
          }
          final String _tmpTransferWallet;
          if (_stmt.isNull(21)) {
            _tmpTransferWallet = null;
          } else {
            _tmpTransferWallet = _stmt.getText(21);
          }
          final int _tmpWalletId;
          _tmpWalletId = (int) (_stmt.getLong(22));
          final int _tmpTransferWalletId;
          // A transaction with no transfer wallet has a NULL transfer_wallet_id, which getLong
          // reads as 0. Its transfer wallet name and target currency come back as null.
          _tmpTransferWalletId = (int) (_stmt.getLong(23));
          final String _tmpCategory;
          if (_stmt.isNull(24)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _stmt.getText(24);
          }
          final int _tmpCategoryId;
          _tmpCategoryId = (int) (_stmt.getLong(25));
          final int _tmpCategoryDefault;
          _tmpCategoryDefault = (int) (_stmt.getLong(13));
          final int _tmpFeeId;
          _tmpFeeId = (int) (_stmt.getLong(14));
          final String _tmpMedia;
          if (_stmt.isNull(26)) {
            _tmpMedia = null;
          } else {
            _tmpMedia = _stmt.getText(26);
          }
          final String _tmpDebtMedia;
          if (_stmt.isNull(27)) {
            _tmpDebtMedia = null;
          } else {
            _tmpDebtMedia = _stmt.getText(27);
          }
          final long _tmpTransAmount;
          _tmpTransAmount = _stmt.getLong(8);
          final String _tmpDebtColor;
          if (_stmt.isNull(1)) {
            _tmpDebtColor = null;
          } else {
            _tmpDebtColor = _stmt.getText(1);
          }
          final int _tmpDebtId;
          // Debt and debt-transaction ids and types come from LEFT JOINs. A transaction with no
          // debt reads them as 0 and its debt color as null.
          _tmpDebtId = (int) (_stmt.getLong(0));
          final int _tmpDebtType;
          _tmpDebtType = (int) (_stmt.getLong(2));
          final int _tmpDebtTransId;
          _tmpDebtTransId = (int) (_stmt.getLong(3));
          final int _tmpDebtTransType;
          _tmpDebtTransType = (int) (_stmt.getLong(4));
          final String _tmpSubcategory;
          if (_stmt.isNull(10)) {
            _tmpSubcategory = null;
          } else {
            _tmpSubcategory = _stmt.getText(10);
          }
          final int _tmpSubcategoryId;
          _tmpSubcategoryId = (int) (_stmt.getLong(9));
          // The Trans constructor takes its fields in its own order, not in column order. The id
          // is not a constructor argument and is set afterwards from column 5.
          _item_3 = new Trans(_tmpNote,_tmpMemo,_tmpColor,_tmpIcon,_tmpCurrency,_tmpToCurrency,_tmpDate,_tmpAmount,_tmpWallet,_tmpType,_tmpTransferWallet,_tmpWalletId,_tmpTransferWalletId,_tmpCategory,_tmpCategoryId,_tmpCategoryDefault,_tmpFeeId,_tmpMedia,_tmpDebtMedia,_tmpTransAmount,_tmpDebtColor,_tmpDebtId,_tmpDebtType,_tmpDebtTransId,_tmpDebtTransType,_tmpSubcategory,_tmpSubcategoryId);
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(5));
          _item_3.setId(_tmpId);
          _result.add(_item_3);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Inserts the budget in a write transaction and returns the inserted row's rowid from
  // insertAndReturnId. When the entity's id was 0, nullif made the database choose that value.
  @Override
  public long insertBudget(final BudgetEntity budget) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfBudgetEntity.insertAndReturnId(_connection, budget);
    });
  }

  // Inserts one budget-category link in a write transaction. The new row id is not returned.
  @Override
  public void insertBudgetCategory(final BudgetCategoryEntity budgetCategory) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfBudgetCategoryEntity.insert(_connection, budgetCategory);
      return null;
    });
  }

  // Writes every column of the entity back to the row with the same id, in a write transaction.
  // All fields are overwritten, so the entity should come from getBudgetEntityById or be fully
  // filled. Otherwise spent, status, repeat and end date are replaced by whatever it holds.
  @Override
  public void updateBudget(final BudgetEntity budget) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The number of rows returned by handle is discarded, so updating a missing id gives the
      // caller no signal.
      __updateAdapterOfBudgetEntity.handle(_connection, budget);
      return null;
    });
  }
}
