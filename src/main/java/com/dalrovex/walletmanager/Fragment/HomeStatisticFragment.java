/*
 * Builds a statistics list for the period chosen in the HomeViewModel shared with HomeActivity.
 * The balance, overview summary and pie stats from HomeStatisticViewModel all feed a single
 * HomeStatisticAdapter. setUpLayout, called from onCreateView, observes dateMode, caches it in the
 * dateMode field and calls populateData. Each of the three result streams then pushes its part
 * into the adapter, redraws it and shows the list. The cached period is reloaded in onResume and
 * on every DataChangesEvent. Tapping row 2 opens TransactionOverviewActivity and tapping row 4
 * opens StatisticPieActivity, both with the current date, range and mode.
 */
package com.dalrovex.walletmanager.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrovex.walletmanager.Activity.HomeActivity;
import com.dalrovex.walletmanager.Activity.StatisticPieActivity;
import com.dalrovex.walletmanager.Activity.TransactionOverviewActivity;
import com.dalrovex.walletmanager.Adapter.HomeStatisticAdapter;
import com.dalrovex.walletmanager.Model.DataChangesEvent;
import com.dalrovex.walletmanager.Model.DateMode;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.ViewModel.HomeStatisticViewModel;
import com.dalrovex.walletmanager.ViewModel.HomeViewModel;
import com.dalrovex.walletmanager.databinding.FragmentHomeStatisticBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeStatisticFragment extends Fragment implements HomeStatisticAdapter.OnItemClickListener {

    FragmentHomeStatisticBinding binding;
    HomeStatisticAdapter adapter;
    HomeActivity activity;
    HomeViewModel viewModel;
    HomeStatisticViewModel statisticViewModel;

    /**
     * Last DateMode emitted by HomeViewModel, kept so onResume and onDeleteEvent reload the same
     * period; it stays null until the first emission arrives.
     */
    DateMode dateMode;


    @Override
    public void OnItemClick(View v, int position) {
        if (activity != null){
            // A missing start or end date is sent as -1, so the receiving activity always gets a
            // long extra.
            long startDate = viewModel.getStartDate() == null ? -1 : viewModel.getStartDate().getTime();
            long endDate = viewModel.getEndDate() == null ? -1 : viewModel.getEndDate().getTime();
            // getDate() is dereferenced directly here, unlike the start and end dates, so it must
            // be non-null.
            long date = viewModel.getDate().getTime();
            int mode = viewModel.getMode();
            // Only rows 2 and 4 respond to taps, and both send the same four extras; taps on other
            // rows do nothing.
            if (position == 2){
                Intent intent = new Intent(getActivity(), TransactionOverviewActivity.class);
                intent.putExtra("date", date);
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                intent.putExtra("mode", mode);
                startActivity(intent);
                activity.overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
            } else if (position == 4){
                Intent intent = new Intent(getActivity(), StatisticPieActivity.class);
                intent.putExtra("date", date);
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                intent.putExtra("mode", mode);
                startActivity(intent);
                activity.overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
            }
        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.activity = (HomeActivity) context;
        // Registered on each attach and unregistered in onDetach, so registrations stay one per
        // attachment.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeStatisticBinding.inflate(getLayoutInflater());
        setUpLayout();
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(DataChangesEvent event){
        // The event's contents are ignored; the cached dateMode is reloaded.
        statisticViewModel.populateData(dateMode);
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
        // Reloads the cached period on each resume so changes made on other screens appear.
        statisticViewModel.populateData(dateMode);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    public void setUpLayout() {
        // Needs activity set by onAttach and binding inflated by onCreateView before this runs.
        adapter = new HomeStatisticAdapter(activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        viewModel = new ViewModelProvider(activity).get(HomeViewModel.class);
        statisticViewModel = new ViewModelProvider(activity).get(HomeStatisticViewModel.class);
        // The observer is bound to the view lifecycle, so it is added afresh each time the view is
        // created.
        viewModel.dateMode.observe(getViewLifecycleOwner(), dateMode -> {
            this.dateMode = dateMode;
            statisticViewModel.populateData(dateMode);
        });
        statisticViewModel.balance.observe(getViewLifecycleOwner(), pair -> {
            if (pair != null){
                // The two halves of the pair go to setBalance in order.
                adapter.setBalance(pair.first, pair.second);
                adapter.notifyDataSetChanged();
                // All three observers make the list visible, so the first non-null result reveals
                // it and later results only refresh it.
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
        });

        // A null summary is skipped, and the adapter keeps the previous one.
        statisticViewModel.summary.observe(getViewLifecycleOwner(), overviewSummary -> {
            if (overviewSummary != null){
                adapter.setOverviewSummary(overviewSummary);
                adapter.notifyDataSetChanged();
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
        });

        statisticViewModel.stats.observe(getViewLifecycleOwner(), pieStatsList -> {
            if (pieStatsList != null){
                // The pie statistics rows are refreshed with the rest of the adapter through the
                // full redraw below.
                adapter.setPieStatsList(pieStatsList);
                adapter.notifyDataSetChanged();
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
        });
    }
}
