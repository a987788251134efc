/*
 * Room entity for the goalTrans table, one row per change to a goal with amount, date, goal id,
 * type and note. Room builds it through the five-argument constructor and sets the id by setId.
 */
package com.dalrovex.walletmanager.Database.Entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * An amount added to or taken from a goal's savings.
 */
@Entity(tableName = "goalTrans")
public class GoalTransEntity {
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * The amount is kept as given, not checked for sign or zero.
     */
    @ColumnInfo(name = "amount")
    private long amount;
    @ColumnInfo(name = "date_time")
    private Date dateTime;
    /**
     * goalId has no setter, while every other column can be edited in place.
     */
    @ColumnInfo(name = "goal_id")
    private int goalId;
    /**
     * type is an int stored as given; its value is not checked here.
     */
    @ColumnInfo(name = "type")
    private int type;
    @ColumnInfo(name = "note")
    private String note;

    public GoalTransEntity(long amount, Date dateTime, int goalId, int type, String note) {
        this.amount = amount;
        this.dateTime = dateTime;
        this.goalId = goalId;
        this.type = type;
        this.note = note;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public Date getDateTime() {
        return dateTime;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

    public int getGoalId() {
        return goalId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
