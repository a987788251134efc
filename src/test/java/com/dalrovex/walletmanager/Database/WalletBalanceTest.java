package com.dalrovex.walletmanager.Database;

import com.dalrovex.walletmanager.Model.Wallet;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.ViewModel.CreateCurrencyViewModel;
import com.dalrovex.walletmanager.ViewModel.CreateTransactionViewModel;
import com.dalrovex.walletmanager.ViewModel.CreateWalletViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Wallet balances and the account's total after records made on the record form: income,
 * expense, and a transfer with a fee between wallets of different currencies.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletBalanceTest extends DbTest {
    private int cash, euro, salary, food;
    private final long now = Long.MAX_VALUE;

    @Before
    public void setUpWallets() throws Exception {
        cash = io(() -> db.walletDaoObject().getWalletList(accountId, 0)).get(0).getId();
        salary = io(() -> db.categoryDaoObject().fetchCategory(1, 0, accountId)).get(0).getId();
        food = io(() -> db.categoryDaoObject().fetchCategory(2, 0, accountId)).get(0).getId();
        // 1 EUR is worth 2 of the account's USD; the euro wallet starts with 50.00.
        CreateCurrencyViewModel currency = new CreateCurrencyViewModel(app);
        currency.setSubCode("EUR");
        save(callback -> currency.saveCategory(2.0, callback));
        CreateWalletViewModel wallet = new CreateWalletViewModel(app);
        wallet.setCode("EUR");
        wallet.setAmount(5000);
        save(callback -> wallet.saveWallet("Euro", "#3949AB", 0, 0, 0, callback));
        euro = io(() -> db.walletDaoObject().getWalletList(accountId, 0)).get(1).getId();
    }

    private void record(int type, long amount, int category, int from, int to, float rate, long fee, Date date) throws Exception {
        CreateTransactionViewModel form = new CreateTransactionViewModel(app);
        form.setType(type);
        form.setAmount(amount);
        form.setDate(date);
        form.setIncomeCategoryId(category);
        form.setExpenseCategoryId(category);
        form.setFromWalletId(from);
        form.setToWalletId(to);
        form.setRate(rate);
        form.setFeeAmount(fee);
        save(callback -> form.saveTransaction(app, "", "", fee > 0, callback));
    }

    private long balance(int walletId, long date) throws Exception {
        return io(() -> db.walletDaoObject().fetchWalletById(accountId, walletId, date)).getAmount();
    }

    @Test
    public void recordsMoveWalletMoney() throws Exception {
        record(0, 10000, salary, cash, -1, 1f, 0, new Date());
        record(1, 3000, food, cash, -1, 1f, 0, new Date());
        // 20.00 USD become 10.00 EUR, and the 1.00 fee is an expense of the source wallet.
        record(2, 2000, 0, cash, euro, 0.5f, 100, new Date());
        assertEquals(10000 - 3000 - 2000 - 100, balance(cash, now));
        assertEquals(5000 + 1000, balance(euro, now));
        // The total counts each wallet at its currency's rate.
        assertEquals(4900 + 6000 * 2, (long) io(() -> db.calenderDaoObject().getAccountBalance(accountId, now)));

        // A record dated later counts only when future records are shown.
        record(1, 400, food, cash, -1, 1f, 0, new Date(System.currentTimeMillis() + 3 * 86_400_000L));
        assertEquals(4500, balance(cash, now));
        assertEquals(4900, balance(cash, DateUtil.getBalanceDate(app, true).getTime()));
    }

    @Test
    public void excludedArchivedAndDeletedWallets() throws Exception {
        record(0, 1000, salary, cash, -1, 1f, 0, new Date());
        // An excluded wallet keeps its balance but leaves the total.
        CreateWalletViewModel edit = new CreateWalletViewModel(app);
        edit.setId(euro);
        edit.setCode("EUR");
        edit.setAmount(5000);
        save(callback -> edit.saveWallet("Euro", "#3949AB", 1, 0, 0, callback));
        assertEquals(5000, balance(euro, now));
        assertEquals(1000, (long) io(() -> db.statisticDaoObject().getAccountBalance(accountId, now)));
        assertEquals(1000, io(() -> db.transDaoObject().getAllIncludedWalletSummary(accountId)).getIncome());

        // An archived wallet leaves the wallet list and the total; so does a deleted one.
        io(() -> { db.walletDaoObject().unArchiveWallet(euro); db.walletDaoObject().archiveWallet(cash); return null; });
        List<Wallet> listed = io(() -> db.walletDaoObject().getWalletList(accountId, 0));
        assertEquals(1, listed.size());
        assertEquals(euro, listed.get(0).getId());
        assertEquals(0, (long) io(() -> db.statisticDaoObject().getAccountBalance(accountId, now)));
        io(() -> { db.walletDaoObject().unArchiveWallet(cash); db.walletDaoObject().deleteWallet(cash, 1); return null; });
        assertNull(io(() -> db.walletDaoObject().fetchWalletById(accountId, cash, now)));
        assertEquals(0, (long) io(() -> db.statisticDaoObject().getAccountBalance(accountId, now)));
        // The records stay in the history.
        assertEquals(1000, io(() -> db.transDaoObject().getAllSummary(accountId)).getIncome());
    }
}
