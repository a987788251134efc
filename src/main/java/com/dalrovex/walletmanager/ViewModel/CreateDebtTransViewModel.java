/*
 * Holds the form state for adding or editing one entry against a debt, and writes it to the
 * database on a background thread. The currency symbol and amount feed formattedAmount, and the
 * date and wallet title are exposed as LiveData. Ids and the debt type are plain fields that the
 * screen sets before saving. saveTransaction picks createTransaction when id is 0 and
 * editTransaction otherwise. Both store the entry, reconcile its image paths, and add, update or
 * remove a wallet transaction whose sign, type and category come from debtType and actionType;
 * images live in two index-aligned lists, bitmaps and tempBitmapPaths, which the add and remove
 * methods change together.
 */
package com.dalrovex.walletmanager.ViewModel;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Pair;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dalrovex.walletmanager.Common.CombinedLiveData;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.DebtMediaEntity;
import com.dalrovex.walletmanager.Database.Entity.DebtTransEntity;
import com.dalrovex.walletmanager.Database.Entity.TransEntity;
import com.dalrovex.walletmanager.Inteface.DeleteCallBack;
import com.dalrovex.walletmanager.Inteface.SaveCallback;
import com.dalrovex.walletmanager.Util.FileUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Utility.Helper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

public class CreateDebtTransViewModel extends AndroidViewModel {
    /**
     * Zero means a new entry: saveTransaction checks it to choose insert or update, and
     * deleteTransaction uses it as the entry id.
     */
    private int id = 0;
    private int debtId = 0;
    /**
     * Read as either 0 or 1. It selects the category pair (repay/debt or receive/loan) and,
     * together with actionType, decides whether the wallet amount is negated.
     */
    private int debtType = 0;
    /**
     * Zero means no wallet: no wallet transaction is inserted, and on edit an existing linked one
     * is deleted.
     */
    private int walletId = 0;
    private String debtSymbol = "";
    private String walletSymbol = "";

    private final MutableLiveData<String> _symbol = new MutableLiveData<>("");
    private final MutableLiveData<Long> _amount = new MutableLiveData<>(0L);
    private final MutableLiveData<String> _wallet = new MutableLiveData<>("");
    private final MutableLiveData<Date> _date = new MutableLiveData<>(new Date());

    public LiveData<String> wallet = _wallet;
    public LiveData<Date> date = _date;

    public LiveData<String> formattedAmount;

    String cameraSessionPath = "";
    /**
     * Paths of images already stored for this entry, set through setBitmapPaths; editTransaction
     * compares them with tempBitmapPaths to find images that were removed.
     */
    List<String> bitmapPaths = new ArrayList<>();

    /**
     * Paths of the images currently shown, kept at the same indexes as the bitmaps list; both save
     * paths insert media rows from it.
     */
    List<String> tempBitmapPaths = new ArrayList<>();

    private final MutableLiveData<List<Bitmap>> _bitmaps = new MutableLiveData<>(new ArrayList<>());

    public LiveData<List<Bitmap>> bitmaps = _bitmaps;

    public CreateDebtTransViewModel(Application application) {
        super(application);
        // Whenever the symbol or the amount changes, the pair is formatted by
        // Helper.getBeautifyAmount; if either side is null the text falls back to "0".
        formattedAmount = Transformations.map(new CombinedLiveData(_symbol, _amount), (Function1<Pair, String>) combinedValues -> {
            if (combinedValues.first != null && combinedValues.second != null) {
                return Helper.getBeautifyAmount(getApplication(), (String) combinedValues.first, (Long) combinedValues.second);
            } else {
                return "0";
            }
        });
    }

    private void createTransaction(int actionType, String note, boolean excludeFromAccount, SaveCallback saveCallback) {
        // Each call gets its own single-thread executor so the insert runs off the main thread.
        // shutdown right after submitting still lets the queued task finish, and saveCallback is
        // called on that worker thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            int accountId = PreferencesUtil.getAccountId(getApplication());
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());

            DebtTransEntity debtTransEntity = new DebtTransEntity(getAmount(), getDate(), note, debtId, actionType);
            // The generated row id links the media rows and the wallet transaction back to this
            // entry.
            int debtTransId = (int) db.debtDaoObject().insertDebtTrans(debtTransEntity);

            // Each shown image path becomes a media row tied to both the debt and the new entry.
            for(int i =0; i < getTempBitmapPaths().size(); i++) db.debtDaoObject().insertMedia(new DebtMediaEntity(getTempBitmapPaths().get(i), getDebtId(), debtTransId));

            // A wallet transaction is written only when a wallet is chosen, actionType is not 2
            // and the entry is not excluded; otherwise only the entry and its media are stored.
            if (getWalletId() != 0 && actionType != 2 && !excludeFromAccount) {
                long amount = getTransactionAmount(actionType);
                int transType = getTransactionType(actionType);
                int debtTypeId;
                // With debtType 0, actionType 0 maps to the repay category and any other action to
                // the debt category. With debtType 1, actionType 0 maps to receive and others to
                // loan, each looked up for the current account.
                if (debtType == 0) {
                    debtTypeId = actionType == 0 ? db.debtDaoObject().getRepayId(accountId) : db.debtDaoObject().getDebtId(accountId);
                } else {
                    debtTypeId = actionType == 0 ? db.debtDaoObject().getReceiveId(accountId) : db.debtDaoObject().getLoanId(accountId);
                }

                // The debt id and the new entry id are stored on the transaction so that
                // editTransaction and deleteTransaction can find it again.
                TransEntity transEntity = new TransEntity(note, "", amount, getDate(), transType, accountId, debtTypeId, 0, walletId, 0, 0L, debtId, debtTransId, 0);
                db.transDaoObject().insertTrans(transEntity);
            }
            saveCallback.onSaveCompleted();
        });
        executor.shutdown();
    }

    private void editTransaction(int actionType, String note, boolean excludeFromAccount, SaveCallback saveCallback) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());
            int accountId = PreferencesUtil.getAccountId(getApplication());

            // Loads the stored row and overwrites only its note, date, type and amount, keeping
            // its other columns.
            DebtTransEntity debtTransEntity = db.debtDaoObject().getDebtTransEntityById(getId());
            debtTransEntity.setNote(note);
            debtTransEntity.setDateTime(getDate());
            debtTransEntity.setType(actionType);
            debtTransEntity.setAmount(getAmount());
            db.debtDaoObject().updateDebtTrans(debtTransEntity);

            // currentExist is the same list object as tempBitmapPaths, so the removals below also
            // shrink tempBitmapPaths. A stored path that is still shown is dropped from the list
            // and kept; a stored path no longer shown has its file and media row deleted. Example:
            // stored [a, b] and shown [b, c] deletes a, leaves [c], and only c is inserted below.
            List<String> currentExist = getTempBitmapPaths();
            for(String path : getBitmapPath()) {
                if(currentExist.contains(path)) currentExist.remove(path);
                else {
                    new File(path).delete();
                    db.debtDaoObject().deleteMedia(path);
                }
            }

            for(String path : currentExist) db.debtDaoObject().insertMedia(new DebtMediaEntity(path, getDebtId(), getId()));

            // Reconciles the linked wallet transaction. If one exists, actionType 2, no wallet or
            // exclusion deletes it, and anything else rewrites it. If none exists, one is inserted
            // under the same conditions createTransaction uses.
            TransEntity transEntity = db.debtDaoObject().getTransactionFromDebtTransId(getDebtId(), getId());
            if (transEntity != null) {
                if (actionType == 2) db.transDaoObject().deleteTrans(transEntity.getId());
                else if (getWalletId() != 0 && !excludeFromAccount) {
                    long amount = getTransactionAmount(actionType);
                    int transType = getTransactionType(actionType);
                    int debtTypeId;
                    if (debtType == 0) {
                        debtTypeId = actionType == 0 ? db.debtDaoObject().getRepayId(accountId) : db.debtDaoObject().getDebtId(accountId);
                    } else {
                        debtTypeId = actionType == 0 ? db.debtDaoObject().getReceiveId(accountId) : db.debtDaoObject().getLoanId(accountId);
                    }
                    transEntity.setDateTime(getDate());
                    transEntity.setNote(note);
                    transEntity.setCategoryId(debtTypeId);
                    transEntity.setWalletId(getWalletId());
                    transEntity.setType(transType);
                    transEntity.setAmount(amount);
                    db.transDaoObject().updateTrans(transEntity);
                }else {
                    db.transDaoObject().deleteTrans(transEntity.getId());
                }
            } else if (getWalletId() != 0 && actionType != 2 && !excludeFromAccount) {
                long amount = getTransactionAmount(actionType);
                int transType = getTransactionType(actionType);
                int debtTypeId;
                if (debtType == 0) {
                    debtTypeId = actionType == 0 ? db.debtDaoObject().getRepayId(accountId) : db.debtDaoObject().getDebtId(accountId);
                } else {
                    debtTypeId = actionType == 0 ? db.debtDaoObject().getReceiveId(accountId) : db.debtDaoObject().getLoanId(accountId);
                }
                TransEntity entity = new TransEntity(note, "", amount, getDate(), transType, accountId, debtTypeId, 0, walletId, 0, 0L, getDebtId(), getId(), 0);
                db.transDaoObject().insertTrans(entity);
            }
            saveCallback.onSaveCompleted();
        });
        executor.shutdown();
    }

    /**
     * The amount is negated for (debtType 0, actionType 0) and (debtType 1, actionType 1) and
     * positive otherwise. Example: 500 with debtType 0 and actionType 0 gives -500, while debtType
     * 1 and actionType 0 gives 500.
     */
    private long getTransactionAmount(int actionType) {
        if ((debtType == 0 && actionType == 0) || (debtType == 1 && actionType == 1)) {
            return -getAmount();
        } else {
            return getAmount();
        }
    }

    /**
     * Uses the same condition as getTransactionAmount, so type 1 always pairs with a negated
     * amount and type 0 with a positive one.
     */
    private int getTransactionType(int actionType) {
        if ((debtType == 0 && actionType == 0) || (debtType == 1 && actionType == 1)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * The image is written to a new file first, then shown together with its path, so paths keep
     * the order of the images. Nothing is added if the write throws.
     */
    public void addBitmap(Bitmap bitmap) {
        try {
            File savedPhotoFile = FileUtil.createImageFile(getApplication());
            String path = FileUtil.convertBitmaptoFile(savedPhotoFile, bitmap);
            // getBitmaps returns the list held by _bitmaps itself, so the setValue after the add
            // is what notifies observers. Like every LiveData setValue, it must run on the main
            // thread.
            List<Bitmap> bitmapList = getBitmaps();
            bitmapList.add(bitmap);
            tempBitmapPaths.add(path);
            _bitmaps.setValue(bitmapList);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void addBitmap(String path) {
        // The decoded image is rotated and passed to addBitmap(Bitmap), which saves it to a new
        // file, so the recorded path is that copy rather than path. A file that yields null adds
        // nothing.
        Bitmap bitmap = FileUtil.getRotatedBitmapFromFile(new File(path));
        if (bitmap != null) {
            addBitmap(bitmap);
        }
    }

    /**
     * The parameter shadows the bitmapPaths field. These paths are appended to tempBitmapPaths
     * exactly as given, with no copy; each is decoded without rotation, and a path that fails to
     * decode is skipped.
     */
    public void addBitmap(List<String> bitmapPaths) {
        for (String path : bitmapPaths) {
            Bitmap bitmap = BitmapFactory.decodeFile(new File(path).getAbsolutePath());
            if (bitmap != null) {
                List<Bitmap> bitmapList = getBitmaps();
                bitmapList.add(bitmap);
                _bitmaps.setValue(bitmapList);
                tempBitmapPaths.add(path);
            }
        }
    }

    /**
     * Removes the entry, its linked wallet transaction and its media rows by id, in that order,
     * then calls the callback on the worker thread.
     */
    public void deleteTransaction(DeleteCallBack deleteCallBack) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            AppDatabaseObject db = AppDatabaseObject.getInstance(getApplication());
            db.debtDaoObject().deleteDebtTrans(id);
            db.debtDaoObject().deleteTransactionByDebtTransId(debtId, id);
            db.debtDaoObject().deleteMediaByDebtTransId(id);
            deleteCallBack.onDeleteCompleted();
        });
        executor.shutdown();
    }

    public long getAmount() {
        if (_amount.getValue() == null) return 0L;
        else return _amount.getValue();
    }

    public List<String> getBitmapPath() {
        return bitmapPaths;
    }

    /**
     * Returns the live list held by _bitmaps, not a copy; only a null value yields a fresh empty
     * list, which callers fill and set back.
     */
    public List<Bitmap> getBitmaps() {
        if (_bitmaps.getValue() == null) return new ArrayList<>();
        else return _bitmaps.getValue();
    }

    public String getCameraSessionPath() {
        return cameraSessionPath;
    }

    public Date getDate() {
        if (_date.getValue() == null) return new Date();
        else return _date.getValue();
    }

    public int getDebtId() {
        return debtId;
    }

    public String getDebtSymbol() {
        return debtSymbol;
    }

    public int getDebtType() {
        return debtType;
    }

    public int getId() {
        return id;
    }

    public List<String> getTempBitmapPaths() {
        return tempBitmapPaths;
    }

    public int getWalletId() {
        return walletId;
    }

    public String getWalletSymbol() {
        return walletSymbol;
    }

    /**
     * Removes the same index from both parallel lists. tempBitmapPaths.remove takes the int
     * overload, so it removes by position, not by value. A pos at or past the size is ignored.
     */
    public void removeBitmap(int pos) {
        if (getBitmaps().size() > pos) {
            List<Bitmap> bitmapList = getBitmaps();
            bitmapList.remove(pos);
            tempBitmapPaths.remove(pos);
            _bitmaps.setValue(bitmapList);
        }
    }

    /**
     * Runs on its own worker thread and passes on only the file's name; an IOException is printed
     * rather than reported.
     */
    public void saveBitmapToGallery(Bitmap bitmap, File imageFile) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                FileUtil.saveToGallery(getApplication(), bitmap, imageFile.getName());
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        executor.shutdown();
    }

    public void saveTransaction(int actionType, String note, boolean excludeFromAccount, SaveCallback saveCallback) {
        // Amounts of zero or below are ignored entirely, and saveCallback is then never called.
        if (getAmount() > 0) {
            if (id == 0) createTransaction(actionType, note, excludeFromAccount, saveCallback);
            else editTransaction(actionType, note, excludeFromAccount, saveCallback);
        }
    }

    public void setAmount(long amount) {
        _amount.setValue(amount);
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it are what
     * editTransaction sees.
     */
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
     * Month is zero-based, as in Calendar. Hour, minute and seconds come from the current clock,
     * not from the date held before.
     */
    public void setDateFromPicker(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        setDate(calendar.getTime());
    }

    public void setDebtId(int debtId) {
        this.debtId = debtId;
    }

    public void setDebtSymbol(String debtSymbol) {
        this.debtSymbol = debtSymbol;
    }

    public void setDebtType(int debtType) {
        this.debtType = debtType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSymbol(String symbol) {
        _symbol.setValue(symbol);
    }

    /**
     * Starts from the stored date so its day is kept; seconds and milliseconds also stay as they
     * were.
     */
    public void setTimeFromPicker(int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        calendar.setTime(getDate());
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        setDate(calendar.getTime());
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
