/*
 * Shows a seven-column calendar grid with income, expense and net totals for the date held in the
 * HomeViewModel shared with HomeActivity. Each dateMode change sets the adapter's date and asks
 * HomeCalendarViewModel to populateData. That view model's summary and list LiveData then fill the
 * three labels and the grid. The same reload also runs in onResume and on every DataChangesEvent
 * from EventBus, which is registered in onAttach and unregistered in onDetach. Tapping a cell
 * tagged with a Date opens a BottomTransactionDialog for that day, with a 500 ms debounce.
 */
package com.dalrovex.walletmanager.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dalrovex.walletmanager.Activity.HomeActivity;
import com.dalrovex.walletmanager.Adapter.HomeCalendarAdapter;
import com.dalrovex.walletmanager.Model.DataChangesEvent;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.ViewModel.HomeCalendarViewModel;
import com.dalrovex.walletmanager.ViewModel.HomeViewModel;
import com.dalrovex.walletmanager.Widget.BottomTransactionDialog;
import com.dalrovex.walletmanager.databinding.FragmentHomeCalendarBinding;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeCalendarFragment extends Fragment implements HomeCalendarAdapter.OnItemClickListener {
    FragmentHomeCalendarBinding binding;
    HomeCalendarAdapter adapter;
    HomeActivity activity;
    HomeViewModel viewModel;
    HomeCalendarViewModel calendarViewModel;

    /**
     * Time of the last accepted tap in epoch milliseconds; starting at 0 means the first tap
     * always passes the check.
     */
    private long lastDialogClickTime = 0;
    private static final long CLICK_DEBOUNCE_DELAY = 500;

    /**
     * Taps at t=1000 and t=1300 give a gap of 300, under 500, so the second is rejected and the
     * stamp stays 1000. A tap at t=1600 gives 600 and is accepted. Rejected taps never move the
     * stamp.
     */
    private boolean canShowBottomDialog() {
        long now = System.currentTimeMillis();
        if (now - lastDialogClickTime < CLICK_DEBOUNCE_DELAY)
            return false;
        lastDialogClickTime = now;
        return true;
    }

    private void setUpLayout() {
        viewModel = new ViewModelProvider(activity).get(HomeViewModel.class);
        calendarViewModel = new ViewModelProvider(activity).get(HomeCalendarViewModel.class);
        adapter = new HomeCalendarAdapter(activity);
        adapter.setListener(this);
        // Seven columns per row, with one cell per adapter item.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 7));
        binding.recyclerView.setAdapter(adapter);

        // Results do not come back here; they arrive through the summary and list observers below.
        viewModel.dateMode.observe(getViewLifecycleOwner(), dateMode -> {
            adapter.setDate(dateMode.getDate());
            calendarViewModel.populateData(dateMode.getDate());
        });

        calendarViewModel.summary.observe(getViewLifecycleOwner(), pair -> {
            // pair.first is passed to getBeautifyAmount with each amount, and pair.second supplies
            // income, expense and net income; if any part is null, the labels keep their old text.
            if (pair != null && pair.first != null && pair.second != null) {
                if (activity != null) {
                    binding.incomeLabel.setText(Helper.getBeautifyAmount(activity, pair.first, pair.second.getIncome()));
                    binding.expenseLabel.setText(Helper.getBeautifyAmount(activity, pair.first, pair.second.getExpense()));
                    binding.amountLabel.setText(Helper.getBeautifyAmount(activity, pair.first, pair.second.getNetIncome()));
                }
            }
        });

        calendarViewModel.list.observe(getViewLifecycleOwner(), list -> {
            // A null list is ignored, so the grid keeps its previous contents.
            if (list != null) {
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void OnItemClick(View view) {
        // canShowBottomDialog comes last in the && chain, so the debounce stamp is only updated
        // for cells that actually carry a Date tag.
        if (view.getTag() != null && view.getTag() instanceof Date && canShowBottomDialog()) {
            Date date = (Date) view.getTag();
            BottomTransactionDialog dialog = new BottomTransactionDialog();
            Bundle data = new Bundle();
            // The day goes to the dialog as epoch milliseconds under the "date" argument key.
            data.putLong("date", date.getTime());
            dialog.setArguments(data);
            dialog.show(activity.getSupportFragmentManager(), "Transaction");
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The field is set before super.onAttach, and the host must be a HomeActivity. Each attach
        // registers once with EventBus, paired with unregister in onDetach.
        activity = (HomeActivity) context;
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeCalendarBinding.inflate(getLayoutInflater(),container, false);
        setUpLayout();
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(DataChangesEvent event){
        // The event's contents are not read; the calendar simply reloads for HomeViewModel's
        // current date on the main thread.
        calendarViewModel.populateData(viewModel.getDate());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made while another screen was in front.
        calendarViewModel.populateData(viewModel.getDate());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (activity != null){
            // Setting value 1 selects income_green; any other value selects income. Running in
            // onStart applies a changed preference when the user returns.
            binding.incomeLabel.setTextColor(ContextCompat.getColor(activity, PreferencesUtil.getIncomeExpenseColorSettings(activity) == 1 ? R.color.income_green : R.color.income));
        }
    }
}
