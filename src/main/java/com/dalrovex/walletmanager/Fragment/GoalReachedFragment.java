/*
 * Lists the goals from the GoalViewModel's achievedGoals and opens the detail screen for a tapped
 * goal. The attach methods store the host as a GoalActivity. onCreateView gets the view model
 * scoped to that activity, attaches the adapter with this fragment as its listener, and observes
 * achievedGoals. Each emitted list replaces the adapter's contents and switches between the list
 * and the empty-state view. onItemSelected reads the goal id from the adapter's current list and
 * passes it to GoalDetailActivity as the "goalId" extra.
 */
package com.dalrovex.walletmanager.Fragment;

import android.app.Activity;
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

import com.dalrovex.walletmanager.Activity.GoalActivity;
import com.dalrovex.walletmanager.Activity.GoalDetailActivity;
import com.dalrovex.walletmanager.Adapter.GoalAchieveAdapter;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.ViewModel.GoalViewModel;
import com.dalrovex.walletmanager.databinding.FragmentGoalReachedBinding;

public class GoalReachedFragment extends Fragment implements GoalAchieveAdapter.GoalAchieveListener {
    GoalActivity activity;
    GoalViewModel viewModel;
    FragmentGoalReachedBinding binding;
    GoalAchieveAdapter adapter;


    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The host must be a GoalActivity or this cast throws ClassCastException; the Context
        // overload below stores the same field.
        this.activity = (GoalActivity) activity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (GoalActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the activity, so every fragment of this GoalActivity that asks for
        // GoalViewModel gets this same instance and its data.
        viewModel = new ViewModelProvider(activity).get(GoalViewModel.class);
        binding = FragmentGoalReachedBinding.inflate(getLayoutInflater(),container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GoalAchieveAdapter(getActivity());
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(this);

        // Tied to the view lifecycle, so the binding is only touched while the view exists. Each
        // emission replaces the whole list and redraws every row.
        viewModel.achievedGoals.observe(getViewLifecycleOwner(), list -> {
            adapter.setList(list);
            adapter.notifyDataSetChanged();
            // An empty list gets the primary background and shows emptyWrapper; a non-empty list
            // gets the secondary background and hides it.
            binding.recyclerView.setBackgroundColor(Helper.getAttributeColor(activity, list.isEmpty() ? R.attr.colorBackgroundPrimary : R.attr.colorBackgroundSecondary));
            binding.emptyWrapper.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        });

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onItemSelected(int position) {
        Intent intent = new Intent(getActivity(), GoalDetailActivity.class);
        // position indexes the list last set on the adapter by the observer above, so it must lie
        // within that list's bounds.
        intent.putExtra("goalId", adapter.getList().get(position).getId());
        startActivity(intent);
        // Called after startActivity so the custom enter and exit animations replace the default
        // transition for the new screen.
        activity.overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
    }
}
