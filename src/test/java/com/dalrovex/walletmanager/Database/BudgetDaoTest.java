/*
 * Seeds expenses in the Cash wallet against Food and against the first two subcategories of
 * Transport, held as taxi and fuel, then checks budget figures. One test saves a budget through
 * CreateBudgetViewModel and reads its spent amount from HomeWalletViewModel. The other queries the
 * budget DAO directly over March 2024. Records placed just outside that window probe both of its
 * edges.
 */
package com.dalrovex.walletmanager.Database;

import com.dalrovex.walletmanager.Database.Entity.TransEntity;
import com.dalrovex.walletmanager.Model.BudgetCategory;
import com.dalrovex.walletmanager.Model.BudgetStats;
import com.dalrovex.walletmanager.Model.BudgetTrans;
import com.dalrovex.walletmanager.Model.Category;
import com.dalrovex.walletmanager.Model.Trans;
import com.dalrovex.walletmanager.ViewModel.CreateBudgetViewModel;
import com.dalrovex.walletmanager.ViewModel.HomeWalletViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * A budget over a whole category and one subcategory of another: its spent amount on the home
 * screen, and the budget queries over a period.
 */
@RunWith(RobolectricTestRunner.class)
public class BudgetDaoTest extends DbTest {
    /**
     * Filled by findCategories before each test; taxi and fuel are the first and second ids in
     * Transport's subcategory list.
     */
    private int cash, food, transport, taxi, fuel;

    @Before
    public void findCategories() throws Exception {
        cash = io(() -> db.walletDaoObject().getWalletList(accountId, 0)).get(0).getId();
        for (Category category : io(() -> db.categoryDaoObject().fetchCategory(2, 0, accountId))) {
            // A category without subcategories has null ids, so it gets an empty array; only
            // Transport's array is indexed.
            String[] ids = category.getSubcategoryIds() == null ? new String[0] : category.getSubcategoryIds().split(",");
            if (category.getName(app).equals("Food")) food = category.getId();
            if (category.getName(app).equals("Transport")) {
                transport = category.getId();
                taxi = Integer.parseInt(ids[0]);
                fuel = Integer.parseInt(ids[1]);
            }
        }
    }

    /**
     * Builds a local-time date in 2024 at 10:00 from a cleared calendar; month is 1-based, so
     * date(3, 5) is 5 March 10:00.
     */
    private static Date date(int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2024, month - 1, day, 10, 0);
        return calendar.getTime();
    }

    /**
     * Stores the amount negated with type 1 in the Cash wallet, so expense(500, …) writes -500;
     * subcategory 0 files the record under the category alone.
     */
    private void expense(long amount, int category, int subcategory, Date date) throws Exception {
        io(() -> db.transDaoObject().insertTrans(new TransEntity("", "", -amount, date, 1, accountId, category, 0, cash, -1, 0, 0, 0, subcategory)));
    }

    @Test
    public void homeScreenShowsSpentOfCoveredCategories() throws Exception {
        CreateBudgetViewModel form = new CreateBudgetViewModel(app);
        form.setAmount(5000);
        // The budget covers all of Food but only the taxi subcategory of Transport.
        form.setBudgetCategory(Arrays.asList(new BudgetCategory(food, 0, 0), new BudgetCategory(transport, taxi, 1)));
        // save blocks until saveBudget calls back, so the budget exists before any record is
        // added.
        save(callback -> form.saveBudget("Daily", "#E53935", 2, new Date(), callback));

        Date now = new Date();
        expense(500, food, 0, now);
        expense(300, transport, taxi, now);
        expense(100, transport, fuel, now);
        // A positive-amount record with type 0 in Food, which must not add to spent.
        io(() -> db.transDaoObject().insertTrans(new TransEntity("", "", 1000, now, 0, accountId, food, 0, cash, -1, 0, 0, 0, 0)));

        HomeWalletViewModel home = new HomeWalletViewModel(app);
        home.populateData();
        idleUntil(() -> home.budget.getValue() != null);
        assertEquals(1, home.budget.getValue().size());
        // Spent is 500 food + 300 taxi = 800; the 100 fuel and the 1000 income fall outside the
        // budget.
        assertEquals(800, home.budget.getValue().get(0).getSpent());
    }

    @Test
    public void periodTotalsPerDayAndCategory() throws Exception {
        expense(500, food, 0, date(3, 5));
        // Same day one hour later, so 5 March totals -500 + -200 = -700.
        expense(200, food, 0, new Date(date(3, 5).getTime() + 3_600_000));
        expense(300, transport, taxi, date(3, 7));
        expense(100, transport, fuel, date(3, 7));
        expense(50, food, 0, date(2, 29));
        Calendar end = Calendar.getInstance();
        end.clear();
        end.set(2024, Calendar.APRIL, 1);
        // A record exactly at the end time; the totals below leave out its 999, so the end bound
        // is exclusive.
        expense(999, food, 0, end.getTime());
        // Ten hours before 1 March 10:00 is midnight on 1 March, so the 29 February record is
        // excluded.
        long start = date(3, 1).getTime() - 10 * 3_600_000L;
        List<Integer> foodOnly = Collections.singletonList(food);
        List<Integer> none = Collections.emptyList();
        List<Integer> taxiOnly = Collections.singletonList(taxi);

        // Food plus taxi grouped by day: 5 March gives -700 and 7 March gives -300; the fuel
        // record is left out.
        List<BudgetStats> days = io(() -> db.budgetDaoObject().getBudgetStats(foodOnly, none, taxiOnly, accountId, start, end.getTimeInMillis()));
        assertEquals(2, days.size());
        assertEquals(5, days.get(0).getDay());
        assertEquals(-700, days.get(0).getAmount());
        assertEquals(7, days.get(1).getDay());
        assertEquals(-300, days.get(1).getAmount());

        // Transport's totals count both subcategories: two records, -300 + -100 = -400.
        List<BudgetTrans> categories = io(() -> db.budgetDaoObject().getAllCategoryBudgetTrans(accountId, start, end.getTimeInMillis()));
        for (BudgetTrans category : categories) {
            if (category.getCategoryId() == transport) {
                assertEquals(2, category.getTrans());
                assertEquals(-400, category.getAmount());
            }
        }
        // Scope 1 on a category counts only its records without a subcategory.
        assertEquals(-700, (long) io(() -> db.budgetDaoObject().getBudgetSpent(none, foodOnly, none, start, end.getTimeInMillis(), 1, accountId)));
        // Three records match, two in Food and one in taxi; the 7 March taxi record, the latest of
        // the three, is expected first.
        List<Trans> records = io(() -> db.budgetDaoObject().getTransactionsFromDate(foodOnly, none, taxiOnly, accountId, start, end.getTimeInMillis()));
        assertEquals(3, records.size());
        assertEquals(taxi, records.get(0).getSubcategoryId());
    }
}
