/*
 * Shows the ongoing goals from the activity-scoped GoalViewModel in GoalOngoingAdapter and opens
 * GoalDetailActivity for a tapped goal. The list is pushed by observing viewModel.ongoingGoals,
 * and each update also switches between the list and the empty state.
 */
package com.dalrovex.walletmanager.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrovex.walletmanager.Activity.GoalActivity;
import com.dalrovex.walletmanager.Activity.GoalDetailActivity;
import com.dalrovex.walletmanager.Adapter.GoalOngoingAdapter;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.ViewModel.GoalViewModel;
import com.dalrovex.walletmanager.databinding.FragmentGoalOngoingBinding;

public class GoalOngoingFragment extends Fragment implements GoalOngoingAdapter.GoalOngoingListener {
    GoalActivity activity;
    FragmentGoalOngoingBinding binding;

    GoalOngoingAdapter adapter;

    GoalViewModel viewModel;

    /**
     * Both overloads cast the host, so this fragment must be attached to a GoalActivity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (GoalActivity) activity;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (GoalActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Obtained from the activity, so the observed goals are held at activity scope rather than
        // per fragment view.
        viewModel = new ViewModelProvider(activity).get(GoalViewModel.class);
        binding = FragmentGoalOngoingBinding.inflate(getLayoutInflater(), container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new GoalOngoingAdapter(getActivity());
        binding.recyclerView.setAdapter(adapter);

        adapter.setListener(this);

        // The view is the lifecycle owner, so this observer is removed when this view is
        // destroyed.
        viewModel.ongoingGoals.observe(getViewLifecycleOwner(),list -> {
            adapter.setList(list);
            adapter.notifyDataSetChanged();

            // An empty list shows the empty wrapper over the primary background. Otherwise the
            // list is shown on the secondary background.
            binding.recyclerView.setBackgroundColor(Helper.getAttributeColor(activity,list.isEmpty() ? R.attr.colorBackgroundPrimary : R.attr.colorBackgroundSecondary));
            binding.emptyWrapper.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        });

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemSelected(int position) {
        Intent intent = new Intent(getActivity(), GoalDetailActivity.class);
        intent.putExtra("goalId",adapter.getList().get(position).getId());
        startActivity(intent);
        this.activity.overridePendingTransition(R.anim.left_to_right,R.anim.scale_out);
    }
}
