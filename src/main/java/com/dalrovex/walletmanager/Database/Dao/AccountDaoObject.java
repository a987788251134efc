package com.dalrovex.walletmanager.Database.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Update;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.dalrovex.walletmanager.Database.Entity.AccountEntity;
import com.dalrovex.walletmanager.Model.Account;

import java.util.List;

/**
 * Accounts and the account's total balance.
 */
@Dao
public interface AccountDaoObject {

    /**
     * The balance of one account's wallets (its initial amounts and moves), as the balance
     * queries count it, for the account a.
     */
    String ACCOUNT_BALANCE = "IFNULL((SELECT SUM(ROUND(w.initial_amount * cu.rate)) FROM wallet w"
            + " LEFT JOIN currency cu ON cu.code = w.currency AND cu.account_id = w.account_id"
            + " WHERE w.account_id = a.id AND w.deleted = 0 AND w.exclude = 0 AND w.archive = 0), 0)"
            + " + IFNULL((SELECT SUM(ROUND(mv.amount * cu.rate)) FROM " + SqlParts.MOVES + " mv JOIN wallet w ON mv.wallet_id = w.id"
            + " LEFT JOIN currency cu ON cu.code = w.currency AND cu.account_id = w.account_id"
            + " WHERE w.account_id = a.id AND w.deleted = 0 AND w.exclude = 0 AND w.archive = 0";

    /**
     * Runs a pragma such as a WAL checkpoint.
     */
    @RawQuery
    int checkpoint(SupportSQLiteQuery query);

    @Query("DELETE FROM account WHERE id = :id")
    void deleteAccount(int id);

    /**
     * Every account with its balance before date, in the accounts' order.
     */
    @Query("SELECT a.id, a.name, a.currency, a.currency_symbol AS currencySymbol, " + ACCOUNT_BALANCE
            + " AND mv.date_time < :date), 0) AS balance FROM account a ORDER BY a.ordering, a.id")
    LiveData<List<Account>> getAccount(long date);

    @Query("SELECT a.id, a.name, a.currency, a.currency_symbol AS currencySymbol, " + ACCOUNT_BALANCE
            + "), 0) AS balance FROM account a WHERE a.id = :accountId")
    LiveData<Account> getAccountById(int accountId);

    @Query("SELECT * FROM account ORDER BY ordering, id")
    List<AccountEntity> getAllAccountEntity();

    /**
     * The account's total balance before date, in its main currency.
     */
    @Query(SqlParts.BALANCE_SELECT)
    LiveData<Long> getBalance(int accountId, long date);

    @Query("SELECT * FROM account WHERE id = :id")
    AccountEntity getEntityById(int id);

    /**
     * After a restore, drops the photo rows whose record is not in the restored database.
     */
    @Query("DELETE FROM media WHERE trans_id NOT IN (SELECT id FROM trans)")
    void restoreMedia();

    @Update
    void updateAccount(AccountEntity account);

    @Query("UPDATE account SET ordering = :ordering WHERE id = :id")
    void updateAccountOrdering(int ordering, int id);

    /**
     * The ordering a new account takes, after the last one.
     */
    @Query("SELECT IFNULL(MAX(ordering) + 1, 0) FROM account")
    int getAccountLastOrdering();

    /**
     * A new account; returns its id.
     */
    @Insert
    long insertAccount(AccountEntity account);
}
