/*
 * Stores repeating records and reads them back joined with their category, subcategory and wallet
 * names. Reads come either as LiveData for screens or as plain lists and rows. fetchRecurring()
 * reads the rows of every account. updateRecurringUpdateTime stores, per row, the time up to which
 * records have been written. Deletes can target one row or every row tied to a category or a
 * wallet.
 */
package com.dalrovex.walletmanager.Database.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.dalrovex.walletmanager.Database.Entity.RecurringEntity;
import com.dalrovex.walletmanager.Model.Recurring;

import java.util.List;

/**
 * Repeating records with their schedules.
 */
@Dao
public interface RecurringDaoObject {

    /**
     * The LEFT JOINs keep a repeating record even when its category, subcategory or wallet row is
     * gone; the joined names and color then come back null. Color comes from the category, and
     * walletExcluded comes from the wallet's exclude flag.
     */
    String RECURRING_SELECT = "SELECT r.id, r.note, r.memo, c.color, r.date_time AS dateTime, r.until_time AS untilTime,"
            + " r.last_update_time AS lastUpdateTime, r.amount, w.currency, r.type, r.increment, r.is_future AS isFuture,"
            + " r.recurring_type AS recurringType, r.repeat_type AS repeatType, r.repeat_date AS repeatDate,"
            + " r.category_id AS categoryId, c.name AS category, c.default_category AS categoryDefault, c.icon,"
            + " sc.name AS subcategory, r.subcategory_id AS subcategoryId, r.wallet_id AS walletId, r.account_id AS accountId,"
            + " w.name AS wallet, w.exclude AS walletExcluded FROM recurring r LEFT JOIN category c ON r.category_id = c.id"
            + " LEFT JOIN subcategory sc ON r.subcategory_id = sc.id LEFT JOIN wallet w ON r.wallet_id = w.id";

    /**
     * Removes the row by id; the joined category and wallet rows are not touched.
     */
    @Query("DELETE FROM recurring WHERE id = :id")
    void deleteRecurring(int id);

    /**
     * Removes every repeating record tied to the category.
     */
    @Query("DELETE FROM recurring WHERE category_id = :categoryId")
    void deleteRecurringByCategoryId(int categoryId);

    /**
     * Removes every repeating record tied to the wallet.
     */
    @Query("DELETE FROM recurring WHERE wallet_id = :walletId")
    void deleteRecurringByWalletId(int walletId);

    /**
     * Every account's repeating records, for the worker that writes their due records.
     */
    @Query(RECURRING_SELECT + " ORDER BY r.id")
    List<Recurring> fetchRecurring();

    /**
     * Plain list for one account, ordered by id like the other reads.
     */
    @Query(RECURRING_SELECT + " WHERE r.account_id = :accountId ORDER BY r.id")
    List<Recurring> fetchRecurring(int accountId);

    /**
     * LiveData form of the same account query.
     */
    @Query(RECURRING_SELECT + " WHERE r.account_id = :accountId ORDER BY r.id")
    LiveData<List<Recurring>> getRecurring(int accountId);

    @Query("SELECT * FROM recurring WHERE id = :id")
    RecurringEntity getRecurringEntity(int id);

    /**
     * The returned long is the new row id.
     */
    @Insert
    long insetRecurring(RecurringEntity recurring);

    /**
     * Writes every column of the entity, so fields not set on it are overwritten too.
     */
    @Update
    void updateRecurring(RecurringEntity recurring);

    /**
     * Notes that the records up to time have been written.
     */
    @Query("UPDATE recurring SET last_update_time = :time WHERE id = :id")
    void updateRecurringUpdateTime(long time, int id);

    /**
     * One repeating record with its names, for its detail screen.
     */
    @Query(RECURRING_SELECT + " WHERE r.id = :id")
    LiveData<Recurring> getRecurringById(int id);

    /**
     * Same row as getRecurringById, but read once instead of observed.
     */
    @Query(RECURRING_SELECT + " WHERE r.id = :id")
    Recurring fetchRecurringById(int id);
}
