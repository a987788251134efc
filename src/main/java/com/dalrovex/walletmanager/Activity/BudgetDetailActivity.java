/*
 * Shows one budget's figures for one period: each load runs as a single task on the executor and
 * is drawn in a single UI-thread step. onResume reads the budget on that executor, stores it on
 * the UI thread and hands its period's mode to the view model. The dateMode observer and
 * record-change events call populateData once a budget is stored, and Previous and Next move the
 * view model's date. populateData works out the period bounds, the spending, the per-category
 * totals and the day-grouped records, then fills the header, chart, category rows and record list.
 * Taps on records open a photo, debt or transaction screen, and the menu edits or deletes the
 * budget by its id.
 */
package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.Adapter.BudgetTransactionAdapter;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.Budget;
import com.dalrovex.walletmanager.Model.BudgetCategoryName;
import com.dalrovex.walletmanager.Model.BudgetStats;
import com.dalrovex.walletmanager.Model.BudgetTrans;
import com.dalrovex.walletmanager.Model.DailyTrans;
import com.dalrovex.walletmanager.Model.DataChangesEvent;
import com.dalrovex.walletmanager.Model.Trans;
import com.dalrovex.walletmanager.Model.TransList;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.BudgetDateUtil;
import com.dalrovex.walletmanager.Util.BudgetUtil;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.Utility.TransactionHelper;
import com.dalrovex.walletmanager.ViewModel.BudgetExpandedViewModel;
import com.dalrovex.walletmanager.databinding.ListBudgetDetailHeaderBinding;
import com.dalrovex.walletmanager.databinding.ListBudgetDetailItemBinding;
import com.dalrovex.walletmanager.databinding.ListBudgetDetailTitleBinding;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One budget ("id" extra) over one of its periods, the current one at first: its categories,
 * amount, spent and left, the daily average and what can still be spent per day, the daily trend
 * of its spending, its spending per category and the records that count, by day. Previous and
 * Next move through its periods; the menu edits or deletes the budget.
 */
public class BudgetDetailActivity extends AppCompatActivity implements View.OnClickListener, BudgetTransactionAdapter.BudgetTransactionListener {

    /**
     * Bound to the included header layout in onCreate; showHeader and showChart write every figure
     * of a load into it.
     */
    ListBudgetDetailHeaderBinding header;
    /**
     * Holds the per-category rows, which showCategories empties and refills on each load.
     */
    LinearLayout categoryWrapper;
    BudgetTransactionAdapter adapter;
    BudgetExpandedViewModel viewModel;
    /**
     * The budget's id from the "id" extra, 0 when the extra is missing; the loads, the edit intent
     * and the delete all use it.
     */
    int id;

    /**
     * Runs the loads one after another, so their results show in the order they were asked for.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * The loaded budget, or null until the first load.
     */
    Budget budget;

    /**
     * Gathers one period's data in one task on the executor and shows it in one UI-thread step, so
     * the header, chart, categories and records shown always come from the same load.
     */
    private void populateData() {
        // Read on the UI thread before the task is queued, so a later move of the period does not
        // change the bounds of a load already waiting.
        Date date = viewModel.getDate();
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplicationContext());
            int accountId = PreferencesUtil.getAccountId(getApplicationContext());
            Budget budget = db.budgetDaoObject().getBudgetById(id);
            if (budget == null) {
                // Deleted while this screen was away.
                runOnUiThread(this::finish);
                return;
            }
            // start and end bound the period that contains date, counted from the budget's own
            // date and period; end is exclusive, as the chart's day loop and the period label (end
            // minus one day) both treat it.
            Date start = BudgetDateUtil.getStartDate(date, budget.getDate(), budget.getPeriod());
            Date end = BudgetDateUtil.getEndDate(date, budget.getDate(), budget.getPeriod());
            // Spent is computed for the period shown rather than kept from the stored budget, so
            // the header figures and percentage follow Previous and Next.
            budget.setSpent(BudgetActivity.getSpent(db, budget, accountId, start.getTime(), end.getTime()));

            List<BudgetStats> stats;
            List<BudgetTrans> categories;
            List<List<Integer>> filter;
            String categoryName;
            // A category id of 0 marks a budget over all categories.
            if (budget.getCategoryId() == 0) {
                stats = db.budgetDaoObject().getAllCategoryBudgetStats(accountId, start.getTime(), end.getTime());
                categories = db.budgetDaoObject().getAllCategoryBudgetTrans(accountId, start.getTime(), end.getTime());
                // Every expense counts: the records are those of the categories spent on.
                List<Integer> ids = new ArrayList<>();
                for (BudgetTrans budgetTrans : categories) ids.add(budgetTrans.getCategoryId());
                // Keeps the three-list shape that the DAO queries take, with only the first list
                // filled, so the records are those of the categories found with spending in this
                // period.
                filter = Arrays.asList(ids, new ArrayList<>(), new ArrayList<>());
                categoryName = getString(R.string.all_category);
            } else {
                // The budget's own filter, passed as three lists in order; the same filter selects
                // the stats, the category totals and the records below.
                filter = BudgetActivity.getCategoryFilter(db, budget.getId());
                stats = db.budgetDaoObject().getBudgetStats(filter.get(0), filter.get(1), filter.get(2), accountId, start.getTime(), end.getTime());
                categories = db.budgetDaoObject().getBudgetTrans(filter.get(0), filter.get(1), filter.get(2), accountId, start.getTime(), end.getTime());
                List<String> names = new ArrayList<>();
                for (BudgetCategoryName name : db.budgetDaoObject().getBudgetCategoryName(budget.getId())) names.add(name.getName(this));
                // Names are joined with a bullet between them, for example Food • Transport.
                categoryName = String.join(" • ", names);
            }

            // A flat list for the adapter: each day's header row (flagged true, holding the
            // DailyTrans) followed by that day's records (flagged false, holding the Trans).
            List<TransList> records = new ArrayList<>();
            for (DailyTrans day : db.budgetDaoObject().getDailyTransaction(filter.get(0), filter.get(1), filter.get(2), accountId, start.getTime(), end.getTime())) {
                records.add(new TransList(true, null, day));
                long dayStart = day.getDateTime().getTime();
                // A day's records run from its start up to the start of the next day, one query
                // per day.
                long dayEnd = DateUtil.incrementDate(day.getDateTime(), 0, 1).getTime();
                for (Trans trans : db.budgetDaoObject().getTransactionsFromDate(filter.get(0), filter.get(1), filter.get(2), accountId, dayStart, dayEnd)) {
                    records.add(new TransList(false, trans, null));
                }
            }

            // The field is replaced here on the UI thread, together with every view, so click and
            // menu handlers see the same budget that is drawn.
            runOnUiThread(() -> {
                this.budget = budget;
                showHeader(budget, start, end, categoryName, stats);
                showCategories(categories);
                adapter.setList(records);
                adapter.notifyDataSetChanged();
            });
        });
    }

    /**
     * The daily trend: what was spent up to each day of the period, against the budget's amount.
     */
    private void showChart(Budget budget, Date start, Date end, List<BudgetStats> stats) {
        List<Entry> spent = new ArrayList<>();
        List<Entry> amount = new ArrayList<>();
        long total = 0;
        int index = 0;
        // One entry per day from start up to but not including end, indexed from 0; a 30-day
        // period gives indexes 0 to 29.
        for (Date day = start; day.before(end); day = DateUtil.incrementDate(day, 0, 1)) {
            for (BudgetStats stat : stats) {
                // Stats are matched by day of month and by month, the stat's month counted one
                // above DateUtil.getMonth; each match is subtracted, so negative amounts make the
                // line climb. With -1500 on the 3rd and -500 on the 5th of a period starting on
                // the 1st, indexes 0 to 4 hold 0, 0, 15, 15, 20.
                if (stat.getDay() == DateUtil.getDayOfMonth(day) && stat.getMonth() == DateUtil.getMonth(day) + 1) total -= stat.getAmount();
            }
            // Amounts are in hundredths, so dividing by 100f plots whole units; the budget line
            // repeats the same value each day and stays flat.
            spent.add(new Entry(index, total / 100f));
            amount.add(new Entry(index, budget.getAmount() / 100f));
            index++;
        }
        LineDataSet spentSet = new LineDataSet(spent, getString(R.string.spent));
        spentSet.setColor(Color.parseColor(budget.getColor()));
        spentSet.setDrawValues(false);
        spentSet.setDrawCircles(false);
        LineDataSet amountSet = new LineDataSet(amount, getString(R.string.budget));
        amountSet.setColor(Helper.getAttributeColor(this, R.attr.colorTextTertiary));
        amountSet.enableDashedLine(10f, 10f, 0f);
        amountSet.setDrawValues(false);
        amountSet.setDrawCircles(false);
        List<ILineDataSet> sets = new ArrayList<>();
        sets.add(spentSet);
        sets.add(amountSet);
        header.lineChart.setData(new LineData(sets));
        header.lineChart.invalidate();
    }

    private void showCategories(List<BudgetTrans> categories) {
        // Cleared first so a reload replaces the rows instead of adding to them; with no
        // categories not even the title is shown.
        categoryWrapper.removeAllViews();
        if (categories.isEmpty()) return;
        ListBudgetDetailTitleBinding title = ListBudgetDetailTitleBinding.inflate(getLayoutInflater(), categoryWrapper, true);
        title.textView.setText(R.string.category);
        String symbol = PreferencesUtil.getAccountSymbol(this);
        for (BudgetTrans budgetTrans : categories) {
            ListBudgetDetailItemBinding item = ListBudgetDetailItemBinding.inflate(getLayoutInflater(), categoryWrapper, true);
            // A category with no stored name shows the default name looked up from
            // getCategoryDefault.
            String name = budgetTrans.getName() == null || budgetTrans.getName().isEmpty()
                    ? DataUtil.getDefaultCategory(this, budgetTrans.getCategoryDefault()) : budgetTrans.getName();
            item.nameLabel.setText(name);
            item.transLabel.setText(getString(budgetTrans.getTrans() == 1 ? R.string.total_transaction : R.string.total_transactions, String.valueOf(budgetTrans.getTrans())));
            // The total is negated for display, matching the subtraction in showChart.
            item.amountLabel.setText(Helper.getBeautifyAmount(this, symbol, -budgetTrans.getAmount()));
            item.imageView.setImageResource(DataUtil.getCategoryIcons().get(budgetTrans.getIcon()));
            if (budgetTrans.getColor() != null) ViewUtil.setBackgroundTint(item.colorView, Color.parseColor(budgetTrans.getColor()));
        }
    }

    /**
     * Fills every header label from the loaded budget and its period, then draws the chart from
     * the same stats.
     */
    private void showHeader(Budget budget, Date start, Date end, String categoryName, List<BudgetStats> stats) {
        String symbol = PreferencesUtil.getAccountSymbol(this);
        // Negative once spending passes the amount: the title then reads overspent and the figure
        // shows the absolute value in the expense color, so amount 10000 with spent 12500 shows
        // 2500 overspent.
        long left = budget.getAmount() - budget.getSpent();
        Date today = DateUtil.getStartDate(this, new Date(), 0);
        // Days of the period gone by (today included) and still to come (today included).
        int daysGone = DateUtil.getNumberOfDays(new Date[]{start, today.before(end) ? DateUtil.incrementDate(today, 0, 1) : end});
        // A period not yet begun counts all of its days as left.
        int daysLeft = today.before(start) ? DateUtil.getNumberOfDays(new Date[]{start, end}) : DateUtil.getNumberOfDays(new Date[]{today, end});

        header.nameLabel.setText(budget.getName());
        header.categoryTitleLabel.setText(R.string.category);
        header.categoryLabel.setText(categoryName);
        header.periodTitleLabel.setText(R.string.period);
        // end is exclusive, so the day before it is shown as the last day.
        header.periodLabel.setText(DateUtil.getFormattedCustomDate(start, DateUtil.incrementDate(end, 0, -1)));
        // Hidden once no day is left in the period.
        header.timeLabel.setVisibility(daysLeft > 0 ? View.VISIBLE : View.GONE);
        header.timeLabel.setText(getString(R.string.remain_amount, daysLeft + " " + getString(daysLeft == 1 ? R.string.day_0 : R.string.day_1)));
        header.budgetTitleLabel.setText(R.string.budget);
        header.budgetLabel.setText(Helper.getBeautifyAmount(this, symbol, budget.getAmount()));
        header.spentTitleLabel.setText(R.string.spent);
        header.spentLabel.setText(Helper.getBeautifyAmount(this, symbol, budget.getSpent()));
        header.remainTitleLabel.setText(left < 0 ? R.string.overspent : R.string.left);
        header.remainLabel.setText(Helper.getBeautifyAmount(this, symbol, Math.abs(left)));
        header.remainLabel.setTextColor(left < 0 ? getResources().getColor(R.color.expense) : Helper.getAttributeColor(this, R.attr.colorTextPrimary));
        header.percentLabel.setText(Helper.getProgressDoubleValue(budget.getAmount(), budget.getSpent()));
        header.progressBar.setColor(Color.parseColor(budget.getColor()));
        header.progressBar.setMaxValue(budget.getAmount());
        header.progressBar.setSpentValue(budget.getSpent());
        header.averageTitleLabel.setText(R.string.daily_average);
        // Long division truncates, so spent 1000 over 3 days shows 333 hundredths a day; with no
        // day gone it shows 0 and never divides by zero.
        header.averageLabel.setText(Helper.getBeautifyAmount(this, symbol, daysGone > 0 ? budget.getSpent() / daysGone : 0));
        header.recommendTitleLabel.setText(R.string.daily_recommended);
        // What is left spread over the days remaining, such as 9000 over 3 days giving 3000 a day;
        // 0 when nothing is left or the budget is overspent.
        header.recommendLabel.setText(Helper.getBeautifyAmount(this, symbol, daysLeft > 0 && left > 0 ? left / daysLeft : 0));
        showChart(budget, start, end, stats);
    }

    @Override
    public void onClick(View view) {
        // Moves by one of the budget's periods; the view model's date is observed.
        if (view.getId() == R.id.previousLabel) viewModel.incrementDate(-1);
        else if (view.getId() == R.id.nextLabel) viewModel.incrementDate(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_budget_detail);
        id = getIntent().getIntExtra("id", 0);
        viewModel = new ViewModelProvider(this).get(BudgetExpandedViewModel.class);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.budget);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        header = ListBudgetDetailHeaderBinding.bind(findViewById(R.id.header));
        categoryWrapper = findViewById(R.id.categoryWrapper);
        adapter = new BudgetTransactionAdapter(this);
        adapter.setListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.previousLabel).setOnClickListener(this);
        findViewById(R.id.nextLabel).setOnClickListener(this);

        // Back, up and a finished delete all close the screen with the same exit animation.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
            }
        });

        // On API level 35 and up the content view is padded by the system bars and the display
        // cutout; returning CONSUMED keeps the insets from reaching its children.
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, insets) -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return WindowInsetsCompat.CONSUMED;
            });
        }

        // The first value shows before a budget is loaded; it and every move reload the period.
        viewModel.dateMode.observe(this, dateMode -> {
            if (budget != null) populateData();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                // mutate() comes before the tint so the color filter stays on this menu's copy of
                // the drawable and not on other users of the same resource.
                drawable.mutate();
                drawable.setColorFilter(Helper.getAttributeColor(this, R.attr.colorTextPrimary), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_edit) {
            Intent intent = new Intent(this, CreateBudgetActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
            overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
            return true;
        } else if (item.getItemId() == R.id.menu_action_delete) {
            Helper.showDialog(this, "", getString(R.string.budget_delete_message), getString(R.string.delete_positive), getString(R.string.cancel), (dialog, which) -> {
                dialog.dismiss();
                // A single-use executor, shut down as soon as the task is queued; shutdown still
                // lets the queued delete run.
                ExecutorService deleteExecutor = Executors.newSingleThreadExecutor();
                deleteExecutor.execute(() -> {
                    AppDatabaseObject db = AppDatabaseObject.getInstance(getApplicationContext());
                    // The budget's category links are deleted before the budget itself, and the
                    // screen closes only after both.
                    db.budgetDaoObject().deleteBudgetCategory(id);
                    db.budgetDaoObject().deleteBudget(id);
                    runOnUiThread(() -> {
                        finish();
                        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
                    });
                });
                deleteExecutor.shutdown();
            });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRecordClick(View view, int position) {
        // Day header rows hold no Trans, so taps on them do nothing.
        Trans trans = adapter.getList().get(position).getTrans();
        if (trans == null) return;
        if (view.getId() == R.id.image1 || view.getId() == R.id.image2 || view.getId() == R.id.image3) {
            // For a debt's transaction the pictures come from the debt's media; media is a
            // comma-separated list split for the photo viewer.
            String media = trans.getDebtTransId() != 0 ? trans.getDebtMedia() : trans.getMedia();
            if (media != null) ViewUtil.showPhotoViewer(this, (ImageView) view, Arrays.asList(media.split(",")), true);
        } else if (trans.getDebtId() != 0 && trans.getDebtTransId() == 0) {
            Intent intent = new Intent(this, DebtDetailActivity.class);
            intent.putExtra("debtId", trans.getDebtId());
            startActivity(intent);
            overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
        } else {
            Intent intent = new Intent(this, DetailActivity.class);
            intent.putExtra("transId", trans.getId());
            startActivity(intent);
            overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
        }
    }

    /**
     * A record deleted from the long-press menu leaves the period's figures to reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataChanges(DataChangesEvent event) {
        if (budget != null) populateData();
    }

    @Override
    public void onRecordLongClick(View view, int position) {
        // Long presses on day header rows are ignored.
        Trans trans = adapter.getList().get(position).getTrans();
        if (trans != null) TransactionHelper.showPopupMenu(this, trans, view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The budget's period may have changed on the edit screen; its unit follows it.
        executor.execute(() -> {
            // Queued on the same executor as populateData, so it runs only after any load already
            // waiting.
            Budget budget = AppDatabaseObject.getInstance(getApplicationContext()).budgetDaoObject().getBudgetById(id);
            runOnUiThread(() -> {
                if (budget == null) {
                    finish();
                    return;
                }
                this.budget = budget;
                // The mode is derived from the stored period on each resume, so a period edited
                // elsewhere is picked up here.
                viewModel.setMode(BudgetUtil.getBudgetMode(budget.getPeriod()));
            });
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so record-change events reach this
        // screen only while it is started.
        EventBus.getDefault().register(this);
        PasscodeActivity.askAfterBackground(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops new tasks from being taken; tasks already queued still run.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
        return true;
    }
}
