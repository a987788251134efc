/*
 * Shows the pending transactions between the "startDate" and "endDate" epoch values from the
 * intent (0 when missing), which go to the view model before any observer is attached. The list
 * observer fills the adapter and switches the background color and empty view by whether the list
 * is null or empty. Tapping a record that has a recurring id opens RecurringDetailActivity for
 * that series. On return from background, the passcode screen is shown when a passcode is set.
 */
package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrovex.walletmanager.Adapter.PendingTransactionAdapter;
import com.dalrovex.walletmanager.AppEngine;
import com.dalrovex.walletmanager.Model.TransList;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.ViewModel.PendingTransactionViewModel;
import com.dalrovex.walletmanager.databinding.ActivityPendingTransactionBinding;

public class PendingTransactionActivity extends AppCompatActivity implements PendingTransactionAdapter.PendingTransactionListener {

    ActivityPendingTransactionBinding binding;

    PendingTransactionAdapter adapter;
    PendingTransactionViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(PendingTransactionViewModel.class);
        viewModel.setDate(getIntent().getLongExtra("startDate", 0), getIntent().getLongExtra("endDate", 0));

        setContentView((binding = ActivityPendingTransactionBinding.inflate(getLayoutInflater())).getRoot());

        setUpLayout();
        setUpBackPressed();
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

    private void setUpLayout () {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.pending_transaction));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        adapter = new PendingTransactionAdapter(this);
        adapter.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // On API 35 and later the content view is padded by the system bar and cutout insets,
            // and returning CONSUMED stops child views from applying them again.
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, windowInsets) -> {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);

                return WindowInsetsCompat.CONSUMED;
            });
        }

        viewModel.list.observe(this, list -> {

            // A null emission leaves the adapter's previous rows in place but still shows the
            // empty view and the primary background below.
            if (list != null) {
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            }

            // Empty or null uses the primary background color behind the empty view, and a filled
            // list uses the secondary color.
            binding.recyclerView.setBackgroundColor(Helper.getAttributeColor(this, list == null || list.isEmpty() ? R.attr.colorBackgroundPrimary : R.attr.colorBackgroundSecondary));

            binding.emptyView.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
        return true;
    }

    @Override
    public void OnRecordClick(View view, int position) {
        TransList list = adapter.getList().get(position);

        // Only records with a transaction and a nonzero recurring id open a screen; a record whose
        // recurring id is 0 ignores the tap.
        if (list.getTrans() != null && list.getTrans().getRecurringId() != 0) {
            Intent intent = new Intent(this, RecurringDetailActivity.class);
            intent.putExtra("recurringId", list.getTrans().getRecurringId());
            startActivity(intent);
            overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        AppEngine application = (AppEngine) getApplication();
        // The flag is cleared before the check, so the passcode screen opens once per return from
        // background.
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
}
