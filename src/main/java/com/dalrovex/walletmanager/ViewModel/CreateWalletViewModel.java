/*
 * Backs the wallet create/edit form. It tracks the type, icon, currency code, amount and symbol.
 * It exposes the account's currency list, a formatted amount, and exchange-rate text whose rate is
 * looked up in the database each time the code changes. Rate lookups and saves share one
 * single-thread executor, so they run in the order they were submitted; onCleared shuts it down. A
 * type of 0 stores the amount as the initial amount, and any other type stores it as a credit
 * limit.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dalrovex.walletmanager.Common.Combined3LiveData;
import com.dalrovex.walletmanager.Common.CombinedLiveData;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.WalletEntity;
import com.dalrovex.walletmanager.Inteface.SaveCallback;
import com.dalrovex.walletmanager.Model.Currencies;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Utility.Helper;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CreateWalletViewModel extends AndroidViewModel {
    private int id = 0;

    private final MutableLiveData<String> _symbol = new MutableLiveData<>("");
    private final MutableLiveData<Long> _amount = new MutableLiveData<>(0L);
    private final MutableLiveData<Integer> _type = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> _icon = new MutableLiveData<>(0);
    private final MutableLiveData<String> _code = new MutableLiveData<>("");

    private final MutableLiveData<String> _mainCode = new MutableLiveData<>("");

    /**
     * Shared by _rate lookups, createWallet and updateWallet. After onCleared shuts it down, no
     * new tasks can be submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Each new code creates an empty MediatorLiveData, which the executor fills with postValue.
     * Because switchMap stops observing the previous one, a late rate for an earlier code is never
     * shown.
     */
    private final LiveData<Float> _rate = Transformations.switchMap(_code, input -> {
        MediatorLiveData<Float> rateData = new MediatorLiveData<>();
        executor.execute(() -> {
            Float rate = AppDatabaseObject.getInstance(getApplication()).currencyDaoObject().getCurrencyRate(PreferencesUtil.getAccountId(getApplication()), input);
            rateData.postValue(rate);
        });
        return rateData;
    });

    public LiveData<Integer> type = _type;
    public LiveData<Integer> icon = _icon;
    public LiveData<String> code = _code;
    /**
     * The account id is read once, at construction, and this query is bound to it.
     */
    public LiveData<List<Currencies>> currencyList = AppDatabaseObject.getInstance(getApplication()).currencyDaoObject().getCurrencies(PreferencesUtil.getAccountId(getApplication()));
    public LiveData<String> formattedAmount = Transformations.map(new CombinedLiveData<>(_symbol, _amount), input -> {
        if (input.first == null || input.second == null) {
            return "0";
        } else {
            return Helper.getBeautifyAmount(getApplication(), input.first, input.second);
        }

    });
    /**
     * Stays "" until the main code, the selected code and the rate are all non-null, and also when
     * both codes are equal. Example: main "USD", code "EUR", rate 1.08f gives "1.00 EUR = 1.08
     * USD".
     */
    public LiveData<String> exchangeRate = Transformations.map(new Combined3LiveData<>(_mainCode, _code, _rate), input -> {
        if (input.getFirst() == null || input.getSecond() == null || input.getThird() == null) {
            return "";
        }
        if (input.getFirst().equals(input.getSecond())) {
            return "";
        }
        // Going through Float.toString keeps the float's short decimal form (1.08) instead of its
        // full binary expansion.
        BigDecimal bigDecimal = new BigDecimal(Float.toString(input.getThird()));
        DecimalFormat instance = new DecimalFormat();
        instance.toLocalizedPattern();
        // Shows between 2 and 8 fraction digits with no grouping, so 0.5 becomes "0.50" and 1234.5
        // becomes "1234.50".
        instance.setMaximumFractionDigits(8);
        instance.setMinimumFractionDigits(2);
        instance.setGroupingUsed(false);
        return "1.00 " + input.getSecond() + " = " + instance.format(bigDecimal) + " " + input.getFirst();
    });

    public CreateWalletViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        executor.shutdown();
    }

    private void createWallet(String name, String color, int dueDate, int statementDate, int exclude, SaveCallback saveCallback) {
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());

            int accountId = PreferencesUtil.getAccountId(getApplication());
            // The ordering value for the current account is read first and passed to the new
            // entity as lastIndex.
            int lastIndex = db.walletDaoObject().getWalletLastOrdering(accountId);
            // Type 0 keeps the amount as initial balance, other types as credit limit
            long limit = (getType() == 0) ? 0 : getAmount();
            // Example: an amount of 5000 with type 0 gives initialAmount 5000 and limit 0; with
            // type 1 it gives initialAmount 0 and limit 5000.
            long initialAmount = (getType() == 0) ? getAmount() : 0;
            db.walletDaoObject().insertWallet(new WalletEntity(name, getIcon(), color, initialAmount, initialAmount, 0, accountId, lastIndex, exclude, getCode(), getType(), dueDate, statementDate, limit));

            // Called on the executor thread after the insert.
            saveCallback.onSaveCompleted();
        });
    }

    private void updateWallet(String name, String color, int dueDate, int statementDate, int exclude, SaveCallback saveCallback) {
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());

            WalletEntity wallet = db.walletDaoObject().fetchWalletEntityById(getId());
            // The split uses the stored wallet's type, not _type. Because the type is never
            // written back, editing cannot change a wallet's type.
            long limit = (wallet.getType() == 0) ? 0 : getAmount();
            long initialAmount = (wallet.getType() == 0) ? getAmount() : 0;
            wallet.setCurrency(getCode());
            wallet.setName(name);
            wallet.setColor(color);
            wallet.setInitialAmount(initialAmount);
            wallet.setExclude(exclude);
            wallet.setIcon(getIcon());
            wallet.setCreditLimit(limit);
            wallet.setDueDate(dueDate);
            wallet.setStatementDate(statementDate);

            db.walletDaoObject().updateWallet(wallet);

            // Called on the executor thread after the update.
            saveCallback.onSaveCompleted();
        });
    }

    public long getAmount() {
        if (_amount.getValue() == null) {
            return 0L;
        }
        return _amount.getValue();
    }

    public String getCode() {
        if (_code.getValue() == null) {
            return "";
        }
        return _code.getValue();
    }

    public int getIcon() {
        if (_icon.getValue() == null) {
            return 0;
        }
        return _icon.getValue();
    }

    public int getId() {
        return id;
    }

    public int getType() {
        if (_type.getValue() == null) {
            return 0;
        }
        return _type.getValue();
    }

    /**
     * An empty name returns without saving and without calling the callback. The parameter order
     * here (exclude before dueDate) differs from createWallet and updateWallet; this method
     * reorders them when forwarding.
     */
    public void saveWallet(String name, String color, int exclude, int dueDate, int statementDate, SaveCallback saveCallback) {
        if (name.isEmpty()) {
            return;
        }

        // An id of 0 inserts a new wallet; any other value updates the wallet with that id.
        if (getId() == 0) {
            createWallet(name, color, dueDate, statementDate, exclude, saveCallback);
        } else {
            updateWallet(name, color, dueDate, statementDate, exclude, saveCallback);
        }
    }

    public void setAmount(long value){
        _amount.setValue(value);
    }

    public void setCode(String code) {
        _code.setValue(code);
    }

    public void setIcon(int res) {
        _icon.setValue(res);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMainCode(String s) {
        _mainCode.setValue(s);
    }

    public void setSymbol(String symbol) {
        _symbol.setValue(symbol);
    }

    public void setType(int type) {
        _type.setValue(type);
    }
}
