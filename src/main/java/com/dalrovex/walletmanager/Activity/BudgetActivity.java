/*
 * Shows the budgets of one period type with what each has spent in its current period. `type`
 * holds the period's spinner position; the header menu and the create screen's result change it,
 * and it is saved across restarts. Each resume calls `populateData`, which on one shared worker
 * thread loads the period's budgets, works out each one's current date range and spent amount, and
 * hands the list to the adapter on the UI thread. The static `getCategoryFilter` and `getSpent`
 * take the database as an argument and keep no state of their own.
 */
package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.Adapter.BudgetAdapter;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.Budget;
import com.dalrovex.walletmanager.Model.BudgetCategory;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.BudgetDateUtil;
import com.dalrovex.walletmanager.Util.BudgetUtil;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The budgets of one period (weekly, monthly, quarterly or yearly, chosen from the list's header)
 * with what each has spent and has left in its current period. Creating a budget shows the period
 * it was created for.
 */
public class BudgetActivity extends AppCompatActivity implements BudgetAdapter.OnItemClickListener {

    BudgetAdapter adapter;
    RecyclerView recyclerView;
    View emptyLabel;

    /**
     * The period spinner position shown, monthly at first as on the create screen.
     */
    int type = 1;

    /**
     * One thread for every load, so loads run in the order asked; shut down in onDestroy.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final ActivityResultLauncher<Intent> createResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() != null) {
            // The create screen hands back the period it created for; the list is reloaded with it
            // when this screen resumes.
            type = result.getData().getIntExtra("type", type);
        }
    });

    /**
     * The budget's category filter for the budget queries: whole categories, categories whose
     * records without a subcategory count, and subcategories.
     */
    static List<List<Integer>> getCategoryFilter(AppDatabaseObject db, int budgetId) {
        List<Integer> categories = new ArrayList<>();
        List<Integer> noSubcategory = new ArrayList<>();
        List<Integer> subcategories = new ArrayList<>();
        for (BudgetCategory budgetCategory : db.budgetDaoObject().getBudgetCategoryByBudgetId(budgetId)) {
            // A row with a subcategory counts only that subcategory; otherwise scope 0 counts the
            // whole category and any other scope only its records without a subcategory.
            if (budgetCategory.getSubcategoryId() != 0) subcategories.add(budgetCategory.getSubcategoryId());
            else if (budgetCategory.getScope() == 0) categories.add(budgetCategory.getCategoryId());
            else noSubcategory.add(budgetCategory.getCategoryId());
        }
        List<List<Integer>> filter = new ArrayList<>();
        // The order matters, as getSpent reads the filter by index: 0 categories, 1
        // no-subcategory, 2 subcategories.
        filter.add(categories);
        filter.add(noSubcategory);
        filter.add(subcategories);
        return filter;
    }

    /**
     * What the budget's categories spent in [start, end), as a positive amount; a budget of
     * category 0 covers every expense.
     */
    static long getSpent(AppDatabaseObject db, Budget budget, int accountId, long start, long end) {
        // The query result is negated to give a positive amount; category 0 uses the query with no
        // category filter.
        if (budget.getCategoryId() == 0) return -db.budgetDaoObject().getBudgetSpent(start, end, 1, accountId);
        List<List<Integer>> filter = getCategoryFilter(db, budget.getId());
        return -db.budgetDaoObject().getBudgetSpent(filter.get(0), filter.get(1), filter.get(2), start, end, 1, accountId);
    }

    private void populateData() {
        // Copied before the worker starts, so a period picked while it runs does not mix into this
        // load.
        int mode = type;
        // Turns the spinner position into the period value the query filters on.
        int period = BudgetUtil.getBudgetModeFromSpinner(mode);
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplicationContext());
            int accountId = PreferencesUtil.getAccountId(getApplicationContext());
            List<Budget> budgets = db.budgetDaoObject().getBudgetsByPeriod(accountId, Collections.singletonList(period));
            Date now = new Date();
            for (Budget budget : budgets) {
                // Both ends come from today's date and the budget's own date and period, so the
                // range is the budget's current period.
                long start = BudgetDateUtil.getStartDate(now, budget.getDate(), budget.getPeriod()).getTime();
                long end = BudgetDateUtil.getEndDate(now, budget.getDate(), budget.getPeriod()).getTime();
                // The spent amount is set on the loaded objects before the adapter sees them.
                budget.setSpent(getSpent(db, budget, accountId, start, end));
            }
            runOnUiThread(() -> {
                // Mode and list are handed to the adapter together on the UI thread.
                adapter.setMode(mode);
                adapter.setList(budgets);
                emptyLabel.setVisibility(budgets.isEmpty() ? View.VISIBLE : View.GONE);
            });
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_budget);
        // Restores the period shown before a rotation or process restart.
        if (savedInstanceState != null) type = savedInstanceState.getInt("type", type);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.budget);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        adapter = new BudgetAdapter(this);
        adapter.setListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        emptyLabel = findViewById(R.id.emptyLabel);

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
            }
        });

        if (Build.VERSION.SDK_INT >= 35) {
            // On API 35 and up the content view is padded by the system bars and display cutout so
            // nothing is drawn under them, and the insets are consumed.
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, insets) -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return WindowInsetsCompat.CONSUMED;
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets a load that was already queued finish, then ends the thread.
        executor.shutdown();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, BudgetDetailActivity.class);
        // The position indexes the adapter's current list.
        intent.putExtra("id", adapter.getList().get(position).getId());
        startActivity(intent);
        overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_create) {
            Intent intent = new Intent(this, CreateBudgetActivity.class);
            // The create screen starts on the period shown here.
            intent.putExtra("type", type);
            createResult.launch(intent);
            overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPeriodClick(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        List<String> periods = DataUtil.getPeriodList(this);
        // Each item's id is its index in the period list, which is the spinner position `type`
        // holds.
        for (int i = 0; i < periods.size(); i++) popupMenu.getMenu().add(0, i, i, periods.get(i));
        popupMenu.setOnMenuItemClickListener(item -> {
            // The chosen period is loaded at once rather than on the next resume.
            type = item.getItemId();
            populateData();
            return true;
        });
        popupMenu.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads after a budget was created, edited or deleted on the screens this one opens.
        populateData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can restore it.
        outState.putInt("type", type);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Asks for the passcode again if the app was in the background.
        PasscodeActivity.askAfterBackground(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
        return true;
    }
}
