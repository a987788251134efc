/*
 * Shows the budget history as a list, working out each budget's spent amount from the database
 * before showing it. The ViewModel's LiveData delivers budgets to an observer, which hands them to
 * a single-thread executor. There each budget gets its spent value, and the finished list is
 * posted back to the UI thread for the adapter. The empty placeholder and the list background are
 * switched at once from the raw LiveData value, while the adapter is filled later. Tapping a row
 * opens BudgetDetailActivity with that budget's id.
 */
package com.dalrovex.walletmanager;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import com.dalrovex.walletmanager.Activity.BudgetDetailActivity;
import com.dalrovex.walletmanager.Adapter.BudgetAdapter;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.ViewModel.BudgetHistoryViewModel;
import com.dalrovex.walletmanager.Model.Budget;
import com.dalrovex.walletmanager.Utility.SharePreferenceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BudgetHistory extends AppCompatActivity implements BudgetAdapter.OnItemClickListener {
    BudgetHistoryViewModel budgetHistoryViewModel;
    RecyclerView recyclerView;
    BudgetAdapter adapter;
    ConstraintLayout emptyWrapper;
    /**
     * One worker thread for the activity, so refreshes from successive LiveData changes run one
     * after another and never overlap.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_budget_history);
        // Getting the ViewModel through the provider ties it to this activity.
        budgetHistoryViewModel = ViewModelProviders.of(this).get(BudgetHistoryViewModel.class);
        setUpLayout();
    }

    private void setUpLayout(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.budget_history));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        emptyWrapper = findViewById(R.id.emptyWrapper);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BudgetAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        budgetHistoryViewModel.getBudgetList().observe(this, new Observer<List<Budget>>() {
            @Override
            public void onChanged(@Nullable final List<Budget> budgets) {
                // Filled on the worker thread and handed to the adapter only through
                // runOnUiThread. Every change of the list is queued on the activity's executor.
                final List<Budget> list = new ArrayList<>();
                // On a null list nothing is queued, so the adapter keeps whatever it showed
                // before.
                if (budgets != null) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            AppDatabaseObject appDatabaseObject = AppDatabaseObject.getInstance(getApplicationContext());
                            for (Budget e : budgets) {
                                // A category id of 0 sums spending over the period without passing
                                // a category, while any other id limits the sum to that category;
                                // both use the current account id from preferences. The query
                                // result is negated, so a sum of -250 is stored as a spent value
                                // of 250.
                                if (e.getCategoryId() == 0)
                                    e.setSpent(-1 * appDatabaseObject.budgetDaoObject().getBudgetSpent(e.getStartDate().getTime(), e.getEndDate().getTime(), 1, SharePreferenceHelper.getAccountId(getApplicationContext())));
                                else
                                    e.setSpent(-1 * appDatabaseObject.budgetDaoObject().getBudgetSpent(e.getCategoryId(), e.getStartDate().getTime(), e.getEndDate().getTime(), 1, SharePreferenceHelper.getAccountId(getApplicationContext())));
                                list.add(e);
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.setList(list);
                                }
                            });
                        }
                    });
                }
                // These two lines run before the worker finishes, so for a non-empty list the
                // placeholder hides while the adapter may still hold the previous rows.
                emptyWrapper.setVisibility(budgets != null && budgets.size() > 0 ? View.GONE : View.VISIBLE);
                recyclerView.setBackgroundColor(budgets != null && budgets.size() > 0 ? getResources().getColor(R.color.background) : getResources().getColor(android.R.color.white));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Shutting down lets already queued work finish but accepts no new tasks.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent i = new Intent(this, BudgetDetailActivity.class);
        // The position indexes the adapter's current list, which is the one last set on the UI
        // thread.
        i.putExtra("budgetId", adapter.getList().get(position).getId());
        startActivity(i);
        overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
    }
}
