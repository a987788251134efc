/*
 * Lists recurring entries from a RecurringViewModel and opens the detail or create screens.
 * setUpLayout observes the view model's LiveData and refills the adapter on each change. Creating
 * an entry is gated: a premium billing status opens the create screen straight away, and otherwise
 * the view model's asynchronous canAddRecurring answer chooses between the create screen and
 * PremiumActivity. The billing broadcast is registered in onResume and unregistered in onPause.
 * onStart shows the passcode screen when the app comes back from the background.
 */
package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrovex.walletmanager.Adapter.RecurringAdapter;
import com.dalrovex.walletmanager.AppEngine;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.BillingUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.ViewModel.RecurringViewModel;
import com.dalrovex.walletmanager.databinding.ActivityRecurringBinding;

public class RecurringActivity extends AppCompatActivity implements RecurringAdapter.RecurringListener, BillingUtil.BillingListener {
    RecurringViewModel viewModel;
    RecurringAdapter adapter;
    ActivityRecurringBinding binding;
    BillingUtil billingUtil;

    private void setUpBackPressed() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model must exist before setUpLayout runs, because setUpLayout observes its
        // recurringList.
        viewModel = new ViewModelProvider(this).get(RecurringViewModel.class);
        binding = ActivityRecurringBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        setUpLayout();
        billingUtil = new BillingUtil(this);
        billingUtil.setListener(this);
        // setUpLayout runs before billing is set up; the empty BillingListener callbacks below
        // mean billing here only provides getBillingStatus for the create check.
        billingUtil.setUpBillingClient();
        setUpBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create, menu);
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                // mutate() keeps the tint on this icon from changing the shared drawable used
                // elsewhere.
                drawable.mutate();
                drawable.setColorFilter(Helper.getAttributeColor(this, R.attr.colorTextPrimary), PorterDuff.Mode.SRC_ATOP);
            }
        }
        // Returning true makes the menu show.
        return true;
    }

    @Override
    public void onItemSelected(int position) {
        Intent intent = new Intent(this, RecurringDetailActivity.class);
        // The position indexes the adapter's current list, which the LiveData observer keeps up to
        // date, so the id passed on matches the tapped row.
        intent.putExtra("recurringId", adapter.getList().get(position).getId());
        startActivity(intent);
        overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
    }

    @Override
    public void onLoaded() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_create) {

            // billing status 2: premium, so no limit check is needed
            if (billingUtil.getBillingStatus() == 2) {
                startActivity(new Intent(this, CreateRecurringActivity.class));
                overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
                return true;
            }

            // canAddRecurring answers through a callback that may run off the main thread, so
            // runOnUiThread moves the navigation back to the UI thread; a false answer sends the
            // user to the purchase screen.
            viewModel.canAddRecurring(canAdd -> runOnUiThread(() ->  {
                Intent intent = canAdd ? new Intent(getApplicationContext(), CreateRecurringActivity.class) :
                        new Intent(getApplicationContext(), PremiumActivity.class);
                startActivity(intent);

                overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
            }));

            // Returns at once, before the limit check has answered, so the menu event counts as
            // handled even though navigation happens later.
            return true;
        }

        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with registerBroadCast in onResume, so the receiver is registered only while the
        // activity is in the foreground.
        billingUtil.unregisterBroadCast(this);
    }

    @Override
    public void onPurchaseUpdated(int code) {

    }

    @Override
    public void onPurchasedPending() {

    }

    @Override
    public void onPurchasedSucceed() {

    }

    @Override
    public void onReceiveBroadCast() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        billingUtil.registerBroadCast(this);
        // The purchase query runs on every resume, so the status checked by the create action is
        // refreshed.
        billingUtil.queryPurchases();
    }

    @Override
    public void onSkuReady() {

    }


    @Override
    protected void onStart() {
        super.onStart();
        AppEngine baseApplication = (AppEngine) getApplication();
        if (baseApplication.wasInBackground()) {
            // The flag is cleared before the passcode check, so the passcode screen opens once per
            // return from the background, not on every onStart.
            baseApplication.setWasInBackground(false);
            if (PreferencesUtil.checkPasscode(getApplicationContext())) {
                Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
                // NEW_TASK is added because the intent is started with the activity's own start
                // call but built with the application context; NO_ANIMATION makes the lock screen
                // appear without a transition.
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

    public void setUpLayout() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.recurring);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecurringAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(this);

        // The observer is bound to this activity's lifecycle. notifyDataSetChanged rebinds every
        // row, and the empty view shows for both a null and an empty list.
        viewModel.recurringList.observe(this, list -> {
            adapter.setList(list);
            adapter.notifyDataSetChanged();
            binding.emptyWrapper.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        });

        // Same inset handling as the other screens: only on API level 35 and later, padding the
        // content view and consuming the insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, windowInsets) -> {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            });
        }
    }
}
