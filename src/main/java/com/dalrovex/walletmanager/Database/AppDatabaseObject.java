/*
 * Builds one process-wide Room database over the sixteen listed entity tables and hands out its
 * DAOs. getInstance creates the instance under the class lock, registers a creation callback and
 * opens the file at once, so a brand-new file is seeded by insertDefaultRows before anything reads
 * from it. Seeding writes the account row first, because its generated id feeds the currency,
 * wallet and category rows. restoreDatabase closes the instance and clears the shared field under
 * the same lock, so the next getInstance call builds a fresh one.
 */
package com.dalrovex.walletmanager.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dalrovex.walletmanager.Database.Converter.DateConverter;
import com.dalrovex.walletmanager.Database.Dao.AccountDaoObject;
import com.dalrovex.walletmanager.Database.Dao.BudgetDaoObject;
import com.dalrovex.walletmanager.Database.Dao.BudgetDaoObject_Impl;
import com.dalrovex.walletmanager.Database.Dao.CalenderDaoObject;
import com.dalrovex.walletmanager.Database.Dao.CategoryDaoObject;
import com.dalrovex.walletmanager.Database.Dao.CurrencyDaoObject;
import com.dalrovex.walletmanager.Database.Dao.DebtDaoObject;
import com.dalrovex.walletmanager.Database.Dao.ExportDaoObject;
import com.dalrovex.walletmanager.Database.Dao.GoalDaoObject;
import com.dalrovex.walletmanager.Database.Dao.RecurringDaoObject;
import com.dalrovex.walletmanager.Database.Dao.StatisticDaoObject;
import com.dalrovex.walletmanager.Database.Dao.TemplateDaoObject;
import com.dalrovex.walletmanager.Database.Dao.TransDaoObject;
import com.dalrovex.walletmanager.Database.Dao.WalletDaoObject;
import com.dalrovex.walletmanager.Database.Entity.AccountEntity;
import com.dalrovex.walletmanager.Database.Entity.BudgetCategoryEntity;
import com.dalrovex.walletmanager.Database.Entity.BudgetEntity;
import com.dalrovex.walletmanager.Database.Entity.CategoryEntity;
import com.dalrovex.walletmanager.Database.Entity.CurrencyEntity;
import com.dalrovex.walletmanager.Database.Entity.DebtEntity;
import com.dalrovex.walletmanager.Database.Entity.DebtMediaEntity;
import com.dalrovex.walletmanager.Database.Entity.DebtTransEntity;
import com.dalrovex.walletmanager.Database.Entity.GoalEntity;
import com.dalrovex.walletmanager.Database.Entity.GoalTransEntity;
import com.dalrovex.walletmanager.Database.Entity.MediaEntity;
import com.dalrovex.walletmanager.Database.Entity.RecurringEntity;
import com.dalrovex.walletmanager.Database.Entity.SubcategoryEntity;
import com.dalrovex.walletmanager.Database.Entity.TemplateEntity;
import com.dalrovex.walletmanager.Database.Entity.TransEntity;
import com.dalrovex.walletmanager.Database.Entity.WalletEntity;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;

import java.util.Currency;
import java.util.Locale;

/**
 * The app's Room database, the file "wallet-database". A new database starts with one account in
 * the device's currency, its cash wallet and the built-in categories.
 */
@Database(entities = {AccountEntity.class, BudgetEntity.class, BudgetCategoryEntity.class, CategoryEntity.class,
        CurrencyEntity.class, DebtEntity.class, DebtMediaEntity.class, DebtTransEntity.class, GoalEntity.class,
        GoalTransEntity.class, MediaEntity.class, RecurringEntity.class, SubcategoryEntity.class, TemplateEntity.class,
        TransEntity.class, WalletEntity.class}, version = 1, exportSchema = false)
@TypeConverters(DateConverter.class)
public abstract class AppDatabaseObject extends RoomDatabase {

    public static final String DATABASE_NAME = "wallet-database";

    /**
     * The built-in categories: default_category number, type (1 income, 2 expense) and colour; a
     * row's icon is its position here. Numbers from 25 up are the debt categories.
     */
    private static final int[][] DEFAULT_CATEGORIES = {
            {1, 2, 0xF44336}, {2, 2, 0xE91E63}, {3, 2, 0x3F51B5}, {4, 2, 0x795548}, {5, 2, 0xFF9800},
            {6, 2, 0x4CAF50}, {7, 2, 0x9C27B0}, {8, 2, 0x009688}, {12, 2, 0x607D8B},
            {9, 1, 0x2196F3}, {10, 1, 0x00BCD4}, {11, 1, 0xCDDC39},
            {25, 1, 0xFF5722}, {26, 2, 0x8BC34A}, {27, 2, 0xFFC107}, {28, 1, 0x03A9F4}};

    /**
     * The built-in subcategories: their category's number and their name.
     */
    private static final int[][] DEFAULT_SUBCATEGORIES = {
            {1, R.string.subcategory_breakfast}, {1, R.string.subcategory_lunch}, {1, R.string.subcategory_dinner},
            {3, R.string.subcategory_taxi}, {3, R.string.subcategory_fuel},
            {5, R.string.subcategory_electricity}, {5, R.string.subcategory_water}, {5, R.string.subcategory_internet}};

    // The single shared database, read and written only while holding the class lock: getInstance
    // sets it and restoreDatabase clears it.
    private static AppDatabaseObject instance;

    // Created on first request and then reused for the life of this database object; guarded by
    // this object's lock, so two threads asking at once still get one implementation.
    private BudgetDaoObject budgetDaoObject;

    // Static synchronized, so it locks on the class just as restoreDatabase does; it cannot return
    // an instance that restoreDatabase has closed, because the field is cleared before that lock
    // is released.
    public static synchronized AppDatabaseObject getInstance(Context context) {
        if (instance == null) {
            // The application context outlives any screen that calls in; the callback keeps it so
            // it can read strings and record the first account.
            Context appContext = context.getApplicationContext();
            instance = Room.databaseBuilder(appContext, AppDatabaseObject.class, DATABASE_NAME)
                    .addCallback(new Callback() {
                        // Room calls onCreate only when it creates the database file, not when it
                        // opens an existing one, so a restored backup keeps its own rows and is
                        // not seeded again.
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            insertDefaultRows(db, appContext);
                        }
                    })
                    .build();
            // Opened at once, so that a new database's account is the current one before the
            // screens read the current account id.
            instance.getOpenHelper().getWritableDatabase();
        }
        return instance;
    }

    /**
     * Writes the first account and makes it the current one, with its main currency at rate 1,
     * its cash wallet and the built-in categories.
     */
    static void insertDefaultRows(SupportSQLiteDatabase db, Context context) {
        // The device's currency when the app lists it, as the account screens pick it, else USD.
        String code = "USD";
        // Currency.getInstance throws when the default locale has no supported country, and
        // getCurrencyCode throws on the null returned for a region without a currency; either way
        // code stays USD.
        try {
            code = Currency.getInstance(Locale.getDefault()).getCurrencyCode();
        } catch (Exception ignored) {
        }
        // The code must be in DataUtil's list, because the symbol lookup below uses its position
        // there; a code missing from the list would give index -1.
        if (!DataUtil.getCurrencyCode().contains(code)) {
            code = "USD";
        }
        // Relies on the code list and the symbol list being in the same order: a code at position
        // 5 in one takes the symbol at position 5 in the other.
        String symbol = DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(code));
        String name = context.getString(R.string.default_account_name);
        ContentValues account = new ContentValues();
        account.put("name", name);
        account.put("currency", code);
        account.put("currency_symbol", symbol);
        account.put("ordering", 0);
        // The row id that insert returns becomes the account's id, and every row written below
        // points at it through account_id.
        long accountId = db.insert("account", SQLiteDatabase.CONFLICT_ABORT, account);
        PreferencesUtil.setAccount(context, (int) accountId, symbol, name);

        // Rate 1.0 makes the main currency convert to itself; the balance queries join wallets to
        // currency rows by code and account and multiply by rate, so without this row the cash
        // wallet's amounts would be left out of the sums.
        ContentValues currency = new ContentValues();
        currency.put("code", code);
        currency.put("rate", 1.0);
        currency.put("account_id", accountId);
        db.insert("currency", SQLiteDatabase.CONFLICT_ABORT, currency);

        // One cash wallet in the account's currency, starting from zero and not archived, excluded
        // or deleted, so the balance queries count it.
        ContentValues wallet = new ContentValues();
        wallet.put("name", context.getString(R.string.default_wallet_name));
        wallet.put("icon", 0);
        wallet.put("color", "#4CAF50");
        wallet.put("amount", 0);
        wallet.put("initial_amount", 0);
        wallet.put("archive", 0);
        wallet.put("account_id", accountId);
        wallet.put("ordering", 0);
        wallet.put("exclude", 0);
        wallet.put("currency", code);
        wallet.put("type", 0);
        wallet.put("due_date", 0);
        wallet.put("statement_date", 0);
        wallet.put("credit_limit", 0);
        wallet.put("deleted", 0);
        db.insert("wallet", SQLiteDatabase.CONFLICT_ABORT, wallet);

        // Runs last, once accountId is known, since every category row carries it as account_id.
        insertDefaultCategories(db, context, accountId);
    }

    /**
     * Writes the built-in categories and their subcategories for an account.
     */
    public static void insertDefaultCategories(SupportSQLiteDatabase db, Context context, long accountId) {
        // One ordering counter per type, indexed by type 1 or 2 (slot 0 stays unused), so income
        // and expense each count from 0. Traced: the nine expense rows before 25 take 0 to 8,
        // income 9, 10 and 11 take 0 to 2, then 25 takes income 3, 26 and 27 take expense 9 and
        // 10, and 28 takes income 4.
        int[] ordering = new int[3];
        for (int i = 0; i < DEFAULT_CATEGORIES.length; i++) {
            int[] row = DEFAULT_CATEGORIES[i];
            ContentValues category = new ContentValues();
            // Left empty for every built-in category, unlike the subcategories below, which take
            // their names from string resources.
            category.put("name", "");
            // %06X pads to six hex digits, so 0x009688 becomes #009688 rather than #9688.
            category.put("color", String.format("#%06X", row[2]));
            // Example: fee category 12 sits at position 8, so its icon is 8, while category 9 at
            // position 9 gets icon 9.
            category.put("icon", i);
            category.put("type", row[1]);
            category.put("default_category", row[0]);
            category.put("ordering", ordering[row[1]]++);
            category.put("account_id", accountId);
            category.put("deleted", 0);
            // The new row id links the matching subcategories below to this category.
            long categoryId = db.insert("category", SQLiteDatabase.CONFLICT_ABORT, category);
            // Ordering restarts at 0 for each category; the whole subcategory table is scanned per
            // category, matching on the category's number, so category 1 gets breakfast 0, lunch 1
            // and dinner 2, and a category with no entries gets none.
            int subcategoryOrdering = 0;
            for (int[] subcategory : DEFAULT_SUBCATEGORIES) {
                if (subcategory[0] == row[0]) {
                    ContentValues values = new ContentValues();
                    values.put("category_id", categoryId);
                    values.put("name", context.getString(subcategory[1]));
                    values.put("ordering", subcategoryOrdering++);
                    db.insert("subcategory", SQLiteDatabase.CONFLICT_ABORT, values);
                }
            }
        }
    }

    // Room generates the body of each abstract DAO getter here.
    public abstract AccountDaoObject accountDaoObject();

    /**
     * The budget DAO is the hand-written BudgetDaoObject_Impl, made once.
     */
    public synchronized BudgetDaoObject budgetDaoObject() {
        if (budgetDaoObject == null) {
            budgetDaoObject = new BudgetDaoObject_Impl(this);
        }
        return budgetDaoObject;
    }

    public abstract CalenderDaoObject calenderDaoObject();

    public abstract CategoryDaoObject categoryDaoObject();

    public abstract CurrencyDaoObject currencyDaoObject();

    public abstract DebtDaoObject debtDaoObject();

    public abstract ExportDaoObject exportDaoObject();

    public abstract GoalDaoObject goalDaoObject();

    public abstract RecurringDaoObject recurringDaoObject();

    /**
     * Closes this database, so that the next getInstance opens the file afresh (after a backup
     * was copied over it).
     */
    public void restoreDatabase() {
        // Takes the same class lock as getInstance, so no caller is handed this instance between
        // the close and the field being cleared.
        synchronized (AppDatabaseObject.class) {
            close();
            // Clears the field only if it still holds this object, so closing an older instance
            // leaves a newer one in place.
            if (instance == this) {
                instance = null;
            }
        }
    }

    public abstract StatisticDaoObject statisticDaoObject();

    public abstract TemplateDaoObject templateDaoObject();

    public abstract TransDaoObject transDaoObject();

    public abstract WalletDaoObject walletDaoObject();
}
