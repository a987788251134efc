/*
 * Supplies the wallet tab's data for the current account: wallets and balance as of a chosen date,
 * goals, recurring entries, budgets with their spending, and debts still open. Wallets and balance
 * are switchMapped on _balanceDate, while goals and recurrings are bound to DAO queries once in
 * the constructor. populateData computes budgets and debts on a single background thread and
 * publishes them on the main thread. Until setBalanceDate is called, wallets yield an empty list
 * and balance yields 0.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.AccountEntity;
import com.dalrovex.walletmanager.Database.Entity.DebtTransEntity;
import com.dalrovex.walletmanager.Model.Budget;
import com.dalrovex.walletmanager.Model.BudgetCategory;
import com.dalrovex.walletmanager.Model.Currency;
import com.dalrovex.walletmanager.Model.Debt;
import com.dalrovex.walletmanager.Model.Goal;
import com.dalrovex.walletmanager.Model.Recurring;
import com.dalrovex.walletmanager.Model.Wallet;
import com.dalrovex.walletmanager.Util.BudgetDateUtil;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HomeWalletViewModel extends AndroidViewModel {
    public MutableLiveData<Date> _balanceDate;
    public LiveData<List<Wallet>> wallets;
    public LiveData<List<Goal>> goals;
    public LiveData<Long> balance;
    public LiveData<List<Recurring>> recurrings;
    public LiveData<List<Budget>> budget;
    /**
     * Written only on the main thread through the setters; both stay null until the first
     * populateData finishes.
     */
    public MutableLiveData<List<Budget>> _budget = new MutableLiveData<>(null);
    public LiveData<List<Debt>> debt;
    public MutableLiveData<List<Debt>> _debt = new MutableLiveData<>(null);
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public HomeWalletViewModel(@NonNull Application application) {
        super(application);
        _balanceDate = new MutableLiveData<>(null);
        wallets = Transformations.switchMap(_balanceDate, date -> {
            if (date != null) {
                // Each date swaps in a new DAO query for that time; a null date gives an empty
                // list, as balance below gives 0.
                return AppDatabaseObject.getInstance(getApplication()).walletDaoObject().getWallet(PreferencesUtil.getAccountId(getApplication()), 0, date.getTime());
            }

            MutableLiveData<List<Wallet>> data = new MutableLiveData<>();
            data.setValue(new ArrayList<>());
            return data;
        });
        balance = Transformations.switchMap(_balanceDate, date -> {
            if (date != null) {
                return AppDatabaseObject.getInstance(getApplication()).accountDaoObject().getBalance(PreferencesUtil.getAccountId(getApplication()), date.getTime());
            }
            MutableLiveData<Long> data = new MutableLiveData<>();
            data.setValue(0L);
            return data;
        });
        // The account id is read once here, so these two streams stay on the account that was
        // current at construction.
        goals = AppDatabaseObject.getInstance(getApplication()).goalDaoObject().getGoal(PreferencesUtil.getAccountId(getApplication()));
        recurrings = AppDatabaseObject.getInstance(getApplication()).recurringDaoObject().getRecurring(PreferencesUtil.getAccountId(getApplication()));
        budget = _budget;
        debt = _debt;
    }

    /**
     * Runs on the view model's single-thread executor. Budgets and debts are published together once both are
     * computed.
     */
    public void populateData() {
        executor.execute(() -> {
            int accountId = PreferencesUtil.getAccountId(getApplication());
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());
            List<Budget> budgets = db.budgetDaoObject().getBudgets(accountId, 0);
            for (Budget budget : budgets) {
                // Both bounds come from today's date combined with the budget's own date and
                // period, so each budget's spending covers its current period.
                long start = BudgetDateUtil.getStartDate(new Date(), budget.getDate(), budget.getPeriod()).getTime();
                long end = BudgetDateUtil.getEndDate(new Date(), budget.getDate(), budget.getPeriod()).getTime();
                // A category id of 0 sums spending over the whole account; otherwise the sum is
                // limited to the budget's categories, scopes and subcategories. The query result
                // is negated, so a sum of -2500 is stored as 2500.
                if (budget.getCategoryId() == 0) {
                    long spent = db.budgetDaoObject().getBudgetSpent(start, end, 1, PreferencesUtil.getAccountId(getApplication()));
                    budget.setSpent(-spent);
                } else {
                    List<BudgetCategory> list = db.budgetDaoObject().getBudgetCategoryByBudgetId(budget.getId());
                    List<Integer> categoryIds = new ArrayList<>();
                    List<Integer> scopeIds = new ArrayList<>();
                    List<Integer> subcategoryIds = new ArrayList<>();
                    // Rows with subcategory 0 go to categoryIds when scope is 0 and to scopeIds otherwise.
                    // Any other row adds only its subcategory id.
                    for (BudgetCategory b : list) {
                        if (b.getSubcategoryId() == 0) {
                            if (b.getScope() == 0) {
                                categoryIds.add(b.getCategoryId());
                            } else {
                                scopeIds.add(b.getCategoryId());
                            }
                        }  else {
                            subcategoryIds.add(b.getSubcategoryId());
                        }
                    }
                    long spent =db.budgetDaoObject().getBudgetSpent(categoryIds, scopeIds, subcategoryIds, start, end, 1, PreferencesUtil.getAccountId(getApplication()));
                    budget.setSpent(-spent);
                }
            }

            // Amount and pay are rebuilt from each debt's transactions only when the account row
            // exists; otherwise the debts keep the values loaded here.
            List<Debt> debts = db.debtDaoObject().getDebt(accountId);
            AccountEntity account = db.accountDaoObject().getEntityById(accountId);
            if (account != null) {
                String accountCurrencyCode = account.getCurrency();
                for (Debt d : debts) {
                    Currency currency = db.debtDaoObject().getDebtCurrency(accountId, d.getId());
                    // A debt with no currency row takes the account currency at rate 1.0.
                    if (currency == null) {
                        d.setCurrencyCode(accountCurrencyCode);
                        d.setRate(1.0);
                    } else {
                        d.setCurrencyCode(currency.getCurrency());
                        d.setRate(currency.getRate());
                    }

                    long amount = d.getAmount();
                    long pay = 0;
                    // Type 0 transactions add to what was paid; any other type adds to the debt
                    // amount.
                    for (DebtTransEntity entity : db.debtDaoObject().getAllDebtTrans(d.getId())) {
                        Currency transCurrency = db.debtDaoObject().getDebtTransCurrency(accountId, d.getId(), entity.getId());
                        if (transCurrency == null) {
                            if (entity.getType() == 0) {
                                pay += entity.getAmount();
                            } else {
                                amount += entity.getAmount();
                            }
                        } else {
                            // Transactions in another currency are scaled by their rate over the
                            // debt's rate: 1000 at rate 2.0 on a debt at rate 4.0 adds 500. The
                            // compound assignment narrows the double back to long, dropping the
                            // fraction.
                            double rate = transCurrency.getRate() / d.getRate();
                            if (entity.getType() == 0) {
                                pay += entity.getAmount() * rate;
                            } else {
                                amount += entity.getAmount() * rate;
                            }
                        }
                    }
                    d.setAmount(amount);
                    d.setPay(pay);
                }
            }

            // Only debts with pay below amount are published, so a debt with amount 1000 and pay
            // 1000 is left out. Every budget is published.
            List<Debt> showList = new ArrayList<>();
            for (Debt d : debts) {
                if (d.getPay() < d.getAmount()) {
                    showList.add(d);
                }
            }
            // Both lists are set in one main-thread block, because setValue requires the main
            // thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                setBudget(budgets);
                setDebt(showList);
            });
        });
    }

    public void setBalanceDate(boolean isFutureBalanceExcluded) {
        Date date = DateUtil.getBalanceDate(getApplication(), isFutureBalanceExcluded);
        _balanceDate.setValue(date);
    }

    public void setBudget(List<Budget> budgets) {
        _budget.setValue(budgets);
    }

    public void setDebt(List<Debt> debts) {
        _debt.setValue(debts);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Queued tasks still run after shutdown and still post their results.
        executor.shutdown();
    }
}
