/*
 * Shows the transaction list for the period held in the activity-scoped HomeViewModel and keeps it
 * current. A date-mode change calls populateData, and the list LiveData then fills the adapter and
 * toggles the empty view. Reloads also happen on resume and on EventBus data-change events, which
 * are received only between attach and detach. Swipes move the period one step and set a flag that
 * the next delivered list consumes to scroll back to the top. Row taps open detail screens chosen
 * by the kind of transaction; the pending and summary taps share a time-based debounce.
 */
package com.dalrovex.walletmanager.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrovex.walletmanager.Activity.DebtDetailActivity;
import com.dalrovex.walletmanager.Activity.DetailActivity;
import com.dalrovex.walletmanager.Activity.HomeActivity;
import com.dalrovex.walletmanager.Activity.PendingTransactionActivity;
import com.dalrovex.walletmanager.Activity.RecurringDetailActivity;
import com.dalrovex.walletmanager.Adapter.HomeTransactionAdapter;
import com.dalrovex.walletmanager.Model.AddRecordEvent;
import com.dalrovex.walletmanager.Model.DataChangesEvent;
import com.dalrovex.walletmanager.Model.DateMode;
import com.dalrovex.walletmanager.Model.Trans;
import com.dalrovex.walletmanager.Model.TransList;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.Utility.TransactionHelper;
import com.dalrovex.walletmanager.ViewModel.HomeTransactionViewModel;
import com.dalrovex.walletmanager.ViewModel.HomeViewModel;
import com.dalrovex.walletmanager.Widget.SwipeFrameLayout;
import com.dalrovex.walletmanager.databinding.DialogTransactionSummaryBinding;
import com.dalrovex.walletmanager.databinding.FragmentHomeTransactionBinding;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The host must be a HomeActivity, because onAttach casts its context to that type and any other
 * host throws ClassCastException.
 */
public class HomeTransactionFragment extends Fragment implements HomeTransactionAdapter.TransactionListener {

    HomeActivity activity;
    FragmentHomeTransactionBinding binding;
    HomeTransactionAdapter adapter;
    /**
     * A swipe sets this flag and the list observer clears it, so the scroll happens once, on the
     * first non-null list delivered after the swipe.
     */
    boolean scrollToTop = false;
    HomeViewModel viewModel;
    HomeTransactionViewModel transactionViewModel;
    /**
     * Holds the latest date mode from the observer, so refreshes that start outside the observer
     * (resume, data-change events) reload the same period.
     */
    DateMode dateMode;
    private static final long CLICK_DEBOUNCE_DELAY = 500;
    /**
     * The pending-record tap and the summary tap share this timestamp, so a tap on either one
     * blocks both for the delay window.
     */
    private long lastDialogClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeTransactionBinding.inflate(getLayoutInflater(), container, false);
        setUpLayout();
        return binding.getRoot();
    }

    /**
     * Example: a tap at 1000 ms passes and stores 1000; a tap at 1300 gives a gap of 300 < 500 and
     * is refused without updating the stamp; a tap at 1500 gives 500 and passes.
     */
    private boolean canShowBottomDialog() {
        long now = System.currentTimeMillis();
        if (now - lastDialogClickTime < CLICK_DEBOUNCE_DELAY) {
            return false;
        }
        lastDialogClickTime = now;
        return true;
    }


    private void setUpLayout() {
        // activity is set in onAttach, which runs before onCreateView, so it is non-null here.
        adapter = new HomeTransactionAdapter(activity);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter.setListener(this);

        // Both view models are scoped to the activity, so their date and list state is shared with
        // anything else in HomeActivity that asks for them.
        viewModel = new ViewModelProvider(activity).get(HomeViewModel.class);
        transactionViewModel = new ViewModelProvider(activity).get(HomeTransactionViewModel.class);
        // Observers use the view lifecycle owner, so they stop once the view is destroyed and are
        // added again when it is recreated.
        viewModel.dateMode.observe(getViewLifecycleOwner(), dateMode -> {
            this.dateMode = dateMode;
            transactionViewModel.populateData(dateMode);
        });
        // Null lists are skipped and leave the previous contents on screen; a non-null list
        // replaces the adapter data with a full refresh.
        transactionViewModel.list.observe(getViewLifecycleOwner(), list -> {
            if (list != null) {
                adapter.setList(list);
                adapter.notifyDataSetChanged();
                binding.emptyWrapper.setVisibility(list.isEmpty()? View.VISIBLE : View.GONE);
                // An empty list shows the primary background behind the empty view, while a list
                // with rows uses the secondary background.
                binding.recyclerView.setBackgroundColor(Helper.getAttributeColor(activity, list.isEmpty()? R.attr.colorBackgroundPrimary : R.attr.colorBackgroundSecondary));
                if (scrollToTop) {
                    scrollToTop();
                }
            }

        });

        // A left swipe moves the date forward one step and a right swipe moves it back one step;
        // the new date reaches the dateMode observer, which reloads the list.
        binding.contentView.setOnSwipeListener(new SwipeFrameLayout.OnSwipeListener() {
            @Override
            public void onSwipeLeft() {
                viewModel.incrementDate(false, 1);
                setScrollToTop(true);
            }

            @Override
            public void onSwipeRight() {
                viewModel.incrementDate(false, -1);
                setScrollToTop(true);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that is not a HomeActivity fails at this cast.
        activity = (HomeActivity) context;
        EventBus.getDefault().register(this);
    }

    /**
     * Moves the shown period to the date of the added record; the dateMode observer then reloads
     * the list, so no direct populateData call is needed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewRecordEvent(AddRecordEvent event) {
        viewModel.setDate(event.getDate());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataChangesEvent(DataChangesEvent event) {
        // Reloads the period already on screen, without changing the date.
        transactionViewModel.populateData(dateMode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume shows edits made in the detail screens this fragment opens.
        transactionViewModel.populateData(dateMode);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared after detach; the summary and hint handlers check for null before they use it.
        activity = null;
        EventBus.getDefault().unregister(this);
    }

    public void setScrollToTop(boolean scrollToTop) {
        this.scrollToTop = scrollToTop;
    }

    /**
     * Clears the flag before scrolling, so the list that arrives next does not scroll again.
     */
    public void scrollToTop() {
        setScrollToTop(false);
        binding.recyclerView.scrollToPosition(0);
    }

    @Override
    public void OnRecordClick(View view, int position) {
        // Only TransList rows that carry a Trans respond; other row types and rows with a wallet
        // id of 0 ignore the tap.
        if (adapter.getList().get(position) instanceof TransList) {
            TransList list = (TransList) adapter.getList().get(position);
            if (list.getTrans() != null) {
                Trans trans = list.getTrans();
                if (trans.getWalletId() != 0) {
                    // Recurring rows always open the recurring detail screen by recurring id,
                    // whichever child view was tapped.
                    if (trans.isRecurring()) {
                        Intent intent = new Intent(getActivity(), RecurringDetailActivity.class);
                        intent.putExtra("recurringId", trans.getRecurringId());
                        startActivity(intent);
                        activity.overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                    } else {
                        // Only Display Photo
                        if (view.getId() == R.id.image1 || view.getId() == R.id.image2 || view.getId() == R.id.image3) {
                            // Rows tied to a debt transaction show the debt's media. The
                            // comma-separated string is split into a list, so "a.jpg,b.jpg" gives
                            // two photos.
                            if (trans.getDebtTransId() != 0) {
                                ArrayList<String> media = new ArrayList<>(Arrays.asList(trans.getDebtMedia().split(",")));
                                ViewUtil.showPhotoViewer(activity, (ImageView) view, media, true);
                            } else {
                                ArrayList<String> media = new ArrayList<>(Arrays.asList(trans.getMedia().split(",")));
                                ViewUtil.showPhotoViewer(activity, (ImageView) view, media, true);
                            }
                        } else {
                            Intent intent;
                            // A row with a debt id but no debt transaction id opens the debt
                            // itself; every other row opens the transaction detail by its id.
                            if (trans.getDebtId()!=0 && trans.getDebtTransId() == 0) {
                                intent = new Intent(getActivity(), DebtDetailActivity.class);
                                intent.putExtra("debtId", trans.getDebtId());
                            } else {
                                intent = new Intent(activity, DetailActivity.class);
                                intent.putExtra("transId", trans.getId());
                            }
                            startActivity(intent);
                            activity.overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void OnRecordLongClick(View view, final int position) {
        if (adapter.getList().get(position) instanceof TransList) {
            TransList list = (TransList) adapter.getList().get(position);
            if (list.getTrans() != null) {
                Trans trans = list.getTrans();
                // Recurring rows and rows with a wallet id of 0 get no popup menu on a long press.
                if (trans.getWalletId() != 0 && !trans.isRecurring()) {
                    TransactionHelper.showPopupMenu(activity, trans, view);
                }
            }
        }
    }

    @Override
    public void onPendingRecordClick() {
        if (canShowBottomDialog()) {
            Intent intent = new Intent(getActivity(), PendingTransactionActivity.class);
            long startDate, endDate;
            // With mode 6 the range comes from the stored start and end dates, each passed with
            // mode 0; with any other mode both bounds come from the single date and the current
            // mode.
            if (dateMode.getMode() == 6) {
                startDate = DateUtil.getStartDate(activity, dateMode.getStartDate(), 0).getTime();
                endDate = DateUtil.getEndDate(activity, dateMode.getEndDate(), 0).getTime();
            } else {
                startDate = DateUtil.getStartDate(activity, dateMode.getDate(), dateMode.getMode()).getTime();
                endDate = DateUtil.getEndDate(activity, dateMode.getDate(), dateMode.getMode()).getTime();
            }
            // The bounds are passed as epoch milliseconds taken from the Date objects that
            // DateUtil returns.
            intent.putExtra("startDate", startDate);
            intent.putExtra("endDate", endDate);
            startActivity(intent);
            activity.overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
        }
    }

    @Override
    public void onAdvancedSummaryClick() {
        if (canShowBottomDialog()) {
            String symbol = PreferencesUtil.getAccountSymbol(activity);
            boolean isCarryOverOn = PreferencesUtil.isCarryOverOn(activity);
            // With carry-over off the carry-over counts as 0 in the total, though its label is
            // still filled in below and then hidden.
            long carryOver = isCarryOverOn? transactionViewModel.getCarryOver() : 0;
            // Example: included net 500, excluded net -200 and carry-over 100 give a total of 400.
            long netIncome = transactionViewModel.getIncludedSummary().getNetIncome() + transactionViewModel.getExcludedSummary().getNetIncome() + carryOver;
            // This local binding hides the fragment's field, so every label below belongs to the
            // dialog layout.
            DialogTransactionSummaryBinding binding = DialogTransactionSummaryBinding.inflate(getLayoutInflater());
            AlertDialog.Builder summaryDialog = new AlertDialog.Builder(activity);
            summaryDialog.setView(binding.getRoot());
            if (activity != null) {
                binding.includedIncomeLabel.setText(Helper.getBeautifyAmount(activity, symbol, transactionViewModel.getIncludedSummary().getIncome()));
                binding.includedExpenseLabel.setText(Helper.getBeautifyAmount(activity, symbol, transactionViewModel.getIncludedSummary().getExpense()));
                binding.includedTotalLabel.setText(Helper.getBeautifyAmount(activity, symbol, transactionViewModel.getIncludedSummary().getNetIncome()));
                binding.excludedIncomeLabel.setText(Helper.getBeautifyAmount(activity, symbol, transactionViewModel.getExcludedSummary().getIncome()));
                binding.excludedExpenseLabel.setText(Helper.getBeautifyAmount(activity, symbol, transactionViewModel.getExcludedSummary().getExpense()));
                binding.excludedTotalLabel.setText(Helper.getBeautifyAmount(activity, symbol, transactionViewModel.getExcludedSummary().getNetIncome()));
                // The carry-over title and amount are shown or hidden together, following the same
                // preference that decides whether the amount is added to the total.
                binding.carryOverTitleLabel.setVisibility(isCarryOverOn ? View.VISIBLE : View.GONE);
                binding.carryOverLabel.setVisibility(isCarryOverOn ? View.VISIBLE : View.GONE);
                binding.carryOverLabel.setText(Helper.getBeautifyAmount(activity, symbol, transactionViewModel.getCarryOver()));
                binding.totalLabel.setText(Helper.getBeautifyAmount(activity, symbol, netIncome));
            }
            summaryDialog.show();
        }
    }

    @Override
    public void onCarryOverHintClick(View view) {
        if (activity != null) {
            // The hint balloon fades in above the tapped view, with its arrow aligned to that
            // view.
            new Balloon.Builder(activity)
                    .setText(activity.getString(R.string.carry_over_record_hint))
                    .setPadding(8)
                    .setMargin(8)
                    .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                    .setBalloonAnimation(BalloonAnimation.FADE)
                    .build().showAlignTop(view);
        }
    }
}
