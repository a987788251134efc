/*
 * Holds the form state for creating or editing a debt and saves it, with its wallet transaction,
 * on one background executor. Type, amount, date and wallet title live in LiveData, amount and
 * symbol combine into formattedAmount, and ids and symbols are plain fields set by the screen.
 * saveDebt validates the input, then calls createDebt when id is 0 or editDebt otherwise. Both
 * queue on the shared executor, so saves run one at a time in call order, and onCleared shuts it
 * down. Type 0 maps to a positive amount, transaction type 0 and the debt category; type 1 maps to
 * a negated amount, type 1 and the loan category.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;
import android.util.Pair;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dalrovex.walletmanager.Common.CombinedLiveData;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.DebtEntity;
import com.dalrovex.walletmanager.Database.Entity.DebtTransEntity;
import com.dalrovex.walletmanager.Database.Entity.TransEntity;
import com.dalrovex.walletmanager.Inteface.SaveCallback;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Utility.Helper;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

public class CreateDebtViewModel extends AndroidViewModel {

    /**
     * Zero means a new debt; saveDebt uses it to choose createDebt or editDebt.
     */
    private int id = 0;
    /**
     * Zero means no wallet, so createDebt inserts no wallet transaction.
     */
    private int walletId = 0;
    private String walletSymbol = "";
    private String defaultSymbol = "";

    /**
     * One thread is shared by every save of this ViewModel, so a second save waits until the first
     * has finished.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final MutableLiveData<String> _symbol = new MutableLiveData<>("");
    private final MutableLiveData<Integer> _type = new MutableLiveData<>(0);
    private final MutableLiveData<Long> _amount = new MutableLiveData<>(0L);
    private final MutableLiveData<String> _wallet = new MutableLiveData<>("");
    private final MutableLiveData<Date> _date = new MutableLiveData<>(new Date());

    public LiveData<Integer> type = _type;
    public LiveData<String> wallet = _wallet;
    public LiveData<Date> date = _date;

    public LiveData<String> formattedAmount;

    public CreateDebtViewModel(Application application) {
        super(application);
        formattedAmount = Transformations.map(new CombinedLiveData(_symbol, _amount), (Function1<Pair, String>) combinedValues -> {
            if (combinedValues.first != null && combinedValues.second != null) {
                return Helper.getBeautifyAmount(getApplication(), (String) combinedValues.first, (Long) combinedValues.second);
            } else {
                return "0";
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // After shutdown, later execute calls are rejected, so saves must happen before the
        // ViewModel is cleared.
        executor.shutdown();
    }

    private void createDebt(String name, String lender, String colorHexCode, boolean excludeFromAccount, SaveCallback saveCallback) {
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());
            int accountId = PreferencesUtil.getAccountId(getApplication());
            // The lend date and the due date both take the single form date.
            DebtEntity debtEntity = new DebtEntity(name, lender, colorHexCode, 0L, getAmount(), getDate(), getDate(), accountId, 0, getType());
            int debtId = (int) db.debtDaoObject().insertDebt(debtEntity);
            if (walletId != 0 && !excludeFromAccount) {
                // Example: type 1 with amount 300 gives -300, transaction type 1 and the loan
                // category; type 0 with 300 gives 300, type 0 and the debt category.
                long amount = getType() == 0 ? getAmount() : -getAmount();
                int transType = getType() == 0 ? 0 : 1;
                int debtTypeId = getType() == 0 ? db.debtDaoObject().getDebtId(accountId) : db.debtDaoObject().getLoanId(accountId);
                // debtTransId is 0 here, which marks this as the debt's own transaction rather
                // than one tied to an entry; the exclusion delete in editDebt looks it up by that
                // 0.
                TransEntity transEntity = new TransEntity(name, "", amount, getDate(), transType, accountId, debtTypeId, 0, walletId, 0, 0L, debtId, 0, 0);
                db.transDaoObject().insertTrans(transEntity);
            }
            saveCallback.onSaveCompleted();
        });
    }

    private void editDebt(String name, String lender, String colorHexCode, boolean excludeFromAccount, SaveCallback saveCallback) {
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());
            int accountId = PreferencesUtil.getAccountId(getApplication());
            DebtEntity debtEntity = db.debtDaoObject().getDebtEntityById(getId());
            // The old type is read before the update so that a switch between 0 and 1 can be
            // detected below.
            int previousType = debtEntity.getType();
            debtEntity.setName(name);
            debtEntity.setColor(colorHexCode);
            debtEntity.setLender(lender);
            debtEntity.setLendDate(getDate());
            debtEntity.setDueDate(getDate());
            debtEntity.setType(getType());
            debtEntity.setAmount(getAmount());
            db.debtDaoObject().updateDebt(debtEntity);
            // Flip the existing transactions when the debt changed between debt and loan
            if (previousType != getType()) {
                List<TransEntity> transactionEntities = db.debtDaoObject().getTransactionsByDebtId(getId());
                for (TransEntity trans : transactionEntities) {
                    DebtTransEntity debtTransEntity = db.debtDaoObject().getDebtTransEntityById(trans.getDebtTransId());
                    // Each existing transaction is mirrored: the amount is negated, the type is
                    // toggled between 0 and 1, and the category is recomputed from the new debt
                    // type and the linked entry's type. That is the same mapping
                    // CreateDebtTransViewModel uses. Example: +200 of type 0 becomes -200 of type
                    // 1.
                    long amount = -trans.getAmount();
                    int transType = trans.getType() == 1 ? 0 : 1;
                    int categoryId = getType() == 0 ? (debtTransEntity.getType() == 0 ? db.debtDaoObject().getRepayId(accountId) : db.debtDaoObject().getDebtId(accountId)) : (debtTransEntity.getType() == 0 ? db.debtDaoObject().getReceiveId(accountId) : db.debtDaoObject().getLoanId(accountId));
                    trans.setCategoryId(categoryId);
                    trans.setType(transType);
                    trans.setAmount(amount);
                    db.transDaoObject().updateTrans(trans);
                }
            }
            TransEntity transEntity = db.debtDaoObject().getPrimaryTransactionByDebtId(getId());
            // These values are computed from the current form type and amount, not taken from the
            // stored transaction.
            long amount = getType() == 0 ? getAmount() : -getAmount();
            int transType = getType() == 0 ? 0 : 1;
            int debtTypeId = getType() == 0 ? db.debtDaoObject().getDebtId(accountId) : db.debtDaoObject().getLoanId(accountId);
            if (transEntity != null) {
                // Exclusion deletes the primary transaction by the debt id with debtTransId 0;
                // otherwise it is rewritten with the current values, including the wallet id as
                // currently set.
                if (excludeFromAccount) db.debtDaoObject().deleteTransactionByDebtTransId(getId(), 0);
                else {
                    transEntity.setDateTime(getDate());
                    transEntity.setNote(name);
                    transEntity.setCategoryId(debtTypeId);
                    transEntity.setWalletId(getWalletId());
                    transEntity.setType(transType);
                    transEntity.setAmount(amount);
                    db.transDaoObject().updateTrans(transEntity);
                }
            } else if (getWalletId() != 0 && !excludeFromAccount) {
                TransEntity trans = new TransEntity(name, "", amount, getDate(), transType, accountId, debtTypeId, 0, walletId, 0, 0L, getId(), 0, 0);
                db.transDaoObject().insertTrans(trans);
            }
            saveCallback.onSaveCompleted();
        });
    }

    public long getAmount() {
        if (_amount.getValue() == null) return 0;
        else return _amount.getValue();
    }

    public Date getDate() {
        if (_date.getValue() == null) return new Date();
        else return _date.getValue();
    }

    public String getDefaultSymbol() {
        return defaultSymbol;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        if (_type.getValue() == null) return 0;
        else return _type.getValue();
    }

    public int getWalletId() {
        return walletId;
    }

    public String getWalletSymbol() {
        return walletSymbol;
    }

    public void saveDebt(String name, String lender, String colorHexCode, boolean excludeFromAccount, SaveCallback saveCallback) {
        // An empty lender or an amount of zero or less drops the save without a callback.
        if (lender.length() > 0 && getAmount() > 0) {
            if (id == 0) createDebt(name, lender, colorHexCode, excludeFromAccount, saveCallback);
            else editDebt(name, lender, colorHexCode, excludeFromAccount, saveCallback);
        }
    }

    public void setAmount(long amount) {
        _amount.setValue(amount);
    }

    public void setDate(Date date) {
        _date.setValue(date);
    }

    /**
     * Month is zero-based, and the time of day comes from the current clock.
     */
    public void setDateFromPicker(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        setDate(calendar.getTime());
    }

    public void setDefaultSymbol(String defaultSymbol) {
        this.defaultSymbol = defaultSymbol;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSymbol(String symbol) {
        _symbol.setValue(symbol);
    }

    /**
     * Keeps the stored day and replaces only hour and minute; seconds stay as they were.
     */
    public void setTimeFromPicker(int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setTime(getDate());
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        setDate(calendar.getTime());
    }

    public void setType(int type) {
        _type.setValue(type);
    }

    public void setWallet(String title) {
        _wallet.setValue(title);
    }

    public void setWalletId(int walletId) {
        this.walletId = walletId;
    }

    public void setWalletSymbol(String walletSymbol) {
        this.walletSymbol = walletSymbol;
    }
}
