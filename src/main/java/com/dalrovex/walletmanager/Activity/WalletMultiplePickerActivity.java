package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrovex.walletmanager.Adapter.WalletMultiplePickerAdapter;
import com.dalrovex.walletmanager.Model.Wallet;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.ViewModel.WalletViewModel;
import com.dalrovex.walletmanager.databinding.ActivityWalletPickerBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks several wallets, or all of them (id 0), starting from the "ids" extra. Each tap updates
 * the result: the chosen "ids" and a "name" that names them.
 */
public class WalletMultiplePickerActivity extends AppCompatActivity implements WalletMultiplePickerAdapter.WalletMultiplePickerListener {
    ActivityWalletPickerBinding binding;
    WalletMultiplePickerAdapter adapter;
    ArrayList<Integer> ids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ids = (savedInstanceState != null ? savedInstanceState : getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle()).getIntegerArrayList("ids");
        if (ids == null || ids.isEmpty()) ids = new ArrayList<>(Collections.singletonList(0));

        binding = ActivityWalletPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.select_wallet);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        adapter = new WalletMultiplePickerAdapter(this);
        adapter.setWalletIds(ids);
        adapter.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        WalletViewModel viewModel = new ViewModelProvider(this).get(WalletViewModel.class);
        viewModel.walletList.observe(this, wallets -> {
            adapter.setList(wallets);
            adapter.notifyDataSetChanged();
            publish();
        });
        viewModel.setBalanceDate(PreferencesUtil.isFutureBalanceExcluded(this));

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onSupportNavigateUp();
            }
        });
    }

    /**
     * "All wallets" replaces any choice; a wallet is added or taken away, and none left means all.
     */
    @Override
    public void onItemSelected(int id) {
        if (id == 0) {
            ids.clear();
        } else if (!ids.remove(Integer.valueOf(id))) {
            ids.remove(Integer.valueOf(0));
            ids.add(id);
        }
        if (ids.isEmpty()) ids.add(0);
        adapter.notifyDataSetChanged();
        publish();
    }

    private void publish() {
        List<String> names = new ArrayList<>();
        for (Wallet wallet : adapter.getList()) {
            if (ids.contains(wallet.getId())) names.add(wallet.getName());
        }
        String name = ids.contains(0) || names.isEmpty() ? getString(R.string.all_wallets) : String.join(", ", names);
        setResult(RESULT_OK, new Intent().putIntegerArrayListExtra("ids", ids).putExtra("name", name));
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
        outState.putIntegerArrayList("ids", ids);
    }
}
