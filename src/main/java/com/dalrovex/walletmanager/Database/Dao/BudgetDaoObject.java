/*
 * Declares the budget data calls: budgets and their category links, spending totals, and the
 * records, daily figures and statistics behind a budget. Most queries describe a budget by three
 * id lists (categoryId, noSubcategoryCategoryId, subcategoryId) plus an account and a date range.
 * They return plain values rather than LiveData, so the results reflect the moment of the call.
 */
package com.dalrovex.walletmanager.Database.Dao;

import com.dalrovex.walletmanager.Database.Entity.BudgetCategoryEntity;
import com.dalrovex.walletmanager.Database.Entity.BudgetEntity;
import com.dalrovex.walletmanager.Model.Budget;
import com.dalrovex.walletmanager.Model.BudgetCategory;
import com.dalrovex.walletmanager.Model.BudgetCategoryName;
import com.dalrovex.walletmanager.Model.BudgetStats;
import com.dalrovex.walletmanager.Model.BudgetTrans;
import com.dalrovex.walletmanager.Model.DailyTrans;
import com.dalrovex.walletmanager.Model.Trans;

import java.util.List;

/**
 * Budget queries. Implemented by BudgetDaoObject_Impl, which holds the SQL; the database hands that
 * implementation out, so this interface carries no Room annotations.
 */
public interface BudgetDaoObject {

    void deleteBudget(int id);

    void deleteBudgetCategory(int id);

    void deleteCategoryBudgetSubcategoryById(int id);

    /**
     * Takes only the account and range, unlike getBudgetStats, which adds the three id lists; both
     * return BudgetStats, and getAllCategoryBudgetTrans pairs with getBudgetTrans in the same way.
     */
    List<BudgetStats> getAllCategoryBudgetStats(int accountId, long date, long dateTill);

    List<BudgetTrans> getAllCategoryBudgetTrans(int accountId, long date, long dateTill);

    Budget getBudgetById(int id);

    List<BudgetCategory> getBudgetCategoryByBudgetId(int budgetId);

    List<BudgetCategory> getBudgetCategoryByBudgetIdAndCategoryId(int budgetId, int categoryId);

    List<BudgetCategoryName> getBudgetCategoryName(int id);

    BudgetEntity getBudgetEntityById(int id);

    long getBudgetSpent(long start, long end, int type, int accountId);

    /**
     * Argument order differs between families: both getBudgetSpent overloads put start and end
     * first and accountId last, while the list queries below take accountId before date and
     * dateTill.
     */
    long getBudgetSpent(List<Integer> categoryId, List<Integer> noSubcategoryCategoryId,
                        List<Integer> subcategoryId, long start, long end, int type, int accountId);

    /**
     * getBudgetTrans, getDailyTransaction and getTransactionsFromDate share this exact parameter
     * list, so one budget's lists and range can be passed to each unchanged.
     */
    List<BudgetStats> getBudgetStats(List<Integer> categoryId, List<Integer> noSubcategoryCategoryId,
                                     List<Integer> subcategoryId, int accountId, long date, long dateTill);

    List<BudgetTrans> getBudgetTrans(List<Integer> categoryId, List<Integer> noSubcategoryCategoryId,
                                     List<Integer> subcategoryId, int accountId, long date, long dateTill);

    List<Budget> getBudgets(int accountId, int status);

    List<Budget> getBudgetsByPeriod(int accountId, List<Integer> period);

    List<DailyTrans> getDailyTransaction(List<Integer> categoryId, List<Integer> noSubcategoryCategoryId,
                                         List<Integer> subcategoryId, int accountId, long date, long dateTill);

    List<Trans> getTransactionsFromDate(List<Integer> categoryId, List<Integer> noSubcategoryCategoryId,
                                        List<Integer> subcategoryId, int accountId, long date, long dateTill);

    long insertBudget(BudgetEntity budget);

    void insertBudgetCategory(BudgetCategoryEntity budgetCategory);

    void updateBudget(BudgetEntity budget);
}
