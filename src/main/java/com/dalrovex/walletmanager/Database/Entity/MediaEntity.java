/*
 * Room entity for the media table, linking a stored file path to a record by transId. Both are set
 * only through the constructor, and Room sets the generated id by setId.
 */
package com.dalrovex.walletmanager.Database.Entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A photo attached to a record.
 */
@Entity(tableName = "media")
public class MediaEntity {
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "path")
    private String path;
    /**
     * No foreign key is declared, so the table does not stop a row from pointing at a record id
     * that no longer exists.
     */
    @ColumnInfo(name = "trans_id")
    private int transId;

    public MediaEntity(String path, int transId) {
        this.path = path;
        this.transId = transId;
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

    public int getTransId() {
        return transId;
    }
}
