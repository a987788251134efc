package com.dalrovex.walletmanager.Database.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.dalrovex.walletmanager.Database.Entity.CategoryEntity;
import com.dalrovex.walletmanager.Database.Entity.SubcategoryEntity;
import com.dalrovex.walletmanager.Model.CalendarSummary;
import com.dalrovex.walletmanager.Model.Category;
import com.dalrovex.walletmanager.Model.DailyTrans;
import com.dalrovex.walletmanager.Model.Trans;

import java.util.List;

/**
 * Categories (type 1 income, 2 expense) and their subcategories. Built-in categories are told
 * apart by default_category; numbers from 25 up are the debt categories, which the debt screens
 * use and the category lists leave out.
 */
@Dao
public interface CategoryDaoObject {

    /**
     * The built-in transfer fee category's number (see AppDatabaseObject's default rows).
     */
    int FEE_CATEGORY = 12;

    /**
     * Categories with their subcategories (in their order) folded into one row each.
     */
    String CATEGORY_SELECT = "SELECT c.id, c.name, c.color, c.icon, c.type, c.default_category AS categoryDefault,"
            + " GROUP_CONCAT(sc.name, '•') AS subcategory, GROUP_CONCAT(sc.id) AS subcategoryIds, COUNT(sc.id) AS subcategoryCount"
            + " FROM category c LEFT JOIN (SELECT * FROM subcategory ORDER BY ordering, id) sc ON sc.category_id = c.id";

    String CATEGORY_LIST = CATEGORY_SELECT
            + " WHERE c.type = :type AND c.deleted = :deleted AND c.account_id = :accountId AND c.default_category < 25"
            + " GROUP BY c.id ORDER BY c.ordering, c.id";

    /**
     * Hides the category from the lists; its records keep it.
     */
    @Query("UPDATE category SET deleted = 1 WHERE id = :id")
    void deleteCategoryById(int id);

    @Query(CATEGORY_LIST)
    List<Category> fetchCategory(int type, int deleted, int accountId);

    /**
     * The named categories of the account, deleted ones included.
     */
    @Query(CATEGORY_SELECT + " WHERE c.account_id = :accountId AND c.id IN (:ids) GROUP BY c.id ORDER BY c.ordering, c.id")
    List<Category> fetchCategoryByIds(int accountId, List<Integer> ids);

    @Query(CATEGORY_LIST)
    LiveData<List<Category>> getCategory(int type, int deleted, int accountId);

    @Query("SELECT * FROM category WHERE id = :id")
    CategoryEntity getCategoryEntityById(int id);

    /**
     * The ordering a new category of this type takes, after the last one.
     */
    @Query("SELECT IFNULL(MAX(ordering) + 1, 0) FROM category WHERE account_id = :accountId AND type = :type")
    int getCategoryLastOrdering(int accountId, int type);

    @Query(SqlParts.DAILY_SELECT + " WHERE t.account_id = :accountId AND t.category_id = :categoryId AND"
            + SqlParts.IN_RANGE + SqlParts.DAILY_GROUP)
    List<DailyTrans> getDailyTrans(int accountId, int categoryId, long start, long end);

    /**
     * The account's built-in transfer fee category, or 0.
     */
    @Query("SELECT IFNULL((SELECT id FROM category WHERE account_id = :accountId AND default_category = " + FEE_CATEGORY
            + " AND deleted = 0 ORDER BY id LIMIT 1), 0)")
    int getDefaultFeeCategoryId(int accountId);

    /**
     * Any transfer fee category of the account, a deleted one included, or 0.
     */
    @Query("SELECT IFNULL((SELECT id FROM category WHERE account_id = :accountId AND default_category = " + FEE_CATEGORY
            + " ORDER BY deleted, id LIMIT 1), 0)")
    int getFeeCategoryId(int accountId);

    @Query("SELECT * FROM subcategory WHERE id = :id")
    SubcategoryEntity getSubcategoryEntityById(int id);

    @Query("SELECT IFNULL(MAX(ordering) + 1, 0) FROM subcategory WHERE category_id = :categoryId")
    int getSubcategoryLastOrdering(int categoryId);

    @Query(SqlParts.SUMMARY_SELECT + " WHERE t.account_id = :accountId AND t.category_id = :categoryId AND" + SqlParts.IN_RANGE)
    CalendarSummary getSummary(long start, long end, int accountId, int categoryId);

    @Query(SqlParts.TRANS_SELECT + " WHERE t.account_id = :accountId AND t.category_id = :categoryId AND"
            + SqlParts.IN_RANGE + SqlParts.TRANS_ORDER)
    List<Trans> getTransFromDate(int accountId, int categoryId, long start, long end);

    @Insert
    long insertCategory(CategoryEntity category);

    @Insert
    long insertSubcategory(SubcategoryEntity subcategory);

    @Update
    void updateCategory(CategoryEntity category);

    @Query("UPDATE category SET ordering = :ordering WHERE id = :id")
    void updateCategoryOrdering(int ordering, int id);

    @Update
    void updateSubcategory(SubcategoryEntity subcategory);

    /**
     * The subcategories of a category in their order, for the screen that manages them.
     */
    @Query("SELECT * FROM subcategory WHERE category_id = :categoryId ORDER BY ordering, id")
    LiveData<List<SubcategoryEntity>> getSubcategories(int categoryId);

    /**
     * Removes a subcategory; records that named it show their category alone.
     */
    @Query("DELETE FROM subcategory WHERE id = :id")
    void deleteSubcategoryById(int id);

    @Query("UPDATE subcategory SET ordering = :ordering WHERE id = :id")
    void updateSubcategoryOrdering(int ordering, int id);
}
