package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrovex.walletmanager.Adapter.WalletDetailAdapter;
import com.dalrovex.walletmanager.AppEngine;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Dao.WalletDaoObject;
import com.dalrovex.walletmanager.Database.Entity.WalletEntity;
import com.dalrovex.walletmanager.Model.WalletDetail;
import com.dalrovex.walletmanager.Model.WalletTrans;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.databinding.ActivityWalletStatisticBinding;
import com.dalrovex.walletmanager.databinding.DialogAdjustBalanceBinding;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One wallet (the "id" extra): its balance and, for the month shown, its records by category. The
 * arrows move the month. The header's name opens the wallet's form, its button adjusts the balance
 * (or pays a credit card); "all" opens the wallet's records and a row its statistics.
 */
public class WalletDetailActivity extends AppCompatActivity implements WalletDetailAdapter.WalletTransactionListener, View.OnClickListener {
    /**
     * The period the screen shows, a month (DateUtil mode 2).
     */
    private static final int MODE = 2;

    ActivityWalletStatisticBinding binding;
    WalletDetailAdapter adapter;
    int id;
    Date date = new Date();
    WalletDetail wallet;
    LiveData<WalletDetail> detail;
    LiveData<List<WalletTrans>> records;

    /**
     * The calculator gives the balance the wallet should have.
     */
    private final ActivityResultLauncher<Intent> calculatorResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() != null && wallet != null) {
            showAdjustDialog(result.getData().getLongExtra("amount", wallet.getAmount()));
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        id = getIntent().getIntExtra("id", 0);
        if (savedInstanceState != null) date = new Date(savedInstanceState.getLong("date", date.getTime()));

        binding = ActivityWalletStatisticBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.wallet);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        adapter = new WalletDetailAdapter(this);
        adapter.setListener(this);
        AppEngine application = (AppEngine) getApplication();
        adapter.setPremium(PreferencesUtil.getPremium(this) == 2 || !application.isMobileSDKInitialize());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        binding.backImage.setOnClickListener(this);
        binding.nextImage.setOnClickListener(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.contentView, (v, windowInsets) -> {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            });
        }

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onSupportNavigateUp();
            }
        });

        load();
    }

    /**
     * Queries the wallet and its records for the month that holds date, and drops the queries of
     * the month shown before.
     */
    private void load() {
        Date start = DateUtil.getStartDate(this, date, MODE);
        Date end = DateUtil.getEndDate(this, date, MODE);
        binding.dateLabel.setText(DateUtil.getFormattedDate(this, date, MODE));

        if (detail != null) detail.removeObservers(this);
        if (records != null) records.removeObservers(this);

        WalletDaoObject dao = AppDatabaseObject.getInstance(this).walletDaoObject();
        long balanceDate = DateUtil.getBalanceDate(this, PreferencesUtil.isFutureBalanceExcluded(this)).getTime();
        detail = dao.getWalletDetail(id, balanceDate, start.getTime(), end.getTime());
        records = dao.getWalletTrans(id, start.getTime(), end.getTime());

        detail.observe(this, walletDetail -> {
            // A deleted wallet has no detail left to show.
            if (walletDetail == null) {
                finish();
                return;
            }
            wallet = walletDetail;
            if (getSupportActionBar() != null) getSupportActionBar().setTitle(walletDetail.getName());
            adapter.setWalletDetail(walletDetail);
            adapter.notifyDataSetChanged();
        });
        records.observe(this, list -> {
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        });
    }

    private String getSymbol() {
        return DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(wallet.getCurrency()));
    }

    /**
     * Offers two ways to bring the wallet to the given balance: change its initial amount, or
     * record the difference as income or expense on the record form.
     */
    private void showAdjustDialog(long balance) {
        long difference = balance - wallet.getAmount();
        String symbol = getSymbol();

        DialogAdjustBalanceBinding dialogBinding = DialogAdjustBalanceBinding.inflate(getLayoutInflater());
        dialogBinding.colorView.setBackgroundColor(Color.parseColor(wallet.getColor()));
        dialogBinding.imageView.setImageResource(DataUtil.getWalletIcon(wallet.getIcon()));
        dialogBinding.nameLabel.setText(wallet.getName());
        dialogBinding.amountLabel.setText(Helper.getBeautifyAmount(this, symbol, balance));
        dialogBinding.initialLabel.setText(getString(R.string.adjust_initial, Helper.getBeautifyAmount(this, symbol, wallet.getInitialAmount() + difference)));
        dialogBinding.recordLabel.setText(getString(difference > 0 ? R.string.adjust_income : R.string.adjust_expense, Helper.getBeautifyAmount(this, symbol, Math.abs(difference))));
        dialogBinding.radio1.setChecked(true);
        dialogBinding.initialWrapper.setOnClickListener(v -> dialogBinding.radio1.setChecked(true));
        dialogBinding.recordWrapper.setOnClickListener(v -> dialogBinding.radio2.setChecked(true));

        new AlertDialog.Builder(this)
                .setTitle(R.string.adjust_balance)
                .setView(dialogBinding.getRoot())
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.done, (dialog, which) -> {
                    if (difference == 0) return;
                    if (dialogBinding.radio1.isChecked()) {
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(() -> {
                            WalletDaoObject dao = AppDatabaseObject.getInstance(getApplicationContext()).walletDaoObject();
                            WalletEntity entity = dao.fetchWalletEntityById(id);
                            entity.setInitialAmount(entity.getInitialAmount() + difference);
                            dao.updateWallet(entity);
                        });
                        executor.shutdown();
                    } else {
                        // The record form takes its starting type from the widget's extra.
                        Intent intent = new Intent(this, CreateTransactionActivity.class);
                        intent.putExtra("amount", Math.abs(difference));
                        intent.putExtra("walletId", id);
                        intent.putExtra("widget", difference > 0 ? "income" : "expense");
                        startActivity(intent);
                        overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
                    }
                })
                .show();
    }

    /**
     * The extras the wallet's statistic screens read: the wallet, its symbol and the month shown,
     * with no custom range.
     */
    private Intent statisticIntent(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("id", id);
        intent.putExtra("symbol", getSymbol());
        intent.putExtra("mode", MODE);
        intent.putExtra("date", date.getTime());
        intent.putExtra("startDate", -1L);
        intent.putExtra("endDate", -1L);
        return intent;
    }

    @Override
    public void onClick(View v) {
        date = DateUtil.incrementDate(date, MODE, v.getId() == R.id.nextImage ? 1 : -1);
        load();
    }

    @Override
    public void onNameClick() {
        startActivity(new Intent(this, CreateWalletActivity.class).putExtra("id", id));
        overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
    }

    @Override
    public void onAllClick() {
        startActivity(statisticIntent(WalletTransactionOverviewActivity.class));
        overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
    }

    @Override
    public void onPayClick() {
        Intent intent = new Intent(this, CreateTransactionActivity.class);
        intent.putExtra("isPayment", true);
        intent.putExtra("toWalletId", id);
        startActivity(intent);
        overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
    }

    @Override
    public void onAdjustClick() {
        Intent intent = new Intent(this, CalculatorActivity.class);
        intent.putExtra("amount", wallet.getAmount());
        calculatorResult.launch(intent);
        overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
    }

    @Override
    public void onItemClick(int position) {
        startActivity(statisticIntent(WalletStatisticPieActivity.class));
        overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("date", date.getTime());
    }

    @Override
    protected void onStart() {
        super.onStart();

        PasscodeActivity.askAfterBackground(this);
    }
}
