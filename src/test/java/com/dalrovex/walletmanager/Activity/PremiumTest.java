/*
 * Checks the premium gate by driving real screens under Robolectric and faking only the store's
 * report. Each test first shows the locked path: the premium screen starts, or an ad shows. It
 * then feeds a purchase straight into one screen's BillingUtil through storeReports and repeats
 * the same taps to show that the feature now opens and the ads are gone. The database, the app,
 * accountId, cash and the idle helpers come from ScreenTest. The order matters: the locked checks
 * must run before storeReports, because the tests then expect every open screen to see the
 * purchase.
 */
package com.dalrovex.walletmanager.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.dalrovex.walletmanager.Database.Entity.GoalEntity;
import com.dalrovex.walletmanager.Database.Entity.RecurringEntity;
import com.dalrovex.walletmanager.Fragment.HomeWalletFragment;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.BillingUtil;
import com.google.android.gms.ads.AdView;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Premium: the premium screen, the options that stay locked until the store reports the purchase
 * (here only the test's own call does), and the ads that unpaid users see.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest extends ScreenTest {
    /**
     * Shared by every storeReports call; only the response code is set, which is all the listener
     * is given besides the purchase list.
     */
    private static final BillingResult OK = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();

    /** The store reports the premium product: 1 purchased, 4 waiting for its payment. */
    static void storeReports(BillingUtil billingUtil, int purchaseState) throws JSONException {
        // The purchase is built from its JSON form, with only the state varying and the token and
        // acknowledged flag fixed. The idle that follows lets the main looper run whatever the
        // listener posted, so the assertions right after see its effect.
        billingUtil.onPurchasesUpdated(OK, Collections.singletonList(new Purchase("{\"productId\":\"premium\",\"purchaseState\":"
                + purchaseState + ",\"purchaseToken\":\"t\",\"acknowledged\":true}", "sig")));
        idle();
    }

    /** The screen that the last tap started, once it has started. */
    private static String started(Activity screen) throws InterruptedException {
        // A one-element array lets the polling lambda keep the intent it found, since a captured
        // local must be effectively final.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is polled and kept in the
        // same step rather than read a second time.
        idleUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        // Explicit intents yield a class name and implicit ones, such as the gallery's, yield
        // their action. Callers can therefore compare the result with either PremiumActivity's
        // name or Intent.ACTION_GET_CONTENT.
        return next[0].getComponent() == null ? next[0].getAction() : next[0].getComponent().getClassName();
    }

    /**
     * Stores one recurring record directly through the DAO. With it in place, the tests expect the
     * next recurring record to need premium.
     */
    private void oneRecurring() throws Exception {
        io(() -> db.recurringDaoObject().insetRecurring(new RecurringEntity("", "", 1, 0, 0, "", 1, 1000, day(new Date(), 1),
                new Date(0), new Date(0), accountId, category("Food"), cash, -1, 0, 0, 0)));
    }

    @Test
    public void premiumScreenShowsPendingThenClosesOnPurchase() throws Exception {
        PremiumActivity screen = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        idle();
        // The store sends no price here, so the button keeps its label and a tap starts nothing.
        TextView button = screen.findViewById(R.id.premiumButton);
        assertEquals("Premium", button.getText().toString());
        button.performClick();
        idle();
        // Confirms the tap on an unpriced button queued no screen at all.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // State 4 only relabels the button with the pending text; the screen stays open until
        // state 1 arrives.
        storeReports(screen.billingUtil, 4);
        assertEquals(app.getString(R.string.pending), button.getText().toString());
        assertFalse(screen.isFinishing());

        storeReports(screen.billingUtil, 1);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void recordRecurringLockedBeyondTheFreeOneUntilPaid() throws Exception {
        // The stored record has used up the free one, so the recurring option starts the premium
        // screen instead of opening its sheet.
        oneRecurring();
        CreateTransactionActivity form = Robolectric.buildActivity(CreateTransactionActivity.class).setup().get();
        form.findViewById(R.id.recurringWrapper).performClick();
        assertEquals(PremiumActivity.class.getName(), started(form));

        storeReports(form.billingUtil, 1);
        form.findViewById(R.id.recurringWrapper).performClick();
        idle();
        // After the purchase the same tap opens the schedule sheet as a fragment tagged
        // "recurring"; the next assertion shows that no screen was started instead.
        assertNotNull(form.getSupportFragmentManager().findFragmentByTag("recurring"));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** Taps the photo button and picks camera (0) or gallery (1); returns what that started. */
    private static String choosePhoto(Activity form, int which) throws InterruptedException {
        // The dialog's item index selects the source, 0 for the camera and 1 for the gallery; the
        // item view is passed as null.
        form.findViewById(R.id.noteImageView).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        return started(form);
    }

    /** Attaches one photo from the gallery, which is free. */
    private void firstPhoto(Activity form, Supplier<List<String>> attached) throws Exception {
        // A real 4×4 PNG is written to the cache directory so that the form has a readable file
        // when the gallery result comes back.
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        form.findViewById(R.id.noteImageView).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        Intent gallery = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Delivers RESULT_OK with the file's Uri, as the gallery would on return.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Waits until the supplied list of the form's temporary bitmap paths has an entry, which
        // is the point where the photo counts as attached.
        idleUntil(() -> !attached.get().isEmpty());
    }

    @Test
    public void secondPhotoLockedUntilPaid() throws Exception {
        CreateTransactionActivity record = Robolectric.buildActivity(CreateTransactionActivity.class).setup().get();
        CreateDebtTransActivity debt = Robolectric.buildActivity(CreateDebtTransActivity.class).setup().get();
        // Each supplier reads its own form's view model, so the one helper serves both the record
        // form and the debt form.
        firstPhoto(record, () -> record.viewModel.getTempBitmapPaths());
        firstPhoto(debt, () -> debt.viewModel.getTempBitmapPaths());
        // With one photo already attached, choosing the gallery again starts the premium screen
        // rather than the picker.
        assertEquals(PremiumActivity.class.getName(), choosePhoto(record, 1));
        assertEquals(PremiumActivity.class.getName(), choosePhoto(debt, 1));

        // Bought on the record form: the open debt form hears of it too.
        storeReports(record.billingUtil, 1);
        assertEquals(Intent.ACTION_GET_CONTENT, choosePhoto(record, 1));
        assertEquals(Intent.ACTION_GET_CONTENT, choosePhoto(debt, 1));
    }

    @Test
    public void adsShowOnlyUntilPaid() throws Exception {
        // insertGoal returns a boxed long id, which is unboxed and then narrowed to the int extra
        // that GoalDetailActivity reads.
        int goalId = (int) (long) io(() -> db.goalDaoObject().insertGoal(new GoalEntity("Bike", "#1E88E5", 0L, 100000, 0, accountId, day(new Date(), 30), null, "USD")));
        GoalDetailActivity goal = Robolectric.buildActivity(GoalDetailActivity.class, new Intent(app, GoalDetailActivity.class).putExtra("goalId", goalId)).setup().get();
        CreateTransactionActivity record = Robolectric.buildActivity(CreateTransactionActivity.class).setup().get();
        idle();
        ViewGroup recordAd = record.findViewById(R.id.adView);
        // While unpaid, the ad container's first child is an AdView.
        assertTrue(recordAd.getChildAt(0) instanceof AdView);
        // View type 0 at position 0 is what these detail adapters show as their ad row; after the
        // purchase, position 0 holds some other type.
        assertEquals(0, goal.adapter.getItemViewType(0));
        Intent walletDetail = new Intent(app, WalletDetailActivity.class).putExtra("id", cash);
        assertEquals(0, Robolectric.buildActivity(WalletDetailActivity.class, walletDetail).setup().get().adapter.getItemViewType(0));

        // Bought on the premium screen: the open screens hear of it, and the next one opens without ads.
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        storeReports(premium.billingUtil, 1);
        // The already open record form hides its ad container rather than leaving the AdView
        // showing.
        assertEquals(View.GONE, recordAd.getVisibility());
        assertNotEquals(0, goal.adapter.getItemViewType(0));
        assertNotEquals(0, Robolectric.buildActivity(WalletDetailActivity.class, walletDetail).setup().get().adapter.getItemViewType(0));
    }

    /** The home screen's wallet tab, once its rows show the create-recurring row. */
    private static HomeWalletFragment walletTab(HomeActivity home) throws InterruptedException {
        // Polls up to 400 times, each time sleeping 5 ms of real time and advancing the main
        // looper by 20 ms. That is about 2 s of real time and 8 s of looper time, until the
        // create-recurring row's text is on screen; the first HomeWalletFragment is then returned.
        home.findViewById(R.id.walletView).performClick();
        String create = home.getString(R.string.create_recurring);
        for (int i = 0; i < 400 && !texts(home).contains(create); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeWalletFragment) return (HomeWalletFragment) fragment;
        }
        throw new AssertionError("no wallet tab");
    }

    private static boolean showsAdRow(HomeWalletFragment tab) {
        RecyclerView rows = tab.requireView().findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // In the wallet tab's list, view type 9 is the ad row.
            if (rows.getAdapter().getItemViewType(i) == 9) return true;
        }
        return false;
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void homeRecurringAndAdsUntilPaid() throws Exception {
        // The test WorkManager is set up before HomeActivity is built, since the home screen
        // enqueues work.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        oneRecurring();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeWalletFragment tab = walletTab(home);
        assertTrue(showsAdRow(tab));
        tap(home, home.getString(R.string.create_recurring));
        assertEquals(PremiumActivity.class.getName(), started(home));
        // Opening a create screen asks the ads SDK for a full-screen ad.
        tap(home, home.getString(R.string.create_budget));
        assertEquals(CreateBudgetActivity.class.getName(), started(home));
        // Exactly one "Ads" log entry is expected, and it names the home ad unit, which shows that
        // the full-screen ad was requested once.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        assertTrue(ShadowLog.getLogsForTag("Ads").get(0).msg.contains(home.getString(R.string.ad_unit_home)));

        // The tab keeps its BillingUtil in a private field, so it is read by reflection.
        storeReports(ReflectionHelpers.getField(tab, "billingUtil"), 1);
        tap(home, home.getString(R.string.create_recurring));
        assertEquals(CreateRecurringActivity.class.getName(), started(home));
        tap(home, home.getString(R.string.create_budget));
        assertEquals(CreateBudgetActivity.class.getName(), started(home));
        // The count is still 1: opening create budget again after the purchase requested no new
        // full-screen ad.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
        // A HomeActivity built after the purchase shows no ad row in its wallet tab.
        assertFalse(showsAdRow(walletTab(Robolectric.buildActivity(HomeActivity.class).setup().get())));
    }
}
