package com.dalrovex.walletmanager.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.dalrovex.walletmanager.Database.DbTest;
import com.dalrovex.walletmanager.Database.Entity.AccountEntity;
import com.dalrovex.walletmanager.Model.Wallet;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.dalrovex.walletmanager.Activity.WalletJobsTest.list;
import static com.dalrovex.walletmanager.Activity.WalletJobsTest.pickCurrency;
import static com.dalrovex.walletmanager.Activity.WalletJobsTest.row;
import static com.dalrovex.walletmanager.Activity.WalletJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A second account made through its name, currency and amount steps (it becomes current), edited
 * on the accounts screen and deleted there. Home's account picker switches accounts
 * (HomeActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends DbTest {

    private AccountEntity account(String name) throws Exception {
        for (AccountEntity account : io(() -> db.accountDaoObject().getAllAccountEntity())) {
            if (account.getName().equals(name)) return account;
        }
        return null;
    }

    @Test
    public void createAccountThroughNameCurrencyAndAmount() throws Exception {
        AccountCreateNameActivity name = open(AccountCreateNameActivity.class, new Intent(app, AccountCreateNameActivity.class));

        // Next does nothing until the account has a name.
        name.findViewById(R.id.nextButton).performClick();
        assertEquals(null, shadowOf(name).getNextStartedActivity());
        type(name, R.id.nameEditText, "Work");
        AccountCreateCurrencyActivity currency = follow(name, name.findViewById(R.id.nextButton), AccountCreateCurrencyActivity.class);
        pickCurrency(currency, currency.findViewById(R.id.currencyEditText), "EUR");
        AccountCreateAmountActivity amount = follow(currency, currency.findViewById(R.id.nextButton), AccountCreateAmountActivity.class);
        for (int key : new int[]{R.id.two, R.id.five, R.id.zero, R.id.decimal, R.id.five}) amount.findViewById(key).performClick();
        amount.findViewById(R.id.done).performClick();

        // The new account is the current one, and the app starts again at its first screen.
        idleUntil(amount::isFinishing);
        Intent restart = shadowOf(amount).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        AccountEntity work = account("Work");
        assertEquals("EUR", work.getCurrency());
        assertEquals(work.getId(), PreferencesUtil.getAccountId(app));
        assertEquals("€", PreferencesUtil.getAccountSymbol(app));
        List<Wallet> workWallets = io(() -> db.walletDaoObject().getWalletList(work.getId(), 0));
        assertEquals(25050, workWallets.get(0).getAmount());
        assertEquals(1.0f, workWallets.get(0).getRate(), 0f);
        assertEquals(io(() -> db.categoryDaoObject().fetchCategory(2, 0, accountId)).size(), io(() -> db.categoryDaoObject().fetchCategory(2, 0, work.getId())).size());
    }

    /**
     * Settings' "Account" row opens the accounts screen; a row there opens the account's form,
     * and its bin deletes it. The current account deleted, the first one left becomes current.
     */
    @Test
    public void editAndDeleteAccountFromSettings() throws Exception {
        int work = io(() -> (int) db.accountDaoObject().insertAccount(new AccountEntity("Work", "EUR", "€", 1)));
        PreferencesUtil.setAccount(app, work, "€", "Work");
        SettingActivity settings = open(SettingActivity.class, new Intent(app, SettingActivity.class));
        ManageAccountActivity accounts = follow(settings, row(settings, app.getString(R.string.account)), ManageAccountActivity.class);

        EditAccountActivity edit = follow(accounts, row(accounts, "Work"), EditAccountActivity.class);
        assertEquals(work, edit.getIntent().getIntExtra("id", 0));
        EditText editName = edit.findViewById(R.id.nameEditText);
        idleUntil(() -> editName.getText().toString().equals("Work"));
        type(edit, R.id.nameEditText, "Office");
        pickCurrency(edit, edit.findViewById(R.id.currencyEditText), "GBP");
        edit.findViewById(R.id.saveLabel).performClick();
        idleUntil(edit::isFinishing);
        assertEquals("GBP", account("Office").getCurrency());
        assertEquals("£", PreferencesUtil.getAccountSymbol(app));

        deleteCurrentAccount(accounts, "Office");
    }

    /**
     * The current account deleted while it heads the list, the other account, not the deleted
     * one the list still holds, becomes current.
     */
    @Test
    public void deletingTheFirstAndCurrentAccountKeepsTheOther() throws Exception {
        int work = io(() -> (int) db.accountDaoObject().insertAccount(new AccountEntity("Work", "EUR", "€", -1)));
        PreferencesUtil.setAccount(app, work, "€", "Work");
        ManageAccountActivity accounts = open(ManageAccountActivity.class, new Intent(app, ManageAccountActivity.class));
        assertTrue(shows(list(accounts).getChildAt(0), "Work"));

        deleteCurrentAccount(accounts, "Work");
    }

    /**
     * Deletes the current account from the accounts screen: it is gone, the test's own account
     * is current again and home opens.
     */
    private void deleteCurrentAccount(ManageAccountActivity accounts, String name) throws Exception {
        row(accounts, name).findViewById(R.id.deleteImage).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(accounts::isFinishing);
        assertEquals(null, account(name));
        assertEquals(accountId, PreferencesUtil.getAccountId(app));
        assertEquals(HomeActivity.class.getName(), shadowOf(accounts).getNextStartedActivity().getComponent().getClassName());
    }
}
