/*
 * Hands each settings read and write of the older screens to PreferencesUtil unchanged, so both
 * name the same stored values: the passcode check, the current account's id and currency symbol,
 * the theme mode, and setting an account's id, symbol and name in one call.
 */
package com.dalrovex.walletmanager.Utility;

import android.content.Context;

import com.dalrovex.walletmanager.Util.PreferencesUtil;

/**
 * The older screens' name for the settings that PreferencesUtil keeps.
 */
public class SharePreferenceHelper {

    public static boolean checkPasscode(Context context) {
        return PreferencesUtil.checkPasscode(context);
    }

    public static int getAccountId(Context context) {
        return PreferencesUtil.getAccountId(context);
    }

    public static String getAccountSymbol(Context context) {
        return PreferencesUtil.getAccountSymbol(context);
    }

    /**
     * 1 is the dark theme.
     */
    public static int getThemeMode(Context context) {
        return PreferencesUtil.getThemeMode(context);
    }

    public static void setAccount(Context context, int id, String symbol, String name) {
        PreferencesUtil.setAccount(context, id, symbol, name);
    }
}
