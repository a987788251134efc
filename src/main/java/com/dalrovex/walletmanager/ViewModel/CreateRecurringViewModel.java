/*
 * Collects the settings of a recurring income or expense entry. On save it generates the entry's
 * transactions up to an end date, then stores or removes the recurring rule. Form values sit
 * either in LiveData (the schedule as a RecurringTemp, type, amount, symbol, wallet and category
 * names) or in plain int fields (ids), and the formatted LiveData re-emit when their inputs
 * change. saveRecurring reads all of these on a worker thread, backfills transactions through
 * addRecurringTransaction, then inserts, updates or deletes the rule depending on whether another
 * occurrence remains. Category and subcategory ids are kept separately for each type and chosen by
 * getType.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dalrovex.walletmanager.Common.Combined3LiveData;
import com.dalrovex.walletmanager.Common.CombinedLiveData;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.RecurringEntity;
import com.dalrovex.walletmanager.Database.Entity.TransEntity;
import com.dalrovex.walletmanager.Inteface.SaveCallback;
import com.dalrovex.walletmanager.Model.Recurring;
import com.dalrovex.walletmanager.Model.RecurringTemp;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.RecurringUtil;
import com.dalrovex.walletmanager.Utility.Helper;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Triple;
import kotlin.jvm.functions.Function1;

public class CreateRecurringViewModel extends AndroidViewModel {

    /**
     * walletId starts at -1 and the category ids at 0, so saveRecurring does nothing until a
     * wallet and a category for the current type are chosen.
     */
    int id = 0, walletId = -1, expenseCategoryId = 0, incomeCategoryId = 0, expenseSubcategoryId = 0, incomeSubcategoryId = 0;
    /**
     * Field initializers run after the super call, so getApplication already returns the
     * application here.
     */
    private final MutableLiveData<RecurringTemp> _recurring = new MutableLiveData<>(new RecurringTemp(getApplication()));
    private final MutableLiveData<Integer> _type = new MutableLiveData<>(1);
    private final MutableLiveData<String> _symbol = new MutableLiveData<>("");
    private final MutableLiveData<Long> _amount = new MutableLiveData<>(0L);
    private final MutableLiveData<String> _wallet = new MutableLiveData<>("");
    private final MutableLiveData<String> _incomeCategory = new MutableLiveData<>("");
    private final MutableLiveData<String> _expenseCategory = new MutableLiveData<>("");

    public LiveData<RecurringTemp> recurring = _recurring;
    public LiveData<Integer> type = _type;
    public LiveData<String> wallet = _wallet;
    public LiveData<String> formattedAmount = Transformations.map(new CombinedLiveData(_symbol, _amount), (Function1<Pair, String>) input -> {
        if (input.first != null && input.second != null) {
            String symbol = (String) input.first;
            Long amount = (Long) input.second;
            return Helper.getBeautifyAmount(getApplication(), symbol, amount);
        }
        return "0";
    });

    /**
     * Type 1 shows the expense category name and any other type shows the income one; while any of
     * the three values is null it shows an empty string.
     */
    public LiveData<String> formattedCategory = Transformations.map(new Combined3LiveData(_type, _incomeCategory, _expenseCategory), (Function1<Triple, String>) input -> {
        if (input.getFirst() != null && input.getSecond() != null && input.getThird() != null) {
            int type = (int) input.getFirst();
            String incomeCategory = (String) input.getSecond();
            String expenseCategory = (String) input.getThird();

            return type == 1 ? expenseCategory : incomeCategory;
        }
        return "";
    });

    public CreateRecurringViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Creates one transaction for each occurrence from the rule's start date up to
     * DateUtil.getEndDate for the current time, and returns the time in milliseconds of the last
     * date in the list, or 0 when there are none.
     */
    private long addRecurringTransaction(Recurring recurring, String note, String memo, long amount){

        Date toDate = DateUtil.getEndDate(getApplication(), new Date(), 0);
        List<Date> occurrence = RecurringUtil.getRecurringOccurrence(getApplication(), recurring, recurring.getDateTime(), toDate);
        for (Date date : occurrence) {
            // Each transaction takes the type, category, subcategory and wallet currently selected
            // in the form, not values read from a stored rule.
            AppDatabaseObject.getInstance(getApplication()).transDaoObject().insertTrans(new TransEntity(note, memo, amount, date, getType(),
                    PreferencesUtil.getAccountId(getApplication()), getCategoryId(), 0, getWalletId(), -1, 0L, 0, 0, getSubcategoryId()));
        }
        return occurrence.isEmpty() ? 0: occurrence.get(occurrence.size() - 1).getTime();
    }

    public long getAmount() {
        return _amount.getValue() == null ? 0L : _amount.getValue();
    }

    public int getCategoryId() {
        // Type 1 reads the expense ids and any other type reads the income ids, so switching the
        // type keeps both selections.
        return getType() == 1 ? expenseCategoryId : incomeCategoryId;
    }

    public Date getDate() {
        // The date is the schedule's start date; with no schedule it is the current time.
        return _recurring.getValue() != null ? _recurring.getValue().getStartDate() : new Date();
    }

    public int getId() {
        return id;
    }

    public RecurringTemp getRecurring() {
        return _recurring.getValue();
    }

    public int getSubcategoryId() {
        return getType() == 1 ? expenseSubcategoryId : incomeSubcategoryId;
    }

    public int getType() {
        return _type.getValue() == null ? 1 : _type.getValue();
    }

    public int getWalletId() {
        return walletId;
    }

    public void saveRecurring(String note, String memo, boolean isFutureOn, SaveCallback saveCallback) {
        // Nothing is saved, and the callback is not called, unless the amount is positive, a
        // category for the current type and a wallet are chosen, and a schedule exists.
        if (getAmount() > 0 && getCategoryId() != 0 && getWalletId() > 0 && getRecurring() != null) {
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            executorService.execute(() -> {
                AppDatabaseObject databaseObject = AppDatabaseObject.getInstance(getApplication());
                int accountId = PreferencesUtil.getAccountId(getApplication());
                // Type 1 amounts are stored negated, so an amount of 250 becomes -250.
                long amount = getType() == 1 ? -getAmount() : getAmount();
                int categoryId = getCategoryId();
                int subcategoryId = getSubcategoryId();
                long untilDate = RecurringUtil.getUntilDate(getApplication(), getRecurring());
                int increment = getRecurring().getStep();
                int type = getRecurring().getType();
                // The repeat type is kept only for recurring type 3 and the days pattern only for
                // type 2; other types store 0 and the fixed seven-character string.
                int repeatType = type == 3 ? getRecurring().getMonthType(): 0;
                String repeatDate = type == 2 ? getRecurring().getDaysOfWeek(): "0000000";
                // When editing, generation starts from the stored last update time; a new rule
                // starts from 0.
                long updateTime = getId() != 0 ? databaseObject.recurringDaoObject().getRecurringEntity(getId()).getLastUpdateTime().getTime(): 0;


                // Only the start date, until date, last update time, step, recurring type, repeat
                // type and days pattern are filled in; the other arguments are zero or empty.
                Recurring recurring = new Recurring(0,"","","", getDate(),
                        DateUtil.getDateFromLong(untilDate), DateUtil.getDateFromLong(updateTime), 0, "",
                        0, increment, 0, type, repeatType, repeatDate, 0,
                        "", 0, 0, "", 0, 0, 0, "");
                long lastUpdateTime = addRecurringTransaction(recurring, note, memo, amount);
                // If no transaction was generated, the earlier update time is kept, so the
                // next-date check starts from it.
                updateTime = lastUpdateTime != 0 ? lastUpdateTime: updateTime;
                // The rule is kept only if another occurrence follows the last update time.
                boolean hasNextDate = RecurringUtil.getNextOccurrenceDate(getApplication(), recurring, DateUtil.getDateFromLong(updateTime)) != null;
                if (getId() == 0) {
                    // A new rule with no further occurrence is not stored, although its
                    // transactions were already inserted above.
                    if (hasNextDate) {
                        RecurringEntity recurringEntity = new RecurringEntity(note, memo, getType(), type, repeatType, repeatDate,
                                increment, amount, getDate(), DateUtil.getDateFromLong(untilDate), DateUtil.getDateFromLong(updateTime),
                                accountId, getCategoryId(), getWalletId(), -1, 0, isFutureOn ? 1 : 0,
                                subcategoryId);
                        databaseObject.recurringDaoObject().insetRecurring(recurringEntity);
                    }
                } else {
                    if (hasNextDate) {
                        // The stored entity is reloaded and overwritten field by field, so its id
                        // and any fields not set here keep their stored values.
                        RecurringEntity recurringEntity = databaseObject.recurringDaoObject().getRecurringEntity(getId());
                        recurringEntity.setNote(note);
                        recurringEntity.setMemo(memo);
                        recurringEntity.setIsFuture(isFutureOn ? 1 : 0);
                        recurringEntity.setType(getType());
                        recurringEntity.setRecurringType(type);
                        recurringEntity.setRepeatType(repeatType);
                        recurringEntity.setRepeatDate(repeatDate);
                        recurringEntity.setIncrement(increment);
                        recurringEntity.setAmount(amount);
                        recurringEntity.setDateTime(getDate());
                        recurringEntity.setUntilTime(DateUtil.getDateFromLong(untilDate));
                        recurringEntity.setLastUpdateTime(DateUtil.getDateFromLong(updateTime));
                        recurringEntity.setCategoryId(categoryId);
                        recurringEntity.setWalletId(walletId);
                        recurringEntity.setSubcategoryId(subcategoryId);
                        databaseObject.recurringDaoObject().updateRecurring(recurringEntity);
                    }
                    else
                        databaseObject.recurringDaoObject().deleteRecurring(getId());
                }

                // Called from the worker thread.
                saveCallback.onSaveCompleted();
            });
            executorService.shutdown();
        }
    }

    public void setAmount(long amount) {
        this._amount.setValue(amount);
    }

    public void setDate(Date date) {
        // Changes the schedule object in place and then sets it again so observers of recurring
        // are notified; with no schedule the call does nothing.
        if (_recurring.getValue() != null) {
            RecurringTemp temp = _recurring.getValue();
            temp.setStartDate(date);
            setRecurring(temp);
        }
    }

    public void setExpenseCategory(String categoryName) {
        this._expenseCategory.setValue(categoryName);
    }

    public void setExpenseCategoryId(int expenseCategoryId) {
        this.expenseCategoryId = expenseCategoryId;
    }

    public void setExpenseSubcategoryId(int expenseSubcategoryId) {
        this.expenseSubcategoryId = expenseSubcategoryId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIncomeCategory(String categoryName) {
        this._incomeCategory.setValue(categoryName);
    }

    public void setIncomeCategoryId(int incomeCategoryId) {
        this.incomeCategoryId = incomeCategoryId;
    }

    public void setIncomeSubcategoryId(int incomeSubcategoryId) {
        this.incomeSubcategoryId = incomeSubcategoryId;
    }

    public void setRecurring(RecurringTemp recurring) {
        this._recurring.setValue(recurring);
    }

    public void setSymbol(String symbol) {
        this._symbol.setValue(symbol);
    }

    public void setType(int type) {
        this._type.setValue(type);
    }

    public void setWallet(String walletName) {
        this._wallet.setValue(walletName);
    }

    public void setWalletId(int walletId) {
        this.walletId = walletId;
    }

}
