/*
 * Holds the draft of a template form: the chosen wallet, category and subcategory ids, the amount
 * with its currency symbol, and display text for wallet and category. The amount and symbol feed
 * formattedAmount for display. saveTemplate checks the input, then uses id to choose between
 * inserting a new template row and updating an existing one. The database work runs on a
 * short-lived background thread, and the callback is called from that thread when it finishes.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dalrovex.walletmanager.Common.CombinedLiveData;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.TemplateEntity;
import com.dalrovex.walletmanager.Inteface.SaveCallback;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Utility.Helper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CreateTemplateViewModel extends AndroidViewModel {
    /**
     * 0 means a new template; any other value is the row that saveTemplate edits.
     */
    int id = 0;
    /**
     * -1 means no wallet has been chosen; saveTemplate's empty-form check compares against this
     * value.
     */
    int walletId = -1;
    int categoryId = 0 ;
    int subcategoryId = 0;
    /**
     * Only read and written through getType and setType; neither save path stores it.
     */
    int type = 1;

    private final MutableLiveData<String> _symbol = new MutableLiveData<>("");
    private final MutableLiveData<Long> _amount = new MutableLiveData<>(0L);
    private final MutableLiveData<String> _wallet = new MutableLiveData<>("");
    private final MutableLiveData<String> _category = new MutableLiveData<>("");

    public LiveData<String> wallet = _wallet;
    public LiveData<String> category = _category;
    /**
     * Recomputed whenever the symbol or the amount changes. If either value is null it shows "0"
     * instead of calling the formatter.
     */
    public LiveData<String> formattedAmount = Transformations.map(new CombinedLiveData<>(_symbol, _amount), input -> {
        if (input.first == null || input.second == null) {
            return "0";
        } else {
            return Helper.getBeautifyAmount(getApplication(), input.first, input.second);
        }

    });

    public CreateTemplateViewModel(@NonNull Application application) {
        super(application);
    }

    private void createTemplate(String name, String note, String memo, SaveCallback callback) {
        // Each save gets a fresh single-thread executor. Calling shutdown right after execute lets
        // the queued task finish and then frees the thread.
        ExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());

            int accountId = PreferencesUtil.getAccountId(getApplication());
            // The ordering value for the current account is read first and passed into the new
            // entity as lastIndex.
            int lastIndex = db.templateDaoObject().getTemplateLastOrdering(accountId);
            TemplateEntity template = new TemplateEntity(name, note, memo, getAmount(), getCategoryId(), getWalletId(), accountId, lastIndex, getSubcategoryId());
            db.templateDaoObject().insertTemplate(template);

            // Runs on the executor's worker thread, so a caller that touches views must switch to
            // the main thread itself.
            callback.onSaveCompleted();
        });
        executor.shutdown();
    }

    private void editTemplate(String name, String note, String memo, SaveCallback callback) {
        ExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());
            // Loads the stored row and overwrites only the editable fields; the account and
            // ordering values stay as stored.
            TemplateEntity template = db.templateDaoObject().getTemplateEntityById(getId());
            template.setAmount(getAmount());
            template.setCategoryId(getCategoryId());
            template.setSubcategoryId(getSubcategoryId());
            template.setWalletId(getWalletId());
            template.setName(name);
            template.setNote(note);
            template.setMemo(memo);

            db.templateDaoObject().updateTemplate(template);

            callback.onSaveCompleted();
        });
        executor.shutdown();
    }

    /**
     * _amount starts at 0L, but getValue can still return null, so 0 is the fallback.
     */
    public long getAmount() {
        if (_amount.getValue() == null) {
            return 0L;
        }
        return _amount.getValue();
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getId() {
        return id;
    }

    public int getSubcategoryId() {
        return subcategoryId;
    }

    public int getType() {
        return type;
    }

    public int getWalletId() {
        return walletId;
    }

    /**
     * Returns without saving, and without calling the callback, in two cases: the name is empty,
     * or the form is blank (no note, no memo, amount 0, category 0, wallet -1).
     */
    public void saveTemplate(String name, String note, String memo, SaveCallback callback) {
        if (name.length() <= 0) {
            return;
        }
        if (note.isEmpty() && memo.isEmpty() && getAmount() == 0L && getCategoryId() == 0 & getWalletId() == -1) {
            return;
        }
        // An id of 0 takes the insert path; anything else edits the row with that id.
        if (getId() == 0) {
            createTemplate(name, note, memo, callback);
        } else {
            editTemplate(name, note, memo, callback);
        }
    }

    /**
     * LiveData.setValue must be called on the main thread.
     */
    public void setAmount(long value){
        _amount.setValue(value);
    }

    public void setCategory(@NonNull String s) {
        _category.setValue(s);
    }

    public void setCategoryId(int id) {
        categoryId = id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSubcategoryId(int id) {
        subcategoryId = id;
    }

    public void setSymbol(String s) {
        _symbol.setValue(s);
    }

    public void setType(int id) {
        type = id;
    }

    public void setWallet(@NonNull String s) {
        _wallet.setValue(s);
    }

    public void setWalletId(int id) {
        walletId = id;
    }
}
