package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrovex.walletmanager.Adapter.WalletAdapter;
import com.dalrovex.walletmanager.Model.Wallet;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.ViewModel.ArchivedViewModel;
import com.dalrovex.walletmanager.ViewModel.WalletViewModel;
import com.dalrovex.walletmanager.Widget.SwipeAndDragViewHelper;
import com.dalrovex.walletmanager.databinding.ActivityWalletPickerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallets of the current account: the active ones in their order, then the archived ones. A
 * long press drags an active wallet to reorder them (saved when the screen leaves); a tap offers
 * edit, archive (or unarchive) and delete; the last row creates a wallet.
 */
public class WalletActivity extends AppCompatActivity implements WalletAdapter.WalletListener, SwipeAndDragViewHelper.ActionCompletionContract {
    ActivityWalletPickerBinding binding;
    WalletAdapter adapter;
    WalletViewModel viewModel;
    ArchivedViewModel archivedViewModel;
    List<Wallet> archivedList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(WalletViewModel.class);
        archivedViewModel = new ViewModelProvider(this).get(ArchivedViewModel.class);

        binding = ActivityWalletPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.wallet);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        adapter = new WalletAdapter(this);
        adapter.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        new ItemTouchHelper(new SwipeAndDragViewHelper(this)).attachToRecyclerView(binding.recyclerView);

        viewModel.walletList.observe(this, wallets -> {
            adapter.setList(wallets);
            adapter.notifyDataSetChanged();
        });
        archivedViewModel.archiveWalletsList.observe(this, wallets -> {
            archivedList = wallets;
            adapter.setArchivedList(wallets);
            adapter.notifyDataSetChanged();
        });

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
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
        return true;
    }

    @Override
    public void onAddWalletClick() {
        startActivity(new Intent(this, CreateWalletActivity.class));
        overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
    }

    @Override
    public void onWalletClick(int walletId) {
        boolean archived = false;
        for (Wallet wallet : archivedList) archived |= wallet.getId() == walletId;
        boolean isArchived = archived;

        String[] options = {getString(R.string.edit), getString(isArchived ? R.string.unarchive : R.string.archive), getString(R.string.delete_positive)};
        new AlertDialog.Builder(this).setItems(options, (dialog, which) -> {
            if (which == 0) {
                startActivity(new Intent(this, CreateWalletActivity.class).putExtra("id", walletId));
                overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
            } else if (which == 1) {
                if (isArchived) archivedViewModel.unarchiveWallet(walletId);
                else viewModel.archiveWallet(walletId);
            } else {
                Helper.showDialog(this, "", getString(R.string.wallet_delete_message), getString(R.string.delete_positive), getString(R.string.cancel), (confirm, button) -> {
                    if (isArchived) archivedViewModel.deleteWallet(walletId);
                    else viewModel.deleteWallet(walletId);
                });
            }
        }).show();
    }

    /**
     * Rows 1 to the number of active wallets hold them; other rows do not move.
     */
    @Override
    public void onViewMoved(int oldPosition, int newPosition) {
        List<Wallet> list = adapter.getList();
        if (Math.min(oldPosition, newPosition) < 1 || Math.max(oldPosition, newPosition) > list.size()) return;
        list.add(newPosition - 1, list.remove(oldPosition - 1));
        adapter.notifyItemMoved(oldPosition, newPosition);
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean futureExcluded = PreferencesUtil.isFutureBalanceExcluded(this);
        viewModel.setBalanceDate(futureExcluded);
        archivedViewModel.setDate(futureExcluded);
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewModel.updateWalletOrdering(new ArrayList<>(adapter.getList()));
    }

    @Override
    protected void onStart() {
        super.onStart();

        PasscodeActivity.askAfterBackground(this);
    }
}
