package com.dalrovex.walletmanager.Database.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RoomWarnings;
import androidx.room.Update;

import com.dalrovex.walletmanager.Database.Entity.MediaEntity;
import com.dalrovex.walletmanager.Database.Entity.TransEntity;
import com.dalrovex.walletmanager.Model.CalendarSummary;
import com.dalrovex.walletmanager.Model.DailyTrans;
import com.dalrovex.walletmanager.Model.SearchTrans;
import com.dalrovex.walletmanager.Model.Trans;

import java.util.List;

/**
 * Records of the home list, the detail screen, search and the record form, with their photos.
 */
@Dao
public interface TransDaoObject {

    @Query("DELETE FROM media WHERE path = :path")
    void deleteMedia(String path);

    @Query("DELETE FROM trans WHERE id = :id")
    void deleteTrans(int id);

    @Query("DELETE FROM media WHERE trans_id = :transId")
    void deleteTransMedia(int transId);

    @Query(SqlParts.TRANS_SELECT + " WHERE t.id = :id AND t.account_id = :accountId")
    Trans fetchTransById(int id, int accountId);

    /**
     * Totals of the records in wallets excluded from the total balance.
     */
    @Query(SqlParts.SUMMARY_SELECT + " WHERE t.account_id = :accountId AND w.exclude = 1")
    CalendarSummary getAllExcludedWalletSummary(int accountId);

    @Query(SqlParts.SUMMARY_SELECT + " WHERE t.account_id = :accountId AND w.exclude = 0")
    CalendarSummary getAllIncludedWalletSummary(int accountId);

    @Query(SqlParts.SUMMARY_SELECT + " WHERE t.account_id = :accountId")
    CalendarSummary getAllSummary(int accountId);

    @Query(SqlParts.DAILY_SELECT + " WHERE t.account_id = :accountId" + SqlParts.DAILY_GROUP)
    List<DailyTrans> getAllTransaction(int accountId);

    @Query(SqlParts.SUMMARY_SELECT + " WHERE t.account_id = :accountId AND w.exclude = 1 AND" + SqlParts.IN_RANGE)
    CalendarSummary getExcludedWalletSummary(int accountId, long start, long end);

    /**
     * The fee record of the transfer with this id.
     */
    @Query(SqlParts.TRANS_SELECT + " WHERE t.id = (SELECT fee_id FROM trans WHERE id = :id) AND t.account_id = :accountId")
    LiveData<Trans> getFeeTransById(int id, int accountId);

    @Query(SqlParts.SUMMARY_SELECT + " WHERE t.account_id = :accountId AND w.exclude = 0 AND" + SqlParts.IN_RANGE)
    CalendarSummary getIncludedWalletSummary(int accountId, long start, long end);

    /**
     * Descriptions used before, for the form's suggestions.
     */
    @Query("SELECT DISTINCT note FROM trans WHERE note IS NOT NULL AND note != '' ORDER BY note")
    List<String> getNoteSuggestion();

    @Query(SqlParts.TRANS_SELECT + " WHERE t.account_id = :accountId AND" + SqlParts.IN_RANGE + SqlParts.TRANS_ORDER)
    List<Trans> getRecordFromDate(int accountId, long start, long end);

    @Query(SqlParts.SUMMARY_SELECT + " WHERE t.account_id = :accountId AND" + SqlParts.IN_RANGE)
    CalendarSummary getSummary(int accountId, long start, long end);

    @Query(SqlParts.TRANS_SELECT + " WHERE t.id = :id AND t.account_id = :accountId")
    LiveData<Trans> getTransById(int id, int accountId);

    @Query("SELECT * FROM trans WHERE id = :id")
    TransEntity getTransEntityById(int id);

    /**
     * The transfer whose fee record is feeId, or 0.
     */
    @Query("SELECT IFNULL((SELECT id FROM trans WHERE fee_id = :feeId LIMIT 1), 0)")
    int getTransIdByFeeId(int feeId);

    @Query(SqlParts.DAILY_SELECT + " WHERE t.account_id = :accountId AND" + SqlParts.IN_RANGE + SqlParts.DAILY_GROUP)
    List<DailyTrans> getTransaction(int accountId, long start, long end);

    @Insert
    void insertMedia(MediaEntity media);

    @Insert
    long insertTrans(TransEntity trans);


    @Update
    void updateTrans(TransEntity trans);

    /**
     * The search screen's filter: the text in the description or note (any record when empty),
     * the range [start, end), and, when their flags are set, the categories and the wallets (a
     * transfer counts for both of its wallets).
     */
    String SEARCH_FILTER = " WHERE t.account_id = :accountId"
            + " AND (:input = '' OR t.note LIKE '%' || :input || '%' OR t.memo LIKE '%' || :input || '%')"
            + " AND" + SqlParts.IN_RANGE
            + " AND (:byCategory = 0 OR t.category_id IN (:categoryIds))"
            + " AND (:byWallet = 0 OR t.wallet_id IN (:walletIds) OR t.transfer_wallet_id IN (:walletIds))";

    /**
     * The search screen's results (see SEARCH_FILTER), newest first.
     */
    @SuppressWarnings(RoomWarnings.QUERY_MISMATCH)
    @Query(SqlParts.TRANS_SELECT + SEARCH_FILTER + SqlParts.TRANS_ORDER)
    List<SearchTrans> searchTrans(int accountId, String input, long start, long end, boolean byCategory,
                                  List<Integer> categoryIds, boolean byWallet, List<Integer> walletIds);

    /**
     * Income and expense totals of the search screen's results, in the main currency.
     */
    @Query(SqlParts.SUMMARY_SELECT + SEARCH_FILTER)
    CalendarSummary getSearchSummary(int accountId, String input, long start, long end, boolean byCategory,
                                     List<Integer> categoryIds, boolean byWallet, List<Integer> walletIds);
}
