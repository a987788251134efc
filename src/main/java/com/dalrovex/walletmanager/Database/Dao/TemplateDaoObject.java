/*
 * Keeps record templates per account. It inserts, updates and deletes rows, and reads them joined
 * with category and subcategory names. getTemplateLastOrdering gives the ordering value after the
 * current largest, and getTemplate sorts by ordering, then id. Because the category is joined with
 * a LEFT JOIN, a template whose category is gone still appears; its names come back null and its
 * type falls to 1.
 */
package com.dalrovex.walletmanager.Database.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.dalrovex.walletmanager.Database.Entity.TemplateEntity;
import com.dalrovex.walletmanager.Model.Template;

import java.util.List;

/**
 * Record templates.
 */
@Dao
public interface TemplateDaoObject {

    /**
     * Removes every template that uses the category.
     */
    @Query("DELETE FROM template WHERE category_id = :categoryId")
    void deleteTemplateByCategoryId(int categoryId);

    /**
     * Removes every template that uses the wallet.
     */
    @Query("DELETE FROM template WHERE wallet_id = :walletId")
    void deleteTemplateByWalletId(int walletId);

    /**
     * A template with its category's names; its type follows the category (income categories
     * give 0, others 1).
     */
    @Query("SELECT tp.id, tp.name, tp.note, tp.memo, tp.amount, tp.category_id AS categoryId, tp.subcategory_id AS subcategoryId,"
            + " tp.wallet_id AS walletId, CASE WHEN c.type = 1 THEN 0 ELSE 1 END AS type, c.name AS category,"
            + " c.default_category AS categoryDefault, sc.name AS subcategory, c.color, c.icon FROM template tp"
            + " LEFT JOIN category c ON tp.category_id = c.id LEFT JOIN subcategory sc ON tp.subcategory_id = sc.id WHERE tp.id = :id")
    Template getTemplateById(int id);

    /**
     * The raw row, as updateTemplate takes it.
     */
    @Query("SELECT * FROM template WHERE id = :id")
    TemplateEntity getTemplateEntityById(int id);

    /**
     * MAX over no rows is NULL, so an account without templates gets 0. If the largest ordering is
     * 4, the result is 5.
     */
    @Query("SELECT IFNULL(MAX(ordering) + 1, 0) FROM template WHERE account_id = :accountId")
    int getTemplateLastOrdering(int accountId);

    /**
     * Returns the new row id.
     */
    @Insert
    long insertTemplate(TemplateEntity template);

    /**
     * Writes every column of the entity.
     */
    @Update
    void updateTemplate(TemplateEntity template);

    /**
     * The account's templates in their order, with their categories' names, for the template
     * picker.
     */
    @Query("SELECT tp.id, tp.name, tp.note, tp.memo, tp.amount, tp.category_id AS categoryId, tp.subcategory_id AS subcategoryId,"
            + " tp.wallet_id AS walletId, CASE WHEN c.type = 1 THEN 0 ELSE 1 END AS type, c.name AS category,"
            + " c.default_category AS categoryDefault, sc.name AS subcategory, c.color, c.icon FROM template tp"
            + " LEFT JOIN category c ON tp.category_id = c.id LEFT JOIN subcategory sc ON tp.subcategory_id = sc.id"
            + " WHERE tp.account_id = :accountId ORDER BY tp.ordering, tp.id")
    LiveData<List<Template>> getTemplate(int accountId);

    /**
     * Removes one template by id.
     */
    @Query("DELETE FROM template WHERE id = :id")
    void deleteTemplate(int id);
}
