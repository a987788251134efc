/*
 * Runs transaction searches for the stored account. Each text passed to setInput replaces the
 * search input, and switchMap moves searchList onto a fresh DAO query built from that text. The
 * search type given at construction chooses which DAO query is used. searchList emits nothing
 * until setInput has been called with non-empty text.
 */
package com.dalrovex.walletmanager.Database.ViewModel;

import android.app.Application;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.annotation.NonNull;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.Trans;
import com.dalrovex.walletmanager.Utility.SharePreferenceHelper;

import java.util.List;

public class SearchViewModel extends AndroidViewModel {

    private final MutableLiveData<String> searchInput = new MutableLiveData<>();
    /**
     * switchMap detaches the previous query's LiveData each time the input changes, so observers
     * only receive results for the latest text.
     */
    public final LiveData<List<Trans>> searchList = Transformations.switchMap(searchInput, new Function<String, LiveData<List<Trans>>>() {
        @Override
        public LiveData<List<Trans>> apply(String input) {
            // The input argument is not used; loadSearchList reads the same value back from
            // searchInput.
            return loadSearchList();
        }
    });

    private AppDatabaseObject db;
    private int type;

    SearchViewModel(@NonNull Application application, int searchType) {
        super(application);
        type = searchType;
        db = AppDatabaseObject.getInstance(application);
    }

    private LiveData<List<Trans>> loadSearchList(){
        // The account id is read on every search, so results follow whichever account is currently
        // stored.
        int accountId = SharePreferenceHelper.getAccountId(getApplication());
        if(searchInput.getValue() == null || searchInput.getValue().length() == 0){
            // A null return gives switchMap no new source, so for null or empty text searchList
            // keeps its last emitted value.
            return null;
        }
        // type 3 searches across all transaction types
        if(type == 3)
            return db.transDaoObject().searchAllTrans(searchInput.getValue(),accountId);
        else
            return db.transDaoObject().searchTypeTrans(searchInput.getValue(),accountId, type);
    }

    /**
     * setValue must be called on the main thread, as MutableLiveData requires.
     */
    public void setInput(String input) {
        searchInput.setValue(input);
    }
}
