/*
 * Lists the user's accounts in a list that can be dragged and swiped, and lets the user create,
 * edit or delete accounts. The order the user sets is saved by passing the adapter's list to
 * updateIndex each time the screen pauses. The view model's balance-date setting comes from the
 * future-balance preference at creation and again on every resume. Deleting the account stored as
 * current either makes another account current or clears it, then restarts the task at
 * HomeActivity or BaseActivity.
 */
package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrovex.walletmanager.Adapter.ManageAccountAdapter;
import com.dalrovex.walletmanager.AppEngine;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.ViewModel.AccountViewModel;
import com.dalrovex.walletmanager.Widget.SwipeAndDragViewHelper;
import com.dalrovex.walletmanager.databinding.ActivityManageAccountBinding;

public class ManageAccountActivity extends AppCompatActivity implements ManageAccountAdapter.ManageAccountListener {

    ActivityManageAccountBinding binding;
    ManageAccountAdapter adapter;
    AccountViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        // Applied again in onResume, so a change to the future-balance preference made elsewhere
        // shows when the user returns.
        viewModel.setBalanceDate(PreferencesUtil.isFutureBalanceExcluded(this));

        setContentView((binding = ActivityManageAccountBinding.inflate(getLayoutInflater())).getRoot());

        setUpLayout();
        setUpBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create, menu);

        //Setup menu icon color
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);

            Drawable drawable = item.getIcon();
            if (drawable == null) continue;

            drawable.mutate();
            drawable.setColorFilter(Helper.getAttributeColor(this, R.attr.colorTextPrimary), PorterDuff.Mode.SRC_ATOP);
        }

        return true;
    }

    private void setUpBackPressed () {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
            }
        });
    }

    public void setUpLayout () {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.account));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ManageAccountAdapter(this);
        binding.recyclerView.setAdapter(adapter);

        // The ItemTouchHelper is driven by a callback wrapping the adapter, and the adapter is
        // also given that same helper.
        SwipeAndDragViewHelper swipeAndDragViewHelper = new SwipeAndDragViewHelper(adapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(swipeAndDragViewHelper);
        adapter.setTouchHelper(touchHelper);
        touchHelper.attachToRecyclerView(binding.recyclerView);

        adapter.setListener(this);

        // Each emission replaces the whole list; an order set by dragging is saved only when
        // onPause passes the list to updateIndex.
        viewModel.accountList.observe(this, entities -> {
            adapter.setList(entities);
            adapter.notifyDataSetChanged();
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, windowInsets) -> {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);

                return WindowInsetsCompat.CONSUMED;
            });
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_create) {
            Intent intent = new Intent(getApplicationContext(), AccountCreateNameActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);

            return true;
        }

        return false;
    }

    @Override
    public void onItemSelected(int position) {
        //Edit account
        Intent intent = new Intent(this, EditAccountActivity.class);
        int id = adapter.getList().get(position).getId();
        intent.putExtra("id", id);
        startActivity(intent);
        overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
    }

    @Override
    public void onDelete(int position) {
        // The id is read before the dialog opens, so the account confirmed for deletion is the one
        // that was tapped even if the list changes while the dialog is open.
        int id = adapter.getList().get(position).getId();

        Helper.showDialog(this, "", getResources().getString(R.string.account_delete_message), getResources().getString(R.string.delete_positive), getResources().getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();

            viewModel.deleteAccount(id, () -> {
                //If current account, replace with another account or navigate back to base activity
                if (id == PreferencesUtil.getAccountId(getApplication())) {

                    // The list may still hold the deleted account, so it is skipped when first. If
                    // no other account remains, the stored account is cleared and the app restarts
                    // at BaseActivity.
                    int index = !adapter.getList().isEmpty() && adapter.getList().get(0).getId() == id ? 1 : 0;
                    // Worked cases: list [5, 7] after deleting 5 gives index 1, and 2 > 1, so
                    // account 7 becomes current; list [5] gives index 1, and 1 <= 1, so the stored
                    // account is cleared.
                    if (adapter.getList().size() <= index) {
                        //Remove stored current account
                        PreferencesUtil.removeAccount(getApplicationContext());
                        Intent intent = new Intent(getApplicationContext(), BaseActivity.class);
                        startActivity(intent);
                    } else {
                        // Otherwise the first other account in the list becomes the current one,
                        // storing its id, currency symbol and name together.
                        int newId = adapter.getList().get(index).getId();
                        String newSymbol = adapter.getList().get(index).getCurrencySymbol();
                        String newName = adapter.getList().get(index).getName();
                        PreferencesUtil.setAccount(getApplicationContext(), newId, newSymbol, newName);
                        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                        startActivity(intent);
                    }

                    // Closes this screen and the activities below it in the task, so the newly
                    // started Home or Base screen opens in place of screens that showed the old
                    // account.
                    finishAffinity();
                }
            });

        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        AppEngine application = (AppEngine) getApplication();
        if (application.wasInBackground()) {
            application.setWasInBackground(false);
            if (PreferencesUtil.checkPasscode(getApplicationContext())) {
                Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving the order on pause also covers leaving through back, up or another screen, since
        // each of these pauses the activity.
        viewModel.updateIndex(adapter.getList());
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.setBalanceDate(PreferencesUtil.isFutureBalanceExcluded(this));
    }
}
