/*
 * Drives a home screen grid: a RecyclerView whose HomeWalletAdapter is filled from six LiveData
 * streams of HomeWalletViewModel (balance, wallets, budgets, goals, debts, recurring items), and
 * whose click callbacks open the matching detail, create or manage activities. onCreateView builds
 * the binding, view model and adapter, then setUpLayout wires the grid, billing client and
 * observers, so onResume relies on that order having run. Premium state starts from a stored
 * preference and is rechecked through checkSubscription whenever billing reports a change or the
 * fragment resumes. While started, the fragment listens on the default EventBus so data-change
 * events reload the view model.
 */
package com.dalrovex.walletmanager.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dalrovex.walletmanager.Activity.BudgetActivity;
import com.dalrovex.walletmanager.Activity.BudgetDetailActivity;
import com.dalrovex.walletmanager.Activity.CreateBudgetActivity;
import com.dalrovex.walletmanager.Activity.CreateDebtActivity;
import com.dalrovex.walletmanager.Activity.CreateGoalActivity;
import com.dalrovex.walletmanager.Activity.CreateRecurringActivity;
import com.dalrovex.walletmanager.Activity.CreateWalletActivity;
import com.dalrovex.walletmanager.Activity.DebtActivity;
import com.dalrovex.walletmanager.Activity.DebtDetailActivity;
import com.dalrovex.walletmanager.Activity.GoalActivity;
import com.dalrovex.walletmanager.Activity.GoalDetailActivity;
import com.dalrovex.walletmanager.Activity.HomeActivity;
import com.dalrovex.walletmanager.Activity.PremiumActivity;
import com.dalrovex.walletmanager.Activity.RecurringActivity;
import com.dalrovex.walletmanager.Activity.RecurringDetailActivity;
import com.dalrovex.walletmanager.Activity.WalletActivity;
import com.dalrovex.walletmanager.Activity.WalletDetailActivity;
import com.dalrovex.walletmanager.Adapter.HomeWalletAdapter;
import com.dalrovex.walletmanager.AppEngine;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.BalanceVisibilityChangesEvent;
import com.dalrovex.walletmanager.Model.DataChangesEvent;
import com.dalrovex.walletmanager.Model.Wallet;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.BillingUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.ViewModel.HomeWalletViewModel;
import com.dalrovex.walletmanager.databinding.FragmentHomeWalletBinding;

import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeWalletFragment extends Fragment implements HomeWalletAdapter.WalletListener, BillingUtil.BillingListener {
    /**
     * View binding created in onCreateView; notifyRunnable reaches the RecyclerView through it.
     */
    FragmentHomeWalletBinding binding;

    /**
     * Obtained from the host activity's ViewModelProvider, so the instance outlives this
     * fragment's view and is reused if the view is recreated.
     */
    HomeWalletViewModel viewModel;

    HomeWalletAdapter adapter;

    /**
     * Host activity, stored by either onAttach overload and cleared in onDetach; the casts throw
     * ClassCastException if the host is not a HomeActivity.
     */
    HomeActivity activity;

    /**
     * Created in setUpLayout with this fragment as its listener, so billing callbacks land in the
     * BillingListener methods below.
     */
    BillingUtil billingUtil;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Target of debounceNotify: makes the list visible and redraws it in one pass after a burst of
     * updates.
     */
    private final Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            if (adapter != null) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Premium is true when the stored premium value is 2; otherwise it is the inverse of
     * isMobileSDKInitialize, e.g. value 0 with the SDK initialised gives setPremium(false). The
     * early return matters because requireActivity throws once the fragment is detached.
     */
    private void checkSubscription() {

        if (activity == null || !isAdded())
                return;

        if (PreferencesUtil.getPremium(activity) == 2){
            adapter.setPremium(true);
            adapter.notifyDataSetChanged();
            return;
        }
        AppEngine application = (AppEngine) requireActivity().getApplication();
        adapter.setPremium(!application.isMobileSDKInitialize());
        adapter.notifyDataSetChanged();

    }

    /**
     * Dropping any pending run before posting means updates arriving within 100 ms of each other,
     * such as wallets at 0 ms and goals at 40 ms, cause a single notify at 140 ms.
     */
    private void debounceNotify() {
        handler.removeCallbacks(notifyRunnable);
        handler.postDelayed(notifyRunnable, 100);
    }

    /**
     * Phones use 2 columns; tablets use 3 in portrait and 4 in landscape. setUpLayout also uses
     * this value as a full-row span.
     */
    private int getSpanCount() {
        if (!getResources().getBoolean(R.bool.isTablet))
            return 2;
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return 3;
        } else {
            return 4;
        }
    }

    /**
     * Older overload of onAttach; it stores the host the same way as the Context version below.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.activity = (HomeActivity) activity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (HomeActivity) context;
    }

    /**
     * The wallet detail screen uses the same "id" extra key, while debt, goal and recurring
     * details use their own keys.
     */
    @Override
    public void onBudgetClick(int budgetId) {
        Intent intent = new Intent(getActivity(), BudgetDetailActivity.class);
        intent.putExtra("id", budgetId);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
    }

    @Override
    public void onCreateBudgetClick() {
        startActivity(new Intent(getActivity(), CreateBudgetActivity.class));
        activity.overridePendingTransition( R.anim.top_to_bottom, R.anim.scale_out);
        if (activity != null)
            activity.showAds();
    }

    @Override
    public void onCreateDebtClick() {
        startActivity(new Intent(getActivity(), CreateDebtActivity.class));
        activity.overridePendingTransition( R.anim.top_to_bottom, R.anim.scale_out);
        if (activity != null)
            activity.showAds();
    }

    @Override
    public void onCreateGoalClick() {
        startActivity(new Intent(getActivity(), CreateGoalActivity.class));
        activity.overridePendingTransition( R.anim.top_to_bottom, R.anim.scale_out);
        if (activity != null)
            activity.showAds();
    }

    /**
     * A billing status of 2 opens the create screen directly. Otherwise the recurring list for the
     * stored account is read off the main thread: with no entries the user may create one, and
     * with one or more PremiumActivity opens instead.
     */
    @Override
    public void onCreateRecurringClick() {
        if(billingUtil.getBillingStatus() == 2){
            startActivity(new Intent(getActivity(), CreateRecurringActivity.class));
            activity.overridePendingTransition( R.anim.top_to_bottom, R.anim.scale_out);
            return;
        }
        Executors.newSingleThreadExecutor().execute(() -> {
            int accountId = PreferencesUtil.getAccountId(activity);
            List recurringDataList = AppDatabaseObject.getInstance(activity).recurringDaoObject().fetchRecurring(accountId);
            // Starting activities must happen on the main thread, so the result of the database
            // read is handed back here.
            activity.runOnUiThread(() -> {
                if (recurringDataList.size() == 0) {
                    startActivity(new Intent(getActivity(), CreateRecurringActivity.class));
                    activity.overridePendingTransition( R.anim.top_to_bottom, R.anim.scale_out);
                } else {
                    startActivity(new Intent(activity, PremiumActivity.class));
                    activity.overridePendingTransition( R.anim.top_to_bottom, R.anim.scale_out);
                }
            });
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the host activity's inflater rather than the one passed in.
        binding = FragmentHomeWalletBinding.inflate(activity.getLayoutInflater(), container, false);
        viewModel = new ViewModelProvider(requireActivity()).get(HomeWalletViewModel.class);
        // Set before any loading starts so the first balance honours the future-balance
        // preference.
        viewModel.setBalanceDate(PreferencesUtil.isFutureBalanceExcluded(requireActivity()));

        adapter = new HomeWalletAdapter(activity);
        // Only the stored preference is used here; checkSubscription later refines this once
        // billing responds.
        adapter.setPremium(PreferencesUtil.getPremium(activity) == 2);

        // Needs binding, viewModel and adapter already assigned, since the span lookup and
        // observers use all three.
        setUpLayout();

        return binding.getRoot();
    }

    @Override
    public void onCreateWalletClick() {
        startActivity(new Intent(getActivity(), CreateWalletActivity.class));
        activity.overridePendingTransition( R.anim.top_to_bottom, R.anim.scale_out);
        if (activity != null)
            activity.showAds();
    }

    @Override
    public void onDebtClick(int debtId) {
        Intent intent = new Intent(getActivity(), DebtDetailActivity.class);
        intent.putExtra("debtId", debtId);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
    }

    /**
     * Runs on the main thread for any DataChangesEvent, and only between onStart and onStop while
     * registered, reloading every section of the view model.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(DataChangesEvent event) {
        viewModel.populateData();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so checkSubscription's null check stops work after the host is gone.
        activity = null;
    }

    @Override
    public void onGoalClick(int goalId) {
        Intent intent = new Intent(getActivity(), GoalDetailActivity.class);
        intent.putExtra("goalId", goalId);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
    }

    /**
     * The preference is toggled first and then read back, so the adapter shows the stored value,
     * and the posted event lets other EventBus subscribers follow the change.
     */
    @Override
    public void onHideShowBalanceClick() {
        PreferencesUtil.toggleShowBalance(activity);
        adapter.setShowBalance(PreferencesUtil.isShowBalance(activity));
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new BalanceVisibilityChangesEvent());
    }

    @Override
    public void onLoaded() {
        checkSubscription();
    }

    @Override
    public void onManageBudgetClick() {
        startActivity(new Intent(getActivity(), BudgetActivity.class));
        activity.overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
    }

    @Override
    public void onManageDebtClick() {
        startActivity(new Intent(getActivity(), DebtActivity.class));
        activity.overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
    }

    @Override
    public void onManageGoalClick() {
        startActivity(new Intent(getActivity(), GoalActivity.class));
        activity.overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
    }

    @Override
    public void onManageRecurringClick() {
        startActivity(new Intent(getActivity(), RecurringActivity.class));
        activity.overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
    }

    @Override
    public void onManageWalletClick() {
        startActivity(new Intent(getActivity(), WalletActivity.class));
        activity.overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
    }

    /**
     * The response code is ignored; pending and successful purchases both re-run
     * checkSubscription.
     */
    @Override
    public void onPurchaseUpdated(int responseCode) {}

    @Override
    public void onPurchasedPending() {
        checkSubscription();
    }

    @Override
    public void onPurchasedSucceed() {
        checkSubscription();
    }

    @Override
    public void onReceiveBroadCast() {
        checkSubscription();
    }

    @Override
    public void onRecurringClick(int recurringId) {
        Intent intent = new Intent(getActivity(), RecurringDetailActivity.class);
        intent.putExtra("recurringId", recurringId);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
    }

    /**
     * Re-reads settings that another screen may have changed (premium, balance visibility,
     * future-balance exclusion), asks billing for current purchases, and then reloads all data.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkSubscription();
        adapter.setShowBalance(PreferencesUtil.isShowBalance(activity));
        adapter.notifyDataSetChanged();
        billingUtil.queryPurchases();
        if (activity != null)
            viewModel.setBalanceDate(PreferencesUtil.isFutureBalanceExcluded(activity));
        viewModel.populateData();
    }

    @Override
    public void onSkuReady() {}

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so events are only delivered while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onWalletClick(int walletId) {
        Intent intent = new Intent(getActivity(), WalletDetailActivity.class);
        intent.putExtra("id", walletId);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
    }

    /**
     * Cell widths come from the adapter list item type: a Wallet or an Integer 0 or -1 takes one
     * column, and any other Integer or object takes the full row. With span 2 and a list [5,
     * Wallet, Wallet, 0], the 5 fills a row, the two wallets share the next row, and the 0 takes
     * one cell.
     */
    public void setUpLayout() {

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), getSpanCount());
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object item = adapter.getList().get(position);

                if (item instanceof Wallet){
                    return 1;
                } else if (item instanceof Integer){
                    int code = (int) item;
                    if (code == 0 || code == -1){
                        return 1;
                    }else{
                        return getSpanCount();
                    }
                }else{
                    return getSpanCount();
                }
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(this);

        // The listener is set before setUpBillingClient so no early callback is missed.
        billingUtil = new BillingUtil(activity);
        billingUtil.setListener(this);
        billingUtil.setUpBillingClient();

        // These observers use the fragment's view lifecycle owner, so they are removed when this
        // fragment's view is destroyed.
        viewModel.balance.observe(getViewLifecycleOwner(), balance -> {
            new Handler(Looper.getMainLooper()).post(() -> {
                // A null or zero balance is passed as 0L, so the adapter never receives null.
                if (balance == null || balance == 0) {
                    adapter.setBalance(0L);
                } else {
                    adapter.setBalance(balance);
                }
                debounceNotify();
            });
        });
        viewModel.wallets.observe(getViewLifecycleOwner(), walletList -> {
            new Handler(Looper.getMainLooper()).post(() -> {
                adapter.setWalletList(walletList);
                debounceNotify();
            });
        });
        // Budget and debt updates ignore null lists and redraw immediately instead of going
        // through the debounce.
        viewModel.budget.observe(getViewLifecycleOwner(), budgetList -> {
            if (budgetList != null){
                adapter.setBudgetList(budgetList);
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.goals.observe(getViewLifecycleOwner(), goalList -> {
            new Handler(Looper.getMainLooper()).post(() -> {
                adapter.setGoalList(goalList);
                debounceNotify();
            });
        });
        viewModel.debt.observe(getViewLifecycleOwner(), debtList -> {
            if (debtList != null){
                adapter.setDebtList(debtList);
                adapter.notifyDataSetChanged();
            }
        });
        // Unlike the budget and debt observers, this one passes the list through without a null
        // check.
        viewModel.recurrings.observe(getViewLifecycleOwner(), recurringList -> {
            new Handler(Looper.getMainLooper()).post(() -> {
                adapter.setRecurringList(recurringList);
                debounceNotify();
            });
        });
    }
}
