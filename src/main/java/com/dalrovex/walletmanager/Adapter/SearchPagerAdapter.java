/*
 * Supplies four fixed search tabs to a ViewPager: all, income, expense and transfer. getItem and
 * getPageTitle use the same position order. FragmentPagerAdapter calls getItem only when the
 * manager does not already hold the fragment for that position.
 */
package com.dalrovex.walletmanager.Adapter;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.SearchAll;
import com.dalrovex.walletmanager.SearchExpense;
import com.dalrovex.walletmanager.SearchIncome;
import com.dalrovex.walletmanager.SearchTransfer;

public class SearchPagerAdapter extends FragmentPagerAdapter {

    Context context;

    public SearchPagerAdapter(Context context, FragmentManager fm) {
        super(fm);

        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment; positions outside 0 to 3 fall through to an empty
        // Fragment.
        switch (position) {
            case 0:
                return new SearchAll();
            case 1:
                return new SearchIncome();
            case 2:
                return new SearchExpense();
            case 3:
                return new SearchTransfer();
        }
        return new Fragment();
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of cases in getItem and getPageTitle.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to 3 fall through and get no title (null).
        switch (position) {
            case 0:
                return context.getString(R.string.all);
            case 1:
                return context.getString(R.string.income);
            case 2:
                return context.getString(R.string.expense);
            case 3:
                return context.getString(R.string.transfer);
        }
        return null;
    }
}
