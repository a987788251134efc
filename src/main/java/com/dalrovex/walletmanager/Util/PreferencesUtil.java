package com.dalrovex.walletmanager.Util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

/**
 * The app's settings and current account, kept in one SharedPreferences file. Each getter gives
 * its default while nothing is stored.
 */
public class PreferencesUtil {
    private static final String FILE = "wallet_manager_preferences";

    private static final String ACCOUNT_ID = "account_id";
    private static final String ACCOUNT_SYMBOL = "account_symbol";
    private static final String ACCOUNT_NAME = "account_name";
    private static final String PASSCODE = "passcode";
    private static final String PREMIUM = "premium";
    private static final String THEME_MODE = "theme_mode";
    private static final String PREFER_LANGUAGE = "prefer_language";
    private static final String START_UP_SCREEN = "start_up_screen";
    private static final String REMINDER_TIME = "reminder_time";
    private static final String ZERO_SETTINGS = "zero_settings";
    private static final String CURRENCY_FORMAT = "currency_format";
    private static final String INCOME_EXPENSE_COLOR = "income_expense_color";
    private static final String FIRST_DAY_OF_WEEK = "first_day_of_week";
    private static final String FIRST_DAY_OF_MONTH = "first_day_of_month";
    private static final String DATE_MODE = "date_mode";
    private static final String CARRY_OVER = "carry_over";
    private static final String FUTURE_BALANCE_EXCLUDED = "future_balance_excluded";
    private static final String SHOW_BALANCE = "show_balance";
    private static final String LAST_RECORD_TIMESTAMP = "last_record_timestamp";
    private static final String LAST_RECORD_DATE = "last_record_date";
    private static final String LAST_RECORD_WALLET_ID = "last_record_wallet_id";

    private static SharedPreferences get(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * The licence check before automatic backup: it passes only while the stored purchase state is
     * premium (2), which only the billing flow records. With nothing stored it fails.
     */
    public static boolean checkAccountKey(Context context) {
        return getPremium(context) == 2;
    }

    /**
     * True when a passcode is set, so the lock screen must be shown.
     */
    public static boolean checkPasscode(Context context) {
        return !getPasscode(context).isEmpty();
    }

    public static int getAccountId(Context context) {
        return get(context).getInt(ACCOUNT_ID, 0);
    }

    public static String getAccountSymbol(Context context) {
        return get(context).getString(ACCOUNT_SYMBOL, "$");
    }

    /**
     * 0 puts the currency symbol before the amount, 1 after it.
     */
    public static int getCurrencyFormatSettings(Context context) {
        return get(context).getInt(CURRENCY_FORMAT, 0);
    }

    /**
     * The date mode of the statistic screens: 0 day, 1 week, 2 month, 3 quarter, 4 year, 5 all,
     * 6 custom.
     */
    public static int getDateMode(Context context) {
        return get(context).getInt(DATE_MODE, 2);
    }

    /**
     * 1 to 28, the day a month period starts on.
     */
    public static int getFirstDayOfMonth(Context context) {
        return get(context).getInt(FIRST_DAY_OF_MONTH, 1);
    }

    /**
     * A Calendar day of week, 1 Sunday to 7 Saturday; the locale's first day until one is chosen.
     */
    public static int getFirstDayOfWeek(Context context) {
        return get(context).getInt(FIRST_DAY_OF_WEEK, Calendar.getInstance().getFirstDayOfWeek());
    }

    /**
     * 0 shows income in blue, 1 in green.
     */
    public static int getIncomeExpenseColorSettings(Context context) {
        return get(context).getInt(INCOME_EXPENSE_COLOR, 0);
    }

    public static long getLastRecordInsertedDate(Context context) {
        return get(context).getLong(LAST_RECORD_DATE, 0);
    }

    public static long getLastRecordInsertedTimeStamp(Context context) {
        return get(context).getLong(LAST_RECORD_TIMESTAMP, 0);
    }

    public static int getLastRecordInsertedWalletId(Context context) {
        return get(context).getInt(LAST_RECORD_WALLET_ID, 0);
    }

    public static String getPasscode(Context context) {
        return get(context).getString(PASSCODE, "");
    }

    /**
     * A language tag such as "de" or "zh-TW"; empty follows the system language.
     */
    public static String getPreferLanguage(Context context) {
        return get(context).getString(PREFER_LANGUAGE, "");
    }

    /**
     * The purchase state that BillingUtil stores as the store reports it; 2 is premium, 0 nothing
     * bought.
     */
    public static int getPremium(Context context) {
        return get(context).getInt(PREMIUM, 0);
    }

    /**
     * The hour of the daily reminder, 17 to 23 or 0 for midnight.
     */
    public static int getReminderTime(Context context) {
        return get(context).getInt(REMINDER_TIME, 20);
    }

    /**
     * 0 transactions, 1 calendar, 2 statistic, 3 wallet.
     */
    public static int getStartUpScreen(Context context) {
        return get(context).getInt(START_UP_SCREEN, 0);
    }

    /**
     * 0 light, 1 dark, 2 follow the system.
     */
    public static int getThemeMode(Context context) {
        return get(context).getInt(THEME_MODE, 2);
    }

    /**
     * The row of the calculator's zero key: 0 "00", 1 "000".
     */
    public static int getZeroSettings(Context context) {
        return get(context).getInt(ZERO_SETTINGS, 0);
    }

    public static boolean isCarryOverOn(Context context) {
        return get(context).getBoolean(CARRY_OVER, false);
    }

    public static boolean isFutureBalanceExcluded(Context context) {
        return get(context).getBoolean(FUTURE_BALANCE_EXCLUDED, false);
    }

    public static boolean isShowBalance(Context context) {
        return get(context).getBoolean(SHOW_BALANCE, true);
    }

    /**
     * Forgets the current account, as when the last one is deleted.
     */
    public static void removeAccount(Context context) {
        get(context).edit().remove(ACCOUNT_ID).remove(ACCOUNT_SYMBOL).remove(ACCOUNT_NAME).apply();
    }

    /**
     * Makes an account the current one: its id, currency symbol and name.
     */
    public static void setAccount(Context context, int id, String symbol, String name) {
        get(context).edit().putInt(ACCOUNT_ID, id).putString(ACCOUNT_SYMBOL, symbol).putString(ACCOUNT_NAME, name).apply();
    }

    public static void setCurrencyFormatSettings(Context context, int format) {
        get(context).edit().putInt(CURRENCY_FORMAT, format).apply();
    }

    public static void setDateMode(Context context, int mode) {
        get(context).edit().putInt(DATE_MODE, mode).apply();
    }

    public static void setFirstDayOfMonth(Context context, int day) {
        get(context).edit().putInt(FIRST_DAY_OF_MONTH, day).apply();
    }

    public static void setFirstDayOfWeek(Context context, int day) {
        get(context).edit().putInt(FIRST_DAY_OF_WEEK, day).apply();
    }

    public static void setIncomeExpenseColorSettings(Context context, int setting) {
        get(context).edit().putInt(INCOME_EXPENSE_COLOR, setting).apply();
    }

    public static void setLastRecordInsertedDate(Context context, long date) {
        get(context).edit().putLong(LAST_RECORD_DATE, date).apply();
    }

    public static void setLastRecordInsertedTimeStamp(Context context, long timeStamp) {
        get(context).edit().putLong(LAST_RECORD_TIMESTAMP, timeStamp).apply();
    }

    public static void setLastRecordInsertedWalletId(Context context, int walletId) {
        get(context).edit().putInt(LAST_RECORD_WALLET_ID, walletId).apply();
    }

    /**
     * An empty passcode turns the lock off.
     */
    public static void setPasscode(Context context, String passcode) {
        get(context).edit().putString(PASSCODE, passcode).apply();
    }

    public static void setPreferLanguage(Context context, String language) {
        get(context).edit().putString(PREFER_LANGUAGE, language).apply();
    }

    public static void setReminderTime(Context context, int hour) {
        get(context).edit().putInt(REMINDER_TIME, hour).apply();
    }

    public static void setStartUpScreen(Context context, int screen) {
        get(context).edit().putInt(START_UP_SCREEN, screen).apply();
    }

    public static void setThemeMode(Context context, int mode) {
        get(context).edit().putInt(THEME_MODE, mode).apply();
    }

    public static void setZeroSettings(Context context, int setting) {
        get(context).edit().putInt(ZERO_SETTINGS, setting).apply();
    }

    public static void toggleCarryOver(Context context) {
        get(context).edit().putBoolean(CARRY_OVER, !isCarryOverOn(context)).apply();
    }

    public static void toggleFutureBalance(Context context) {
        get(context).edit().putBoolean(FUTURE_BALANCE_EXCLUDED, !isFutureBalanceExcluded(context)).apply();
    }

    public static void toggleShowBalance(Context context) {
        get(context).edit().putBoolean(SHOW_BALANCE, !isShowBalance(context)).apply();
    }
}
