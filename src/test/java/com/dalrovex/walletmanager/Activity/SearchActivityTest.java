/*
 * Tests the search screen against records seeded straight into the database, driving it only
 * through its views, dialogs and the date sheet. Each test opens the screen with open(), which
 * waits for the wallet choices to load. It then changes the query or a filter through await(),
 * which returns only once the adapter holds a new result list. assertResults() then compares the
 * row names laid out on a phone-sized list and the summary line built from the same count and
 * sums. Records are stored newest first in the expected lists, so every expected order follows
 * from the dates given to at().
 */
package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.Database.Entity.DebtEntity;
import com.dalrovex.walletmanager.Database.Entity.TransEntity;
import com.dalrovex.walletmanager.Database.Entity.WalletEntity;
import com.dalrovex.walletmanager.Model.Category;
import com.dalrovex.walletmanager.Model.Wallet;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Utility.Helper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search screen, opened as the home screen opens it, over a dozen records in the Cash and Bank
 * wallets from January to March 2026: a word of their text, then a date range from the date
 * sheet, two categories and one wallet, each filter cleared again; a result's detail; a search
 * that finds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends ScreenTest {
    /**
     * These hide the inherited cash field; seedRecords fills this one from the same first wallet,
     * and the other three from the rows it inserts.
     */
    private int cash, bank, debtId, machineId;
    private Category food, transport;
    private SearchActivity activity;

    @Before
    public void seedRecords() throws Exception {
        // The first wallet of a new account is the Cash wallet, and the Bank wallet copies its
        // currency so the summaries add amounts of one currency.
        Wallet cashWallet = io(() -> db.walletDaoObject().getWalletList(accountId, 0)).get(0);
        cash = cashWallet.getId();
        bank = io(() -> (int) db.walletDaoObject().insertWallet(new WalletEntity("Bank", 0, "#3949AB", 0, 0, 0,
                accountId, 1, 0, cashWallet.getCurrency(), 0, 0, 0, 0)));
        // Expense categories come back in a fixed order: index 0 serves as food, 1 as transport
        // and 2 as the category for other spending, so the category filter can pick two and leave
        // the third out.
        List<Category> expense = io(() -> db.categoryDaoObject().fetchCategory(2, 0, accountId));
        food = expense.get(0);
        transport = expense.get(1);
        int other = expense.get(2).getId();
        int salary = io(() -> db.categoryDaoObject().fetchCategory(1, 0, accountId)).get(0).getId();
        debtId = io(() -> (int) db.debtDaoObject().insertDebt(new DebtEntity("Loan", "Sam", "#FF5722", 0, 20000,
                at(1, 8, 0), at(5, 8, 0), accountId, 0, 0)));

        // Six records mention coffee: five in the note and Taxi only in its memo. The expenses
        // among them add up to 500 + 350 + 12000 + 1500 + 800 = 15150, and the one income is 2500.
        record("Coffee beans", "", -500, at(0, 5, 9), 1, food.getId(), cash, 0);
        record("Coffee with Ann", "", -350, at(1, 1, 8), 1, food.getId(), bank, 0);
        machineId = record("Coffee machine", "", -12000, at(1, 3, 12), 1, transport.getId(), cash, 0);
        record("Taxi", "to the coffee fair", -1500, at(1, 10, 18), 1, other, cash, 0);
        // Late on the range's last day, and the first moment after it.
        record("Coffee stall sale", "", 2500, at(1, 28, 23), 0, salary, cash, 0);
        record("Coffee club", "", -800, at(2, 1, 0), 1, food.getId(), cash, 0);
        record("Rent", "", -50000, at(1, 2, 10), 1, other, bank, 0);
        record("Salary", "", 300000, at(1, 1, 9), 0, salary, bank, 0);
        record("Bus", "", -200, at(1, 5, 7), 1, transport.getId(), cash, 0);
        record("Groceries", "", -4000, at(1, 6, 17), 1, food.getId(), cash, 0);
        // Type 2 is a transfer from Cash to Bank with category 0, so it counts as neither income
        // nor expense in the Bank totals.
        record("Savings", "", 10000, at(1, 7, 12), 2, 0, cash, bank);
        record("Book", "", -1500, at(0, 20, 15), 1, transport.getId(), bank, 0);
        // The trailing argument links this income to the debt, which makes its row open the debt
        // detail instead of the record detail.
        record("Loan from Sam", "", 20000, at(1, 8, 0), 0, salary, cash, 0, debtId);
    }

    /**
     * Builds a time in 2026 from a picker-style month index (1 shows as Feb) plus whole hours.
     * Hour 23 alone gets 30 minutes more: 23 × 3,600,000 + 1,800,000 = 84,600,000 ms past the
     * day's start.
     */
    private static Date at(int month, int day, int hour) {
        return new Date(DateUtil.getDateFromPicker(2026, month, day).getTime() + hour * 3_600_000L + (hour == 23 ? 1_800_000L : 0));
    }

    /**
     * Inserts a record and returns its new row id. A transfer (type 2) also stores its amount as
     * the amount that reaches the other wallet, and the optional varargs value is the debt id, 0
     * when absent.
     */
    private int record(String note, String memo, long amount, Date date, int type, int category, int wallet, int toWallet,
                       int... debt) throws Exception {
        return io(() -> (int) db.transDaoObject().insertTrans(new TransEntity(note, memo, amount, date, type, accountId,
                category, 0, wallet, toWallet, type == 2 ? amount : 0, debt.length > 0 ? debt[0] : 0, 0, 0)));
    }

    /**
     * Opens the screen with the home screen's intent, which carries no extras.
     */
    private void open() throws InterruptedException {
        // setup() runs the screen through create, start and resume, as a real launch would.
        activity = Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)).setup().get();
        // The category and wallet choices are read in the background when the screen opens.
        idleUntil(() -> !activity.viewModel.getWalletList().isEmpty());
    }

    /**
     * Runs an action that searches and waits for its results.
     */
    private void await(Runnable action) throws InterruptedException {
        // Results are detected by identity: the adapter must receive a new list object, so an
        // action that leaves the list object unchanged never lets this return.
        List<Object> before = activity.adapter.getList();
        action.run();
        idleUntil(() -> activity.adapter.getList() != before);
    }

    private void search(String text) throws InterruptedException {
        EditText field = activity.findViewById(R.id.searchEditText);
        field.setText(text);
        // The search runs on the keyboard's search action, not on each change of text.
        await(() -> field.onEditorAction(EditorInfo.IME_ACTION_SEARCH));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The descriptions of the records that the list shows, top to bottom.
     */
    private List<String> shown() {
        // Rows exist as child views only after a layout pass. Children without a nameLabel are
        // skipped, so only record rows are named.
        RecyclerView rows = laidOut(activity);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.nameLabel);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    private String money(long amount) {
        return Helper.getBeautifyAmount(app, PreferencesUtil.getAccountSymbol(app), amount);
    }

    /**
     * Checks the results and the summary of their count, income and expense.
     */
    private void assertResults(long income, long expense, String... names) {
        assertEquals(Arrays.asList(names), shown());
        // Example: one result with no income and 12000 spent gives "1 record · income " + money(0)
        // + " · expense " + money(-12000).
        assertEquals(names.length + (names.length > 1 ? " records" : " record") + " · income " + money(income)
                + " · expense " + money(expense), text(R.id.summaryLabel));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.summaryLabel).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.emptyWrapper).getVisibility());
    }

    /**
     * Taps the named rows of the category or wallet dialog that is showing, then Done.
     */
    private void choose(String... names) throws InterruptedException {
        // The category and wallet dialogs share this shape: a list whose rows carry a nameLabel,
        // and a positive button that applies the ticked rows.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        for (String name : names) {
            boolean found = false;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Each row is built afresh from the adapter and clicked, so the dialog's selection
                // depends on the adapter's row click listener.
                View row = list.getAdapter().getView(i, null, list);
                if (((TextView) row.findViewById(R.id.nameLabel)).getText().toString().equals(name)) {
                    row.performClick();
                    found = true;
                }
            }
            // A name with no matching row fails here, before Done is pressed.
            assertTrue(name, found);
        }
        // Only Done starts the filtered search, which is why it alone is awaited.
        await(() -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
    }

    @Test
    public void searchesByTextThenNarrowsByDateCategoriesAndWalletAndClearsEach() throws Exception {
        open();
        search("coffee");
        List<String> coffee = Arrays.asList("Coffee club", "Coffee stall sale", "Taxi", "Coffee machine", "Coffee with Ann", "Coffee beans");
        // Newest first: the record from the third month leads and the one from the first month is
        // last.
        assertResults(2500, -15150, coffee.toArray(new String[0]));

        // 1 to 28 February from the date sheet: the record late on the 28th is in, 1 March out.
        activity.findViewById(R.id.dateWrapper).performClick();
        idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("date");
        View sheetView = sheet.requireView();
        sheetView.findViewById(R.id.startDateEditText).performClick();
        // The start and end are picked at midnight. The stall sale at 23:30 on the 28th still
        // counts, so the end bound covers that whole day.
        pickDate(at(1, 1, 0));
        sheetView.findViewById(R.id.endDateEditText).performClick();
        pickDate(at(1, 28, 0));
        await(() -> sheetView.findViewById(R.id.doneButton).performClick());
        assertEquals("01 Feb - 28 Feb", text(R.id.dateLabel));
        // Coffee club and Coffee beans fall outside the range: 15150 − 800 − 500 = 13850.
        assertResults(2500, -13850, "Coffee stall sale", "Taxi", "Coffee machine", "Coffee with Ann");

        activity.findViewById(R.id.categoryWrapper).performClick();
        idle();
        choose(food.getName(app), transport.getName(app));
        assertEquals("2 categories", text(R.id.categoryLabel));
        // Food and transport leave Coffee with Ann (350) and Coffee machine (12000). Taxi is in
        // the third category, and the income is in salary.
        assertResults(0, -12350, "Coffee machine", "Coffee with Ann");

        activity.findViewById(R.id.walletWrapper).performClick();
        idle();
        choose("Cash");
        assertEquals("1 wallet", text(R.id.walletLabel));
        // Of those two, only Coffee machine is in Cash, since Coffee with Ann is in Bank.
        assertResults(0, -12000, "Coffee machine");

        // Each clear icon removes one filter and searches again, so the totals step back through
        // the earlier results in reverse order.
        await(() -> activity.findViewById(R.id.walletImageView).performClick());
        assertEquals("Wallet", text(R.id.walletLabel));
        assertResults(0, -12350, "Coffee machine", "Coffee with Ann");

        await(() -> activity.findViewById(R.id.categoryImageView).performClick());
        assertEquals("Category", text(R.id.categoryLabel));
        assertResults(2500, -13850, "Coffee stall sale", "Taxi", "Coffee machine", "Coffee with Ann");

        await(() -> activity.findViewById(R.id.dateImageView).performClick());
        assertEquals("Date", text(R.id.dateLabel));
        assertResults(2500, -15150, coffee.toArray(new String[0]));
    }

    @Test
    public void tappingAResultOpensItsDetailAndADebtRecordTheDebtDetail() throws Exception {
        open();
        search("machine");
        // Lays the rows out so that findViewById finds the first row's wrapper.
        shown();
        Intent detail = click(activity, R.id.wrapper);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(machineId, detail.getIntExtra("transId", 0));

        // "Sam" matches only the debt-linked income, whose note names the person.
        search("Sam");
        shown();
        Intent debt = click(activity, R.id.wrapper);
        assertEquals(DebtDetailActivity.class.getName(), debt.getComponent().getClassName());
        assertEquals(debtId, debt.getIntExtra("debtId", 0));
    }

    @Test
    public void aSearchThatMatchesNothingShowsTheEmptyState() throws Exception {
        open();
        // The first search fills the list, so the second replaces it with a new, empty list that
        // await can see.
        search("coffee");
        search("tea");
        assertEquals(new ArrayList<String>(), shown());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyWrapper).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.summaryLabel).getVisibility());
    }

    @Test
    public void aWalletAloneFindsItsRecordsAndTheTransfersIntoIt() throws Exception {
        open();
        activity.findViewById(R.id.walletWrapper).performClick();
        idle();
        choose("Bank");
        // Bank's own records plus the transfer into it: income is Salary alone (300000), and
        // expense is 350 + 50000 + 1500 = 51850.
        assertResults(300000, -51850, "Savings", "Rent", "Salary", "Coffee with Ann", "Book");
        // The transfer's row names both wallets, apart.
        assertEquals("Cash → Bank", ((TextView) laidOut(activity).getChildAt(1).findViewById(R.id.detailLabel)).getText().toString());
    }
}
