/*
 * Shows one debt and its transactions. A background load reads the debt, its currency and each
 * transaction from the database, converts every transaction amount into the debt's currency to
 * total what was paid and received, and groups the rows under day headers for the adapter. The
 * view model holds the debt id from the launch intent. The adapter holds the loaded debt and list,
 * and the click handlers read them back to open the transaction, edit and delete flows. When the
 * app returns from the background, a passcode screen may be raised from onStart.
 */
package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrovex.walletmanager.Adapter.DebtDetailAdapter;
import com.dalrovex.walletmanager.AppEngine;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.DebtTransEntity;
import com.dalrovex.walletmanager.Model.Currency;
import com.dalrovex.walletmanager.Model.Debt;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.ViewModel.DebtDetailViewModel;
import com.dalrovex.walletmanager.databinding.ActivityDebtDetailBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DebtDetailActivity extends AppCompatActivity implements View.OnClickListener, DebtDetailAdapter.DebtDetailListener {

    ActivityDebtDetailBinding binding;
    DebtDetailViewModel viewModel;
    DebtDetailAdapter adapter;
    /**
     * A single thread runs queued loads one at a time, so two populateData calls never overlap;
     * onDestroy shuts it down.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private void populateData(){
        // Each call loads on the activity's background executor. onCreate and onResume both call this, so
        // the first launch loads twice. Later resumes reload after returning from the create or
        // edit screens.
        executor.execute(() -> {
            AppDatabaseObject databaseObject = AppDatabaseObject.getInstance(getApplicationContext());
            Debt debt = databaseObject.debtDaoObject().getDebtById(viewModel.getId());
            int accountId = PreferencesUtil.getAccountId(getApplicationContext());
            // When no debt matches the id (which is 0 if the extra was absent), nothing is posted
            // to the UI and the adapter keeps whatever it already showed.
            if(debt == null)
                return;

            String accountCurrency = databaseObject.accountDaoObject().getEntityById(accountId).getCurrency();
            Currency debtCurrency = databaseObject.debtDaoObject().getDebtCurrency(accountId, debt.getId());
            // A debt with no currency row falls back to the account's currency with rate 1, so
            // transaction rates are then divided by 1.
            debt.setCurrencyCode(debtCurrency != null ? debtCurrency.getCurrency() : accountCurrency);
            debt.setRate(debtCurrency == null ? 1 : debtCurrency.getRate());

            // The received total starts from the debt's own amount, and transactions add to it;
            // type 0 counts as paid and any other type as received.
            long receivedAmount = debt.getAmount();
            long paidAmount = 0;

            List<Object> entries = new ArrayList<>();
            List<DebtTransEntity> list = databaseObject.debtDaoObject().getDebtTransByDebtId(debt.getId());
            for (DebtTransEntity record : list) {
                record.setPaths(databaseObject.debtDaoObject().getDebtMediaByTransId(record.getId()));
                String wallet = databaseObject.debtDaoObject().getDebtTransWallet(debt.getId(), record.getId());
                Currency currency = databaseObject.debtDaoObject().getDebtTransCurrency(accountId, debt.getId(), record.getId());
                // Without a currency row the amount is added unconverted and the record keeps a
                // null code and rate 0.
                if(currency == null){
                    record.setCurrencyCode(null);
                    record.setRate(0);
                    if (record.getType() == 0) {
                        paidAmount += record.getAmount();
                    } else {
                        receivedAmount += record.getAmount();
                    }
                } else {
                    record.setCurrencyCode(currency.getCurrency());
                    record.setRate(currency.getRate());
                    // Converts into the debt's currency by the ratio of rates; with a transaction
                    // rate of 4 and a debt rate of 2, an amount of 100 adds 200. The compound
                    // assignment casts the double product back to long, dropping any fraction.
                    double rate = currency.getRate() / debt.getRate();
                    if (record.getType() == 0) {
                        paidAmount += record.getAmount() * rate;
                    } else {
                        receivedAmount += record.getAmount() * rate;
                    }
                }

                // A null or empty wallet name becomes an empty string, so the adapter never sees
                // null.
                record.setWallet(wallet != null && !wallet.isEmpty() ? wallet : "");

                // Entries mixes Long day keys and DebtTransEntity rows, which is why it is a
                // List<Object>. A day's start time is added only the first time that day is seen,
                // and the record follows it.
                Date startDate = DateUtil.getStartDate(this, record.getDateTime(), 0);
                if(!entries.contains(startDate.getTime()))
                    entries.add(startDate.getTime());
                entries.add(record);
            }

            // The debt's amount is overwritten with the opening amount plus converted receipts, so
            // the adapter shows totals rather than the stored value.
            debt.setAmount(receivedAmount);
            debt.setPay(paidAmount);

            String walletName = databaseObject.debtDaoObject().getDebtWalletName(debt.getId());
            debt.setWallet(walletName != null && !walletName.isEmpty() ? walletName : "");
            // Adapter updates and the FAB tint must happen on the UI thread, so the finished debt
            // and entries are handed over here.
            runOnUiThread(() ->  {
                adapter.setDebt(debt);
                adapter.setList(entries);
                adapter.notifyDataSetChanged();
                binding.fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(debt.getColor())));
            });

        });
    }


    private void setUpBackPressed(){
        // Back closes the screen with the same exit animation as the up button in
        // onSupportNavigateUp.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
            }
        });
    }

    private void setUpLayout(){
        setSupportActionBar(binding.toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setTitle(R.string.debt);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.fab.setOnClickListener(this);
        // On API 35 and above, the system bar and cutout insets become padding on contentView.
        // Returning CONSUMED stops child views from applying them again.
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, insets) -> {
                Insets compat = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                        | WindowInsetsCompat.Type.displayCutout());
                v.setPadding(compat.left, compat.top, compat.right, compat.bottom);
                return WindowInsetsCompat.CONSUMED;
            });
        }
    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The FAB does nothing until a load has set the debt, because the new transaction screen
        // needs the debt's type.
        if (id == R.id.fab && adapter.getDebt() != null) {
            Intent intent = new Intent(this, CreateDebtTransActivity.class);
            intent.putExtra("debtId", viewModel.getId());
            intent.putExtra("debtType", adapter.getDebt().getType());
            startActivity(intent);
            this.overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDebtDetailBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(DebtDetailViewModel.class);
        viewModel.setId(getIntent().getIntExtra("debtId", 0));
        setContentView(binding.getRoot());
        // The adapter is created before setUpLayout, which attaches it to the RecyclerView, and
        // before populateData, whose UI step fills it.
        adapter = new DebtDetailAdapter(this);
        adapter.setListener(this);
        setUpLayout();
        populateData();
        setUpBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        for(int i = 0; i < menu.size(); i++){
            Drawable drawable = menu.getItem(i).getIcon();
            if(drawable != null){
                // Mutating gives this icon its own state, so the colour filter does not tint other
                // uses of the same drawable.
                drawable.mutate();
                drawable.setColorFilter(Helper.getAttributeColor(this, R.attr.colorTextPrimary), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return true;
    }

    @Override
    public void onItemSelected(View view, int position) {
        // The list index is the adapter position minus one, so position 0 is not a list entry. The
        // cast expects the clicked row to be a transaction, not a day key.
        DebtTransEntity debtTransEntity = (DebtTransEntity) adapter.getList().get(position - 1);
        int id = debtTransEntity.getId();
        int viewId = view.getId();
        // Taps on any of the three image views open the photo viewer over that transaction's media
        // paths; other taps go to editing.
        if (viewId == R.id.image1 || viewId == R.id.image2 || viewId == R.id.image3) {
            List<String> paths = debtTransEntity.getPaths();
            ViewUtil.showPhotoViewer(this, (ImageView) view, paths, true);

        } else {
            // Only transactions with a non-zero id open for editing, with the debt id and type
            // passed along as on the FAB path.
            if (debtTransEntity.getId() != 0) {
                Intent intent = new Intent(this, CreateDebtTransActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("debtId", viewModel.getId());
                intent.putExtra("debtType", adapter.getDebt().getType());
                startActivity(intent);
                this.overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_delete) {
            Helper.showDialog(this,
                    "",
                    getResources().getString(R.string.debt_delete_message),
                    getResources().getString(R.string.delete_positive),
                    getResources().getString(R.string.cancel),
                    (dialog, which) -> {
                        dialog.dismiss();
                        // The delete callback's work is posted back to the UI thread before the
                        // screen closes with the exit animation.
                        viewModel.deleteDebt(() -> {
                            runOnUiThread(() -> {
                                finish();
                                overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
                            });
                        });
                    });
            return true;
        } else if (item.getItemId() == R.id.menu_action_edit) {
            Intent intent = new Intent(this, CreateDebtActivity.class);
            intent.putExtra("id", viewModel.getId());
            startActivity(intent);
            overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
            return true;
        }
        // Returning false lets other menu items fall through to default handling; the up button is
        // handled in onSupportNavigateUp.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        populateData();
    }

    @Override
    protected void onDestroy() {
        // shutdown accepts no new loads, but tasks already queued still run to completion.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppEngine application = (AppEngine) getApplication();
        // The flag is cleared before the passcode check, so the passcode screen opens at most once
        // per return from the background. NEW_TASK is added because the intent is started from the
        // application context.
        if(application.wasInBackground()) {
            application.setWasInBackground(false);
            if(PreferencesUtil.checkPasscode(getApplicationContext())){
                Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
        return true;
    }
}
