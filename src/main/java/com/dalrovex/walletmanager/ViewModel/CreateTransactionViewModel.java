/*
 * Holds the state of a transaction-entry form in LiveData fields: type, amount, fee, rate, date,
 * categories, wallets, recurrence and attached images. Display strings and wallet rows are derived
 * from those fields through map and switchMap. The UI changes state through setters on the main
 * thread. saveTransaction validates the state and then either inserts a new record or updates the
 * one whose id was set. Each save runs on its own single-thread executor and ends by calling the
 * SaveCallback from that worker thread. Wallet, rate and symbol lookups also run off the main
 * thread and post their results back through a main-looper Handler, because LiveData.setValue must
 * be called on the main thread.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dalrovex.walletmanager.Common.Combined3LiveData;
import com.dalrovex.walletmanager.Common.Combined5LiveData;
import com.dalrovex.walletmanager.Common.CombinedLiveData;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.MediaEntity;
import com.dalrovex.walletmanager.Database.Entity.RecurringEntity;
import com.dalrovex.walletmanager.Database.Entity.TransEntity;
import com.dalrovex.walletmanager.Database.Entity.WalletEntity;
import com.dalrovex.walletmanager.Inteface.BooleanCallBack;
import com.dalrovex.walletmanager.Inteface.SaveCallback;
import com.dalrovex.walletmanager.Model.AddRecordEvent;
import com.dalrovex.walletmanager.Model.Recurring;
import com.dalrovex.walletmanager.Model.RecurringTemp;
import com.dalrovex.walletmanager.Model.Wallet;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.FileUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.RecurringUtil;
import com.dalrovex.walletmanager.Utility.Helper;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class CreateTransactionViewModel extends AndroidViewModel {

    /**
     * id 0 means a new record, and any other value makes saveTransaction edit that row. Income and
     * expense category ids are held separately, so switching type keeps both choices.
     * getCategoryId and getSubcategoryId pick between them by type, and a category id of 0 blocks
     * saving a non-transfer.
     */
    int id = 0, expenseCategoryId = 0, incomeCategoryId = 0, expenseSubcategoryId = 0, incomeSubcategoryId = 0;
    /**
     * Only stored and returned within this class.
     */
    String cameraSessionPath = "";

    /**
     * Paths of media already stored for the record being edited. setBitmapPaths replaces the list
     * reference itself, and editTransaction compares these paths against tempBitmapPaths.
     */
    List<String> bitmapPaths = new ArrayList<>();
    /**
     * Paths matched by index to the _bitmaps list; these are the paths written as media rows on
     * save. Every add and remove must touch both lists so their indexes stay aligned.
     */
    List<String> tempBitmapPaths = new ArrayList<>();

    /**
     * -1 means no type chosen yet. Type 1 selects the expense fields and is stored negated, 2 is a
     * transfer between two wallets, and any other value takes the income branch.
     */
    private final MutableLiveData<Integer> _type = new MutableLiveData(-1);
    /**
     * Amounts are whole longs in hundredths of the display unit, since getConvertedAmount divides
     * by 100: 1250 shows as 12.5.
     */
    private final MutableLiveData<Long> _amount = new MutableLiveData<>(0l);
    private final MutableLiveData<Long> _feeAmount = new MutableLiveData<>(0l);

    /**
     * Starts at 1, which means no conversion. refreshTransferRate replaces it with the source
     * wallet rate divided by the destination wallet rate.
     */
    private final MutableLiveData<Float> _rate= new MutableLiveData<>(1f);
    /**
     * Starts from the account preference and is replaced by the wallet currency symbol once a
     * wallet is known.
     */
    private final MutableLiveData<String> _symbol = new MutableLiveData<>(PreferencesUtil.getAccountSymbol(getApplication()));

    private final MutableLiveData<Date> _date = new MutableLiveData<>(new Date());

    private final MutableLiveData<String> _incomeCategory = new MutableLiveData<>("");
    private final MutableLiveData<String> _expenseCategory = new MutableLiveData<>("");

    /**
     * -1 marks no wallet selected, and saveTransaction refuses to save while a required wallet is
     * -1. The getters map a null value to 0, not -1.
     */
    private final MutableLiveData<Integer> _fromWalletId = new MutableLiveData<>(-1);
    private final MutableLiveData<Integer> _toWalletId = new MutableLiveData<>(-1);

    /**
     * null means not recurring. createTransaction creates recurring rows only when this is set and
     * the type is not 2.
     */
    private final MutableLiveData<RecurringTemp> _recurring = new MutableLiveData<>(null);
    private final MutableLiveData<List<Bitmap>> _bitmaps = new MutableLiveData<>(new ArrayList<>());
    /**
     * Stays null until setBalanceDate is called, and until then both wallet switchMaps emit null,
     * so no wallet is loaded before it.
     */
    private MutableLiveData<Date> _balanceDate = new MutableLiveData<>(null);

    public LiveData<Integer> type = _type;
    public LiveData<RecurringTemp> recurring = _recurring;
    public LiveData<List<Bitmap>> bitmaps = _bitmaps;

    /**
     * Emits "0" until both the symbol and the amount are non-null, so the field never shows an
     * empty string.
     */
    public LiveData<String> formattedAmount =Transformations.map(new CombinedLiveData<>(_symbol, _amount), data -> {
        if(data.first != null && data.second != null) {
            return Helper.getBeautifyAmount(getApplication(), data.first, data.second);
        }
        return "0";
    });

    /**
     * Emits an empty string rather than "0" when inputs are missing, so an absent fee shows
     * nothing.
     */
    public LiveData<String> formattedFeeAmount =Transformations.map(new CombinedLiveData<>(_symbol, _feeAmount), data -> {
        if(data.first != null && data.second != null) {
            return Helper.getBeautifyAmount(getApplication(), data.first, data.second);
        }
        return "";
    });


    /**
     * Type 1 shows the expense category name and type 0 the income name. The unset type -1 and
     * transfers (2) show nothing, since transfers carry no category.
     */
    public LiveData<String> formattedCategory = Transformations.map(new Combined3LiveData<>(_type, _incomeCategory, _expenseCategory), data -> {
        if(data.getFirst() == null || data.getSecond() == null || data.getThird() == null) return "";
        if(data.getFirst() == 1) return data.getThird();
        if(data.getFirst() == 0) return data.getSecond();
        return "";
    });
    /**
     * Re-queries the wallet whenever either the balance date or the wallet id changes, passing the
     * date in millis so the balance is computed as of that date. If either input is null it
     * returns a fresh LiveData holding null.
     */
    public LiveData<Wallet> _fromWallet = Transformations.switchMap(new CombinedLiveData<>(_balanceDate, _fromWalletId), data -> {
        if(data.first != null && data.second != null) {
            return AppDatabaseObject.getInstance(getApplication()).walletDaoObject().getWalletById(PreferencesUtil.getAccountId(getApplication()), data.second, data.first.getTime());
        }
        MutableLiveData walletData = new MutableLiveData();
        walletData.setValue(null);
        return walletData;
    });

    /**
     * Same lookup as _fromWallet, keyed on the destination wallet id.
     */
    public LiveData<Wallet> _toWallet =Transformations.switchMap(new CombinedLiveData<>(_balanceDate, _toWalletId), data -> {
        if(data.first != null && data.second != null) {
            return AppDatabaseObject.getInstance(getApplication()).walletDaoObject().getWalletById(PreferencesUtil.getAccountId(getApplication()), data.second, data.first.getTime());
        }
        MutableLiveData walletData = new MutableLiveData();
        walletData.setValue(null);
        return walletData;
    });

    /**
     * Shows a conversion line only for a transfer with a positive amount between wallets whose
     * currency codes differ. For example, a transfer of 0, or one between two wallets in the same
     * currency, yields an empty string.
     */
    public LiveData<String> formattedTransferAmount = Transformations.map(new Combined5LiveData<>(_amount, _rate, _type, _fromWallet, _toWallet), data -> {
        if(data.first != null && data.second != null && data.third != null && data.fourth != null && data.fifth != null
                && data.third == 2 && data.first > 0 && !data.fourth.getCurrency().equals(data.fifth.getCurrency())) {
            return Helper.getBeautifyRate(data.fourth.getCurrency(), data.fifth.getCurrency(), data.second, data.first);
        }
        return "";
    });

    /**
     * True only for type 2 once both wallets have loaded, so the swap is offered only when there
     * is something to swap.
     */
    public LiveData<Boolean> canSwitchTransfer = Transformations.map(new Combined3LiveData<>(_type, _fromWallet, _toWallet), data -> {
        if(data.getFirst() == null || data.getSecond() == null || data.getThird() == null) return false;
        return data.getFirst() == 2;
    });

    /**
     * The symbol is found by taking the index of the wallet's currency code in one list and
     * reading the same index from the symbol list, so the two lists must stay aligned. It is shown
     * only for transfers.
     */
    public LiveData<String> formattedFromWallet = Transformations.map(new CombinedLiveData<>(_type, _fromWallet), data -> {
        if(data.first != null && data.first == 2 && data.second != null) {
            Wallet wallet = data.second;
            String symbol = DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(wallet.getCurrency()));
            return wallet.getName() + " • " + Helper.getBeautifyAmount(getApplication(), symbol, wallet.getAmount());
        }
        return "";
    });

    /**
     * For transfers this shows the destination wallet. For any other non-null type it shows the
     * source wallet, because that is the wallet the record is booked against.
     */
    public LiveData<String> formattedToWallet = Transformations.map(new Combined3LiveData<>(_type, _fromWallet, _toWallet), data -> {
        if(data.getFirst() != null) {
            if(data.getFirst() == 2) {
                if(data.getThird() != null) {
                    Wallet wallet = data.getThird();
                    String symbol = DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(wallet.getCurrency()));
                    return wallet.getName() + " • " + Helper.getBeautifyAmount(getApplication(), symbol, wallet.getAmount());
                }
            }else {
                if(data.getSecond() != null) {
                    Wallet wallet = data.getSecond();
                    String symbol = DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(wallet.getCurrency()));
                    return wallet.getName() + " • " + Helper.getBeautifyAmount(getApplication(), symbol, wallet.getAmount());
                }
            }
        }
        return "";
    });

    public LiveData<Date> date = _date;

    public CreateTransactionViewModel(Application application) {
        super(application);
    }

    /**
     * Inserts one row per occurrence from the rule's start date up to the end date
     * DateUtil.getEndDate gives for now, each carrying the already signed amount. It returns the
     * last occurrence in millis, or 0 when there were none. Called synchronously from
     * createTransaction's worker thread.
     */
    private long addRecurringTransaction(Recurring rec, String note, String memo, long amount) {
        List<Date> occurrenceList = RecurringUtil.getRecurringOccurrence(getApplication(), rec, rec.getDateTime(), DateUtil.getEndDate(getApplication(), new Date(), 0));
        for(Date date : occurrenceList) {
            AppDatabaseObject.getInstance(getApplication()).transDaoObject().insertTrans(new TransEntity(note, memo, amount, date,
                    getType(), PreferencesUtil.getAccountId(getApplication()), getCategoryId(), 0, getFromWalletId(), -1, 0,
                    0, 0, getSubcategoryId()));
        }
        if(occurrenceList.isEmpty()) {
            return 0;
        }
        return occurrenceList.get(occurrenceList.size() - 1).getTime();
    }

    /**
     * Loads the stored row by id, overwrites its fields, replaces any fee row, reconciles media
     * and then calls the callback on the worker thread. The old fee row is deleted before the new
     * fee is decided, so turning the fee off or changing it never leaves the previous fee row
     * behind.
     */
    private void editTransaction(Context context, String memo, String note, boolean isFeeOn, SaveCallback callback) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());
            TransEntity transEntity = db.transDaoObject().getTransEntityById(getId());
            transEntity.setNote(note);
            transEntity.setMemo(memo);
            // The amount is held positive and stored negative for expenses: an expense of 500 is
            // saved as -500.
            transEntity.setAmount(getType() == 1 ? -getAmount() : getAmount());
            transEntity.setDateTime(getDate());
            transEntity.setType(getType());
            // Transfers store no category or subcategory, and non-transfers store -1 as the
            // destination wallet and 0 as the converted amount.
            transEntity.setCategoryId(getType() == 2 ? 0 : getCategoryId());
            transEntity.setWalletId(getFromWalletId());
            transEntity.setTransferWalletId(getType() == 2 ? getToWalletId() : -1);
            transEntity.setTransAmount(getType() == 2 ? getTransAmount() : 0);
            transEntity.setSubcategoryId(getType() == 2 ? 0 : getSubcategoryId());

            if(transEntity.getFeeId() != 0) {
                db.transDaoObject().deleteTrans(transEntity.getFeeId());
            }

            if(getType() == 2 && isFeeOn && getFeeAmount() > 0) {
                // The default fee category is tried first, then a fallback lookup. When both
                // return 0, no fee row is written.
                int feeCategoryId = db.categoryDaoObject().getDefaultFeeCategoryId(PreferencesUtil.getAccountId(getApplication()));
                if(feeCategoryId == 0) {
                    feeCategoryId = db.categoryDaoObject().getFeeCategoryId(PreferencesUtil.getAccountId(getApplication()));
                }
                if(feeCategoryId != 0) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(getDate());
                    // Places the fee one second after the transfer, so the two rows never share a
                    // timestamp.
                    calendar.add(Calendar.SECOND, 1);

                    // The fee is stored as a type 1 row with a negated amount on the source
                    // wallet. Its generated id is kept in the transfer's feeId, which is how the
                    // next edit finds and deletes it.
                    int feeId = (int) db.transDaoObject().insertTrans(new TransEntity(context.getResources().getString(R.string.transfer_fee), "", -getFeeAmount(),
                            calendar.getTime(), 1, PreferencesUtil.getAccountId(getApplication()), feeCategoryId, 0, getFromWalletId(), 0, 0, 0, 0,
                            0));
                    transEntity.setFeeId(feeId);
                }
            }else {
                transEntity.setFeeId(0);
            }

            // Runs after the fee step so that the new feeId is persisted together with the other
            // fields.
            db.transDaoObject().updateTrans(transEntity);

            // This is the same list object as tempBitmapPaths, so the removals below also change
            // the view model's state.
            List<String> tempPaths = getTempBitmapPaths();

            // A stored path that is still present is dropped from tempPaths because it is already
            // saved. A stored path that is gone has its file and its media row deleted. For
            // example, stored [a, b] and current [b, c] deletes a and leaves c to insert.
            for(String path : getBitmapPath()) {
                if(tempPaths.contains(path)) {
                    tempPaths.remove(path);
                }else {
                    new File(path).delete();
                    db.transDaoObject().deleteMedia(path);
                }
            }

            // Only newly added images remain here, and each becomes a media row linked to this
            // record's id.
            for(String path : tempPaths) {
                db.transDaoObject().insertMedia(new MediaEntity(path, getId()));
            }

            callback.onSaveCompleted();
        });
        executor.shutdown();
    }

    public long getAmount() {
        if(_amount.getValue() == null) return 0;
        return _amount.getValue();
    }

    public List<String> getBitmapPath() {
        return bitmapPaths;
    }

    public List<Bitmap> getBitmaps() {
        if(_bitmaps.getValue() == null) return new ArrayList<>();
        return _bitmaps.getValue();
    }

    public String getCameraSessionPath() {
        return cameraSessionPath;
    }

    /**
     * Any type other than 1, including 2 and the unset -1, returns the income category id.
     */
    public int getCategoryId() {
        if(getType() == 1) return expenseCategoryId;
        return incomeCategoryId;
    }

    /**
     * Multiplies the amount by the rate, divides by 100, truncates to two decimals with
     * RoundingMode.DOWN and strips trailing zeros. It formats in the English locale without
     * grouping, so the decimal point is always '.'. For example, 1999 at rate "0.5" gives 9.995,
     * which becomes "9.99". A rate string that BigDecimal cannot parse throws
     * NumberFormatException.
     */
    public String getConvertedAmount(String rate) {
        BigDecimal convertedAmount = new BigDecimal(getAmount()).multiply(new BigDecimal(rate)).divide(new BigDecimal(100), 2, RoundingMode.DOWN).stripTrailingZeros();
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
        decimalFormat.setGroupingUsed(false);
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumFractionDigits(0);
        return decimalFormat.format(convertedAmount);
    }

    /**
     * Inverse of getConvertedAmount: the entered amount times 100, divided by the current amount,
     * to nine places with half-even rounding. For example, "9.99" against 1999 gives 999/1999,
     * which becomes "0.499749875". An amount of 0 makes the BigDecimal division throw
     * ArithmeticException.
     */
    public String getConvertedRate(String amount) {
        BigDecimal convertedRate = new BigDecimal(amount).multiply(new BigDecimal(100)).divide(new BigDecimal(getAmount()), 9, RoundingMode.HALF_EVEN).stripTrailingZeros();
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
        decimalFormat.setGroupingUsed(false);
        decimalFormat.setMaximumFractionDigits(9);
        decimalFormat.setMinimumFractionDigits(0);
        return decimalFormat.format(convertedRate);
    }

    /**
     * A null date yields a new Date for the current moment on each call.
     */
    public Date getDate() {
        if(_date.getValue() == null) return new Date();
        return _date.getValue();
    }

    public long getFeeAmount() {
        if(_feeAmount.getValue() == null) return 0;
        return _feeAmount.getValue();
    }

    /**
     * Returns whatever the switchMap last emitted, which is null until the wallet has loaded.
     */
    public Wallet getFromWallet() {
        if(_fromWallet.getValue() == null) return null;
        return _fromWallet.getValue();
    }

    /**
     * Maps null to 0, which differs from the -1 "not selected" marker.
     */
    public int getFromWalletId() {
        if(_fromWalletId.getValue() == null) return 0;
        return _fromWalletId.getValue();
    }

    public int getId() {
        return id;
    }

    /**
     * Maps null to 0, not to the default rate of 1.
     */
    public float getRate() {
        if(_rate.getValue() == null) return 0f;
        return _rate.getValue();
    }

    /**
     * Returns amount2 divided by amount1 to nine places, as a float: (200, 150) gives 0.75. An
     * amount1 of 0 throws ArithmeticException.
     */
    public float getRate(long amount1, long amount2) {
        BigDecimal rate = new BigDecimal(amount1);
        BigDecimal convertedAmount = new BigDecimal(amount2);
        return convertedAmount.divide(rate, 9, RoundingMode.HALF_EVEN).stripTrailingZeros().floatValue();
    }

    public RecurringTemp getRecurring() {
        return _recurring.getValue();
    }

    public int getSubcategoryId() {
        if(getType() == 1) return expenseSubcategoryId;
        return incomeSubcategoryId;
    }

    public List<String> getTempBitmapPaths() {
        return tempBitmapPaths;
    }

    public Wallet getToWallet() {
        if(_toWallet.getValue() == null) return null;
        return _toWallet.getValue();
    }

    public int getToWalletId() {
        if(_toWalletId.getValue() == null) return 0;
        return _toWalletId.getValue();
    }

    /**
     * Multiplies through the string forms, so the float rate's short decimal text is used rather
     * than its binary expansion. longValue then drops any fraction: 1000 at 0.85 gives 850, and
     * 333 at 1.5 gives 499.5, which becomes 499. Non-transfers return 0.
     */
    public long getTransAmount() {
        if(getType() == 2) {
            String rate = String.valueOf(getRate());
            String amount = String.valueOf(getAmount());
            BigDecimal convertedAmount = new BigDecimal(amount).multiply(new BigDecimal(rate));
            return convertedAmount.longValue();
        }
        return 0;
    }

    /**
     * A null value is treated as 0 (income), while the initial -1 is returned as it is.
     */
    public int getType() {
        if (_type.getValue() == null) return 0;
        return _type.getValue();
    }

    /**
     * If either wallet is unselected, the rate resets to 1 at once. Otherwise both wallets are
     * read as of the balance date on a worker thread. A missing wallet or a shared currency gives
     * 1; otherwise the rate is the source rate divided by the destination rate, so 1.2 and 0.8
     * give 1.5. Results are posted to the main looper because setValue must run there.
     */
    public void refreshTransferRate() {
        if(getToWalletId() == -1 || getFromWalletId() == -1) {
            setRate(1f);
            return;
        }

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            Wallet fromWallet = AppDatabaseObject.getInstance(getApplication()).walletDaoObject().fetchWalletById(PreferencesUtil.getAccountId(getApplication()), getFromWalletId(), DateUtil.getBalanceDate(getApplication(), PreferencesUtil.isFutureBalanceExcluded(getApplication())).getTime());
            Wallet toWallet = AppDatabaseObject.getInstance(getApplication()).walletDaoObject().fetchWalletById(PreferencesUtil.getAccountId(getApplication()), getToWalletId(), DateUtil.getBalanceDate(getApplication(), PreferencesUtil.isFutureBalanceExcluded(getApplication())).getTime());
            if(fromWallet == null || toWallet == null) {
                new Handler(Looper.getMainLooper()).post(() -> setRate(1f));
                return;
            }
            if(fromWallet.getCurrency().equals(toWallet.getCurrency())) {
                new Handler(Looper.getMainLooper()).post(() -> setRate(1f));
                return;
            }
            float rate = fromWallet.getRate() / toWallet.getRate();
            new Handler(Looper.getMainLooper()).post(() -> setRate(rate));
        });
        executor.shutdown();
    }

    public void addBitmap(Bitmap bitmap) {
        // The same list instance is mutated and then set again; setValue still notifies observers.
        // The image is written to a new file first, then shown together with its path, so paths
        // keep the order of the images. Nothing is added if the write throws.
        try {
            File file = FileUtil.createImageFile(getApplication());

            String path = FileUtil.convertBitmaptoFile(file, bitmap);
            List<Bitmap> bitmapList = getBitmaps();
            bitmapList.add(bitmap);
            tempBitmapPaths.add(path);
            _bitmaps.setValue(bitmapList);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the file with rotation applied, then goes through addBitmap(Bitmap), which writes a
     * new file. The recorded path is therefore the new file's path, not the source path, and an
     * undecodable file is ignored.
     */
    public void addBitmap(String path) {
        Bitmap bitmap = FileUtil.getRotatedBitmapFromFile(new File(path));
        if(bitmap == null) return;
        addBitmap(bitmap);
    }

    /**
     * Decodes each file as it is and records its original path, with no copy and no rotation.
     * Undecodable paths are skipped before anything is added, so bitmaps and paths stay aligned by
     * index.
     */
    public void addBitmap(List<String> paths) {
        for(String path : paths) {
            Bitmap bitmap = BitmapFactory.decodeFile(new File(path).getAbsolutePath());
            if(bitmap != null) {
                List<Bitmap> bitmapList = getBitmaps();
                bitmapList.add(bitmap);
                _bitmaps.setValue(bitmapList);
                tempBitmapPaths.add(path);
            }
        }
    }

    /**
     * Passes true to the callback on the main thread when the account has no recurring entries.
     */
    public void canShowRecurringDialog(BooleanCallBack callBack) {
        Executors.newSingleThreadExecutor().execute(() -> {
            List<?> recurringList = AppDatabaseObject.getInstance(getApplication()).recurringDaoObject().fetchRecurring(PreferencesUtil.getAccountId(getApplication()));
            new Handler(Looper.getMainLooper()).post(() -> callBack.onTaskCompleted(recurringList.isEmpty()));
        });
    }

    /**
     * Steps run in order on one worker thread: insert the main row, add an optional fee and link
     * it, add media rows, create any recurrence, record preferences, post the event and call the
     * callback. The callback runs on the worker thread, so a caller that touches views must switch
     * threads.
     */
    public void createTransaction(Context context, String memo, String note, boolean isFeeOn, SaveCallback callback) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());
            // This local id holds the generated row id and hides the field, which stays 0.
            int id = (int) db.transDaoObject().insertTrans(new TransEntity(note, memo, getType() == 1 ? -getAmount() : getAmount(),
                    getDate(), getType(), PreferencesUtil.getAccountId(getApplication()), getType() == 2 ? 0 : getCategoryId(), 0,  getFromWalletId(),
                    getType() == 2 ? getToWalletId() : -1, getType() == 2 ? getTransAmount() : 0, 0, 0,
                    getType() == 2 ? 0 : getSubcategoryId()));

            if(getType() == 2 && isFeeOn && getFeeAmount() > 0) {
                int feeCategoryId = db.categoryDaoObject().getDefaultFeeCategoryId(PreferencesUtil.getAccountId(getApplication()));
                if(feeCategoryId == 0) {
                    feeCategoryId = db.categoryDaoObject().getFeeCategoryId(PreferencesUtil.getAccountId(getApplication()));
                }
                if(feeCategoryId != 0) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(getDate());
                    calendar.add(Calendar.SECOND, 1);

                    int feeId = (int) db.transDaoObject().insertTrans(new TransEntity(context.getResources().getString(R.string.transfer_fee), "", -getFeeAmount(),
                            calendar.getTime(), 1, PreferencesUtil.getAccountId(getApplication()), feeCategoryId, 0, getFromWalletId(), 0,  0, 0, 0,
                            0));

                    // The row is read back by its new id, because the insert returned only that
                    // id, and then updated with the fee link.
                    TransEntity transEntity = db.transDaoObject().getTransEntityById(id);
                    transEntity.setFeeId(feeId);
                    db.transDaoObject().updateTrans(transEntity);
                }
            }

            // Every current image path becomes a media row tied to the new id.
            for(int i = 0; i < getTempBitmapPaths().size(); i++) {
                db.transDaoObject().insertMedia(new MediaEntity(getTempBitmapPaths().get(i), id));
            }
            // Transfers never recur. The rule starts at the form date and ends at the until date
            // derived from the RecurringTemp. Month type is kept only for rule type 3 and days of
            // week only for type 2, otherwise "0000000".
            if(getType() != 2 && getRecurring() != null) {
                Recurring rec = new Recurring(0, "", "", "", getDate(),
                        DateUtil.getDateFromLong(RecurringUtil.getUntilDate(getApplication(), getRecurring())), getDate(), 0L,
                        "", 0, getRecurring().getStep(), 0,
                        getRecurring().getType(), getRecurring().getType() == 3 ? getRecurring().getMonthType() : 0,
                        getRecurring().getType() == 2 ? getRecurring().getDaysOfWeek() : "0000000", 0, "", 0,
                        0, "", 0, 0, 0, "");
                // Inserts the occurrences up to the end date and returns the last one. A return of
                // 0 means none were inserted, so the form date is used as the base instead.
                long lastDate = addRecurringTransaction(rec, note, memo, getType() == 1 ? -getAmount() : getAmount());
                if(lastDate == 0) {
                    lastDate = getDate().getTime();
                }
                // The recurring entity is stored only when a further occurrence exists after
                // lastDate, and it carries lastDate among its dates.
                Date nextDate = RecurringUtil.getNextOccurrenceDate(getApplication(), rec, DateUtil.getDateFromLong(lastDate));
                if(nextDate != null) {
                    db.recurringDaoObject().insetRecurring(new RecurringEntity(note, memo, getType(), getRecurring().getType(),
                            getRecurring().getType() == 3 ? getRecurring().getMonthType() : 0,
                            getRecurring().getType() == 2 ? getRecurring().getDaysOfWeek() : "0000000",
                            getRecurring().getStep(), getType() == 1 ? -getAmount() : getAmount(), getDate(),
                            DateUtil.getDateFromLong(RecurringUtil.getUntilDate(getApplication(), getRecurring())), DateUtil.getDateFromLong(lastDate),
                            PreferencesUtil.getAccountId(getApplication()),
                            getCategoryId(), getFromWalletId(), -1, 0L, 0, getSubcategoryId()));
                }
            }

            // Stores when, for which date and on which wallet this record was added.
            // setDateFromLastInsertedDate can later reuse a stored date value.
            PreferencesUtil.setLastRecordInsertedTimeStamp(getApplication(), new Date().getTime());
            PreferencesUtil.setLastRecordInsertedDate(getApplication(), getDate().getTime());
            PreferencesUtil.setLastRecordInsertedWalletId(getApplication(), getFromWalletId());

            // The event carries the new id, the date, the source wallet and the destination
            // wallet, which is -1 for non-transfers.
            EventBus.getDefault().post(new AddRecordEvent(id, getDate(), getFromWalletId(), getType() == 2 ? getToWalletId() : -1));

            callback.onSaveCompleted();
        });
        executor.shutdown();
    }

    /**
     * The index is checked against the bitmap list size only, and the same index is removed from
     * tempBitmapPaths to keep both lists aligned.
     */
    public void removeBitmap(int position){
        if(getBitmaps().size() > position) {
            List<Bitmap> bitmapList = getBitmaps();
            bitmapList.remove(position);
            tempBitmapPaths.remove(position);
            _bitmaps.setValue(bitmapList);
        }
    }

    /**
     * The File only supplies the name. The bitmap itself is what gets saved, on a worker thread,
     * and IOException is printed rather than reported.
     */
    public void saveBitmapToGallery(Bitmap bitmap, File file){
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                FileUtil.saveToGallery(getApplication(), bitmap, file.getName());
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        executor.shutdown();
    }

    /**
     * Failed validation returns silently without calling the callback. A transfer needs a non-zero
     * amount and two selected, different wallets. Other types need a category, a source wallet and
     * an amount above 0. After that, an id of 0 creates a record and any other id edits one.
     */
    public void saveTransaction(Context context, String memo, String note, boolean isFeeOn, SaveCallback callback) {
        if(getType() == 2) {
            if(getAmount() == 0 || getFromWalletId() == -1 || getToWalletId() == -1 || getFromWalletId() == getToWalletId())
                return;
        }else {
            if(getCategoryId() == 0 || getFromWalletId() == -1 || getAmount() <= 0)
                return;
        }
        if(getId() == 0) {
            createTransaction(context, memo, note, isFeeOn, callback);
        }else {
            editTransaction(context, memo, note, isFeeOn, callback);
        }
    }

    public void setAmount(long amount) {
        _amount.setValue(amount);
    }

    /**
     * Setting this makes both wallet switchMaps reload their wallets with balances as of the new
     * date.
     */
    public void setBalanceDate(boolean isFutureBalanceExcluded) {
        _balanceDate.setValue(DateUtil.getBalanceDate(getApplication(), isFutureBalanceExcluded));
    }

    public void setBitmapPaths(List<String> bitmapPaths) {
        this.bitmapPaths = bitmapPaths;
    }

    public void setCameraSessionPath(String cameraSessionPath) {
        this.cameraSessionPath = cameraSessionPath;
    }

    public void setDate(Date date) {
        _date.setValue(date);
    }

    /**
     * Copies only the year, month and day from the stored timestamp and keeps the current time of
     * day. A stored date of the 3rd applied to a form value of the 9th at 14:20 gives the 3rd at
     * 14:20. A value of 0 means nothing is stored, and the date is left as it is.
     */
    public void setDateFromLastInsertedDate(long lastInsertedDate) {
        if(lastInsertedDate != 0) {
            Calendar sourceDate = Calendar.getInstance();
            sourceDate.setFirstDayOfWeek(Calendar.SUNDAY);
            sourceDate.setTimeInMillis(lastInsertedDate);
            int day = sourceDate.get(Calendar.DAY_OF_MONTH);
            int month = sourceDate.get(Calendar.MONTH);
            int year = sourceDate.get(Calendar.YEAR);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(getDate());
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            setDate(calendar.getTime());
        }
    }

    /**
     * The month is zero-based, as in Calendar, and the time of day is kept from the current date.
     */
    public void setDateFromPicker(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setTime(getDate());
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        setDate(calendar.getTime());
    }

    public void setExpenseCategory(String category) {
        _expenseCategory.setValue(category);
    }

    public void setExpenseCategoryId(int expenseCategoryId) {
        this.expenseCategoryId = expenseCategoryId;
    }

    public void setExpenseSubcategoryId(int expenseSubcategoryId) {
        this.expenseSubcategoryId = expenseSubcategoryId;
    }

    public void setFeeAmount(long feeAmount) {
        _feeAmount.setValue(feeAmount);
    }

    /**
     * If the new source equals the destination, the destination is cleared to -1 so the two never
     * match. For example, choosing 3 while the destination is 3 leaves the destination at -1.
     */
    public void setFromWalletId(int walletId) {
        _fromWalletId.setValue(walletId);
        if(getToWalletId() == walletId) {
            setToWalletId(-1);
        }
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIncomeCategory(String category) {
        _incomeCategory.setValue(category);
    }

    public void setIncomeCategoryId(int incomeCategoryId) {
        this.incomeCategoryId = incomeCategoryId;
    }

    public void setIncomeSubcategoryId(int incomeSubcategoryId) {
        this.incomeSubcategoryId = incomeSubcategoryId;
    }

    /**
     * A null id falls back to the first wallet in the account's list. An id with no stored row
     * retries with null, which starts a new executor. The source wallet id and symbol are set
     * together on the main thread.
     */
    public void setInitialWalletId(Integer initialWalletId) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            if(initialWalletId == null) {
                // use first wallet
                Wallet wallet = AppDatabaseObject.getInstance(getApplication()).walletDaoObject().getWalletList(PreferencesUtil.getAccountId(getApplication()), 0).get(0);
                String currencySymbol = DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(wallet.getCurrency()));
                new Handler(Looper.getMainLooper()).post(() -> {
                    setFromWalletId(wallet.getId());
                    setSymbol(currencySymbol);
                });
            }else {
                WalletEntity walletEntity = AppDatabaseObject.getInstance(getApplication()).walletDaoObject().fetchWalletEntityById(initialWalletId);
                if(walletEntity == null) {
                    // wallet id not exist, redirect
                    setInitialWalletId(null);
                }else {
                    String currencySymbol = DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(walletEntity.getCurrency()));
                    new Handler(Looper.getMainLooper()).post(() -> {
                        setFromWalletId(initialWalletId);
                        setSymbol(currencySymbol);
                    });
                }
            }
        });
        executor.shutdown();
    }

    public void setRate(float rate) {
        _rate.setValue(rate);
    }

    public void setRecurring(RecurringTemp rec) {
        _recurring.setValue(rec);
    }

    public void setSymbol(String sign) {
        _symbol.setValue(sign);
    }

    /**
     * Looks up the wallet's currency on a worker thread, maps it to a symbol through the aligned
     * lists and posts the symbol to the main thread.
     */
    public void setSymbolByWalletId(int walletId) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            WalletEntity entity = AppDatabaseObject.getInstance(getApplication()).walletDaoObject().fetchWalletEntityById(walletId);
            String currency = entity.getCurrency();
            String symbol = DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(currency));
            new Handler(Looper.getMainLooper()).post(() -> {
                setSymbol(symbol);
            });
        });
        executor.shutdown();
    }

    /**
     * Only the hour and minute change; the date and the seconds are kept from the current value.
     */
    public void setTimeFromPicker(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setTime(getDate());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        setDate(calendar.getTime());
    }

    /**
     * If the new destination equals the source, the source is cleared and the symbol falls back to
     * the account default, because no source wallet is left to take a currency from.
     */
    public void setToWalletId(int walletId) {
        _toWalletId.setValue(walletId);
        if(getFromWalletId() == walletId) {
            setFromWalletId(-1);
            setSymbol(PreferencesUtil.getAccountSymbol(getApplication()));
        }
    }

    public void setType(int type) {
        _type.setValue(type);
    }

    /**
     * Swaps only when both wallets are set. With source 3 and destination 5, setFromWalletId(5)
     * first clears the destination to -1, then setToWalletId(3) restores it, leaving source 5 and
     * destination 3. The symbol is then loaded from the new source wallet.
     */
    public void switchTransfer() {
        int fromWalletId = getFromWalletId();
        int toWalletId = getToWalletId();

        if(fromWalletId != -1 && toWalletId != -1) {
            setFromWalletId(toWalletId);
            setToWalletId(fromWalletId);

            setSymbolByWalletId(toWalletId);
        }
    }
}
