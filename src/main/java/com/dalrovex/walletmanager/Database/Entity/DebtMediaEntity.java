/*
 * Room entity for the debtMedia table, storing a file path with the debt id and debt record id it
 * belongs to. Every field but the id is set only by the constructor.
 */
package com.dalrovex.walletmanager.Database.Entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A photo attached to a debt record.
 */
@Entity(tableName = "debtMedia")
public class DebtMediaEntity {
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "path")
    private String path;
    /**
     * Both ids are kept on each row, and the class does not check that the record belongs to the
     * debt.
     */
    @ColumnInfo(name = "debt_id")
    private int debtId;
    @ColumnInfo(name = "debt_trans_id")
    private int debtTransId;

    public DebtMediaEntity(String path, int debtId, int debtTransId) {
        this.path = path;
        this.debtId = debtId;
        this.debtTransId = debtTransId;
    }

    public int getDebtId() {
        return debtId;
    }

    public int getDebtTransId() {
        return debtTransId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }
}
