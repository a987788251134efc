/*
 * Expense tab of the category picker. It shows the expense categories and their subcategories as
 * one flat list filtered by the search text, highlights and scrolls to the caller's current
 * choice, and returns the tapped row as the activity result. The view model is taken from the
 * activity, so the selection, the search state and the scroll flag are shared with the other tab
 * and outlive this view. Both adapter callbacks end in pick.
 */
package com.dalrovex.walletmanager.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrovex.walletmanager.Adapter.CategoryPickerAdapter;
import com.dalrovex.walletmanager.Model.Category;
import com.dalrovex.walletmanager.Model.Subcategory;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.ViewModel.CategoryPickerViewModel;
import com.dalrovex.walletmanager.databinding.FragmentCategoryPickerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The expense tab of CategoryPickerActivity, as CategoryIncomePickerFragment is the income one:
 * returns the picked expense category or subcategory as "id", "subcategoryId", "name" and
 * "type" 1, then finishes the activity.
 */
public class CategoryExpensePickerFragment extends Fragment implements CategoryPickerAdapter.CategoryPickerListener {
    FragmentCategoryPickerBinding binding;
    CategoryPickerAdapter adapter;
    CategoryPickerViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity activity = requireActivity();
        viewModel = new ViewModelProvider(requireActivity()).get(CategoryPickerViewModel.class);
        binding = FragmentCategoryPickerBinding.inflate(inflater, container, false);
        // A missing extra gives 0, meaning nothing is preselected; the scroll loop below then does
        // nothing.
        viewModel.setId(activity.getIntent().getIntExtra("id", 0));
        viewModel.setSubcategoryId(activity.getIntent().getIntExtra("subcategoryId", 0));

        adapter = new CategoryPickerAdapter(activity);
        adapter.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);

        viewModel.inSearchMode.observe(getViewLifecycleOwner(), inSearch -> {
            binding.emptyTitleLabel.setVisibility(inSearch ? View.GONE : View.VISIBLE);
            binding.emptyImage.setVisibility(inSearch ? View.GONE : View.VISIBLE);
            binding.emptyDetailLabel.setText(inSearch ? R.string.search_result : R.string.empty_category_hint);
        });
        viewModel.expenseList.observe(getViewLifecycleOwner(), pair -> {
            List<Object> list = new ArrayList<>();
            // While the query or the category list is still null, the list stays empty and the
            // empty view shows.
            if (pair.first != null && pair.second != null) {
                // Matching is a case-insensitive prefix test. An empty query lists every category
                // with all of its subcategories, and "dr" matches "Drinks" but not "Soft drinks".
                String query = pair.first.toLowerCase();
                for (Category category : pair.second) {
                    // A category that matches shows with its matching subcategories; one that
                    // does not shows only above a subcategory that matches.
                    List<Object> subcategories = new ArrayList<>();
                    if (category.getSubcategoryCount() > 0) {
                        // The two strings are parallel lists. For example, ids "4,7" with names
                        // "Food • Drinks" give subcategory 4 "Food" and subcategory 7 "Drinks"
                        // after trimming. names needs at least as many entries as ids, because it
                        // is indexed up to the ids' length.
                        String[] ids = category.getSubcategoryIds().split(",");
                        String[] names = category.getSubcategory().split("•");
                        for (int i = 0; i < ids.length; i++) {
                            if (names[i].trim().toLowerCase().startsWith(query)) {
                                // Each subcategory row carries its category's localized name and
                                // its color; pick later joins the two names as
                                // "Category/Subcategory".
                                subcategories.add(new Subcategory(Integer.parseInt(ids[i]), category.getId(), names[i].trim(), category.getName(activity), category.getColor()));
                            }
                        }
                    }
                    if (category.getName(activity).toLowerCase().startsWith(query) || !subcategories.isEmpty()) {
                        list.add(category);
                        list.addAll(subcategories);
                    }
                }
            }
            adapter.setList(list);
            adapter.notifyDataSetChanged();
            // Runs only when a selection was passed in and no scroll has happened yet. Setting the
            // flag on the first match ends the loop, so later emissions, such as typing a search,
            // do not scroll again.
            for (int i = 0; i < list.size() && viewModel.getId() != 0 && !viewModel.hasScrolledToPosition; i++) {
                Object row = list.get(i);
                // With a subcategory selected, the target is the Subcategory row with that id;
                // otherwise it is the Category row with the selected id.
                if (viewModel.getSubcategoryId() != 0 ? row instanceof Subcategory && ((Subcategory) row).getId() == viewModel.getSubcategoryId()
                        : row instanceof Category && ((Category) row).getId() == viewModel.getId()) {
                    viewModel.hasScrolledToPosition = true;
                    binding.recyclerView.scrollToPosition(i);
                }
            }
            binding.emptyWrapper.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        });
        // The adapter keeps the selection apart from the list, so a change only needs a redraw.
        viewModel.id.observe(getViewLifecycleOwner(), value -> {
            adapter.setId(value);
            adapter.notifyDataSetChanged();
        });
        viewModel.subcategoryId.observe(getViewLifecycleOwner(), value -> {
            adapter.setSubcategoryId(value);
            adapter.notifyDataSetChanged();
        });
        return binding.getRoot();
    }

    @Override
    public void onCategorySelected(Category category) {
        pick(category.getId(), 0, category.getName(requireActivity()));
    }

    @Override
    public void onSubcategorySelected(Subcategory subcategory) {
        pick(subcategory.getCategoryId(), subcategory.getId(), subcategory.getCategoryName() + "/" + subcategory.getName());
    }

    private void pick(int id, int subcategoryId, String name) {
        Activity activity = requireActivity();
        // type 1 tells the caller that the pick came from the expense tab; subcategoryId is 0 for
        // a plain category pick.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("id", id).putExtra("subcategoryId", subcategoryId)
                .putExtra("name", name).putExtra("type", 1));
        activity.finish();
        // Called after finish, so the given animations play as the activity closes.
        activity.overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
    }
}
