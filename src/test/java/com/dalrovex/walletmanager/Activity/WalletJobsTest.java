/*
 * Drives the wallet screens through their views as a user would, then reads the wallets and
 * balances back from the database to check what was saved. Static helpers lay out a screen's list
 * and find the row showing a text, type into fields, set spinners and pick a currency through the
 * currency picker. Instance helpers look wallets up by name, insert wallets directly and choose
 * from a row's option menu. Each test starts from the account's one seeded wallet, named Cash.
 * Tests seed any further wallets or records themselves before opening a screen.
 */
package com.dalrovex.walletmanager.Activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.Database.DbTest;
import com.dalrovex.walletmanager.Database.Entity.TransEntity;
import com.dalrovex.walletmanager.Database.Entity.WalletEntity;
import com.dalrovex.walletmanager.Model.Wallet;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Widget.SwipeAndDragViewHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet jobs driven as a user does: the wallet form with its currency, colour and icon, the
 * wallet list (reorder, archive, unarchive) and a wallet's detail; the database is read after.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends DbTest {

    /**
     * The list of the screen, laid out so that all its rows exist.
     */
    static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Lays the list out at an exact 1000 width and up to 40000 height, so every row is bound
        // and can be found among its children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        return list;
    }

    /**
     * The row of the screen's list that shows the text, once the list shows it.
     */
    static View row(Activity activity, String text) throws InterruptedException {
        // Waits until some row shows the text, then lays the list out again and returns the first
        // child showing it; only bound children are searched.
        idleUntil(() -> shows(list(activity), text));
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        // fail throws, so null is never actually returned.
        fail("no row shows " + text);
        return null;
    }

    static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    static void select(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        // Idling after setSelection lets the spinner's selection listener, and any work it posts,
        // run before the next step.
        idle();
    }

    /**
     * Picks the currency of the code on the currency picker that the field opens.
     */
    static void pickCurrency(Activity caller, View field, String code) throws InterruptedException {
        CurrencyPickerActivity picker = follow(caller, field, CurrencyPickerActivity.class);
        type(picker, R.id.searchEditText, code);
        // The row is found by the currency entry at the same index as the code in the code list,
        // so the two lists must stay in the same order.
        row(picker, DataUtil.getCurrencyList().get(DataUtil.getCurrencyCode().indexOf(code))).performClick();
        answer(caller, picker);
    }

    /**
     * Returns null when no wallet of that name is in the list; archived wallets are left out, as
     * the archive test shows by getting null.
     */
    Wallet wallet(String name) throws Exception {
        for (Wallet wallet : io(() -> db.walletDaoObject().getWalletList(accountId, 0))) {
            if (wallet.getName().equals(name)) return wallet;
        }
        return null;
    }

    int insertWallet(String name, long amount) throws Exception {
        // The ordering comes from getWalletLastOrdering inside the same io call; the amount is
        // passed twice.
        return io(() -> (int) db.walletDaoObject().insertWallet(new WalletEntity(name, 1, "#1E88E5", amount, amount, 0,
                accountId, db.walletDaoObject().getWalletLastOrdering(accountId), 0, "USD", 0, 0, 0, 0)));
    }

    /**
     * Taps the list's row that shows the text and picks an option of the menu it opens.
     */
    void chooseOption(Activity activity, String row, int option) throws InterruptedException {
        // option is the item's position in the row's AlertDialog list, clicked with no view.
        row(activity, row).performClick();
        idle();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, option, option);
        idle();
    }

    @Test
    public void createGeneralAndCreditCardWallets() throws Exception {
        CreateWalletActivity form = open(CreateWalletActivity.class, new Intent(app, CreateWalletActivity.class));
        Spinner currency = form.findViewById(R.id.currencySpinner);
        // The currency spinner's adapter is only set after the screen loads, so the test waits for
        // it.
        idleUntil(() -> currency.getAdapter() != null);
        // The last entry of the currencies adds one: euros at 2 of the account's dollars.
        select(form, R.id.currencySpinner, currency.getAdapter().getCount() - 1);
        // Selecting the last entry starts the add-currency screen; peekNextStartedActivity takes
        // its intent without removing it.
        CreateCurrencyActivity add = (CreateCurrencyActivity) open(CreateCurrencyActivity.class, shadowOf(form).peekNextStartedActivity());
        pickCurrency(add, add.findViewById(R.id.currencyEditText), "EUR");
        type(add, R.id.amountEditText, "2");
        // The rate label reads the typed 2 against the account's USD.
        assertEquals("1.00 EUR = 2 USD", ((TextView) add.findViewById(R.id.rateLabel)).getText().toString());
        saveForm(add);
        answer(form, add);
        // Waits until the form's spinner has the new EUR selected.
        idleUntil(() -> "EUR".equals(currency.getSelectedItem()));

        type(form, R.id.nameEditText, "Travel");
        // Keys 5 and 0 give 50.00, stored as 5000 below.
        typeAmount(form, form.findViewById(R.id.amountEditText), R.id.key5, R.id.key0);
        // Colour spinner position 5 maps to entry 5 of DataUtil's colour list, which the icon
        // picker also receives.
        select(form, R.id.colorSpinner, 5);
        WalletIconPickerActivity icons = follow(form, form.findViewById(R.id.iconView), WalletIconPickerActivity.class);
        assertEquals(DataUtil.getColorList().get(5), icons.getIntent().getStringExtra("color"));
        // The fourth icon, child 3, is saved as icon 3.
        list(icons).getChildAt(3).findViewById(R.id.wrapper).performClick();
        answer(form, icons);
        saveForm(form);

        Wallet travel = wallet("Travel");
        assertEquals("EUR", travel.getCurrency());
        assertEquals(DataUtil.getColorList().get(5), travel.getColor());
        assertEquals(3, travel.getIcon());
        assertEquals(0, travel.getType());
        assertEquals(5000, travel.getInitialAmount());
        assertEquals(2.0f, travel.getRate(), 0f);

        // A credit card: its amount is the limit, it has statement and due days, and it starts
        // out of the total.
        form = open(CreateWalletActivity.class, new Intent(app, CreateWalletActivity.class));
        // Type position 1 is the credit card: it shows the statement and due-date wrapper,
        // relabels the amount as the limit and turns the exclude switch on.
        select(form, R.id.typeSpinner, 1);
        assertEquals(View.VISIBLE, form.findViewById(R.id.creditDateWrapper).getVisibility());
        assertEquals(form.getString(R.string.credit_limit), ((TextView) form.findViewById(R.id.amountLabel)).getText().toString());
        assertTrue(((Switch) form.findViewById(R.id.switchView)).isChecked());
        type(form, R.id.nameEditText, "Visa");
        // Keys 1, 0, 0 and 0 give 1000.00, stored as a credit limit of 100000 while the initial
        // amount stays 0.
        typeAmount(form, form.findViewById(R.id.amountEditText), R.id.key1, R.id.key0, R.id.key0, R.id.key0);
        select(form, R.id.colorSpinner, 2);
        // Spinner positions are zero-based and days one-based: position 4 saves statement day 5
        // and position 19 saves due day 20.
        select(form, R.id.statementDateSpinner, 4);
        select(form, R.id.dueDateSpinner, 19);
        saveForm(form);

        Wallet visa = wallet("Visa");
        assertEquals(1, visa.getType());
        assertEquals(100000, visa.getCreditLimit());
        assertEquals(0, visa.getInitialAmount());
        assertEquals(1, visa.getExclude());
        assertEquals(5, visa.getStatementDate());
        assertEquals(20, visa.getDueDate());
        assertEquals(DataUtil.getColorList().get(2), visa.getColor());
    }

    @Test
    public void editWallet() throws Exception {
        int cash = wallet("Cash").getId();
        // With an id extra the form edits that wallet; waiting for its name shows the wallet has
        // loaded.
        CreateWalletActivity form = open(CreateWalletActivity.class, new Intent(app, CreateWalletActivity.class).putExtra("id", cash));
        EditText name = form.findViewById(R.id.nameEditText);
        idleUntil(() -> name.getText().toString().equals("Cash"));
        // The type of a wallet stays as it was made.
        assertEquals(View.GONE, form.findViewById(R.id.typeWrapper).getVisibility());
        name.setText("Pocket");
        // Keys 2 and 5 give 25.00. The saved 2500 under the unchanged id shows the row was
        // updated, not newly inserted.
        typeAmount(form, form.findViewById(R.id.amountEditText), R.id.key2, R.id.key5);
        saveForm(form);

        Wallet pocket = wallet("Pocket");
        assertEquals(cash, pocket.getId());
        assertEquals(2500, pocket.getAmount());
    }

    /**
     * Turned, the form of an existing wallet still hides its type and keeps the exclude switch as
     * the user set it.
     */
    @Test
    public void editWalletKeepsItsFormWhenRecreated() throws Exception {
        ActivityController<CreateWalletActivity> form = Robolectric.buildActivity(CreateWalletActivity.class,
                new Intent(app, CreateWalletActivity.class).putExtra("id", wallet("Cash").getId())).setup();
        idleUntil(() -> ((EditText) form.get().findViewById(R.id.nameEditText)).getText().toString().equals("Cash"));
        // Tapping the wrapper toggles the exclude switch, and recreate rebuilds the form as a
        // rotation would.
        form.get().findViewById(R.id.excludeWrapper).performClick();
        form.recreate();
        idle();
        assertEquals(View.GONE, form.get().findViewById(R.id.typeWrapper).getVisibility());
        assertTrue(((Switch) form.get().findViewById(R.id.switchView)).isChecked());
    }

    @Test
    public void walletWithoutNameIsNotSaved() throws Exception {
        CreateWalletActivity form = open(CreateWalletActivity.class, new Intent(app, CreateWalletActivity.class));
        // A name of only spaces counts as blank, so the form stays open and the list still holds
        // just the seeded wallet.
        type(form, R.id.nameEditText, "   ");
        form.findViewById(R.id.saveLabel).performClick();
        idle();
        assertFalse(form.isFinishing());
        assertEquals(1, io(() -> db.walletDaoObject().getWalletList(accountId, 0)).size());
    }

    @Test
    public void reorderWallets() throws Exception {
        insertWallet("Bank", 0);
        insertWallet("Savings", 0);
        ActivityController<WalletActivity> controller = Robolectric.buildActivity(WalletActivity.class).setup();
        WalletActivity screen = controller.get();
        // Waits for the last wallet's row before dragging.
        row(screen, "Savings");

        // Rows: the header, Cash, Bank, Savings, the create row. Savings is dragged to the top.
        RecyclerView list = list(screen);
        SwipeAndDragViewHelper drag = new SwipeAndDragViewHelper(screen);
        // Each onMove moves the dragged holder to the target's place. The list is laid out again
        // after each move so the holders match the new positions.
        assertTrue(drag.onMove(list, list.findViewHolderForAdapterPosition(3), list.findViewHolderForAdapterPosition(2)));
        list = list(screen);
        assertTrue(drag.onMove(list, list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(1)));
        // The header is no wallet: nothing moves over it.
        list = list(screen);
        assertFalse(drag.onMove(list, list.findViewHolderForAdapterPosition(1), list.findViewHolderForAdapterPosition(0)));
        // The screen is paused, then the database is polled until Savings comes first, so the
        // order is checked only once it is stored.
        controller.pause();

        List<String> names = new ArrayList<>();
        idleUntil(() -> {
            names.clear();
            try {
                for (Wallet wallet : io(() -> db.walletDaoObject().getWalletList(accountId, 0))) names.add(wallet.getName());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return names.get(0).equals("Savings");
        });
        // Dragging Savings up twice gives Savings, Cash, Bank.
        assertEquals(List.of("Savings", "Cash", "Bank"), names);
    }

    @Test
    public void archiveAndUnarchiveWallet() throws Exception {
        insertWallet("Savings", 10000);
        WalletActivity screen = open(WalletActivity.class, new Intent(app, WalletActivity.class));
        // The balance over all wallets up to Long.MAX_VALUE is Savings' 10000 here.
        assertEquals(10000, (long) io(() -> db.calenderDaoObject().getAccountBalance(accountId, Long.MAX_VALUE)));

        // Option 1 of the row menu archives the wallet, after which the list shows the archived
        // label.
        chooseOption(screen, "Savings", 1);
        idleUntil(() -> shows(list(screen), screen.getString(R.string.archived)));
        assertEquals(null, wallet("Savings"));
        // An archived wallet leaves both the wallet list and the account balance.
        assertEquals(0, (long) io(() -> db.calenderDaoObject().getAccountBalance(accountId, Long.MAX_VALUE)));

        // The archived wallet offers to come back.
        row(screen, "Savings").performClick();
        idle();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // For an archived wallet, option 1 reads unarchive instead.
        assertEquals(screen.getString(R.string.unarchive), menu.getListView().getAdapter().getItem(1).toString());
        menu.getListView().performItemClick(null, 1, 1);
        idleUntil(() -> !shows(list(screen), screen.getString(R.string.archived)));
        assertEquals(10000, wallet("Savings").getAmount());
        // Unarchiving brings back both the wallet's 10000 and the balance.
        assertEquals(10000, (long) io(() -> db.calenderDaoObject().getAccountBalance(accountId, Long.MAX_VALUE)));
    }

    @Test
    public void walletDetailShowsRecordsAndBalance() throws Exception {
        int cash = wallet("Cash").getId();
        int salary = io(() -> db.categoryDaoObject().fetchCategory(1, 0, accountId)).get(0).getId();
        int food = io(() -> db.categoryDaoObject().fetchCategory(2, 0, accountId)).get(0).getId();
        // Income of 10000 and an expense of -3000 on Cash, both dated now, so they fall in the
        // month the detail opens on.
        io(() -> db.transDaoObject().insertTrans(new TransEntity("", "", 10000, new Date(), 0, accountId, salary, 0, cash, 0, 0, 0, 0, 0)));
        io(() -> db.transDaoObject().insertTrans(new TransEntity("", "", -3000, new Date(), 1, accountId, food, 0, cash, 0, 0, 0, 0, 0)));

        WalletDetailActivity detail = open(WalletDetailActivity.class, new Intent(app, WalletDetailActivity.class).putExtra("id", cash));
        // The balance row shows 100.00 - 30.00 = 70.00, with amounts stored in hundredths.
        row(detail, "$ 70.00");
        assertTrue(shows(list(detail), "$ 100.00"));
        assertTrue(shows(list(detail), "-$ 30.00"));
        assertTrue(shows(list(detail), detail.getString(R.string.total_transaction, 1)));

        // "See all" opens the wallet's records of the month.
        row(detail, detail.getString(R.string.see_all)).findViewById(R.id.allLabel).performClick();
        // The click only records the started intent; its extras carry the wallet id and the "$"
        // symbol.
        Intent records = shadowOf(detail).getNextStartedActivity();
        assertEquals(WalletTransactionOverviewActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(cash, records.getIntExtra("id", 0));
        assertEquals("$", records.getStringExtra("symbol"));

        // The month before has no records; the balance stays.
        detail.findViewById(R.id.backImage).performClick();
        // The previous month drops the records and the count, but the balance row still shows
        // 70.00.
        idleUntil(() -> !shows(list(detail), "-$ 30.00"));
        assertTrue(shows(list(detail), "$ 70.00"));
        assertTrue(shows(list(detail), detail.getString(R.string.total_transaction, 0)));
    }

    @Test
    public void adjustBalanceByInitialAmount() throws Exception {
        int cash = wallet("Cash").getId();
        WalletDetailActivity detail = open(WalletDetailActivity.class, new Intent(app, WalletDetailActivity.class).putExtra("id", cash));
        // The row showing the zero balance holds the adjust button, which opens the amount keypad;
        // keys 4 and 0 enter 40.00.
        View adjust = row(detail, "$ 0.00").findViewById(R.id.adjustButton);
        typeAmount(detail, adjust, R.id.key4, R.id.key0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.adjust_initial, "$ 40.00"), ((TextView) dialog.findViewById(R.id.initialLabel)).getText().toString());
        // Confirming stores 4000 as the wallet's initial amount, and the row then shows $ 40.00.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> shows(list(detail), "$ 40.00"));
        assertEquals(4000, wallet("Cash").getInitialAmount());
    }
}
