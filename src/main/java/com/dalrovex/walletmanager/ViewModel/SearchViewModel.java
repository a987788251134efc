/*
 * Keeps the search filters in LiveData and runs each search on one background thread. search
 * captures the filters on the calling thread, queries the current account's matching records and
 * their income and expense totals, puts a Date header before each new day, builds the summary
 * text, and posts list and summary back to the main thread together. The constructor loads the
 * categories and wallets for the filter pickers the same way. The filter setters only store: a new
 * search call applies them.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Dao.TransDaoObject;
import com.dalrovex.walletmanager.Model.CalendarSummary;
import com.dalrovex.walletmanager.Model.Category;
import com.dalrovex.walletmanager.Model.SearchTrans;
import com.dalrovex.walletmanager.Model.Wallet;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Utility.Helper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The search screen's filters (date range, categories, wallets) and its results: the records
 * under a day header each, and a summary line of their count and totals.
 */
public class SearchViewModel extends AndroidViewModel {
    /**
     * A null end means no bound on that side; the setters replace the whole Pair so observers of
     * date see each change.
     */
    private final MutableLiveData<Pair<Date, Date>> _date = new MutableLiveData<>(new Pair<>(null, null));
    /**
     * An empty list means no wallet filter; search passes a flag telling the query whether to
     * apply the ids.
     */
    private final MutableLiveData<List<Integer>> _walletIds = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<List<Integer>> _categoryIds = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<List<Object>> _list = new MutableLiveData<>();
    private final MutableLiveData<String> _summary = new MutableLiveData<>();
    public LiveData<Pair<Date, Date>> date = _date;
    public LiveData<List<Integer>> walletIds = _walletIds;
    public LiveData<List<Integer>> categoryIds = _categoryIds;
    /**
     * A day's Date (its header) followed by that day's SearchTrans rows, newest first.
     */
    public LiveData<List<Object>> list = _list;
    public LiveData<String> summary = _summary;

    /**
     * Set on the main thread once the constructor's load ends; until then the getters return empty
     * lists.
     */
    private List<Category> categoryList = new ArrayList<>();
    private List<Wallet> walletList = new ArrayList<>();
    /**
     * One thread, so searches finish in the order they were asked for.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SearchViewModel(@NonNull Application application) {
        super(application);
        // Categories of type 2 are listed first, then those of type 1.
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(application);
            int accountId = PreferencesUtil.getAccountId(application);
            List<Category> categories = new ArrayList<>(db.categoryDaoObject().fetchCategory(2, 0, accountId));
            categories.addAll(db.categoryDaoObject().fetchCategory(1, 0, accountId));
            List<Wallet> wallets = db.walletDaoObject().getWalletList(accountId, 0);
            // Assigned through the main-thread handler, so the lists are written on the same
            // thread as posted results.
            handler.post(() -> {
                categoryList = categories;
                walletList = wallets;
            });
        });
    }

    /**
     * Searches the records for the text with the filters set. With no text and no filter there is
     * nothing to search: the list is empty and the summary too.
     */
    public void search(String input) {
        // Captured now, so setter calls made after this one do not change a search already queued.
        Date start = getStartDate();
        Date end = getEndDate();
        List<Integer> categories = getCategoryIds();
        List<Integer> wallets = getWalletIds();
        // The empty case is answered at once, without a query.
        if (input.isEmpty() && start == null && end == null && categories.isEmpty() && wallets.isEmpty()) {
            _list.setValue(new ArrayList<>());
            _summary.setValue("");
            return;
        }
        Application app = getApplication();
        // The shared single thread runs searches one at a time, so an earlier search's results
        // always post before a later one's.
        executor.execute(() -> {
            TransDaoObject dao = AppDatabaseObject.getInstance(app).transDaoObject();
            int accountId = PreferencesUtil.getAccountId(app);
            // The range holds whole days: from the start day's beginning to the end day's end.
            long from = start == null ? Long.MIN_VALUE : DateUtil.getStartDate(app, start, 0).getTime();
            // An open side becomes Long.MIN_VALUE or Long.MAX_VALUE and bounds nothing; with only
            // a start set, every record from that day's beginning on matches.
            long to = end == null ? Long.MAX_VALUE : DateUtil.getEndDate(app, end, 0).getTime();
            // The list and the totals get the same arguments, so the summary's income and expense
            // cover exactly the records listed.
            List<SearchTrans> found = dao.searchTrans(accountId, input, from, to, !categories.isEmpty(), categories,
                    !wallets.isEmpty(), wallets);
            CalendarSummary totals = dao.getSearchSummary(accountId, input, from, to, !categories.isEmpty(), categories,
                    !wallets.isEmpty(), wallets);

            List<Object> rows = new ArrayList<>();
            Date day = null;
            for (SearchTrans trans : found) {
                // A header goes in at the first record and whenever a record's day differs from
                // the last header's: records dated on days 3, 3, 2 give headers before the first
                // and the third. A day's records must arrive next to each other, or that day gets
                // a second header.
                if (day == null || !DateUtil.isSameDate(day, trans.getDateTime())) {
                    day = trans.getDateTime();
                    rows.add(day);
                }
                rows.add(trans);
            }
            String text = "";
            if (!found.isEmpty()) {
                String symbol = PreferencesUtil.getAccountSymbol(app);
                // Singular text for one record, plural above one; with no match the summary stays
                // empty.
                String count = app.getResources().getString(found.size() > 1 ? R.string.total_transactions
                        : R.string.total_transaction, found.size());
                text = app.getResources().getString(R.string.search_summary, count,
                        Helper.getBeautifyAmount(app, symbol, totals.getIncome()),
                        Helper.getBeautifyAmount(app, symbol, totals.getExpense()));
            }
            // A final copy, so the posted lambda can capture it.
            String summaryText = text;
            // Posted together, so the summary always belongs to the list shown.
            handler.post(() -> {
                _list.setValue(rows);
                _summary.setValue(summaryText);
            });
        });
    }

    /**
     * Returns the held list itself, replaced once the constructor's load finishes.
     */
    public List<Category> getCategoryList() {
        return categoryList;
    }

    public List<Wallet> getWalletList() {
        return walletList;
    }

    public List<Integer> getCategoryIds() {
        return _categoryIds.getValue();
    }

    public void setCategoryIds(List<Integer> ids) {
        _categoryIds.setValue(ids);
    }

    public List<Integer> getWalletIds() {
        return _walletIds.getValue();
    }

    public void setWalletIds(List<Integer> ids) {
        _walletIds.setValue(ids);
    }

    public Date getStartDate() {
        return _date.getValue().first;
    }

    /**
     * The other end is read first and kept in the new Pair.
     */
    public void setStartDate(Date startDate) {
        _date.setValue(new Pair<>(startDate, getEndDate()));
    }

    public Date getEndDate() {
        return _date.getValue().second;
    }

    public void setEndDate(Date endDate) {
        _date.setValue(new Pair<>(getStartDate(), endDate));
    }

    @Override
    protected void onCleared() {
        // Stops new searches; a task already queued still runs and posts its result.
        executor.shutdown();
    }
}
