/*
 * Shows the settings screen as one scrolling list of section headings and setting rows, and routes
 * each tapped row by its list position to a child screen, a single-choice dialog, a preference
 * toggle or an outside page. populateData builds the rows in a fixed order, and onItemClick relies
 * on that exact order, so the two must change together. The billing helper is created in onCreate,
 * registered and queried in onResume, and unregistered in onPause. Its callbacks all lead to
 * checkSubscription, which refreshes the adapter and rebuilds the options menu. Most dialogs write
 * their choice through PreferencesUtil and then redraw the list so the row summaries show the new
 * value.
 */
package com.dalrovex.walletmanager.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.Insets;
import androidx.core.os.LocaleListCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.dalrovex.walletmanager.Adapter.SettingAdapter;
import com.dalrovex.walletmanager.Adapter.SettingCurrencyFormatAdapter;
import com.dalrovex.walletmanager.Adapter.SettingIncomeExpenseColorSettingAdapter;
import com.dalrovex.walletmanager.Adapter.SettingLanguageAdapter;
import com.dalrovex.walletmanager.Adapter.SettingMonthDayAdapter;
import com.dalrovex.walletmanager.Adapter.SettingReminderAdapter;
import com.dalrovex.walletmanager.Adapter.SettingStartupScreenAdapter;
import com.dalrovex.walletmanager.Adapter.SettingThemeAdapter;
import com.dalrovex.walletmanager.Adapter.SettingWeekDayAdapter;
import com.dalrovex.walletmanager.Adapter.SettingZeroSettingAdapter;
import com.dalrovex.walletmanager.AppEngine;
import com.dalrovex.walletmanager.Model.DataChangesEvent;
import com.dalrovex.walletmanager.Model.SettingItem;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.BillingUtil;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.NotificationUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Worker.NotificationWorker;
import com.dalrovex.walletmanager.databinding.ActivitySettingBinding;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts both as the row-click listener for the settings adapter and as the billing listener, so
 * clicks and purchase updates arrive on this one activity.
 */
public class SettingActivity extends AppCompatActivity implements SettingAdapter.SettingListener, BillingUtil.BillingListener {

    ActivitySettingBinding binding;
    SettingAdapter adapter;
    /**
     * The billing status read from this helper decides whether the first-day-of-week,
     * first-day-of-month and startup-screen rows open their dialogs, and whether the premium menu
     * item is shown.
     */
    BillingUtil billingUtil;

    /**
     * When true, both back navigation and the up button return RESULT_OK to the caller before
     * finishing.
     */
    private boolean hideAds = false;

    /**
     * Reads the stored premium value instead of the billing helper. A value of 2 marks the adapter
     * premium, and any other value marks it not premium. The menu is then invalidated so
     * onCreateOptionsMenu runs again and can drop or add the premium item.
     */
    private void checkSubscription() {
        if (PreferencesUtil.getPremium(this) == 2) {
            adapter.setPremium(true);
        } else {
            adapter.setPremium(false);
        }
        adapter.notifyDataSetChanged();
        invalidateOptionsMenu();
    }

    /**
     * Rows are positional: plain strings are headings at indexes 0, 9, 22 and 26, and SettingItem
     * rows fill the gaps. For example, the language row lands at index 13, which is the position
     * onItemClick matches in case 13. Inserting or removing an entry shifts every later position
     * and breaks the click mapping.
     */
    private void populateData() {
        ArrayList<Object> list = new ArrayList<>();
        //Management
        list.add(getResources().getString(R.string.management_capital));
        list.add(new SettingItem(getResources().getString(R.string.account),"",false));
        list.add(new SettingItem(getResources().getString(R.string.wallet),"",false));
        list.add(new SettingItem(getResources().getString(R.string.setting_currency_title),"", false));
        list.add(new SettingItem(getResources().getString(R.string.category),"",false));
        list.add(new SettingItem(getResources().getString(R.string.budget),"",false));
        list.add(new SettingItem(getResources().getString(R.string.saving_goal),"",false));
        list.add(new SettingItem(getResources().getString(R.string.debt),"",false));
        list.add(new SettingItem(getResources().getString(R.string.recurring),"",false));


        //Configuration capital
        list.add(getResources().getString(R.string.configuration_capital));
        // The configuration rows pass "NOT NULL" as their second value while the other rows pass
        // an empty string or a hint resource. The adapter receives these exactly as given.
        list.add(new SettingItem(getResources().getString(R.string.set_first_day_of_week), "NOT NULL", false));
        list.add(new SettingItem(getResources().getString(R.string.set_first_day_of_month), "NOT NULL", false));
        list.add(new SettingItem(getResources().getString(R.string.startup_screen), "NOT NULL", false));
        list.add(new SettingItem(getResources().getString(R.string.language), "NOT NULL", false));
        list.add(new SettingItem(getResources().getString(R.string.passcode), "NOT NULL", false));
        list.add(new SettingItem(getResources().getString(R.string.setting_notification_title),getResources().getString(R.string.setting_notification_hint), false));
        list.add(new SettingItem(getResources().getString(R.string.theme), "NOT NULL", false));
        list.add(new SettingItem(getResources().getString(R.string.income_expense_color), "NOT NULL", false));
        list.add(new SettingItem(getResources().getString(R.string.keyboard_zero_settings), "NOT NULL", false));
        list.add(new SettingItem(getResources().getString(R.string.currency_format), "NOT NULL", false));
        // Only the carry-over and future-balance rows set the boolean to true. These are the two
        // rows that onItemClick toggles directly instead of opening a screen or dialog.
        list.add(new SettingItem(getResources().getString(R.string.carry_over), "", true));
        list.add(new SettingItem(getResources().getString(R.string.future_balance), "", true));

        //Backup capital
        list.add(getResources().getString(R.string.backup_capital));
        list.add(new SettingItem(getResources().getString(R.string.google_drive),"", false));
        list.add(new SettingItem(getResources().getString(R.string.sd_card),"", false));
        list.add(new SettingItem(getResources().getString(R.string.exports),"", false));

        //Other support capital
        list.add(getResources().getString(R.string.other_capital));
        list.add(new SettingItem(getResources().getString(R.string.rate_us), "", false));
        list.add(new SettingItem(getResources().getString(R.string.feedback), "", false));
        list.add(new SettingItem(getResources().getString(R.string.privacy_policy), "", false));
        list.add(new SettingItem(getResources().getString(R.string.version), getResources().getString(R.string.version_hint), false));

        // A trailing empty string occupies index 31, after the version row at 30. No click case
        // handles either of these positions.
        list.add("");
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    private void setUpBackPressed() {
        // The callback is registered with this activity as lifecycle owner and enabled from the
        // start, so it replaces the default back behavior for as long as the activity lives.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (hideAds)
                    setResult(RESULT_OK);
                finish();
                // Uses the same exit animation pair as onSupportNavigateUp, so back and up look
                // identical.
                overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
            }
        });
    }

    private void setUpLayout() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.settings));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        adapter = new SettingAdapter(this);
        adapter.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Applies only on API 35 and above, where apps are drawn edge to edge. The system-bar and
        // cutout insets become padding on the content view. Returning CONSUMED stops child views
        // from applying the same insets again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, windowInsets) -> {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpLayout();
        // The layout must be set up before populateData runs, because populateData writes into the
        // adapter created in setUpLayout.
        setUpBackPressed();

        billingUtil = new BillingUtil(this);
        billingUtil.setListener(this);
        billingUtil.setUpBillingClient();

        // onResume runs populateData again, so on first start the list is built twice. Only the
        // onResume call refreshes the list after returning from a child screen.
        populateData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The premium menu is inflated only when the billing status is not 2. Returning false
        // leaves the action bar with no options menu.
        if (billingUtil.getBillingStatus() != 2) {
            getMenuInflater().inflate(R.menu.menu_premium, menu);
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The case numbers are the indexes built in populateData. Heading positions and the
        // version row have no case, so tapping them does nothing.
        switch (position) {
            // Management
            case 1:
                startActivity(new Intent(this, ManageAccountActivity.class));
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                break;

            case 2:
                startActivity(new Intent(this, WalletActivity.class));
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                break;
            case 3:
                startActivity(new Intent(this, CurrencyActivity.class));
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                break;
            case 4:
                startActivity(new Intent(this, CategoryActivity.class));
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                break;
            case 5:
                startActivity(new Intent(this, BudgetActivity.class));
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                break;
            case 6:
                startActivity(new Intent(this, GoalActivity.class));
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                break;
            case 7:
                startActivity(new Intent(this, DebtActivity.class));
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                break;
            case 8:
                startActivity(new Intent(this, RecurringActivity.class));
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                break;

            // Configuration
            case 10:
                // Opens the chooser only when the billing status is 2. Otherwise the premium
                // screen opens with a top-to-bottom animation.
                if (billingUtil.getBillingStatus() == 2) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.set_first_day_of_week);
                    // Both dialog buttons have a null listener, so either one only closes the
                    // dialog. A choice is saved only by tapping a list item.
                    builder.setPositiveButton(R.string.done, null);
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.setAdapter(new SettingWeekDayAdapter(this, DataUtil.getFirstDayOfWeekData(this)), null);
                    AlertDialog dialog = builder.create();
                    dialog.getListView().setOnItemClickListener((parent, view1, position1, id) -> {
                        // Stores the list position plus one, so the first entry saves 1 and the
                        // seventh saves 7.
                        PreferencesUtil.setFirstDayOfWeek(getApplicationContext(), position1 + 1);
                        adapter.notifyDataSetChanged();
                        dialog.dismiss();
                    });
                    dialog.show();

                } else {
                    startActivity(new Intent(getApplicationContext(), PremiumActivity.class));
                    overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
                }
                break;
            case 11:
                if (billingUtil.getBillingStatus() == 2) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.set_first_day_of_month);
                    builder.setPositiveButton(R.string.done, null);
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.setAdapter(new SettingMonthDayAdapter(this, DataUtil.getFirstDayOfMonthData(this)), null);
                    AlertDialog dialog = builder.create();
                    dialog.getListView().setOnItemClickListener((parent, view1, position12, id) -> {
                        PreferencesUtil.setFirstDayOfMonth(getApplicationContext(), position12 + 1);
                        adapter.notifyDataSetChanged();
                        dialog.dismiss();
                    });
                    // The stored day is one-based while list positions are zero-based. For
                    // example, a stored 15 scrolls the list to position 14 when the dialog
                    // appears.
                    dialog.setOnShowListener(dialog1 -> dialog.getListView().setSelection(PreferencesUtil.getFirstDayOfMonth(this) - 1));
                    dialog.show();

                } else {
                    startActivity(new Intent(getApplicationContext(), PremiumActivity.class));
                    overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
                }
                break;

            case 12:
                if (billingUtil.getBillingStatus() == 2) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.startup_screen);
                    builder.setPositiveButton(R.string.done, null);
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.setAdapter(new SettingStartupScreenAdapter(this, DataUtil.getStartupScreenData(this)), null);
                    AlertDialog dialog = builder.create();
                    dialog.getListView().setOnItemClickListener((parent, view1, position12, id) -> {
                        // Unlike the week and month choosers, this one stores the raw zero-based
                        // position.
                        PreferencesUtil.setStartUpScreen(getApplicationContext(), position12);
                        adapter.notifyDataSetChanged();
                        dialog.dismiss();
                    });
                    dialog.show();

                } else {
                    startActivity(new Intent(getApplicationContext(), PremiumActivity.class));
                    overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
                }
                break;

            case 13:
                // This case declares builder and dialog without braces, so those names belong to
                // the whole switch block. The cases below therefore use their own names, such as
                // notiBuilder and themeBuilder, to avoid a duplicate declaration.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.select_language);
                builder.setPositiveButton(R.string.done, null);
                builder.setNegativeButton(R.string.cancel, null);
                builder.setAdapter(new SettingLanguageAdapter(this, DataUtil.getLanguageData(getApplicationContext())), null);
                AlertDialog dialog = builder.create();
                dialog.getListView().setOnItemClickListener((parent, view1, position13, id) -> {
                    String locale;
                    // Maps the list position to a language tag. Position 12 gives the region tag
                    // zh-TW. Position 0 and any position not listed fall to the empty string.
                    switch (position13) {
                        case 1:
                            locale = "en";
                            break;
                        case 2:
                            locale = "de";
                            break;
                        case 3:
                            locale = "es";
                            break;
                        case 4:
                            locale = "fr";
                            break;
                        case 5:
                            locale = "in";
                            break;
                        case 6:
                            locale = "ms";
                            break;
                        case 7:
                            locale = "it";
                            break;
                        case 8:
                            locale = "pt";
                            break;
                        case 9:
                            locale = "ru";
                            break;
                        case 10:
                            locale = "ja";
                            break;
                        case 11:
                            locale = "zh";
                            break;
                        case 12:
                            locale = "zh-TW";
                            break;
                        default:
                            locale = "";
                            break;
                    }
                    // The dialog is dismissed before the locale changes, because
                    // AppCompatDelegate.setApplicationLocales can recreate the activity.
                    dialog.dismiss();
                    PreferencesUtil.setPreferLanguage(getApplicationContext(), locale);
                    // An empty tag installs an empty locale list, which clears the app-specific
                    // locale so the system language applies again.
                    if (locale.isEmpty()) {
                        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
                    } else {
                        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(locale));
                    }
                });
                dialog.show();
                break;

            case 14:
                startActivity(new Intent(getApplicationContext(), SettingPasscodeActivity.class));
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                break;

            case 15:
                AlertDialog.Builder notiBuilder = new AlertDialog.Builder(this);
                notiBuilder.setTitle(R.string.setting_notification_title);
                notiBuilder.setPositiveButton(R.string.done, null);
                notiBuilder.setNegativeButton(R.string.cancel, null);
                notiBuilder.setAdapter(new SettingReminderAdapter(this), null);
                AlertDialog notiDialog = notiBuilder.create();
                notiDialog.getListView().setOnItemClickListener((parent, view1, position12, id) -> {
                    // Position 7 stores 0, and every other position stores the position plus 17.
                    // For example, position 0 stores 17 and position 6 stores 23.
                    PreferencesUtil.setReminderTime(getApplicationContext(), position12 == 7 ? 0 : position12 + 17);
                    adapter.notifyDataSetChanged();
                    notiDialog.dismiss();

                    // Any reminder already queued under this tag is cancelled before one new
                    // one-time request is enqueued, so changing the time never leaves two pending
                    // reminders. The preference is written before the delay is requested from
                    // NotificationUtil.
                    WorkManager workManager = WorkManager.getInstance(getApplicationContext());
                    workManager.cancelAllWorkByTag("NotificationWorker");
                    OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(NotificationWorker.class)
                            .addTag("NotificationWorker")
                            .setInitialDelay(NotificationUtil.getMilliseconds(getApplicationContext()), TimeUnit.MILLISECONDS)
                            .build();

                    workManager.enqueue(workRequest);
                });
                notiDialog.show();
                break;

            case 16:
                AlertDialog.Builder themeBuilder = new AlertDialog.Builder(this);
                themeBuilder.setTitle(R.string.theme);
                themeBuilder.setPositiveButton(R.string.done, null);
                themeBuilder.setNegativeButton(R.string.cancel, null);
                themeBuilder.setAdapter(new SettingThemeAdapter(this, DataUtil.getThemeModeData(this)), null);
                AlertDialog themeDialog = themeBuilder.create();
                themeDialog.getListView().setOnItemClickListener((parent, view1, position1, id) -> {
                    themeDialog.dismiss();
                    // The stored value is not the list position. Position 0 stores 2, position 1
                    // stores 0, and position 2 stores 1.
                    PreferencesUtil.setThemeMode(this, position1 == 0 ? 2 : position1 == 1 ? 0 : 1);
                    adapter.notifyDataSetChanged();

                    // The night mode follows the position, not the stored value. Position 1 turns
                    // night mode off, position 2 turns it on, and any other position follows the
                    // system.
                    if (position1 == 1) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    } else if (position1 == 2) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    } else {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                    }


                });
                themeDialog.show();
                break;

            case 17:
                AlertDialog.Builder incomeExpenseColorBuilder = new AlertDialog.Builder(this);
                incomeExpenseColorBuilder.setTitle(R.string.income_expense_color);
                incomeExpenseColorBuilder.setPositiveButton(R.string.done, null);
                incomeExpenseColorBuilder.setNegativeButton(R.string.cancel, null);
                incomeExpenseColorBuilder.setAdapter(new SettingIncomeExpenseColorSettingAdapter(this, DataUtil.getIncomeExpenseColorSettingsData(this)), null);
                AlertDialog incomeExpenseColorDialog = incomeExpenseColorBuilder.create();
                incomeExpenseColorDialog.getListView().setOnItemClickListener((parent, view1, position1, id) -> {
                    // This chooser and the two below store the zero-based position directly, then
                    // redraw the list so the summary shows the new choice.
                    PreferencesUtil.setIncomeExpenseColorSettings(getApplicationContext(), position1);
                    adapter.notifyDataSetChanged();
                    incomeExpenseColorDialog.dismiss();
                });
                incomeExpenseColorDialog.show();
                break;

            case 18:
                AlertDialog.Builder zeroSettingsBuilder = new AlertDialog.Builder(this);
                zeroSettingsBuilder.setTitle(R.string.keyboard_zero_settings);
                zeroSettingsBuilder.setPositiveButton(R.string.done, null);
                zeroSettingsBuilder.setNegativeButton(R.string.cancel, null);
                zeroSettingsBuilder.setAdapter(new SettingZeroSettingAdapter(this, DataUtil.getZeroSettingsData(this)), null);
                AlertDialog zeroSettingsDialog = zeroSettingsBuilder.create();
                zeroSettingsDialog.getListView().setOnItemClickListener((parent, view1, position1, id) -> {
                    PreferencesUtil.setZeroSettings(getApplicationContext(), position1);
                    adapter.notifyDataSetChanged();
                    zeroSettingsDialog.dismiss();
                });
                zeroSettingsDialog.show();
                break;

            case 19:
                AlertDialog.Builder currencyFormatBuilder = new AlertDialog.Builder(this);
                currencyFormatBuilder.setTitle(R.string.currency_format);
                currencyFormatBuilder.setPositiveButton(R.string.done, null);
                currencyFormatBuilder.setNegativeButton(R.string.cancel, null);
                currencyFormatBuilder.setAdapter(new SettingCurrencyFormatAdapter(this, DataUtil.getCurrencyFormatData(this)), null);
                AlertDialog currencyFormatDialog = currencyFormatBuilder.create();
                currencyFormatDialog.getListView().setOnItemClickListener((parent, view1, position1, id) -> {
                    PreferencesUtil.setCurrencyFormatSettings(getApplicationContext(), position1);
                    adapter.notifyDataSetChanged();
                    currencyFormatDialog.dismiss();
                });
                currencyFormatDialog.show();
                break;
            case 20:
                // Toggling carry-over posts a DataChangesEvent on the default EventBus so
                // subscribers elsewhere can reload their figures. The future-balance toggle below
                // posts no event.
                PreferencesUtil.toggleCarryOver(this);

                DataChangesEvent dataChangesEvent = new DataChangesEvent();
                EventBus.getDefault().post(dataChangesEvent);
                break;

            case 21:
                PreferencesUtil.toggleFutureBalance(this);
                break;


            // Backup
            case 23:
                startActivity(new Intent(this, BackUpGDriveActivity.class));
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                break;

            case 24:
                startActivity(new Intent(this, BackUpSDCardActivity.class));
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                break;

            case 25:
                startActivity(new Intent(this, ExportActivity.class));
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                break;

            // Other support
            case 28:
                // The break sits inside the try, so it is reached only when an e-mail app starts.
                // On ActivityNotFoundException control falls through into case 29.
                try {
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", "support@mail.example", null));
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, "support@mail.example");
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    startActivity(emailIntent);
                    break;
                } catch (ActivityNotFoundException ignored) {
                }
                // Without an app to handle the e-mail, fall through to the web page below.

            case 29:
                // This variable is declared in the switch scope, so case 27 below reuses it
                // without its own declaration. Moving case 27 above this case would stop it from
                // compiling.
                Uri uri = Uri.parse("https://forum.example/index.php?showuser=1000");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The page opens only if some app can view the URI. Otherwise the tap does
                // nothing.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
                break;
            case 27:
                try {
                    // Opens this app's store listing, built from getPackageName. If no app can
                    // handle the view intent, the exception is swallowed and nothing happens.
                    uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException ignored) {
                }
                break;
        }
    }

    @Override
    public void onLoaded() {
        // Called by the billing helper, like the purchase callbacks below. All of them end in
        // checkSubscription, which redraws the list and the menu.
        checkSubscription();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The premium item exists only when onCreateOptionsMenu inflated it. It opens the same
        // premium screen as the locked configuration rows. The up button is not handled here and
        // reaches onSupportNavigateUp instead.
        if (item.getItemId() == R.id.menu_action_pro) {
            startActivity(new Intent(getApplicationContext(), PremiumActivity.class));
            overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
            return true;
        } else
            return false;

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registerBroadCast call in onResume, so the receiver is attached only
        // while the activity is in the foreground.
        billingUtil.unregisterBroadCast(this);
    }

    @Override
    public void onPurchaseUpdated(int responseCode) {

    }

    @Override
    public void onPurchasedPending() {
        checkSubscription();
    }

    @Override
    public void onPurchasedSucceed() {
        checkSubscription();
    }

    @Override
    public void onReceiveBroadCast() {
        checkSubscription();
    }

    @Override
    protected void onResume() {
        populateData();
        // The list is rebuilt first, so changes made on child screens show up. The receiver is
        // then registered and purchases are queried, and the billing callbacks refresh premium
        // state through checkSubscription.
        billingUtil.registerBroadCast(this);
        billingUtil.queryPurchases();
        super.onResume();
    }

    @Override
    public void onSkuReady() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        AppEngine application = (AppEngine) getApplication();
        // The background flag is cleared before the passcode check, so the lock screen is launched
        // once per return from the background and not again on later starts.
        if (application.wasInBackground()) {
            application.setWasInBackground(false);
            if (PreferencesUtil.checkPasscode(getApplicationContext())) {
                Intent i = new Intent(getApplicationContext(), PasscodeActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started with the
                // application context, and NO_ANIMATION keeps the lock screen from sliding in.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Mirrors the back-press callback, so the result and exit animation are the same whichever
        // way the user leaves.
        if (hideAds)
            setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
        return true;
    }

}
