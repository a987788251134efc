/*
 * Shows one transaction and its optional fee transaction. Both are loaded through switchMap on _id
 * from DAO LiveData scoped to the current account, and their combination yields the formatted fee
 * text. deleteTrans removes the transaction and its media rows and files, resolves any fee link in
 * either direction, and posts completion to the main thread.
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

import com.dalrovex.walletmanager.Common.CombinedLiveData;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.TransEntity;
import com.dalrovex.walletmanager.Inteface.DeleteCallBack;
import com.dalrovex.walletmanager.Model.Trans;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Utility.Helper;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DetailViewModel extends AndroidViewModel {
    /**
     * Each setId makes trans and feeTrans query again for the new id.
     */
    private MutableLiveData<Integer> _id = new MutableLiveData<>(0);
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    public LiveData<Trans> trans = Transformations.switchMap(_id, input -> AppDatabaseObject.getInstance(getApplication()).transDaoObject().getTransById(input, PreferencesUtil.getAccountId(getApplication())));
    public LiveData<Trans> feeTrans = Transformations.switchMap(_id, input -> AppDatabaseObject.getInstance(getApplication()).transDaoObject().getFeeTransById(input, PreferencesUtil.getAccountId(getApplication())));
    /**
     * Non-null only when the transaction has type 2 and a non-zero feeId and the fee row is
     * loaded. The symbol is found at the fee currency code's index in the symbol list.
     */
    public LiveData<String> fee = Transformations.map(new CombinedLiveData<>(trans, feeTrans), input -> {
        if (input.first != null && input.first.getType() == 2 && input.first.getFeeId() != 0 && input.second != null) {
            String symbol = DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(input.second.getCurrency()));
            return Helper.getBeautifyAmount(getApplication(), symbol, input.second.getAmount());
        } else return null;
    });

    public DetailViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        executor.shutdown();
    }

    public void deleteTrans(@NonNull DeleteCallBack callback) {
        // Uses the last loaded value. If nothing is loaded yet, nothing is deleted and the
        // callback runs at once on the calling thread.
        if (getTrans() != null) {

            // Read here on the calling thread, because the worker thread only receives this
            // captured object.
            Trans trans = getTrans();
            executor.execute(() -> {
                AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());
                // If this transaction has a fee, the fee row is deleted with it. Otherwise, any
                // transaction that lists this one as its fee has its feeId reset to 0, so it no
                // longer points at a deleted row.
                if (trans.getFeeId() != 0) {
                    db.transDaoObject().deleteTrans(trans.getFeeId());
                } else {
                    int id = db.transDaoObject().getTransIdByFeeId(trans.getId());
                    if (id != 0) {
                        TransEntity feeTrans = db.transDaoObject().getTransEntityById(id);
                        feeTrans.setFeeId(0);
                        db.transDaoObject().updateTrans(feeTrans);
                    }
                }
                if (trans.getMedia() != null) {
                    // media holds comma-separated file paths; paths whose file no longer exists
                    // are skipped.
                    String[] fileList = trans.getMedia().split(",");
                    for (String path : fileList) {
                        File f = new File(path);
                        if (f.exists())
                            f.delete();
                    }
                }
                // The media rows are removed before the transaction row itself.
                db.transDaoObject().deleteTransMedia(trans.getId());
                db.transDaoObject().deleteTrans(trans.getId());

                // Posted to the main looper, so the callback can update views directly.
                new Handler(Looper.getMainLooper()).post(callback::onDeleteCompleted);
            });
        } else {
            callback.onDeleteCompleted();
        }
    }

    public int getId() {
        if (_id.getValue() == null) {
            return 0;
        }
        return _id.getValue();
    }

    public Trans getTrans() {
        if (trans.getValue() == null) {
            return null;
        }

        return trans.getValue();
    }

    public void setId(int id){
        _id.setValue(id);
    }
}
