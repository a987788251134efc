/*
 * Shows one saving goal and its deposit and withdrawal history, with the goal id read from the
 * launching intent into GoalDetailViewModel before any observer is attached. Two LiveData streams
 * feed a single adapter: the goal sets the achieved flag and currency symbol, and the transaction
 * list is flattened into day-header timestamps mixed with entries. Deposit launches
 * CalculatorActivity with "extra" 14 and withdraw with -14, and both results return through the
 * same calculatorResult launcher. Billing callbacks only refresh the adapter's premium flag, and
 * the billing receiver is registered in onResume and unregistered in onPause.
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
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrovex.walletmanager.Adapter.GoalDetailAdapter;
import com.dalrovex.walletmanager.AppEngine;
import com.dalrovex.walletmanager.Database.Entity.GoalTransEntity;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.BillingUtil;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.ViewModel.GoalDetailViewModel;
import com.dalrovex.walletmanager.databinding.ActivityGoalDetailBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GoalDetailActivity extends AppCompatActivity implements BillingUtil.BillingListener, GoalDetailAdapter.GoalDetailListener {

    ActivityGoalDetailBinding binding;
    GoalDetailAdapter adapter;
    GoalDetailViewModel viewModel;
    BillingUtil billingUtil;
    /**
     * Registered as a field initializer so the launcher exists before the activity reaches
     * STARTED, which the Activity Result API requires. A result without data, such as a cancelled
     * calculator, changes nothing, and a missing "extra" falls back to 14, the code onDeposit
     * sends.
     */
    private final ActivityResultLauncher<Intent> calculatorResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() != null) {
            long amount = result.getData().getLongExtra("amount", 0);
            int type = result.getData().getIntExtra("extra", 14);

            // Negative amounts are clamped, so direction comes only from the type code: a returned
            // -500 is stored as 0, not as a withdrawal of 500.
            if (amount < 0) amount = 0;
            viewModel.addSavedAmount(amount, type);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(GoalDetailViewModel.class);

        // Must run before setUpLayout attaches the observers so they load the right goal; a
        // missing extra yields id 0.
        viewModel.setId (getIntent().getIntExtra("goalId", 0));

        setContentView((binding = ActivityGoalDetailBinding.inflate(getLayoutInflater())).getRoot());

        setUpLayout();
        setUpBackPressed();

        billingUtil = new BillingUtil(this);
        billingUtil.setListener(this);
        billingUtil.setUpBillingClient();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail, menu);

        //Setup menu icon color
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);

            Drawable drawable = item.getIcon();
            if (drawable == null) continue;

            // mutate() gives this icon its own drawable state, so the tint does not spill into
            // other users of the same drawable resource.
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

    private void setUpLayout () {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.saving_goal);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoalDetailAdapter(this);
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);

        // On API 35 and later the content view is padded by the system bar and display cutout
        // insets, and returning CONSUMED stops child views from applying them a second time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, windowInsets) -> {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);

                return WindowInsetsCompat.CONSUMED;
            });
        }

        viewModel.goal.observe(this, entity -> {

            if (entity != null) {
                // The goal counts as achieved when its status is 1 or the saved total reaches the
                // target, e.g. saved 1000 of amount 1000 is achieved even when status is not 1.
                viewModel.setAchieved(entity.getStatus() == 1 || entity.getSaved() >= entity.getAmount());

                //Currency handling
                if (entity.getCurrency() == null || entity.getCurrency().isEmpty()) {
                    viewModel.setSymbol(PreferencesUtil.getAccountSymbol(getApplicationContext()));
                } else {
                    // The code and symbol lists are parallel, so the symbol is taken at the index
                    // where the goal's currency code sits in the code list.
                    List<String> codes = DataUtil.getCurrencyCode();
                    List<String> symbols = DataUtil.getCurrencySymbolList();
                    int position = codes.indexOf(entity.getCurrency());
                    viewModel.setSymbol (symbols.get(position));
                }

                adapter.setGoal(entity);
                adapter.notifyDataSetChanged();
            }
        });

        viewModel.goalTrans.observe(this, entities -> {
            //Convert entity to adapter list with head
            List<Object> list = new ArrayList<>();

            // A day header (start of day as epoch millis) goes in just before the first entry of
            // each day, found by equality on the boxed Long; entries on days A, A, B give [A, e1,
            // e2, B, e3].
            for (GoalTransEntity entity : entities) {
                Date headDate = DateUtil.getStartDate(this, entity.getDateTime(), 0);

                if (!list.contains(headDate.getTime())) {
                    list.add(headDate.getTime());
                }

                list.add(entity);
            }

            runOnUiThread(() -> {

                adapter.setList(list);
                adapter.notifyDataSetChanged();
            });

        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Deletion waits for the confirm dialog, and finish runs only from the view model's
        // completion callback, wrapped in runOnUiThread so it runs on the main thread whichever
        // thread calls back.
        if (item.getItemId() == R.id.menu_action_delete) {

            Helper.showDialog(this, "", getResources().getString(R.string.goal_delete_message), getResources().getString(R.string.delete_positive), getResources().getString(R.string.cancel), (dialog, which) -> {
                dialog.dismiss();
                viewModel.deleteGoal(viewModel.getId(), () -> runOnUiThread(() -> {
                    finish();
                    overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
                }));
            });

            return true;
        }

        if (item.getItemId() == R.id.menu_action_edit) {
            Intent intent = new Intent(getApplicationContext(), CreateGoalActivity.class);
            intent.putExtra("goalId", viewModel.getId());
            startActivity(intent);
            overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
            return true;
        }

        return false;
    }

    @Override
    public void onDeposit() {
        // Once the goal is achieved, deposit is replaced by a dialog whose positive button settles
        // the goal through setGoalAchieved, and no calculator opens.
        if (viewModel.isAchieved()) {
            Helper.showDialog(this, "", getResources().getString(R.string.goal_achieve_message), getResources().getString(R.string.settle_positive), getResources().getString(R.string.settle_negative), (dialog, which) -> {
                dialog.dismiss();
                viewModel.setGoalAchieved();
            });
            return;
        }
        Intent intent = new Intent(this, CalculatorActivity.class);
        intent.putExtra("extra", 14);
        intent.putExtra("amount", (double)0);
        calculatorResult.launch(intent);
        overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
    }

    @Override
    public void onWithdraw() {
        Intent intent = new Intent(this, CalculatorActivity.class);
        // Same launcher as onDeposit; -14 is the type code that reaches addSavedAmount for a
        // withdrawal.
        intent.putExtra("extra", -14);
        intent.putExtra("amount", (double)0);
        calculatorResult.launch(intent);
        overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
    }

    @Override
    public void onItemSelected(int position) {
        // The cast requires that the adapter reports only positions holding a GoalTransEntity,
        // never a Long day header.
        GoalTransEntity entity = (GoalTransEntity) adapter.getList().get(position);

        Intent intent = new Intent(this, CreateGoalTransActivity.class);
        intent.putExtra("goalId", viewModel.getId());
        intent.putExtra("goalTransId", entity.getId());
        intent.putExtra("symbol", viewModel.getSymbol());
        startActivity(intent);
        overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
    }

    @Override
    public void onItemLongSelected(View view, int position) {
        ViewUtil.showPopup(this, view, menuItem -> {

            // The entity is looked up when a popup item is chosen, using the position captured at
            // the long press.
            GoalTransEntity entity = (GoalTransEntity) adapter.getList().get(position);
            int id = entity.getId();

            if (menuItem == R.id.menu_action_delete) {
                Helper.showDialog(this, "", getResources().getString(R.string.transaction_delete_message), getResources().getString(R.string.delete_positive), getResources().getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                    viewModel.deleteGoalTrans(viewModel.getId(), id);
                });
                return;
            }

            if (menuItem == R.id.menu_action_edit) {
                Intent intent = new Intent(this, CreateGoalTransActivity.class);
                intent.putExtra("goalId", viewModel.getId());
                intent.putExtra("goalTransId", id);
                intent.putExtra("symbol", viewModel.getSymbol());
                startActivity(intent);
                overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
            }
        });
    }

    @Override
    public void onPurchaseUpdated(int resultCode) {

    }

    @Override
    public void onSkuReady() {

    }

    @Override
    public void onLoaded() {
        checkSubscription();
    }

    @Override
    public void onReceiveBroadCast() {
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

    /**
     * A premium preference of 2 turns the adapter's premium mode on; otherwise it is on exactly
     * when the application reports its mobile SDK as not initialized.
     */
    private void checkSubscription () {
        if (PreferencesUtil.getPremium(this) == 2) {
            adapter.setPremium(true);
            adapter.notifyDataSetChanged();
        } else {
            AppEngine application = (AppEngine) getApplication();
            adapter.setPremium(!application.isMobileSDKInitialize());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        AppEngine application = (AppEngine) getApplication();
        // The background flag is cleared first, so later onStart calls in the same foreground stay
        // do not reopen the passcode screen.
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
        // Paired with the registration in onResume, so the billing broadcast receiver is only
        // active while the screen is resumed.
        billingUtil.unregisterBroadCast(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        billingUtil.registerBroadCast(this);
        // Purchases are queried again on every resume so premium state can be refreshed after
        // returning to the screen.
        billingUtil.queryPurchases();
    }
}
