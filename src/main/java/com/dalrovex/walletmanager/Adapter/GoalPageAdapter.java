/*
 * Supplies the two pages of a ViewPager2 for goals: position 0 creates GoalOngoingFragment and
 * position 1 creates GoalReachedFragment.
 */
package com.dalrovex.walletmanager.Adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dalrovex.walletmanager.Fragment.GoalOngoingFragment;
import com.dalrovex.walletmanager.Fragment.GoalReachedFragment;

public class GoalPageAdapter extends FragmentStateAdapter {
    public GoalPageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new GoalOngoingFragment();
            case 1:
                return new GoalReachedFragment();
            default:
                // Fallback for any other position; with a fixed count of 2, the pager only asks
                // for positions 0 and 1.
                return new Fragment();
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
