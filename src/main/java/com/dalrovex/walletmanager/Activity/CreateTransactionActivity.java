/*
 * Creates, edits or duplicates an income, expense or transfer record, with category, wallets,
 * amount, fee, exchange rate, date, notes, recurring schedule and up to three photos. onCreate
 * wires the click listeners, applies launch extras, binds ViewModel LiveData to the views, loads
 * any existing record from the database on a worker thread, and then starts billing. The ViewModel
 * holds all form state, so it outlives recreation, and the views only mirror it through observers.
 * Each picker (wallet, category, calculator, template, camera, gallery) runs through an
 * activity-result launcher whose callback writes back into the ViewModel and re-checks the save
 * button. Billing callbacks decide whether a banner ad is loaded, and onStart launches a passcode
 * screen after a return from the background.
 */
package com.dalrovex.walletmanager.Activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.dalrovex.walletmanager.AppEngine;
import com.dalrovex.walletmanager.Common.RateInputFilter;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.RecurringTemp;
import com.dalrovex.walletmanager.Model.Trans;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.AdsUtil;
import com.dalrovex.walletmanager.Util.BillingUtil;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.FileUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.ViewModel.CreateTransactionViewModel;
import com.dalrovex.walletmanager.Widget.BottomRecurringDialog;
import com.dalrovex.walletmanager.databinding.ActivityCreateTransactionBinding;
import com.dalrovex.walletmanager.databinding.DialogCurrencyRateBinding;

import java.io.File;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts as the single click listener for every tappable view, telling them apart by view id in
 * onClick, and as the billing listener whose callbacks control the banner ad.
 */
public class CreateTransactionActivity extends AppCompatActivity implements View.OnClickListener, BillingUtil.BillingListener {

    /**
     * Guards initAds so that repeated billing callbacks add only one AdView. It is set only once
     * the ad SDK reports itself ready, so an early call that returns leaves later callbacks free
     * to try again.
     */
    AtomicBoolean adsInitialized = new AtomicBoolean(false);

    /**
     * Inflated in onCreate before any setup method runs, since every setup step reads or writes
     * views through it.
     */
    ActivityCreateTransactionBinding binding;
    /**
     * Obtained from ViewModelProvider, so it survives configuration changes; this is why a restore
     * in populateData only reveals the form instead of reloading it.
     */
    CreateTransactionViewModel viewModel;

    /**
     * Time of the last accepted dialog tap. It is shared by the date, time, rate and recurring
     * dialogs, so a quick tap on one also blocks the others for the delay window.
     */
    private long lastDialogClickTime = 0;
    private static final long CLICK_DEBOUNCE_DELAY = 500;

    /**
     * Returns true and records the time only when at least CLICK_DEBOUNCE_DELAY ms have passed.
     * Example: after a tap accepted at 10,000 ms, a tap at 10,300 (300 ms later) is refused and
     * leaves the stamp at 10,000, while a tap at 10,600 passes and moves the stamp. The starting
     * value of 0 lets the first tap through.
     */
    private boolean canShowBottomDialog() {
        long now = System.currentTimeMillis();
        if (now - lastDialogClickTime < CLICK_DEBOUNCE_DELAY) {
            return false; // Ignore click
        }
        lastDialogClickTime = now;
        return true;
    }

    /**
     * Each call creates its own single-thread executor. Calling shutdown right after execute lets
     * the submitted task finish and then lets the thread end, so no executor has to be kept or
     * closed later. Tasks from separate calls can run at the same time, with no order between
     * them.
     */
    private static void runInBackground(Runnable task) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(task);
        executor.shutdown();
    }

    BillingUtil billingUtil;

    /**
     * Left empty; only the loaded, purchased, pending and broadcast callbacks below re-check the
     * subscription.
     */
    @Override
    public void onPurchaseUpdated(int responseCode) {

    }

    @Override
    public void onLoaded() {
        // Every billing state notification funnels into checkSubscription. Repeating it is
        // harmless because initAds refuses to build a second ad once adsInitialized is set.
        checkSubscription();
    }

    @Override
    public void onPurchasedSucceed() {
        checkSubscription();
    }

    @Override
    public void onPurchasedPending() {
        checkSubscription();
    }

    @Override
    public void onReceiveBroadCast() {
        checkSubscription();
    }

    @Override
    public void onSkuReady() {

    }

    private void checkSubscription() {
        // A stored premium value of 2 hides the ad container; any other value attempts to load a
        // banner.
        if (PreferencesUtil.getPremium(this) == 2) {
            binding.adView.setVisibility(View.GONE);
        } else {
            initAds();
        }
    }

    private void initAds() {
        AppEngine application = (AppEngine) getApplication();
        // Returns without setting the flag when the application reports the mobile ads SDK as not
        // initialised, so a later billing callback can still load the ad.
        if (adsInitialized.get() || !application.isMobileSDKInitialize()) return;

        // The flag is set before the view is built, so a second call made during setup sees it and
        // returns.
        adsInitialized.set(true);

        AdView adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.ad_unit_create_transaction));
        binding.adView.addView(adView);

        // The banner size comes from AdsUtil and is applied to the view before the request is
        // loaded.
        AdSize adSize = AdsUtil.getAdSize(this);
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The container is made visible only after an ad has actually loaded; if the
                // request fails, the container keeps its existing visibility.
                binding.adView.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * isRestore true means the ViewModel already holds the form from before recreation, so only
     * the scroll view is revealed. A nonzero id loads that record for editing. A duplicateId extra
     * copies another record as a new entry, without its date or photos. Payment and widget
     * launches keep what setUpIntent set, and any other launch becomes a new expense (type 1).
     */
    private void populateData(boolean isRestore) {
        if (isRestore) {
            binding.scrollView.setVisibility(View.VISIBLE);
            return;
        }
        if (viewModel.getId() != 0) {//edit
            runInBackground(() -> {
                // Database reads happen on the worker thread, and every ViewModel and view write
                // is posted back with runOnUiThread.
                AppDatabaseObject appDatabaseObject = AppDatabaseObject.getInstance(this);

                // The record is fetched by id, limited to the account id currently stored in
                // preferences.
                Trans trans = appDatabaseObject.transDaoObject().fetchTransById(viewModel.getId(), PreferencesUtil.getAccountId(getApplicationContext()));

                // A nonzero fee id points to a separate fee record. Its amount is negated before
                // it is stored as the fee amount. This post is queued before the main post below,
                // so the fee is set first.
                if (trans.getFeeId() !=  0){
                    Trans fee = appDatabaseObject.transDaoObject().fetchTransById(trans.getFeeId(), PreferencesUtil.getAccountId(getApplicationContext()));
                    runOnUiThread(() -> viewModel.setFeeAmount(-fee.getAmount()));
                }

                runOnUiThread(() -> {
                    viewModel.setType(trans.getType());
                    // The form holds magnitudes only: a stored -2500 becomes 2500, so the record's
                    // sign is not carried into the form.
                    viewModel.setAmount(trans.getAmount() < 0 ? -trans.getAmount() : trans.getAmount());
                    viewModel.setDate(trans.getDateTime());

                    // Only the category fields that match the record's type (1 expense, 0 income)
                    // are filled. The other type's fields are reset to an empty name and id 0, so
                    // switching type later starts with no category chosen.
                    viewModel.setExpenseCategory(trans.getType() == 1 ? trans.getCategory(this) : "");
                    viewModel.setExpenseCategoryId(trans.getType() == 1 ? trans.getCategoryId() : 0);
                    viewModel.setExpenseSubcategoryId(trans.getType() == 1 ? trans.getSubcategoryId() : 0);

                    viewModel.setIncomeCategory(trans.getType() == 0 ? trans.getCategory(this) : "");
                    viewModel.setIncomeCategoryId(trans.getType() == 0 ? trans.getCategoryId() : 0);
                    viewModel.setIncomeSubcategoryId(trans.getType() == 0 ? trans.getSubcategoryId() : 0);

                    viewModel.setFromWalletId(trans.getWalletId());
                    viewModel.setSymbolByWalletId(trans.getWalletId());

                    // The to-wallet is kept only for transfers (type 2); other types reset it to
                    // 0.
                    viewModel.setToWalletId(trans.getType() == 2 ? trans.getTransferWalletId() : 0);

                    // The ViewModel derives the rate from the record's amount and its transferred
                    // amount.
                    viewModel.setRate(viewModel.getRate(trans.getAmount(), trans.getTransAmount()));

                    binding.noteEditText.setText(trans.getMemo() != null ? trans.getMemo() : "");
                    binding.descriptionEditText.setText(trans.note);

                    // The fee switch is turned on when the record has a linked fee record.
                    binding.switchView.setChecked(trans.getFeeId() != 0);

                    if (trans.getMedia() != null) {
                        // Media is stored as comma-separated paths, so "a.jpg,b.jpg" gives two
                        // entries. The list becomes the record's path list and is also loaded as
                        // bitmaps for the photo slots.
                        String[] paths = trans.getMedia().split(",");
                        viewModel.setBitmapPaths(Arrays.asList(paths));
                        viewModel.addBitmap(Arrays.asList(paths));
                    }

                    // The form is revealed only at the end of this post, after every field has
                    // been set.
                    binding.scrollView.setVisibility(View.VISIBLE);

                    // The save button is re-evaluated once the loaded values are in place.
                    updateSaveButton();
                });

            });
        } else {
            if (getIntent().hasExtra("duplicateId")) {
                // -1 is the fallback for a missing id; the form is then shown without copied data.
                int transId = getIntent().getIntExtra("duplicateId", -1);
                if (transId == -1) {
                    binding.scrollView.setVisibility(View.VISIBLE);
                    return;
                }
                // Same load as editing, but the date and media are not copied, so the duplicate
                // keeps whatever date the ViewModel already holds.
                runInBackground(() -> {
                    AppDatabaseObject appDatabaseObject = AppDatabaseObject.getInstance(this);
                    Trans trans = appDatabaseObject.transDaoObject().fetchTransById(transId, PreferencesUtil.getAccountId(getApplicationContext()));
                    if (trans.getFeeId() !=  0){
                        Trans fee = appDatabaseObject.transDaoObject().fetchTransById(trans.getFeeId(), PreferencesUtil.getAccountId(getApplicationContext()));
                        runOnUiThread(() -> viewModel.setFeeAmount(-fee.getAmount()));
                    }

                    runOnUiThread(() -> {
                        viewModel.setType(trans.getType());
                        viewModel.setAmount(trans.getAmount() < 0 ? -trans.getAmount() : trans.getAmount());

                        viewModel.setExpenseCategory(trans.getType() == 1 ? trans.getCategory(this) : "");
                        viewModel.setExpenseCategoryId(trans.getType() == 1 ? trans.getCategoryId() : 0);
                        viewModel.setExpenseSubcategoryId(trans.getType() == 1 ? trans.getSubcategoryId() : 0);

                        viewModel.setIncomeCategory(trans.getType() == 0 ? trans.getCategory(this) : "");
                        viewModel.setIncomeCategoryId(trans.getType() == 0 ? trans.getCategoryId() : 0);
                        viewModel.setIncomeSubcategoryId(trans.getType() == 0 ? trans.getSubcategoryId() : 0);

                        viewModel.setFromWalletId(trans.getWalletId());
                        viewModel.setSymbolByWalletId(trans.getWalletId());

                        viewModel.setToWalletId(trans.getType() == 2 ? trans.getTransferWalletId() : 0);

                        viewModel.setRate(viewModel.getRate(trans.getAmount(), trans.getTransAmount()));

                        binding.noteEditText.setText(trans.getMemo() != null ? trans.getMemo() : "");
                        binding.descriptionEditText.setText(trans.note);

                        binding.switchView.setChecked(trans.getFeeId() != 0);
                        binding.scrollView.setVisibility(View.VISIBLE);

                        updateSaveButton();
                    });

                });

            } else if (getIntent().hasExtra("isPayment") || getIntent().hasExtra("widget")) {
                //nothing
            } else {//new entry
                // A plain new entry starts as an expense.
                viewModel.setType(1);
            }
            // Non-edit paths reveal the form immediately; a duplicate load fills the fields in
            // afterwards.
            binding.scrollView.setVisibility(View.VISIBLE);
        }
    }

    private void setUpBackPressed() {
        // Handle Back button press
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back closes the screen with the same exit animation used by the toolbar Up
                // button.
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
            }
        });
    }

    private void setUpIntent(boolean isRestore) {
        // Applies launch extras to a brand-new entry only. Restores and edits skip it, so extras
        // cannot overwrite restored or loaded values.
        if (!isRestore && viewModel.getId() == 0) {//new entry
            if (getIntent().hasExtra("dateTime")) {
                Date date = DateUtil.getDateFromLong(getIntent().getLongExtra("dateTime", System.currentTimeMillis()));
                viewModel.setDate(date);
            } else {
                // A record saved within the last 60,000 ms lends its date to the new one. Example:
                // a save 45,000 ms ago qualifies and one 90,000 ms ago does not. A zero or
                // negative difference, where the stored stamp is not in the past, also does not
                // qualify.
                long diff = (System.currentTimeMillis() - PreferencesUtil.getLastRecordInsertedTimeStamp(this));
                if (diff > 0 && diff <= 60000) {
                    viewModel.setDateFromLastInsertedDate(PreferencesUtil.getLastRecordInsertedDate(this));
                }
            }

            if (getIntent().hasExtra("amount")) {
                // The amount arrives as a long in the same units the ViewModel stores.
                viewModel.setAmount(getIntent().getLongExtra("amount", 0));
            }

            if (getIntent().hasExtra("widget")) {
                String action = getIntent().getStringExtra("widget");
                if (action != null) {
                    // Any widget action other than "income" opens an expense; "income" opens type
                    // 0.
                    viewModel.setType(!action.equals("income") ? 1 : 0);
                }
            }

            // Payment launches open as a transfer with a prefilled description. Because this check
            // comes after the widget check, it wins when both extras are present.
            if (getIntent().hasExtra("isPayment")) {
                viewModel.setType(2);
                binding.descriptionEditText.setText(R.string.payment);
            }

            // toWalletId takes precedence over walletId. With neither extra, the last-used wallet
            // is reused under the same 60-second rule as the date; otherwise null is passed.
            if (getIntent().hasExtra("toWalletId")) {
                viewModel.setToWalletId(getIntent().getIntExtra("toWalletId", -1));
            } else if (getIntent().hasExtra("walletId")) {
                viewModel.setInitialWalletId(getIntent().getIntExtra("walletId", -1));
            } else {
                long diff = (System.currentTimeMillis() - PreferencesUtil.getLastRecordInsertedTimeStamp(this));
                if (diff > 0 && diff <= 60000) {
                    viewModel.setInitialWalletId(PreferencesUtil.getLastRecordInsertedWalletId(this));
                } else {
                    viewModel.setInitialWalletId(null);
                }
            }

            updateSaveButton();
        }
    }

    private void setUpLayout() {
        // The title starts as expense and is replaced by the type observer once a type is set.
        setSupportActionBar(findViewById(R.id.toolbar));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.expense));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Note suggestions are read off the main thread and attached on the main looper. A
        // threshold of 1 offers suggestions after the first typed character.
        runInBackground(() -> {
            List<String> list = AppDatabaseObject.getInstance(this).transDaoObject().getNoteSuggestion();

            new Handler(Looper.getMainLooper()).post(() -> {

                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, list);

                binding.descriptionEditText.setThreshold(1);
                binding.descriptionEditText.setAdapter(adapter);

            });
        });



        binding.saveLabel.setOnClickListener(this);
        binding.incomeWrapper.setOnClickListener(this);
        binding.expenseWrapper.setOnClickListener(this);
        binding.transferWrapper.setOnClickListener(this);

        binding.dayLabel.setOnClickListener(this);
        binding.hourLabel.setOnClickListener(this);

        // The wallet, amount and category fields are neither focusable nor long-clickable, so a
        // tap opens a picker instead of the keyboard or the text selection menu.
        binding.walletEditText.setFocusable(false);
        binding.walletEditText.setOnClickListener(this);
        binding.walletEditText.setLongClickable(false);

        binding.fromWalletEditText.setFocusable(false);
        binding.fromWalletEditText.setOnClickListener(this);
        binding.fromWalletEditText.setLongClickable(false);

        binding.amountEditText.setFocusable(false);
        binding.amountEditText.setOnClickListener(this);
        binding.amountEditText.setLongClickable(false);

        binding.categoryEditText.setFocusable(false);
        binding.categoryEditText.setOnClickListener(this);
        binding.categoryEditText.setLongClickable(false);

        binding.fab.setOnClickListener(this);

        binding.feeEditText.setOnClickListener(this);
        binding.feeEditLabel.setOnClickListener(this);

        binding.noteImageView.setOnClickListener(this);

        binding.cancelImage1.setOnClickListener(this);
        binding.cancelImage2.setOnClickListener(this);
        binding.cancelImage3.setOnClickListener(this);

        binding.imageView1.setOnClickListener(this);
        binding.imageView2.setOnClickListener(this);
        binding.imageView3.setOnClickListener(this);

        binding.switchTransferView.setOnClickListener(this);

        // Tags 0, 1 and 2 mark each photo view's slot index.
        binding.imageView1.setTag(0);
        binding.imageView2.setTag(1);
        binding.imageView3.setTag(2);

        binding.rateEditLabel.setOnClickListener(this);

        binding.recurringWrapper.setOnClickListener(this);

        // Turning the fee switch on shows the fee edit label and changes the fee text from the
        // tertiary to the primary text colour.
        binding.switchView.setOnCheckedChangeListener((compoundButton, b) -> {
            binding.feeEditLabel.setVisibility(b ? View.VISIBLE : View.GONE);
            binding.feeEditText.setTextColor(Helper.getAttributeColor(this, b ? R.attr.colorTextPrimary : R.attr.colorTextTertiary));
        });

        // The listener fires only on later changes, so the current switch state is applied once
        // here by hand.
        binding.feeEditLabel.setVisibility(binding.switchView.isChecked() ? View.VISIBLE : View.GONE);
        binding.feeEditText.setTextColor(Helper.getAttributeColor(this, binding.switchView.isChecked() ? R.attr.colorTextPrimary : R.attr.colorTextTertiary));
        // The template button is hidden while an existing record is being edited.
        binding.fab.setVisibility(viewModel.getId() != 0 ? View.GONE : View.VISIBLE);

        updateSaveButton();

        // Inset padding is handled here only on API 35 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                        | WindowInsetsCompat.Type.displayCutout()
                        | WindowInsetsCompat.Type.ime());

                // Apply the system bar, cutout and keyboard insets as padding on all sides.
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

                // Consume the insets so they don't keep passing down to descendant views.
                return WindowInsetsCompat.CONSUMED;
            });
        }

    }

    private void setUpViewModel() {
        // Views follow the ViewModel's LiveData. Observers registered after setUpIntent still
        // receive the latest value, so extras applied earlier show up here.
        viewModel.date.observe(this, date -> {
            binding.dayLabel.setText(DateUtil.getFormattedDate(date));
            binding.hourLabel.setText(DateUtil.getFormattedTime(this, date));
        });
        viewModel.formattedAmount.observe(this, s -> binding.amountEditText.setText(s));
        viewModel.formattedFeeAmount.observe(this, s -> binding.feeEditText.setText(s));
        viewModel.formattedTransferAmount.observe(this, s -> {
            // An empty formatted transfer amount hides both the rate text and its edit label; any
            // text shows both.
            binding.rateLabel.setVisibility(s.isEmpty() ? View.GONE : View.VISIBLE);
            binding.rateEditLabel.setVisibility(!s.isEmpty() ? View.VISIBLE : View.GONE);

            binding.rateLabel.setText(s);
        });
        viewModel.formattedCategory.observe(this, s -> binding.categoryEditText.setText(s));
        viewModel.formattedFromWallet.observe(this, s -> binding.fromWalletEditText.setText(s));
        viewModel.formattedToWallet.observe(this, s -> binding.walletEditText.setText(s));

        // The ViewModel decides whether the wallet swap control is offered.
        viewModel.canSwitchTransfer.observe(this, b -> binding.switchTransferView.setVisibility(b ? View.VISIBLE : View.GONE));

        viewModel.type.observe(this, type -> {
            // A type of -1 is ignored, leaving the views as they are.
            if (type == -1) return;

            // Title mapping: 0 is income, 1 is expense, and any other value is transfer.
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle(type == 0 ? R.string.income : type == 1 ? R.string.expense : R.string.transfer);

            binding.incomeWrapper.setBackgroundColor(type == 0 ? getResources().getColor(R.color.income) : Helper.getAttributeColor(this, R.attr.colorBackgroundPrimary));
            binding.expenseWrapper.setBackgroundColor(type == 1 ? getResources().getColor(R.color.expense) : Helper.getAttributeColor(this, R.attr.colorBackgroundPrimary));
            binding.transferWrapper.setBackgroundColor(type == 2 ? getResources().getColor(R.color.transfer) : Helper.getAttributeColor(this, R.attr.colorBackgroundPrimary));

            binding.incomeLabel.setTextColor(type == 0 ? getResources().getColor(android.R.color.white) : Helper.getAttributeColor(this, R.attr.colorTextPrimary));
            binding.expenseLabel.setTextColor(type == 1 ? getResources().getColor(android.R.color.white) : Helper.getAttributeColor(this, R.attr.colorTextPrimary));
            binding.transferLabel.setTextColor(type == 2 ? getResources().getColor(android.R.color.white) : Helper.getAttributeColor(this, R.attr.colorTextPrimary));

            // For a transfer, the main wallet field becomes the to-wallet, the from-wallet row
            // appears and the category row disappears. INVISIBLE keeps their layout space, so the
            // rows do not shift.
            binding.walletLabel.setText(type == 2 ? R.string.to_wallet : R.string.wallet);

            binding.fromWalletLabel.setVisibility(type == 2 ? View.VISIBLE : View.INVISIBLE);
            binding.fromWalletEditText.setVisibility(type == 2 ? View.VISIBLE : View.INVISIBLE);
            binding.categoryLabel.setVisibility(type == 2 ? View.INVISIBLE : View.VISIBLE);
            binding.categoryEditText.setVisibility(type == 2 ? View.INVISIBLE : View.VISIBLE);

            // Recurring is offered only for income and expense; the fee row exists only for
            // transfers.
            binding.recurringWrapper.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
            binding.feeWrapper.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        });

        // Slots fill in order: one bitmap shows slot 1, two bitmaps show slots 1 and 2, and so on.
        // The add-photo button is hidden only when exactly three are present.
        viewModel.bitmaps.observe(this, bitmaps -> {

            binding.linearLayout.setVisibility(bitmaps.isEmpty() ? View.GONE : View.VISIBLE);

            binding.imageWrapper1.setVisibility(!bitmaps.isEmpty() ? View.VISIBLE : View.GONE);
            binding.imageWrapper2.setVisibility(bitmaps.size() >= 2 ? View.VISIBLE : View.GONE);
            binding.imageWrapper3.setVisibility(bitmaps.size() >= 3 ? View.VISIBLE : View.GONE);

            binding.noteImageView.setVisibility(bitmaps.size() != 3 ? View.VISIBLE : View.GONE);

            binding.imageView1.setImageBitmap(!bitmaps.isEmpty() ? bitmaps.get(0) : null);
            binding.imageView2.setImageBitmap(bitmaps.size() >= 2 ? bitmaps.get(1) : null);
            binding.imageView3.setImageBitmap(bitmaps.size() >= 3 ? bitmaps.get(2) : null);
        });

        viewModel.recurring.observe(this, temp -> {
            // While editing, the recurring icon and label are hidden; the styling below still
            // runs.
            if (viewModel.getId() != 0) {
                binding.recurringImage.setVisibility(View.GONE);
                binding.recurringLabel.setVisibility(View.GONE);
            }

            // Null clears the schedule back to the plain label. Otherwise the accent colour and
            // summary are shown, and the label is chosen by type: 1 daily, 2 weekly, 3 monthly, 4
            // yearly. Any other type keeps the previous label text.
            if (temp == null) {
                binding.recurringLabel.setTextColor(Helper.getAttributeColor(this, R.attr.colorTextPrimary));
                binding.recurringImage.setColorFilter(Helper.getAttributeColor(this, R.attr.colorTextPrimary), PorterDuff.Mode.SRC_IN);
                binding.recurringLabel.setText(R.string.recurring);
                binding.recurringSummaryLabel.setText("");
                binding.recurringSummaryLabel.setVisibility(View.GONE);
            } else{
                binding.recurringImage.setColorFilter(Helper.getAttributeColor(this, R.attr.colorAccent), PorterDuff.Mode.SRC_IN);
                binding.recurringLabel.setTextColor(Helper.getAttributeColor(this, R.attr.colorAccent));
                binding.recurringSummaryLabel.setVisibility(View.VISIBLE);
                binding.recurringSummaryLabel.setText(temp.getRepeatSummary(this));
                if (temp.getType() == 1) {
                    binding.recurringLabel.setText(R.string.daily);
                } else if (temp.getType() == 2) {
                    binding.recurringLabel.setText(R.string.weekly);
                } else if (temp.getType() == 3) {
                    binding.recurringLabel.setText(R.string.monthly);
                } else if (temp.getType() == 4) {
                    binding.recurringLabel.setText(R.string.yearly);
                }
            }
        });


    }


    /**
     * Needs RESULT_OK and the file path stored before launch. The photo is read with its rotation
     * applied, its path is added to the ViewModel and the bitmap is copied to the gallery. If
     * decoding returns null, nothing is added.
     */
    private final ActivityResultLauncher<Intent> cameraResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {

                if (result.getResultCode() == RESULT_OK && viewModel.getCameraSessionPath() != null) {
                    File photo = new File(viewModel.getCameraSessionPath());
                    Bitmap bitmap;
                    if ((bitmap = FileUtil.getRotatedBitmapFromFile(photo)) != null) {
                        viewModel.addBitmap(viewModel.getCameraSessionPath());
                        viewModel.saveBitmapToGallery(bitmap, photo);
                    }
                }
            });

    /**
     * Checks only that data came back, not the result code. The bitmap decoded from the content
     * URI is added directly, with no file path.
     */
    private final ActivityResultLauncher<Intent> galleryResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {

                if (result.getData() != null) {
                    Uri data = result.getData().getData();

                    Bitmap bitmap;
                    if ((bitmap = FileUtil.getBitmapFromUri(getApplicationContext(), data)) != null) {
                        viewModel.addBitmap(bitmap);
                    }
                }
            });

    private void showMediaPickerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(new String[]{getResources().getString(R.string.camera), getResources().getString(R.string.gallery)}, (di, which) -> {
            // Without billing status 2, a second photo from either source opens the premium screen
            // instead. Example: with 0 stored paths the picker proceeds; with 1 it does not.
            if (billingUtil.getBillingStatus() != 2 && !viewModel.getTempBitmapPaths().isEmpty()) {
                startActivity(new Intent(getApplicationContext(), PremiumActivity.class));
                overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
                return;
            }
            if (which == 0) {//camera
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes into a new file shared through the FileProvider authority. Its
                // path is kept in the ViewModel so the result callback can find it after the
                // camera returns, and the read-grant flag opens the URI to the camera app.
                File file = FileUtil.createImageFile(getApplicationContext());
                viewModel.setCameraSessionPath(file.getAbsolutePath());
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(), "com.dalrovex.walletmanager.provider", file));
                intent.putExtra("return-data", true);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cameraResult.launch(intent);
            } else if (which == 1) {//gallery
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                galleryResult.launch(intent);
            }
            // Posted, so the scroll to the bottom runs after the current layout pass.
            binding.scrollView.post(() -> binding.scrollView.fullScroll(View.FOCUS_DOWN));
        });
        builder.show();
    }

    /**
     * Shows the main amount (read-only), the rate and the converted amount. Editing the rate or
     * the converted amount recomputes the other one through the ViewModel.
     */
    private void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DialogCurrencyRateBinding layout = DialogCurrencyRateBinding.inflate(getLayoutInflater());

        builder.setView(layout.getRoot());
        builder.setTitle(R.string.exchange_rate);

        builder.setPositiveButton(R.string.done, (di, which) -> {
            // Done parses the rate field through BigDecimal and stores it as a float.
            float rate = new BigDecimal(layout.rateEditText.getText().toString()).floatValue();
            viewModel.setRate(rate);
        });

        builder.setNegativeButton(R.string.cancel, null);

        final AlertDialog dialog = builder.create();
        dialog.show();
        // An array lets each anonymous watcher refer to the other, which is assigned after it.
        final TextWatcher[] textWatcher = new TextWatcher[2];


        textWatcher[0] = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    //remove observer
                    layout.rateEditText.removeTextChangedListener(textWatcher[1]);
                    // The rate watcher is detached during this write. Otherwise setting the rate
                    // text would make it rewrite subEditText, which would fire this watcher again
                    // in an endless loop.
                    layout.rateEditText.setText(viewModel.getConvertedRate(layout.subEditText.getText().toString()));
                    layout.rateEditText.addTextChangedListener(textWatcher[1]);

                    // Done is enabled after a successful conversion and disabled when the
                    // ViewModel throws NumberFormatException for text it cannot parse.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                } catch (NumberFormatException e) {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                }
            }
        };

        textWatcher[1] = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    //remove observer
                    layout.subEditText.removeTextChangedListener(textWatcher[0]);
                    // Mirror of the step above: the converted-amount watcher is detached while the
                    // converted value is written.
                    layout.subEditText.setText(viewModel.getConvertedAmount(layout.rateEditText.getText().toString()));
                    layout.subEditText.addTextChangedListener(textWatcher[0]);

                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                } catch (NumberFormatException e) {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                }
            }
        };

        // The main amount is for display only and cannot be edited.
        layout.mainEditText.setLongClickable(false);
        layout.mainEditText.setFocusable(false);

        layout.rateEditText.setFilters(new InputFilter[]{new RateInputFilter(6, 9, Double.POSITIVE_INFINITY)});
        layout.subEditText.setFilters(new InputFilter[]{new RateInputFilter(15, 2, Double.POSITIVE_INFINITY)});

        // Initial values are written before the watchers are attached, so filling the dialog
        // triggers no conversions.
        layout.mainEditText.setText(Helper.getBeautifyAmount(viewModel.getAmount()));
        layout.mainLabel.setText(viewModel.getFromWallet().getCurrency());
        layout.subLabel.setText(viewModel.getToWallet().getCurrency());
        layout.rateEditText.setText(String.valueOf(viewModel.getRate()));
        layout.subEditText.setText(viewModel.getConvertedAmount(String.valueOf(viewModel.getRate())));

        layout.subEditText.addTextChangedListener(textWatcher[0]);
        layout.rateEditText.addTextChangedListener(textWatcher[1]);
    }

    private void showRecurringDialog() {
        // Debounced. An existing schedule is passed as arguments so the dialog opens prefilled;
        // with none, no arguments are set.
        if (canShowBottomDialog()) {
            BottomRecurringDialog dialog = new BottomRecurringDialog();
            Bundle args = new Bundle();
            if (viewModel.getRecurring()!= null){
                RecurringTemp recurring = viewModel.getRecurring();
                args.putLong("startDate", recurring.getStartDate().getTime());
                args.putLong("untilDate", recurring.getUntilDate().getTime());
                args.putString("daysOfWeek", recurring.getDaysOfWeek());
                args.putInt("type", recurring.getType());
                args.putInt("monthType", recurring.getMonthType());
                args.putInt("untilType", recurring.getUntilType());
                args.putInt("step", recurring.getStep());
                args.putInt("numberOfTime", recurring.getNumberOfTime());
                dialog.setArguments(args);
            }
            dialog.setListener(temp -> {
                // A schedule of type 0 returned by the dialog clears recurring.
                if (temp.getType() == 0) {
                    viewModel.setRecurring(null);
                } else {
                    viewModel.setRecurring(temp);
                }
            });
            dialog.show(getSupportFragmentManager(), "recurring");
        }
    }

    /**
     * Only dims the save label to 35% alpha; taps still reach saveTransaction. A transfer needs a
     * nonzero amount and two set, different wallets: from 3 to 3 is invalid. Other types need a
     * nonzero category id, a from-wallet other than -1 and an amount above 0.
     */
    private void updateSaveButton() {
        boolean isValid;
        if (viewModel.getType() == 2) {
            isValid = !(viewModel.getAmount() == 0 || viewModel.getFromWalletId() == -1 || viewModel.getToWalletId() == -1 || viewModel.getFromWalletId() == viewModel.getToWalletId());
        } else {
            isValid = !(viewModel.getCategoryId() == 0 || viewModel.getFromWalletId() == -1 || viewModel.getAmount() <= 0);
        }

        binding.saveLabel.setAlpha(isValid ? 1 : 0.35f);
    }

    @Override
    public void onClick(View v) {
        // Every listener set in setUpLayout has a case except the three image views, which fall
        // through to default.
        switch (v.getId()) {
            case R.id.saveLabel:
                // The note field is saved as the title and the description field as the
                // description.
                String title = binding.noteEditText.getText().toString().trim();
                String description = binding.descriptionEditText.getText().toString().trim();

                // A fee applies only when the switch is on and the current type is transfer. A
                // switch left checked after changing to expense is ignored.
                boolean isFee = binding.switchView.isChecked() && viewModel.getType() == 2;

                // The completion callback may arrive off the main thread, so finishing is wrapped
                // in runOnUiThread.
                viewModel.saveTransaction(this, title, description, isFee, () -> runOnUiThread(() -> {
                    finish();
                    overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
                }));

                break;
            case R.id.incomeWrapper:
                viewModel.setType(0);
                break;
            case R.id.expenseWrapper:
                viewModel.setType(1);
                break;
            case R.id.transferWrapper:
                viewModel.setType(2);
                break;
            case R.id.dayLabel:
                // Picked values go to the ViewModel, whose date LiveData then updates both the day
                // and hour labels.
                if (canShowBottomDialog())
                    new DatePickerDialog(this, (datePicker, year, month, dayOfMonth) -> viewModel.setDateFromPicker(year, month, dayOfMonth), DateUtil.getYear(viewModel.getDate()), DateUtil.getMonth(viewModel.getDate()), DateUtil.getDayOfMonth(viewModel.getDate())).show();
                break;
            case R.id.hourLabel:
                if (canShowBottomDialog())
                    new TimePickerDialog(this, (timePicker, hour, minute) -> viewModel.setTimeFromPicker(hour, minute), DateUtil.getHour(viewModel.getDate()), DateUtil.getMinute(viewModel.getDate()), DateFormat.is24HourFormat(getApplicationContext())).show();
                break;
            case R.id.walletEditText:
                Intent intent = new Intent(this, WalletPickerActivity.class);
                // For a transfer this field edits the to-wallet and asks the picker with type -11;
                // otherwise it edits the from-wallet with type 11.
                intent.putExtra("id", viewModel.getType() == 2 ? viewModel.getToWalletId() : viewModel.getFromWalletId());
                intent.putExtra("type", viewModel.getType() == 2 ? -11 : 11);
                walletResult.launch(intent);
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                break;
            case R.id.categoryEditText:
                Intent categoryIntent = new Intent(this, CategoryPickerActivity.class);
                categoryIntent.putExtra("id", viewModel.getCategoryId());
                categoryIntent.putExtra("subcategoryId", viewModel.getSubcategoryId());
                // Sends picker type 2 for an expense and 1 for anything else.
                categoryIntent.putExtra("type", viewModel.getType() == 1 ? 2 : 1);
                categoryResult.launch(categoryIntent);
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                break;
            case R.id.amountEditText:
                Intent amountIntent = new Intent(this, CalculatorActivity.class);
                amountIntent.putExtra("amount", viewModel.getAmount());
                calculatorResult.launch(amountIntent);
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                break;
            case R.id.feeEditLabel:
            case R.id.feeEditText:
                // The fee calculator opens only while the switch is on. The "fee" extra lets
                // calculatorResult route the result to the fee.
                if (binding.switchView.isChecked()) {
                    Intent feeIntent = new Intent(this, CalculatorActivity.class);
                    feeIntent.putExtra("amount", viewModel.getFeeAmount());
                    feeIntent.putExtra("extra", "fee");
                    calculatorResult.launch(feeIntent);
                    overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                }
                break;
            case R.id.fab:
                Intent templateIntent = new Intent(this, TemplatePickerActivity.class);
                templateResult.launch(templateIntent);
                overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
                break;
            case R.id.fromWalletEditText:
                Intent fromWalletIntent = new Intent(this, WalletPickerActivity.class);
                fromWalletIntent.putExtra("id", viewModel.getFromWalletId());
                fromWalletIntent.putExtra("type", 11);
                walletResult.launch(fromWalletIntent);
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                break;
            case R.id.noteImageView:
                showMediaPickerDialog();
                break;
            case R.id.cancelImage1:
                viewModel.removeBitmap(0);
                break;
            case R.id.cancelImage2:
                viewModel.removeBitmap(1);
                break;
            case R.id.cancelImage3:
                viewModel.removeBitmap(2);
                break;
            case R.id.switchTransferView:
                viewModel.switchTransfer();
                break;
            case R.id.rateEditLabel:
                if (canShowBottomDialog())
                    showRateDialog();
                break;
            case R.id.recurringWrapper:
                // Billing status 2 opens the dialog directly. Otherwise the ViewModel answers
                // through a callback, and false sends the user to the premium screen.
                if (billingUtil.getBillingStatus() == 2)
                    showRecurringDialog();
                else
                    viewModel.canShowRecurringDialog(canShow ->  {
                        if (canShow) {
                            showRecurringDialog();
                        } else {
                            startActivity(new Intent(getApplicationContext(), PremiumActivity.class));
                            overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
                        }
                    });
                break;
            default:
                // Tapping a photo opens the viewer over all temporary paths.
                List<String> paths = viewModel.getTempBitmapPaths();
                ViewUtil.showPhotoViewer(this, (ImageView) v, paths, false);
        }
    }

    /**
     * A negative result is clamped to 0. A result carrying "extra" sets the fee; anything else
     * sets the main amount.
     */
    private final ActivityResultLauncher<Intent> calculatorResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getData() != null) {
                    Intent intent = result.getData();
                    long amount = intent.getLongExtra("amount", 0);
                    if (amount < 0) amount = 0;


                    if (result.getData().hasExtra("extra"))
                        viewModel.setFeeAmount(amount);
                    else
                        viewModel.setAmount(amount);

                    updateSaveButton();
                }
            });

    /**
     * Result type 1 fills the expense fields and anything else fills the income fields. The type
     * is then set to the result's type, so picking a category can change the transaction type.
     */
    private ActivityResultLauncher<Intent> categoryResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getData() != null) {
                    Intent intent = result.getData();
                    int id = intent.getIntExtra("id", 0);
                    int subcategoryId = intent.getIntExtra("subcategoryId", 0);
                    int type = intent.getIntExtra("type", 1);
                    String category = intent.getStringExtra("name");

                    if (type == 1) {
                        viewModel.setExpenseCategoryId(id);
                        viewModel.setExpenseSubcategoryId(subcategoryId);
                        viewModel.setExpenseCategory(category);
                    } else {
                        viewModel.setIncomeCategoryId(id);
                        viewModel.setIncomeSubcategoryId(subcategoryId);
                        viewModel.setIncomeCategory(category);
                    }

                    viewModel.setType(type);

                    updateSaveButton();
                }
            });

    /**
     * Result type 11 (the default when missing) sets the from-wallet and its symbol; any other
     * type sets the to-wallet. The rate is refreshed either way, and the save button is re-checked
     * even when the picker returned nothing.
     */
    private ActivityResultLauncher<Intent> walletResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getData() != null) {
                    Intent intent = result.getData();
                    int id = intent.getIntExtra("id", 0);
                    String symbol = intent.getStringExtra("symbol");

                    int walletType = result.getData().getIntExtra("type", 11);
                    if (walletType == 11) {
                        viewModel.setFromWalletId(id);
                        viewModel.setSymbol(symbol);
                    } else {
                        viewModel.setToWalletId(id);
                    }

                    viewModel.refreshTransferRate();
                }
                updateSaveButton();
            });

    /**
     * Only non-empty texts, a nonzero category, a wallet other than -1 and an amount above 0
     * overwrite the form. The type changes only together with a category.
     */
    private ActivityResultLauncher<Intent> templateResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getData() != null) {
                    Intent intent = result.getData();
                    String note = intent.getStringExtra("note");
                    String memo = intent.getStringExtra("memo");
                    String category = intent.getStringExtra("category");
                    int categoryId = intent.getIntExtra("categoryId", 0);
                    int subcategoryId = intent.getIntExtra("subcategoryId", 0);
                    long amount = intent.getLongExtra("amount", 0);
                    int type = intent.getIntExtra("type", 0);
                    int walletId = intent.getIntExtra("walletId", -1);

                    if (note != null && note.length() > 0) binding.descriptionEditText.setText(note);
                    if (memo != null && memo.length() > 0) binding.noteEditText.setText(memo);

                    if (categoryId != 0) {
                        if (type == 0) {
                            viewModel.setIncomeCategoryId(categoryId);
                            viewModel.setIncomeSubcategoryId(subcategoryId);
                            viewModel.setIncomeCategory(category);
                        } else {
                            viewModel.setExpenseCategoryId(categoryId);
                            viewModel.setExpenseSubcategoryId(subcategoryId);
                            viewModel.setExpenseCategory(category);
                        }
                        viewModel.setType(type);
                    }

                    if (walletId != -1) {
                        viewModel.setFromWalletId(walletId);
                        viewModel.setSymbolByWalletId(walletId);
                    }

                    if (amount > 0) {
                        viewModel.setAmount(amount);
                    }

                    updateSaveButton();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(CreateTransactionViewModel.class);
        // An id of 0 means a new record.
        viewModel.setId(getIntent().getIntExtra("id", 0));
        // Also re-read in onResume, so a change to the preference made elsewhere applies on
        // return.
        viewModel.setBalanceDate(PreferencesUtil.isFutureBalanceExcluded(this));

        binding = ActivityCreateTransactionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // setUpLayout runs first because setUpIntent writes to the description field and checks
        // the save button. Observers come next, and populateData runs last. A non-null saved state
        // marks a restore.
        setUpLayout();
        setUpIntent(savedInstanceState != null);
        setUpViewModel();
        populateData(savedInstanceState != null);
        setUpBackPressed();


        // Billing starts last; its callbacks then show or hide the ad.
        billingUtil = new BillingUtil(this);
        billingUtil.setListener(this);
        billingUtil.setUpBillingClient();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppEngine application = (AppEngine) getApplication();
        if (application.wasInBackground()) {
            // The flag is cleared before the check, so the passcode screen is launched once per
            // return from the background.
            application.setWasInBackground(false);
            //show passcode
            if (PreferencesUtil.checkPasscode(getApplicationContext())) {
                Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.setBalanceDate(PreferencesUtil.isFutureBalanceExcluded(this));
        // The billing broadcast is registered only while resumed, paired with unregisterBroadCast
        // in onPause. Querying purchases leads to billing callbacks that re-check the ads.
        billingUtil.registerBroadCast(this);
        billingUtil.queryPurchases();
    }

    @Override
    protected void onPause() {
        billingUtil.unregisterBroadCast(this);
        super.onPause();
    }

}
