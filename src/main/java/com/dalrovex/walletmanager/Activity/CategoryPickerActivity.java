/*
 * Hosts one picker fragment at a time in a container and swaps it whenever a tab is selected. It
 * keeps a CategoryPickerViewModel whose search mode and query are driven by the toolbar's search
 * action. The opening tab comes from the saved state or the caller's type, and the selected tab is
 * saved so a recreation reopens it. Up and back both close with the same exit animation through
 * the back dispatcher.
 */
package com.dalrovex.walletmanager.Activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;

import com.dalrovex.walletmanager.Fragment.CategoryExpensePickerFragment;
import com.dalrovex.walletmanager.Fragment.CategoryIncomePickerFragment;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.ViewModel.CategoryPickerViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Picks a category or subcategory on an expense and an income tab. The caller's "type" opens
 * the tab (2 expense, 1 income) and its "id" and "subcategoryId" are shown checked; the tab's
 * fragment returns the choice and closes this screen.
 */
public class CategoryPickerActivity extends AppCompatActivity {
    CategoryPickerViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_picker);
        viewModel = new ViewModelProvider(this).get(CategoryPickerViewModel.class);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.category);
        }

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.expense));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.income));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // A restored tab wins. Otherwise type 1 gives the income tab (1), and any other type,
        // including the default 2, gives the expense tab (0).
        int tab = savedInstanceState != null ? savedInstanceState.getInt("tab") : getIntent().getIntExtra("type", 2) == 1 ? 1 : 0;
        // The first added tab is already selected before the listener is attached. For tab 0,
        // selectTab would fire nothing, so showTab is called directly, but only on a fresh start,
        // because after a recreation the fragment manager restores the fragment itself. For tab 1,
        // selectTab fires onTabSelected, which shows it.
        if (tab != tabLayout.getSelectedTabPosition()) tabLayout.selectTab(tabLayout.getTabAt(tab));
        else if (savedInstanceState == null) showTab(tab);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
            }
        });
    }

    private void showTab(int position) {
        // replace leaves a single picker fragment in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, position == 1 ? new CategoryIncomePickerFragment() : new CategoryExpensePickerFragment())
                .commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab", ((TabLayout) findViewById(R.id.tabLayout)).getSelectedTabPosition());
    }

    /**
     * The search action filters both tabs by the typed start of a name.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = menu.add(R.string.search).setIcon(android.R.drawable.ic_menu_search);
        // The SearchView collapses back into its icon, and expanding or collapsing it is what
        // triggers the listener below.
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        SearchView searchView = new SearchView(this);
        item.setActionView(searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke pushes the query; submit does nothing more.
                viewModel.setQuery(newText);
                return true;
            }
        });
        item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                viewModel.toggleSearchMode();
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                // Expand and collapse each call toggleSearchMode once, so collapsing flips the
                // mode back; the query is emptied first.
                viewModel.setQuery("");
                viewModel.toggleSearchMode();
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up goes through the back dispatcher, so it runs the same callback and exit animation as
        // the back button.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
