/*
 * Runs the debt screens end to end under Robolectric, checking lists, the Cash wallet's balance
 * and stored rows. Debts are made with createDebt on the debt screen's pager tab, and repayments
 * are added with addRecord on a detail screen built by detail. Each form is built from the intent
 * its screen started and filled through pick with Cash as the wallet. The test then waits for the
 * form to finish and reads the result with io. Amounts are in hundredths, so 30000 shows as "$
 * 300.00".
 */
package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.dalrovex.walletmanager.Database.Entity.DebtTransEntity;
import com.dalrovex.walletmanager.Model.Debt;
import com.dalrovex.walletmanager.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The debt jobs: money lent to Anna and borrowed from Ben through the Cash wallet, the payable and
 * receivable lists, repaying a loan in two parts, editing and deleting a debt record, and turning
 * a debt made from home's wallet tab from payable into receivable.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DebtJobTest extends ScreenTest {

    /**
     * The picker result that chooses the Cash wallet, by the id held in cash.
     */
    private Intent cashPicked() {
        return new Intent().putExtra("id", cash).putExtra("name", "Cash").putExtra("symbol", "$");
    }

    /**
     * Creates a debt on the debt screen's tab (0 payable, 1 receivable) and returns its id.
     */
    private int createDebt(DebtActivity debts, int tab, String person, long amount) throws Exception {
        ((ViewPager2) debts.findViewById(R.id.viewPager)).setCurrentItem(tab, false);
        // The floating button opens the new-debt form for the current tab, carried in the intent's
        // debtType extra.
        debts.findViewById(R.id.fab).performClick();
        Intent open = shadowOf(debts).getNextStartedActivity();
        assertEquals(tab, open.getIntExtra("debtType", -1));
        // Building the form from the captured intent gives it the same extras the app would pass.
        CreateDebtActivity form = Robolectric.buildActivity(CreateDebtActivity.class, open).setup().get();
        ((EditText) form.findViewById(R.id.personEditText)).setText(person);
        pick(form, R.id.amountEditText, amount(amount));
        pick(form, R.id.walletEditText, cashPicked());
        form.findViewById(R.id.saveLabel).performClick();
        idleUntil(form::isFinishing);
        // Takes the first debt of the tab's type, which is the new one only while each tab holds a
        // single debt, as in these tests.
        List<Debt> found = io(() -> db.debtDaoObject().getDebtByType(accountId, tab));
        return found.get(0).getId();
    }

    /**
     * Adds a record of the given amount on the debt's detail screen, paid through Cash.
     */
    private void addRecord(DebtDetailActivity detail, long amount) throws Exception {
        // The detail screen loads its debt later, and its add button needs that debt, so the test
        // waits for it first.
        idleUntil(() -> detail.adapter.getDebt() != null);
        detail.findViewById(R.id.fab).performClick();
        // The form is built from the intent the add button started, so it carries the debt it
        // belongs to.
        CreateDebtTransActivity form = Robolectric.buildActivity(CreateDebtTransActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        pick(form, R.id.amountEditText, amount(amount));
        pick(form, R.id.walletEditText, cashPicked());
        form.findViewById(R.id.saveLabel).performClick();
        idleUntil(form::isFinishing);
    }

    private DebtDetailActivity detail(int debtId) {
        // Opens a debt's detail screen directly from its debtId extra, without going through the
        // lists.
        return Robolectric.buildActivity(DebtDetailActivity.class, new Intent(app, DebtDetailActivity.class).putExtra("debtId", debtId)).setup().get();
    }

    @Test
    public void lendToOneAndBorrowFromAnother() throws Exception {
        // The balance is read before any debt so each check below is a change from it.
        long before = cashBalance();
        DebtActivity debts = Robolectric.buildActivity(DebtActivity.class).setup().get();
        createDebt(debts, 1, "Anna", 30000);
        createDebt(debts, 0, "Ben", 20000);

        Debt lent = io(() -> db.debtDaoObject().getDebtByType(accountId, 1)).get(0);
        assertEquals("Anna", lent.getLender());
        assertEquals(30000, lent.getAmount());
        assertEquals("Ben", io(() -> db.debtDaoObject().getDebtByType(accountId, 0)).get(0).getLender());
        // Lending 300 to Anna takes 30000 from Cash and borrowing 200 from Ben adds 20000.
        assertEquals(before - 30000 + 20000, cashBalance());
    }

    @Test
    public void listsShowThemUnpaidWithSummaries() throws Exception {
        DebtActivity debts = Robolectric.buildActivity(DebtActivity.class).setup().get();
        createDebt(debts, 1, "Anna", 30000);
        createDebt(debts, 0, "Ben", 20000);

        // A fresh debt screen is built so the lists load from the database rather than from the
        // screen used for saving.
        DebtActivity shown = Robolectric.buildActivity(DebtActivity.class).setup().get();
        idleUntil(() -> texts(shown).contains("Ben"));
        // The payable tab is shown first; Ben's 20000 reads as "$ 200.00 not paid".
        assertTrue(texts(shown).contains("$ 200.00 not paid"));
        ((ViewPager2) shown.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        idleUntil(() -> texts(shown).contains("Anna"));
        assertTrue(texts(shown).contains("$ 300.00 not received"));
        // Besides the unpaid line, Anna's row also shows the debt's full amount.
        assertTrue(texts(shown).contains("$ 300.00"));
    }

    @Test
    public void repayInTwoPartsSettlesTheDebt() throws Exception {
        long before = cashBalance();
        DebtActivity debts = Robolectric.buildActivity(DebtActivity.class).setup().get();
        int id = createDebt(debts, 1, "Anna", 30000);

        DebtDetailActivity detail = detail(id);
        addRecord(detail, 10000);
        // The 100 collected back returns to Cash: 0 - 30000 + 10000 leaves the balance 20000 below
        // the start.
        assertEquals(before - 20000, cashBalance());
        addRecord(detail, 20000);
        // The second part of 200 brings the balance back to where it began, settling the loan.
        assertEquals(before, cashBalance());

        DebtActivity again = Robolectric.buildActivity(DebtActivity.class).setup().get();
        ((ViewPager2) again.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        idleUntil(() -> texts(again).contains("Anna"));
        // Once fully repaid, the receivable row says "received" instead of "not received".
        assertTrue(texts(again).contains("$ 300.00 received"));
        assertFalse(texts(again).contains("$ 300.00 not received"));
    }

    @Test
    public void editAndDeleteADebtRecord() throws Exception {
        long before = cashBalance();
        DebtActivity debts = Robolectric.buildActivity(DebtActivity.class).setup().get();
        int id = createDebt(debts, 1, "Anna", 30000);
        DebtDetailActivity detail = detail(id);
        addRecord(detail, 10000);

        DebtDetailActivity shown = detail(id);
        // The record shows as a "Collect" row on the detail screen; tapping it opens the record's
        // edit form.
        idleUntil(() -> texts(shown).contains("Collect"));
        tap(shown, "Collect");
        Intent open = shadowOf(shown).getNextStartedActivity();
        CreateDebtTransActivity form = Robolectric.buildActivity(CreateDebtTransActivity.class, open).setup().get();
        // The edit form loads the stored amount after it opens, so the test waits for "$ 100.00"
        // before changing it.
        idleUntil(() -> ((EditText) form.findViewById(R.id.amountEditText)).getText().toString().equals("$ 100.00"));
        pick(form, R.id.amountEditText, amount(15000));
        form.findViewById(R.id.saveLabel).performClick();
        idleUntil(form::isFinishing);
        DebtTransEntity record = io(() -> db.debtDaoObject().getDebtTransByDebtId(id)).get(0);
        assertEquals(15000, record.getAmount());
        // Editing the record to 150 leaves the balance at 30000 - 15000 = 15000 below the start.
        assertEquals(before - 15000, cashBalance());

        // Reusing the same intent opens the same record again, now showing the edited 150.
        CreateDebtTransActivity again = Robolectric.buildActivity(CreateDebtTransActivity.class, open).setup().get();
        idleUntil(() -> ((EditText) again.findViewById(R.id.amountEditText)).getText().toString().equals("$ 150.00"));
        tap(again, again.getString(R.string.delete_positive));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(again::isFinishing);
        assertTrue(io(() -> db.debtDaoObject().getDebtTransByDebtId(id)).isEmpty());
        // Deleting the record also removes the Cash transaction that was linked to it.
        assertNull(io(() -> db.debtDaoObject().getTransactionFromDebtTransId(id, record.getId())));
        // With the record gone, only the 30000 lent is still taken out of Cash.
        assertEquals(before - 30000, cashBalance());
    }

    /**
     * A record kept out of the wallets, edited with Cash picked and "no wallet" on again, stays
     * out of them.
     */
    @Test
    public void editingARecordWithNoWalletKeepsItOutOfTheWallet() throws Exception {
        long before = cashBalance();
        int id = createDebt(Robolectric.buildActivity(DebtActivity.class).setup().get(), 1, "Anna", 30000);
        DebtDetailActivity detail = detail(id);
        idleUntil(() -> detail.adapter.getDebt() != null);
        detail.findViewById(R.id.fab).performClick();
        CreateDebtTransActivity add = Robolectric.buildActivity(CreateDebtTransActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        pick(add, R.id.amountEditText, amount(10000));
        // No wallet is picked, so the record is saved outside every wallet.
        saveForm(add);
        int record = io(() -> db.debtDaoObject().getDebtTransByDebtId(id)).get(0).getId();

        DebtDetailActivity shown = detail(id);
        idleUntil(() -> texts(shown).contains("Collect"));
        tap(shown, "Collect");
        CreateDebtTransActivity form = Robolectric.buildActivity(CreateDebtTransActivity.class, shadowOf(shown).getNextStartedActivity()).setup().get();
        CompoundButton noWallet = form.findViewById(R.id.switchView);
        // The form loads the record's state later; its switch must come on, which shows the record
        // is held outside the wallets.
        idleUntil(noWallet::isChecked);
        noWallet.performClick();
        pick(form, R.id.walletEditText, cashPicked());
        // Cash is picked while the switch is off, then the switch is turned back on before saving.
        noWallet.performClick();
        saveForm(form);
        // No transaction is linked to the record, so Cash still shows only the 30000 lent.
        assertNull(io(() -> db.debtDaoObject().getTransactionFromDebtTransId(id, record)));
        assertEquals(before - 30000, cashBalance());
    }

    @Test
    public void switchingABorrowedDebtToReceivableTurnsItsRecords() throws Exception {
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        long before = cashBalance();
        // The controller is kept so home can be paused and resumed later, making it reload its
        // rows.
        ActivityController<HomeActivity> start = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = start.get();
        home.findViewById(R.id.walletView).performClick();
        // waitFor is used here instead of idleUntil for the screens reached through home.
        waitFor(() -> texts(home).contains(home.getString(R.string.create_debt)));
        tap(home, home.getString(R.string.create_debt));
        CreateDebtActivity form = open(CreateDebtActivity.class, shadowOf(home).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.personEditText)).setText("Ben");
        pick(form, R.id.amountEditText, amount(40000));
        pick(form, R.id.walletEditText, cashPicked());
        saveForm(form);
        // Home comes back to the front and reloads its rows.
        start.pause().resume();
        waitFor(() -> texts(home).contains("I owe Ben"));
        tap(home, "I owe Ben");
        DebtDetailActivity detail = open(DebtDetailActivity.class, shadowOf(home).getNextStartedActivity());
        int id = detail.getIntent().getIntExtra("debtId", 0);
        // Borrowing 400 added 40000 to Cash, and paying 100 back took 10000 out again.
        addRecord(detail, 10000);

        shadowOf(detail).clickMenuItem(R.id.menu_action_edit);
        CreateDebtActivity edit = open(CreateDebtActivity.class, shadowOf(detail).getNextStartedActivity());
        idleUntil(() -> ((EditText) edit.findViewById(R.id.personEditText)).getText().toString().equals("Ben"));
        ((Spinner) ((Toolbar) edit.findViewById(R.id.toolbar)).getChildAt(0)).setSelection(1);
        // The selection is handled after it is posted, so the looper runs before save reads the
        // new type.
        idle();
        saveForm(edit);
        // The $400 borrowed is now lent, and the $100 paid back is now received.
        assertEquals(before - 40000 + 10000, cashBalance());
        // The only record of the debt, whose linked transaction is checked next.
        int record = io(() -> db.debtDaoObject().getDebtTransByDebtId(id)).get(0).getId();
        // The record's Cash transaction now uses the category that getReceiveId returns for the
        // account.
        assertEquals((int) io(() -> db.debtDaoObject().getReceiveId(accountId)),
                io(() -> db.debtDaoObject().getTransactionFromDebtTransId(id, record)).getCategoryId());

        // The debt leaves the payable tab for the receivable one.
        assertTrue(io(() -> db.debtDaoObject().getDebtByType(accountId, 0)).isEmpty());
        // A new debt screen is built so it reads the switched type from the database.
        DebtActivity debts = Robolectric.buildActivity(DebtActivity.class).setup().get();
        ((ViewPager2) debts.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // On the receivable tab, Ben's debt shows 400 - 100 = 300 as not yet received.
        idleUntil(() -> texts(debts).contains("Ben") && texts(debts).contains("$ 300.00 not received"));
        start.pause().resume();
        waitFor(() -> texts(home).contains("Ben owes me"));
    }

    @Test
    public void emptyPersonIsRefused() throws Exception {
        // The form is built with no intent, so it starts without a person or a debt type.
        CreateDebtActivity form = Robolectric.buildActivity(CreateDebtActivity.class).setup().get();
        pick(form, R.id.amountEditText, amount(30000));
        form.findViewById(R.id.saveLabel).performClick();
        // Runs all work posted on the main looper so that any save or finish would have happened
        // by the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(form.isFinishing());
        // The save label stays dimmed to an alpha of 0.35 while the form cannot be saved.
        assertEquals(0.35f, form.findViewById(R.id.saveLabel).getAlpha(), 0.001);
        // Nothing was written for the account.
        assertTrue(io(() -> db.debtDaoObject().getDebt(accountId)).isEmpty());
    }
}
