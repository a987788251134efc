package com.dalrovex.walletmanager.Database.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.dalrovex.walletmanager.Database.Entity.CurrencyEntity;
import com.dalrovex.walletmanager.Model.Currencies;

import java.util.List;

/**
 * The currencies of an account and their rates against its main currency.
 */
@Dao
public interface CurrencyDaoObject {

    @Query("DELETE FROM currency WHERE id = :id")
    void deleteCurrency(int id);

    /**
     * The account's currencies, its main currency first.
     */
    @Query("SELECT cu.id, a.currency AS mainCurrency, cu.code AS subCurrency, cu.rate FROM currency cu"
            + " JOIN account a ON cu.account_id = a.id WHERE cu.account_id = :accountId"
            + " ORDER BY cu.code = a.currency DESC, cu.id")
    LiveData<List<Currencies>> getCurrencies(int accountId);

    @Query("SELECT * FROM currency WHERE account_id = :accountId AND code = :code ORDER BY id LIMIT 1")
    CurrencyEntity getCurrencyEntityByCode(int accountId, String code);

    @Query("SELECT * FROM currency WHERE id = :id")
    CurrencyEntity getCurrencyEntityById(int id);

    /**
     * The rate of code against the account's main currency; 0 when the account has no such row.
     */
    @Query("SELECT IFNULL((SELECT rate FROM currency WHERE account_id = :accountId AND code = :code ORDER BY id LIMIT 1), 0)")
    float getCurrencyRate(int accountId, String code);

    @Insert
    long insertCurrency(CurrencyEntity currency);

    @Update
    void updateCurrency(CurrencyEntity currency);
}
