/*
 * Supplies ViewPager2 with two fixed pages: a DebtPayableFragment at position 0 and a
 * DebtReceivableFragment at position 1.
 */
package com.dalrovex.walletmanager.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dalrovex.walletmanager.Fragment.DebtPayableFragment;
import com.dalrovex.walletmanager.Fragment.DebtReceivableFragment;

public class DebtPageAdapter extends FragmentStateAdapter {
    public DebtPageAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new DebtPayableFragment();
        } else if (position == 1) {
            return new DebtReceivableFragment();
        }

        // Reached only for positions other than 0 and 1, which the fixed count of 2 does not
        // request.
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
