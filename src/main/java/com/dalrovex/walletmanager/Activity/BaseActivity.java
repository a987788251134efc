package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Util.PreferencesUtil;

/**
 * The app's start, with no screen of its own: the launcher, the widget's buttons, the shortcut
 * and a restart after an account change come here. It applies the theme and language settings,
 * then opens the first account's creation when no account is current, the create-record screen
 * for the widget (its "widget" extra, "income" or "expense") and the shortcut, or else the home
 * screen; with a passcode set, the passcode screen goes on top.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Theme settings: 0 light, 1 dark, 2 follow the system.
        int[] nightModes = {AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM};
        AppCompatDelegate.setDefaultNightMode(nightModes[PreferencesUtil.getThemeMode(this)]);
        super.onCreate(savedInstanceState);
        // An empty language follows the system's. It is set once this screen is created, as
        // AppCompat hands the language to the system through a created screen.
        if (!PreferencesUtil.getPreferLanguage(this).isEmpty()) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(PreferencesUtil.getPreferLanguage(this)));
        }

        // Opening the database makes a new install's first account the current one.
        AppDatabaseObject.getInstance(this);
        Intent intent;
        if (PreferencesUtil.getAccountId(this) == 0) {
            intent = new Intent(this, AccountCreateNameActivity.class);
        } else if (getIntent().hasExtra("widget") || "shortcut".equals(getIntent().getAction())) {
            intent = new Intent(this, CreateTransactionActivity.class);
            if (getIntent().hasExtra("widget")) {
                intent.putExtra("widget", getIntent().getStringExtra("widget"));
            }
        } else {
            intent = new Intent(this, HomeActivity.class);
        }
        startActivity(intent);
        if (PreferencesUtil.getAccountId(this) != 0 && PreferencesUtil.checkPasscode(this)) {
            startActivity(new Intent(this, PasscodeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
        }
        finish();
    }
}
