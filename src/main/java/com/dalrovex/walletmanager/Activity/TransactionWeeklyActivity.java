/*
 * Shows the current account's transactions for a date range around a given date, grouped under
 * per-day total headers, with future occurrences of recurring entries projected and merged in.
 * onCreate reads the anchor date from the intent and builds the adapter and layout. populateData
 * then queries the database on a background thread, builds a flat list of header and transaction
 * rows, and hands it to the adapter on the UI thread. The list is rebuilt on every onResume and on
 * each DataChangesEvent received between onStart and onStop. Taps open the photo viewer or a
 * recurring, transaction or debt detail screen.
 */
package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrovex.walletmanager.Adapter.TransactionWeeklyAdapter;
import com.dalrovex.walletmanager.AppEngine;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.DailyTrans;
import com.dalrovex.walletmanager.Model.DataChangesEvent;
import com.dalrovex.walletmanager.Model.Recurring;
import com.dalrovex.walletmanager.Model.Trans;
import com.dalrovex.walletmanager.Model.TransList;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.RecurringUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.Utility.TransactionHelper;
import com.dalrovex.walletmanager.databinding.ActivityTransactionWeeklyBinding;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransactionWeeklyActivity extends AppCompatActivity implements TransactionWeeklyAdapter.TransactionWeeklyListener {
    ActivityTransactionWeeklyBinding binding;
    TransactionWeeklyAdapter adapter;
    /**
     * Anchor date taken from the intent in onCreate and reused by every refresh.
     */
    Date date;

    private void populateData(Date date) {
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplicationContext());
            int accountId = PreferencesUtil.getAccountId(getApplicationContext());
            // Range bounds come from DateUtil with offset 0, and both are passed to the queries as
            // millisecond timestamps.
            Date startDate = DateUtil.getStartDate(this, date, 0);
            Date endDate = DateUtil.getEndDate(this, date,0);
            List<TransList> itemList = new ArrayList<>();
            // Per-day totals from the database; projected recurring amounts are added into
            // matching entries or appended as new entries below.
            List<DailyTrans> dailyTransList = db.statisticDaoObject().getWeeklyTrans(accountId, startDate.getTime(), endDate.getTime());

            //recurring
            List<Recurring> recurringList = AppDatabaseObject.getInstance(this).recurringDaoObject().fetchRecurring(PreferencesUtil.getAccountId(this));
            List<Trans> recurringTransList = new ArrayList<>();
            for(Recurring recurring : recurringList) {
                // Only recurring entries flagged as future are projected; the rest add nothing.
                if(recurring.getIsFuture() == 1) {
                    // Rate for the recurring entry's currency under the current account, used to
                    // convert each occurrence's amount.
                    float rate = AppDatabaseObject.getInstance(this).currencyDaoObject().getCurrencyRate(PreferencesUtil.getAccountId(this), recurring.getCurrency());
                    List<Date> futureDateList = RecurringUtil.getRecurringOccurrence(this, recurring, startDate, endDate);
                    for(Date future : futureDateList) {
                        // Going through String.valueOf keeps the float's short decimal form, so
                        // 1.25f becomes exactly 1.25 rather than a long binary expansion.
                        BigDecimal rateDecimal = new BigDecimal(String.valueOf(rate));
                        BigDecimal amountDecimal = new BigDecimal(recurring.getAmount());
                        // longValue drops any fraction. For example, amount 1500 at rate 1.25
                        // gives 1875, while amount 3 at rate 0.5 gives 1.5, which becomes 1.
                        long amount = amountDecimal.multiply(rateDecimal).longValue();
                        // The projected transaction is kept so it can be listed under its own day
                        // header later.
                        recurringTransList.add(RecurringUtil.getFutureRecurringTransaction(this, future, recurring));
                        boolean exist = false;
                        // Linear search for an existing total on the same day. The break ensures
                        // only the first match receives the amount.
                        for(int i=0; i<dailyTransList.size(); i++) {
                            if(DateUtil.isSameDate(future, dailyTransList.get(i).getDateTime())) {
                                dailyTransList.get(i).setAmount(dailyTransList.get(i).getAmount() + amount);
                                exist = true;
                                break;
                            }
                        }
                        if(!exist) {
                            // With no total for that day, a new entry is created holding only this
                            // converted occurrence amount.
                            dailyTransList.add(new DailyTrans(DateUtil.getDayOfMonth(future), DateUtil.getMonth(future)+1, DateUtil.getYear(future),amount));
                        }
                    }
                }
            }
            // sort dailyTransList
            Collections.sort(dailyTransList, (first, second) -> {
                // Orders days newest first. If either date is null, the pair counts as equal.
                if(first.getDateTime() != null && second.getDateTime() != null) {
                    return second.getDateTime().compareTo(first.getDateTime());
                }
                return 0;
            });

            for(DailyTrans daily : dailyTransList) {
                // Header row: flagged true, carrying the day total and no transaction.
                itemList.add(new TransList(true,null, daily));
                List<Trans> list = db.statisticDaoObject().getWeeklyTransFromDate(accountId, startDate.getTime(), endDate.getTime());
                for(Trans trans : list) {
                    itemList.add(new TransList(false, trans, null));
                }

                // Projections are filtered to the current header's day, so each one appears only
                // under its own date.
                for(Trans trans : recurringTransList) {
                    if(DateUtil.isSameDate(trans.getDateTime(), daily.getDateTime()))
                        itemList.add(new TransList(false, trans, null));
                }
            }
            // Views may only be touched on the main thread, so the finished list is posted there.
            runOnUiThread(() -> {
                // An empty result shows the empty-state view and switches the list background to
                // the primary color.
                binding.emptyWrapper.setVisibility(itemList.isEmpty() ? View.VISIBLE : View.GONE);
                binding.recyclerView.setBackgroundColor(Helper.getAttributeColor(this, itemList.isEmpty() ? R.attr.colorBackgroundPrimary : R.attr.colorBackgroundSecondary));
                adapter.setList(itemList);
                adapter.notifyDataSetChanged();
            });
        });
        // The submitted task still runs to completion after shutdown. Each call creates a new
        // executor, so each refresh gets its own thread.
        executorService.shutdown();
    }

    private void setUpBackPressed() {
        // The callback is bound to this activity's lifecycle and closes with the same reverse
        // animation as onSupportNavigateUp.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
            }
        });
    }

    private void setUpLayout() {
        setSupportActionBar(binding.toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.transaction);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        // Enable edge-to-edge for Android 15+ (API 35)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, insets) -> {
                Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                // Apply the insets as padding to the view
                v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
                // Stop the insets from being dispatched further
                return WindowInsetsCompat.CONSUMED;
            });
        }
    }

    @Override
    public void OnItemClick(View view, int position) {
        // The position indexes the adapter's current list, which populateData replaces on each
        // refresh.
        Trans trans = adapter.getList().get(position).getTrans();
        // Tapping a thumbnail opens the photo viewer instead of a detail screen. Debt transactions
        // use their debt media, and both media fields hold comma-separated file paths.
        if(view.getId() == R.id.image1 || view.getId() == R.id.image2 || view.getId() == R.id.image3) {
            // A nonzero debt transaction id means the thumbnails come from the debt media rather
            // than the transaction's own media.
            if(trans.getDebtTransId() != 0) {
                String[] splitImages = trans.getDebtMedia().split(",");
                ArrayList<String> imagePaths = new ArrayList<>(Arrays.asList(splitImages));
                ViewUtil.showPhotoViewer(this, (ImageView) view, imagePaths, true);
            } else {
                String[] splitImages = trans.getMedia().split(",");
                ArrayList<String> imagePaths = new ArrayList<>(Arrays.asList(splitImages));
                ViewUtil.showPhotoViewer(this, (ImageView) view, imagePaths, true);
            }
            return;
        }

        // A projected recurring row opens recurring detail only when it carries a recurring id.
        // Either way the method returns, so no transaction detail opens.
        if(trans.isRecurring()) {
            if(trans.getRecurringId() != 0) {
                Intent intent = new Intent(this, RecurringDetailActivity.class);
                intent.putExtra("recurringId", trans.getRecurringId());
                startActivity(intent);
                overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
            }
            return;
        }

        Intent intent;
        // Plain transactions and debt payments, which have a nonzero debtTransId, open
        // DetailActivity by transaction id. A row with a debt id but no debtTransId opens the debt
        // itself.
        if(trans.getDebtId() == 0 || trans.getDebtTransId() != 0) {
            intent = new Intent(this, DetailActivity.class);
            intent.putExtra("transId", trans.getId());
        } else{
            intent = new Intent(this, DebtDetailActivity.class);
            intent.putExtra("debtId", trans.getDebtId());
        }
        startActivity(intent);
        overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
    }

    @Override
    public void OnItemLongClick(View view, int position) {
        Trans trans = adapter.getList().get(position).getTrans();
        // Projected recurring rows get no popup menu.
        if (!trans.isRecurring())
            TransactionHelper.showPopupMenu(this, trans, view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTransactionWeeklyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Falls back to the current time when no "date" extra is supplied.
        date = DateUtil.getDateFromLong(getIntent().getLongExtra("date", new Date().getTime()));
        adapter = new TransactionWeeklyAdapter(this);
        // The adapter receives the same anchor date the list is built from.
        adapter.setDate(date);
        adapter.setListener(this);

        setUpLayout();
        setUpBackPressed();
        // onResume also calls populateData, so the first display queries twice.
        populateData(date);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(DataChangesEvent event) {
        populateData(date);
    }

    @Override
    protected void onResume() {
        super.onResume();
        populateData(date);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppEngine appEngine = (AppEngine) getApplication();
        // The flag is cleared first, so the passcode screen opens at most once per return from the
        // background, and only when the passcode check passes.
        if (appEngine.wasInBackground()) {
            appEngine.setWasInBackground(false);
            if (PreferencesUtil.checkPasscode(getApplicationContext())) {
                Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
        // Registering in onStart and unregistering in onStop means change events are received only
        // while the activity is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
        return true;
    }
}
