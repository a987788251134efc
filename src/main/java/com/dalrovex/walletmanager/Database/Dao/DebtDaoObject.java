package com.dalrovex.walletmanager.Database.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.dalrovex.walletmanager.Database.Entity.DebtEntity;
import com.dalrovex.walletmanager.Database.Entity.DebtMediaEntity;
import com.dalrovex.walletmanager.Database.Entity.DebtTransEntity;
import com.dalrovex.walletmanager.Database.Entity.TransEntity;
import com.dalrovex.walletmanager.Model.Currency;
import com.dalrovex.walletmanager.Model.Debt;

import java.util.List;

/**
 * Debts, their records and photos, and the wallet records that move a debt's money: the record
 * made with the debt itself has debt_trans_id 0, the others point at their debt record.
 */
@Dao
public interface DebtDaoObject {

    String DEBT_SELECT = "SELECT id, name, lender, color, amount, pay, lend_date AS lendDate, due_date AS dueDate, type, status FROM debt";

    /**
     * The wallet currency (with its rate) of the debt's wallet record of one debt record.
     */
    String RECORD_CURRENCY = "SELECT w.currency, cu.rate FROM trans t JOIN wallet w ON t.wallet_id = w.id"
            + " JOIN currency cu ON cu.code = w.currency AND cu.account_id = :accountId"
            + " WHERE t.debt_id = :debtId AND t.debt_trans_id = ";

    /**
     * The account's category with a built-in number, or 0; these are the debt categories.
     */
    String DEBT_CATEGORY = "SELECT IFNULL((SELECT id FROM category WHERE account_id = :accountId AND default_category = ";

    @Query("DELETE FROM debtTrans WHERE debt_id = :debtId")
    void deleteAllDebtTrans(int debtId);

    @Query("DELETE FROM trans WHERE debt_id = :debtId")
    void deleteAllTransaction(int debtId);

    @Query("DELETE FROM debt WHERE id = :id")
    void deleteDebt(int id);

    @Query("DELETE FROM debtTrans WHERE id = :id")
    void deleteDebtTrans(int id);

    @Query("DELETE FROM debtMedia WHERE path = :path")
    void deleteMedia(String path);

    @Query("DELETE FROM debtMedia WHERE debt_id = :debtId")
    void deleteMediaByDebtId(int debtId);

    @Query("DELETE FROM debtMedia WHERE debt_trans_id = :debtTransId")
    void deleteMediaByDebtTransId(int debtTransId);

    @Query("DELETE FROM trans WHERE debt_id = :debtId AND debt_trans_id = :debtTransId")
    void deleteTransactionByDebtTransId(int debtId, int debtTransId);

    /**
     * The debt records of a debt, newest first.
     */
    @Query("SELECT * FROM debtTrans WHERE debt_id = :debtId ORDER BY date_time DESC, id DESC")
    List<DebtTransEntity> getAllDebtTrans(int debtId);

    @Query(DEBT_SELECT + " WHERE account_id = :accountId ORDER BY due_date, id")
    List<Debt> getDebt(int accountId);

    @Query(DEBT_SELECT + " WHERE id = :id")
    Debt getDebtById(int id);

    @Query(DEBT_SELECT + " WHERE account_id = :accountId AND type = :type ORDER BY lend_date DESC, id DESC")
    List<Debt> getDebtByType(int accountId, int type);

    /**
     * The currency of the wallet the debt was recorded in, or null without a wallet record.
     */
    @Query(RECORD_CURRENCY + "0 LIMIT 1")
    Currency getDebtCurrency(int accountId, int debtId);

    @Query("SELECT * FROM debt WHERE id = :id")
    DebtEntity getDebtEntityById(int id);

    @Query(DEBT_SELECT + " WHERE account_id = :accountId AND status = :status ORDER BY lend_date DESC, id DESC")
    LiveData<List<Debt>> getDebtHistory(int accountId, int status);

    /**
     * The category of money borrowed.
     */
    @Query(DEBT_CATEGORY + "25 LIMIT 1), 0)")
    int getDebtId(int accountId);

    @Query("SELECT path FROM debtMedia WHERE debt_trans_id = :debtTransId ORDER BY id")
    List<String> getDebtMediaByTransId(int debtTransId);

    @Query("SELECT * FROM debtTrans WHERE debt_id = :debtId ORDER BY date_time DESC, id DESC")
    List<DebtTransEntity> getDebtTransByDebtId(int debtId);

    @Query(RECORD_CURRENCY + ":debtTransId LIMIT 1")
    Currency getDebtTransCurrency(int accountId, int debtId, int debtTransId);

    @Query("SELECT * FROM debtTrans WHERE id = :id")
    DebtTransEntity getDebtTransEntityById(int id);

    @Query("SELECT w.name FROM trans t JOIN wallet w ON t.wallet_id = w.id WHERE t.debt_id = :debtId AND t.debt_trans_id = :debtTransId LIMIT 1")
    String getDebtTransWallet(int debtId, int debtTransId);

    @Query("SELECT w.name FROM trans t JOIN wallet w ON t.wallet_id = w.id WHERE t.debt_id = :debtId AND t.debt_trans_id = 0 LIMIT 1")
    String getDebtWalletName(int debtId);

    @Query("SELECT * FROM debt WHERE id = :id")
    LiveData<DebtEntity> getLiveDebtById(int id);

    /**
     * The category of money lent.
     */
    @Query(DEBT_CATEGORY + "26 LIMIT 1), 0)")
    int getLoanId(int accountId);

    @Query("SELECT * FROM trans WHERE debt_id = :debtId AND debt_trans_id = 0 LIMIT 1")
    TransEntity getPrimaryTransactionByDebtId(int debtId);

    /**
     * The category of money received back on a loan.
     */
    @Query(DEBT_CATEGORY + "28 LIMIT 1), 0)")
    int getReceiveId(int accountId);

    /**
     * The category of money paid back on a debt.
     */
    @Query(DEBT_CATEGORY + "27 LIMIT 1), 0)")
    int getRepayId(int accountId);

    @Query("SELECT * FROM trans WHERE debt_id = :debtId AND debt_trans_id = :debtTransId LIMIT 1")
    TransEntity getTransactionFromDebtTransId(int debtId, int debtTransId);

    /**
     * The wallet records of the debt's records; the debt's own record (debt_trans_id 0) is not
     * one of them.
     */
    @Query("SELECT trans.* FROM trans JOIN debtTrans ON trans.debt_trans_id = debtTrans.id WHERE trans.debt_id = :debtId")
    List<TransEntity> getTransactionsByDebtId(int debtId);

    /**
     * The wallet of the debt's own record, or 0.
     */
    @Query("SELECT IFNULL((SELECT wallet_id FROM trans WHERE debt_id = :debtId AND debt_trans_id = 0 LIMIT 1), 0)")
    int getWalletIdByDebtId(int debtId);

    @Insert
    long insertDebt(DebtEntity debt);

    @Insert
    long insertDebtTrans(DebtTransEntity debtTrans);

    @Insert
    void insertMedia(DebtMediaEntity media);

    @Update
    void updateDebt(DebtEntity debt);

    @Update
    void updateDebtTrans(DebtTransEntity debtTrans);
}
