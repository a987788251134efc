/*
 * Acts out the record jobs as a user would, then checks the result in the stored records and the
 * wallet balances rather than only on screen. Each test opens real screens. It fills the amount
 * with the calculator keys, moves through the category, wallet and template pickers by opening the
 * picker, tapping a row and handing the result back, and then saves. balance reads one wallet's
 * stored amount and records reads every record of the account, so a test takes a "before" balance,
 * acts, and compares the two by the amount it typed. The database, accountId and helpers such as
 * open, follow, answer, typeAmount and saveForm come from DbTest.
 */
package com.dalrovex.walletmanager.Activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalrovex.walletmanager.Common.RateInputFilter;
import com.dalrovex.walletmanager.Database.DbTest;
import com.dalrovex.walletmanager.Model.Trans;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Utility.TransactionHelper;
import com.dalrovex.walletmanager.ViewModel.CreateCurrencyViewModel;
import com.dalrovex.walletmanager.ViewModel.CreateWalletViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The record jobs driven as a user does: the record form, its category, wallet and template
 * pickers, the calculator, and a record's detail screen; the database and the wallet balances
 * are read afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest extends DbTest {
    /**
     * Id of the account's first wallet, set again before each test. The tests name this wallet
     * "Cash" in the pickers and labels.
     */
    private int cash;

    @Before
    public void findCash() throws Exception {
        // The first wallet the DAO lists for the account; newRecord's wait on "Cash" relies on the
        // same wallet being the form's default.
        cash = io(() -> db.walletDaoObject().getWalletList(accountId, 0)).get(0).getId();
    }

    /**
     * Taps the row of a list that shows the text, once the list has loaded.
     */
    private void tapRow(Activity activity, String text) throws InterruptedException {
        // The idle lets the tap's result settle before answer hands it back to the calling screen.
        WalletJobsTest.row(activity, text).performClick();
        idle();
    }

    private void pickWallet(Activity caller, View field, String name) throws InterruptedException {
        // The picker flow: open the picker from the field, tap the named row, then pass the
        // picker's result back to the caller.
        WalletPickerActivity picker = follow(caller, field, WalletPickerActivity.class);
        tapRow(picker, name);
        answer(caller, picker);
    }

    private void pickCategory(Activity caller, View field, String name) throws InterruptedException {
        CategoryPickerActivity picker = follow(caller, field, CategoryPickerActivity.class);
        tapRow(picker, name);
        answer(caller, picker);
    }

    private CreateTransactionActivity newRecord() throws InterruptedException {
        CreateTransactionActivity form = open(CreateTransactionActivity.class, new Intent(app, CreateTransactionActivity.class));
        // A new record starts as an expense from the first wallet.
        idleUntil(() -> ((TextView) form.findViewById(R.id.walletEditText)).getText().toString().startsWith("Cash"));
        return form;
    }

    private long balance(int walletId) throws Exception {
        return io(() -> db.walletDaoObject().fetchWalletById(accountId, walletId, Long.MAX_VALUE)).getAmount();
    }

    private List<Trans> records() throws Exception {
        return io(() -> db.transDaoObject().getRecordFromDate(accountId, 0, Long.MAX_VALUE));
    }

    /**
     * Wraps the checked exceptions so that the count can be used inside an idleUntil condition.
     */
    private int count() {
        try {
            return records().size();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void expenseFromPickersAndCalculator() throws Exception {
        long before = balance(cash);
        CreateTransactionActivity form = newRecord();
        pickCategory(form, form.findViewById(R.id.categoryEditText), "Lunch");
        assertEquals("Food/Lunch", ((TextView) form.findViewById(R.id.categoryEditText)).getText().toString());
        pickWallet(form, form.findViewById(R.id.walletEditText), "Cash");
        // The keys spell 12×3+4, which is 40. Amounts are stored in hundredths, so the expense is
        // saved as -4000 and the Cash balance drops by 4000.
        typeAmount(form, form.findViewById(R.id.amountEditText), R.id.key1, R.id.key2, R.id.keyMultiply, R.id.key3, R.id.keyPlus, R.id.key4);
        ((EditText) form.findViewById(R.id.descriptionEditText)).setText("Noodles");
        saveForm(form);

        Trans trans = records().get(0);
        // Type 1 is an expense and is stored with a negative amount.
        assertEquals(1, trans.getType());
        assertEquals(-4000, trans.getAmount());
        // The form shows "Food/Lunch", but the record's category text joins the two names with a
        // dash.
        assertEquals("Food – Lunch", trans.getCategory(app));
        assertEquals("Noodles", trans.note);
        assertEquals(before - 4000, balance(cash));
    }

    @Test
    public void incomeOnTheIncomeTab() throws Exception {
        long before = balance(cash);
        CreateTransactionActivity form = newRecord();
        form.findViewById(R.id.incomeWrapper).performClick();
        pickCategory(form, form.findViewById(R.id.categoryEditText), "Salary");
        // The keys give 2,5,keyZero,.,5. The asserted 250050, which is 2500.50, shows that keyZero
        // adds two zeros, unlike key0 used elsewhere.
        typeAmount(form, form.findViewById(R.id.amountEditText), R.id.key2, R.id.key5, R.id.keyZero, R.id.keyDot, R.id.key5);
        saveForm(form);

        Trans trans = records().get(0);
        // Type 0 is income: the amount stays positive and the balance rises by it.
        assertEquals(0, trans.getType());
        assertEquals(250050, trans.getAmount());
        assertEquals("Salary", trans.getCategory(app));
        assertEquals(before + 250050, balance(cash));
    }

    @Test
    public void transferIntoAnotherCurrencyAtATypedRate() throws Exception {
        // Adds EUR at a stored rate of 2.0 and then a "Euro" wallet in that currency. The wallet
        // list's second entry is taken as the new wallet.
        CreateCurrencyViewModel currency = new CreateCurrencyViewModel(app);
        currency.setSubCode("EUR");
        save(callback -> currency.saveCategory(2.0, callback));
        CreateWalletViewModel wallet = new CreateWalletViewModel(app);
        wallet.setCode("EUR");
        save(callback -> wallet.saveWallet("Euro", "#3949AB", 0, 0, 0, callback));
        int euro = io(() -> db.walletDaoObject().getWalletList(accountId, 0)).get(1).getId();
        long before = balance(cash);

        CreateTransactionActivity form = newRecord();
        form.findViewById(R.id.transferWrapper).performClick();
        pickWallet(form, form.findViewById(R.id.fromWalletEditText), "Cash");
        pickWallet(form, form.findViewById(R.id.walletEditText), "Euro");
        // 100 is typed, 10000 in hundredths, and leaves Cash in full.
        typeAmount(form, form.findViewById(R.id.amountEditText), R.id.key1, R.id.key0, R.id.key0);
        // The wallets' currencies differ, so the rate can be typed: 1 USD = 0.9 EUR.
        View rate = form.findViewById(R.id.rateEditLabel);
        idleUntil(() -> rate.getVisibility() == View.VISIBLE);
        rate.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText rateText = dialog.findViewById(R.id.rateEditText);
        rateText.setText("0.9");
        // With the rate typed as 0.9, the dialog works out 100 × 0.9 = 90 on its own. After
        // confirming, the transfer stores 10000 out and 9000 in, so the typed rate, not the stored
        // 2.0, decides the converted amount.
        assertEquals("90", ((EditText) dialog.findViewById(R.id.subEditText)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        saveForm(form);

        Trans trans = records().get(0);
        // Type 2 is a transfer: getAmount is what leaves the source wallet and getTransAmount is
        // what reaches the target.
        assertEquals(2, trans.getType());
        assertEquals(10000, trans.getAmount());
        assertEquals(9000, trans.getTransAmount());
        assertEquals(before - 10000, balance(cash));
        assertEquals(9000, balance(euro));
    }

    @Test
    public void detailEditsAndDeletesARecord() throws Exception {
        long before = balance(cash);
        CreateTransactionActivity form = newRecord();
        pickCategory(form, form.findViewById(R.id.categoryEditText), "Food");
        typeAmount(form, form.findViewById(R.id.amountEditText), R.id.key1, R.id.key5);
        saveForm(form);
        int id = records().get(0).getId();

        DetailActivity detail = open(DetailActivity.class, new Intent(app, DetailActivity.class).putExtra("transId", id));
        TextView amount = detail.findViewById(R.id.amountLabel);
        // The detail screen loads the record asynchronously, so the test waits for the amount
        // before reading the other labels.
        idleUntil(() -> amount.getText().toString().endsWith("15.00"));
        assertEquals("Food", ((TextView) detail.findViewById(R.id.categoryLabel)).getText().toString());

        shadowOf(detail).clickMenuItem(R.id.menu_action_edit);
        Intent edit = shadowOf(detail).getNextStartedActivity();
        // The edit intent carries the record's id under "id", which the form uses to load it.
        assertEquals(id, edit.getIntExtra("id", 0));
        CreateTransactionActivity editForm = open(CreateTransactionActivity.class, edit);
        idleUntil(() -> ((TextView) editForm.findViewById(R.id.amountEditText)).getText().toString().endsWith("15.00"));
        // keyClear empties the field and 2,0 gives 20. The balance ends at before − 2000, not
        // before − 3500, so saving replaces the old amount rather than adding to it.
        typeAmount(editForm, editForm.findViewById(R.id.amountEditText), R.id.keyClear, R.id.key2, R.id.key0);
        saveForm(editForm);
        // The detail screen, still open, refreshes itself to the edited amount.
        idleUntil(() -> amount.getText().toString().endsWith("20.00"));
        assertEquals(before - 2000, balance(cash));

        shadowOf(detail).clickMenuItem(R.id.menu_action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(detail::isFinishing);
        assertTrue(records().isEmpty());
        // Deleting the record restores the wallet to its starting balance.
        assertEquals(before, balance(cash));
    }

    @Test
    public void listMenuDuplicatesAndDeletesARecord() throws Exception {
        long before = balance(cash);
        CreateTransactionActivity form = newRecord();
        pickCategory(form, form.findViewById(R.id.categoryEditText), "Food");
        typeAmount(form, form.findViewById(R.id.amountEditText), R.id.key7);
        saveForm(form);
        Trans trans = records().get(0);

        // The long-press menu of a record in a list: duplicate opens a form filled from it.
        DetailActivity list = open(DetailActivity.class, new Intent(app, DetailActivity.class));
        // Opened without a transId, DetailActivity serves as the host here. The popup menu is
        // shown directly for the saved record, anchored to any view on the screen.
        TransactionHelper.showPopupMenu(list, trans, list.findViewById(R.id.amountLabel));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener with the duplicate item, as a tap on it would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_action_duplicate));
        CreateTransactionActivity copy = open(CreateTransactionActivity.class, shadowOf(list).getNextStartedActivity());
        idleUntil(() -> ((TextView) copy.findViewById(R.id.amountEditText)).getText().toString().endsWith("7.00"));
        saveForm(copy);
        assertEquals(2, records().size());
        // Two records of 7.00 take 1400 from Cash.
        assertEquals(before - 1400, balance(cash));

        // The delete menu is opened on the original record. Afterwards one record is left and only
        // 700 is given back.
        TransactionHelper.showPopupMenu(list, trans, list.findViewById(R.id.amountLabel));
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_action_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> count() == 1);
        assertEquals(before - 700, balance(cash));
    }

    @Test
    public void templateStartsARecord() throws Exception {
        CreateTransactionActivity form = newRecord();
        // The form's floating button opens the template picker, which stays open while a template
        // is created from it.
        TemplatePickerActivity templates = follow(form, form.findViewById(R.id.fab), TemplatePickerActivity.class);
        shadowOf(templates).clickMenuItem(R.id.menu_action_create);
        Intent create = shadowOf(templates).getNextStartedActivity();
        CreateTemplateActivity template = open(CreateTemplateActivity.class, create);
        ((EditText) template.findViewById(R.id.nameEditText)).setText("Rent");
        ((EditText) template.findViewById(R.id.descriptionEditText)).setText("Flat");
        pickCategory(template, template.findViewById(R.id.categoryEditText), "Water");
        pickWallet(template, template.findViewById(R.id.walletEditText), "Cash");
        // 500 is typed; the record made from this template later saves it as -50000, an expense.
        typeAmount(template, template.findViewById(R.id.amountEditText), R.id.key5, R.id.key0, R.id.key0);
        saveForm(template);

        // Tapping the new template's row in the still open picker returns it to the form.
        tapRow(templates, "Rent");
        answer(form, templates);
        assertEquals("Flat", ((TextView) form.findViewById(R.id.descriptionEditText)).getText().toString());
        // The amount is filled after the description, asynchronously, so the test waits for it
        // before saving.
        idleUntil(() -> ((TextView) form.findViewById(R.id.amountEditText)).getText().toString().endsWith("500.00"));
        saveForm(form);

        Trans trans = records().get(0);
        assertEquals(-50000, trans.getAmount());
        assertEquals("Flat", trans.note);
        assertEquals(cash, trans.getWalletId());
        assertTrue(trans.getCategory(app).endsWith("Water"));
    }

    @Test
    public void recordWithoutCategoryIsRefused() throws Exception {
        CreateTransactionActivity form = newRecord();
        typeAmount(form, form.findViewById(R.id.amountEditText), R.id.key9);
        // The save label stays dimmed and a tap on it saves nothing.
        assertEquals(0.35f, form.findViewById(R.id.saveLabel).getAlpha(), 0.001f);
        form.findViewById(R.id.saveLabel).performClick();
        idle();
        assertFalse(form.isFinishing());
        assertTrue(records().isEmpty());
    }

    @Test
    public void calculatorKeepsAnExpressionThatDoesNotEvaluate() {
        // The extra 1250 in hundredths is shown as "12.5", with the trailing zero dropped.
        CalculatorActivity calculator = open(CalculatorActivity.class, new Intent(app, CalculatorActivity.class).putExtra("amount", 1250L));
        assertEquals("12.5", ((TextView) calculator.findViewById(R.id.expressionLabel)).getText().toString());
        // A second sign replaces the first: "12.5+×" is "12.5×".
        for (int key : new int[]{R.id.keyPlus, R.id.keyMultiply, R.id.key2, R.id.keyEqual}) calculator.findViewById(key).performClick();
        assertEquals("25", ((TextView) calculator.findViewById(R.id.expressionLabel)).getText().toString());
        // 25÷0 does not evaluate, so Done leaves the calculator open. Delete then removes the 0,
        // and the remaining 25÷ is still not a value that Done accepts.
        for (int key : new int[]{R.id.keyDivide, R.id.key0, R.id.keyDone}) calculator.findViewById(key).performClick();
        assertFalse(calculator.isFinishing());
        calculator.findViewById(R.id.keyDelete).performClick();
        calculator.findViewById(R.id.keyDone).performClick();
        assertFalse(calculator.isFinishing());
    }

    @Test
    public void rateFieldRefusesWhatItCannotHold() {
        EditText field = new EditText(app);
        // As the assertions show, the filter allows at most 2 whole digits and 2 decimals, and
        // values up to 50.
        field.setFilters(new InputFilter[]{new RateInputFilter(2, 2, 50)});
        // Typed a key at a time: the third whole digit and the third decimal are refused.
        for (char key : "499.521".toCharArray()) field.getText().append(String.valueOf(key));
        assertEquals("49.52", field.getText().toString());
        // 69.52 would pass the largest value.
        field.getText().replace(0, 1, "6");
        assertEquals("49.52", field.getText().toString());
    }
}
