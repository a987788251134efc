/*
 * Checks each setting by its effect on a screen that reads it, not only by the stored preference.
 * Settings are changed through the settings list: row() lays out the whole list, finds the row by
 * its title, and choose() taps an option of the dialog it opens. Because a theme or language
 * change recreates open screens, open() destroys the previous settings screen before building a
 * new one. look() opens a screen, reads one value and destroys it. income() saves one record so
 * the overview screen has a summary row whose amount, colour and period label can be compared.
 */
package com.dalrovex.walletmanager.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.dalrovex.walletmanager.Database.DbTest;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.StatisticTrend;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.ViewModel.CreateTransactionViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The options of the settings screen, each seen on a screen that reads it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends DbTest {

    /**
     * Holds the last settings screen opened by open(), so the next call can close it first.
     */
    private ActivityController<SettingActivity> settings;

    /**
     * Opens the settings screen, closing the one before: a theme or language change recreates
     * every open screen, which Robolectric does one at a time.
     */
    private SettingActivity open() {
        if (settings != null) settings.pause().stop().destroy();
        settings = Robolectric.buildActivity(SettingActivity.class).setup();
        return settings.get();
    }

    /** Opens a screen, reads it and closes it again. */
    private static <T extends Activity, V> V look(Class<T> type, Function<T, V> read) {
        // Each read gets a freshly created screen, so it reflects the settings stored at that
        // moment.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        V value = read.apply(controller.get());
        controller.pause().stop().destroy();
        return value;
    }

    /** The settings row with this title, laid out as the screen shows it. */
    static View row(SettingActivity screen, int title) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // A 40000-pixel-tall list lays out every row, so findViewHolderForAdapterPosition returns
        // a holder for each position instead of null for rows off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            TextView label = item.findViewById(R.id.settingLabel);
            if (label != null && label.getText().toString().equals(screen.getString(title))) return item;
        }
        // A title with no row fails with the title's text as the message.
        throw new AssertionError(screen.getString(title));
    }

    private static String detail(SettingActivity screen, int title) {
        return ((TextView) row(screen, title).findViewById(R.id.detailLabel)).getText().toString();
    }

    /** Taps the row and picks an option of the dialog it opens. */
    static void choose(SettingActivity screen, int title, int option) {
        row(screen, title).performClick();
        idle();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The option is a position in the dialog's list. The row view is built from the adapter so
        // the click carries the view for that position.
        options.performItemClick(options.getAdapter().getView(option, null, options), option, option);
        idle();
    }

    /** An income of 123.45 on Wednesday 16 December 2026. */
    private void income() throws Exception {
        // The amount is stored in minor units: 12345 is shown as 123.45.
        CreateTransactionViewModel form = new CreateTransactionViewModel(app);
        form.setType(0);
        form.setAmount(12345);
        form.setDate(december(16));
        form.setIncomeCategoryId(io(() -> db.categoryDaoObject().fetchCategory(1, 0, accountId)).get(0).getId());
        form.setFromWalletId(io(() -> db.walletDaoObject().getWalletList(accountId, 0)).get(0).getId());
        // The record is saved through the same view model as the record form, and save waits for
        // its callback.
        save(callback -> form.saveTransaction(app, "", "", false, callback));
    }

    private static Date december(int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the fields that set() leaves alone, so the time is exactly noon, with no
        // seconds or milliseconds taken from the current clock.
        calendar.clear();
        calendar.set(2026, Calendar.DECEMBER, day, 12, 0);
        return calendar.getTime();
    }

    /** The records overview of the period of a mode that holds 16 December 2026, once loaded. */
    private TransactionOverviewActivity overview(int mode) throws InterruptedException {
        // Mode 1 shows a week and mode 2 a month, each around the income's day, as the period
        // labels asserted below show.
        Intent intent = new Intent(app, TransactionOverviewActivity.class).putExtra("mode", mode).putExtra("date", december(16).getTime());
        TransactionOverviewActivity screen = Robolectric.buildActivity(TransactionOverviewActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The list fills in the background, so the layout waits until at least one item exists.
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return screen;
    }

    private static TextView summaryIncome(TransactionOverviewActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Position 0 is the summary row, whose income label shows the day's income.
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.incomeLabel);
    }

    private static String period(TransactionOverviewActivity screen) {
        return ((TextView) screen.findViewById(R.id.dateLabel)).getText().toString();
    }

    private static String language(Activity screen) {
        return screen.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    private static boolean isNight(Activity screen) {
        // Only the night bits of uiMode are compared, so other UI mode flags do not matter.
        return (screen.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /** The background colour of a screen's theme. */
    private static int background(Activity screen) {
        return Helper.getAttributeColor(screen, R.attr.colorBackgroundPrimary);
    }

    @Test
    public void themeToNightAndBack() {
        // The light background is read before any change, to compare with later.
        int light = look(CategoryActivity.class, SettingsTest::background);
        // Option 2 of the theme dialog is dark, stored as theme mode 1. Option 1 below is light,
        // stored as 0.
        choose(open(), R.string.theme, 2);
        assertEquals(1, PreferencesUtil.getThemeMode(app));
        assertEquals(app.getString(R.string.theme_dark), detail(open(), R.string.theme));
        assertTrue(look(CategoryActivity.class, SettingsTest::isNight));
        // A different background colour confirms that the dark theme's colours are in use, not
        // only the night flag.
        assertNotEquals(light, (int) look(CategoryActivity.class, SettingsTest::background));
        // The older balance trend screen picks its night theme from the setting.
        assertEquals(Color.parseColor("#1C1F24"), (int) look(StatisticTrend.class, SettingsTest::background));

        choose(open(), R.string.theme, 1);
        assertEquals(0, PreferencesUtil.getThemeMode(app));
        assertFalse(look(CategoryActivity.class, SettingsTest::isNight));
        // Back in light mode, both screens return to the colour read at the start.
        assertEquals(light, (int) look(CategoryActivity.class, SettingsTest::background));
        assertEquals(light, (int) look(StatisticTrend.class, SettingsTest::background));
    }

    @Test
    public void languageThenFollowSystem() {
        // Option 2 of the language dialog stores "de". It is also set as the app-wide locale list,
        // which the newer screens follow.
        choose(open(), R.string.language, 2);
        assertEquals("de", PreferencesUtil.getPreferLanguage(app));
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertEquals("Deutsch", detail(open(), R.string.language));
        // The older balance trend screen takes its language from the setting.
        assertEquals("de", look(StatisticTrend.class, SettingsTest::language));

        choose(open(), R.string.language, 0);
        // Option 0 follows the system: the stored language is empty and no app locale is set.
        assertEquals("", PreferencesUtil.getPreferLanguage(app));
        assertTrue(AppCompatDelegate.getApplicationLocales().isEmpty());
        assertNotEquals("de", look(StatisticTrend.class, SettingsTest::language));
    }

    @Test
    public void currencyFormatIncomeColourAndZeroKey() throws Exception {
        income();
        TextView before = summaryIncome(overview(1));
        // With the default format, the symbol comes first with a space. With option 1, it comes
        // after the amount.
        assertEquals("$ 123.45", before.getText().toString());
        // The income colour changes from the default income colour to the green one, with option 1
        // of the colour dialog.
        assertEquals(app.getColor(R.color.income), before.getCurrentTextColor());
        assertEquals("00", zeroKey());

        SettingActivity screen = open();
        choose(screen, R.string.currency_format, 1);
        choose(screen, R.string.income_expense_color, 1);
        // All three choices are made on one screen, since none of them recreates it.
        choose(screen, R.string.keyboard_zero_settings, 1);
        TextView after = summaryIncome(overview(1));
        assertEquals("123.45 $", after.getText().toString());
        assertEquals(app.getColor(R.color.income_green), after.getCurrentTextColor());
        // Option 1 of the zero-key setting turns the calculator's double-zero key into a
        // triple-zero key.
        assertEquals("000", zeroKey());
    }

    private static String zeroKey() {
        return look(CalculatorActivity.class, screen -> ((Button) screen.findViewById(R.id.keyZero)).getText().toString());
    }

    @Test
    public void premiumOptionsFirstDayOfWeekAndMonthAndStartScreen() throws Exception {
        // A test WorkManager is set up before screens are built in this test.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        income();
        // Sunday is stored directly, so the unpaid rows can be shown to leave it as it is.
        PreferencesUtil.setFirstDayOfWeek(app, Calendar.SUNDAY);
        SettingActivity screen = open();
        // Unpaid (the store cannot be reached here), the menu offers premium, and the options
        // lead to the premium screen and change nothing.
        assertNotNull(screen.findViewById(R.id.menu_action_pro));
        row(screen, R.string.set_first_day_of_week).performClick();
        // While unpaid, each row starts the premium screen instead of opening its options dialog.
        assertEquals(PremiumActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        row(screen, R.string.startup_screen).performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Calendar.SUNDAY, PreferencesUtil.getFirstDayOfWeek(app));
        // Weeks start on Sunday, so the income's week runs Sunday to Saturday.
        assertEquals("13 Dec 2026 - 19 Dec 2026", period(overview(1)));
        // Home starts on tab 0 while the startup screen cannot be changed.
        assertEquals(0, (int) look(HomeActivity.class, SettingsTest::startTab));

        // The store reports the purchase; a settings screen opened later starts from it.
        Purchase purchase = new Purchase("{\"productId\":\"premium\",\"purchaseState\":1,\"purchaseToken\":\"token\",\"acknowledged\":true}", "");
        // A purchased state reported through the billing listener marks the app as paid, which the
        // next settings screen reads when it is created.
        screen.billingUtil.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), Collections.singletonList(purchase));
        idle();
        screen = open();
        // Once paid, the menu no longer offers the premium item.
        assertNull(screen.findViewById(R.id.menu_action_pro));
        choose(screen, R.string.set_first_day_of_week, 1);
        assertEquals(Calendar.MONDAY, PreferencesUtil.getFirstDayOfWeek(app));
        // Option 1 makes Monday the first day, moving the week one day later.
        assertEquals("14 Dec 2026 - 20 Dec 2026", period(overview(1)));

        assertEquals("December 2026", period(overview(2)));
        // Option positions are days minus one: option 14 stores day 15. The month period then runs
        // from the 15th to the 14th of the following month.
        choose(screen, R.string.set_first_day_of_month, 14);
        assertEquals(15, PreferencesUtil.getFirstDayOfMonth(app));
        assertEquals("15 Dec 2026 - 14 Jan 2027", period(overview(2)));

        choose(screen, R.string.startup_screen, 3);
        assertEquals(app.getString(R.string.wallet), detail(screen, R.string.startup_screen));
        // Option 3 of the startup screen dialog is the wallet tab, which home opens at position 3.
        assertEquals(3, (int) look(HomeActivity.class, SettingsTest::startTab));
    }

    private static int startTab(HomeActivity home) {
        return ((ViewPager2) home.findViewById(R.id.viewPager)).getCurrentItem();
    }

    /** Home's menu opens the settings screen, and each settings row opens its screen. */
    @Test
    public void homeOpensSettingsWhoseRowsOpenTheirScreens() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.menu_action_setting);
        SettingActivity screen = PasscodeTest.follow(home, SettingActivity.class).get();

        // A LinkedHashMap keeps the rows in the order they are inserted, so a failure names the
        // first row that did not open its screen.
        Map<Integer, Class<? extends Activity>> rows = new LinkedHashMap<>();
        rows.put(R.string.account, ManageAccountActivity.class);
        rows.put(R.string.wallet, WalletActivity.class);
        rows.put(R.string.setting_currency_title, CurrencyActivity.class);
        rows.put(R.string.category, CategoryActivity.class);
        rows.put(R.string.budget, BudgetActivity.class);
        rows.put(R.string.saving_goal, GoalActivity.class);
        rows.put(R.string.debt, DebtActivity.class);
        rows.put(R.string.recurring, RecurringActivity.class);
        rows.put(R.string.passcode, SettingPasscodeActivity.class);
        rows.put(R.string.google_drive, BackUpGDriveActivity.class);
        rows.put(R.string.sd_card, BackUpSDCardActivity.class);
        rows.put(R.string.exports, ExportActivity.class);
        for (Map.Entry<Integer, Class<? extends Activity>> entry : rows.entrySet()) {
            row(screen, entry.getKey()).performClick();
            Activity opened = PasscodeTest.follow(screen, entry.getValue()).get();
            // The opened screen must still be running, not finishing at once, and the assertion
            // message is the row's title.
            assertFalse(screen.getString(entry.getKey()), opened.isFinishing());
        }
        shadowOf(screen).clickMenuItem(R.id.menu_action_pro);
        assertFalse(PasscodeTest.follow(screen, PremiumActivity.class).get().isFinishing());
    }

    /** Opens the settings screen as home does, taps a row and opens the screen that it starts. */
    static <T extends Activity> ActivityController<T> openFromSettings(int title, Class<T> type) {
        // A new settings screen, separate from the field used by open(), so other tests can call
        // this without touching that field.
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        row(screen, title).performClick();
        return PasscodeTest.follow(screen, type);
    }
}
