/*
 * Lists income categories and their subcategories for picking, filters them by a search prefix,
 * and returns the chosen row to the host picker activity as a result. Data arrives through the
 * activity-scoped CategoryPickerViewModel: incomeList delivers a pair of search text and
 * categories, and its observer flattens them into one list of Category and Subcategory rows for
 * CategoryPickerAdapter. The id and subcategoryId read from the launching intent mark the current
 * selection in the adapter and drive a one-time scroll to it. The adapter calls back
 * onCategorySelected or onSubcategorySelected, which put the chosen ids and name into a RESULT_OK
 * intent and finish the activity.
 */
package com.dalrovex.walletmanager.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrovex.walletmanager.Activity.CategoryPickerActivity;
import com.dalrovex.walletmanager.Adapter.CategoryPickerAdapter;
import com.dalrovex.walletmanager.Model.Category;
import com.dalrovex.walletmanager.Model.Subcategory;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.ViewModel.CategoryPickerViewModel;
import com.dalrovex.walletmanager.databinding.FragmentCategoryPickerBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategoryIncomePickerFragment extends Fragment implements CategoryPickerAdapter.CategoryPickerListener {
    /**
     * Set on attach and cleared on detach. The observers and both selection callbacks use it for
     * category names, the result intent and finishing.
     */
    CategoryPickerActivity activity;
    CategoryPickerAdapter adapter;

    FragmentCategoryPickerBinding binding;

    CategoryPickerViewModel viewModel;

    /**
     * Both onAttach overloads cast the host, so hosting this fragment in any activity other than
     * CategoryPickerActivity throws ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (CategoryPickerActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (CategoryPickerActivity) context;
    }

    /**
     * A whole category was chosen, so subcategoryId is returned as 0. The name comes from
     * getName(activity), which needs the fragment to be attached.
     */
    @Override
    public void onCategorySelected(Category category) {
        int id = category.getId();
        int subcategoryId = 0;
        String name = category.getName(activity);

        Intent intent = new Intent();

        intent.putExtra("id", id);
        intent.putExtra("subcategoryId", subcategoryId);
        intent.putExtra("name", name);

        intent.putExtra("type", 0);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        // Runs after finish so that the exit uses these animations instead of the default
        // transition.
        activity.overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The ViewModel is scoped to the activity, not the fragment, so hasScrolledToPosition and
        // the selection survive this view being recreated.
        viewModel = new ViewModelProvider(activity).get(CategoryPickerViewModel.class);
        binding = FragmentCategoryPickerBinding.inflate(LayoutInflater.from(activity),container,false);

        // A missing extra gives 0, and the scroll-to-selection step below treats an id of 0 as
        // nothing selected.
        viewModel.setId(activity.getIntent().getIntExtra("id",0));
        viewModel.setSubcategoryId(activity.getIntent().getIntExtra("subcategoryId",0));


        adapter = new CategoryPickerAdapter(activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.recyclerView.setAdapter(adapter);

        adapter.setListener(this);

        // While searching, the empty state hides its title and image and swaps its detail text to
        // the search-result string.
        viewModel.inSearchMode.observe(getViewLifecycleOwner(), inSearch -> {
            binding.emptyTitleLabel.setVisibility(inSearch ? View.GONE : View.VISIBLE);
            binding.emptyImage.setVisibility(inSearch ? View.GONE : View.VISIBLE);
            binding.emptyDetailLabel.setText(inSearch ? R.string.search_result : R.string.empty_category_hint);
        });

        // pair.first is the search text and pair.second is the category list. Rows are rebuilt
        // from scratch on every emission.
        viewModel.incomeList.observe(getViewLifecycleOwner(),pair  -> {
            // Skips the update if it arrives after onDetach has set activity to null.
            if (activity == null)
                return;
            List<Object> list = new ArrayList<>();

            // If either half of the pair is null, the list stays empty and the empty wrapper is
            // shown.
            if (pair.first != null && pair.second != null) {
                for (Category category : pair.second) {
                    if (!pair.first.isEmpty()) {
                        List<String> subcategoriesId = new ArrayList<>();
                        List<String> subcategoriesName = new ArrayList<>();

                        // Names are split on "•" and ids on ",", and the two lists are paired by
                        // index. Categories with no subcategories leave both lists empty, so the
                        // loops below add nothing.
                        if (category.getSubcategoryCount() > 0) {
                            subcategoriesName = Arrays.asList(category.getSubcategory().split("•"));
                            subcategoriesId = Arrays.asList(category.getSubcategoryIds().split(","));
                        }
                        // Matching is a case-insensitive prefix test. A matching category is
                        // always added, but only its subcategories that also start with the query
                        // follow it.
                        if (category.getName(activity).toLowerCase().startsWith(pair.first.toLowerCase())) {
                            list.add(category);
                            for (int i=0;i<subcategoriesId.size();i++) {
                                if (subcategoriesName.get(i).toLowerCase().trim().startsWith(pair.first.toLowerCase())) {
                                    list.add(new Subcategory(Integer.parseInt(subcategoriesId.get(i)), category.getId(), subcategoriesName.get(i).trim(), category.getName(activity), category.getColor()));
                                }
                            }
                        } else {
                            // count tracks how many subcategories of this category matched, so the
                            // parent can be slotted in ahead of them.
                            int count = 0;
                            for (int i=0;i<subcategoriesId.size();i++) {
                                if (subcategoriesName.get(i).toLowerCase().trim().startsWith(pair.first.toLowerCase())) {
                                    list.add(new Subcategory(Integer.parseInt(subcategoriesId.get(i)), category.getId(), subcategoriesName.get(i).trim(), category.getName(activity), category.getColor()));
                                    count++;
                                }
                            }
                            // Show the parent category above its matching subcategories
                            if (count >= 1) {
                                // Example: with 5 rows already listed and 2 matching subcategories
                                // appended, size is 7 and the category is inserted at 5, just
                                // before those two.
                                list.add(list.size() - count, category);
                            }
                        }
                    } else {
                        // With no search text, every category is listed, followed by all of its
                        // subcategories in split order.
                        list.add(category);
                        if (category.getSubcategoryCount() > 0) {
                            String[] subcategoryId = category.getSubcategoryIds().split(",");
                            String[] subcategoryName = category.getSubcategory().split("•");
                            for (int j=0;j < subcategoryId.length;j++) {
                                list.add(new Subcategory(Integer.parseInt(subcategoryId[j]), category.getId(), subcategoryName[j].trim(), category.getName(activity), category.getColor()));
                            }
                        }
                    }
                }
            }

            adapter.setList(list);
            adapter.notifyDataSetChanged();

            // Looks for the row of the current selection, but only when a category id was passed
            // in.
            if (viewModel.getId() != 0) {
                int selectedPosition = -1;
                for (int i=0;i<list.size();i++) {
                    Object object = list.get(i);
                    // When a subcategory id is set, Subcategory rows match on their own id. Every
                    // other row matches only if it is a Category with the selected category id.
                    // The first match wins.
                    if (viewModel.getSubcategoryId() != 0 && object instanceof Subcategory
                            ? ((Subcategory) object).getId() == viewModel.getSubcategoryId()
                            : object instanceof Category && ((Category) object).getId() == viewModel.getId()){
                        selectedPosition = i;
                        break;
                    }
                }
                if (selectedPosition != -1) {
                    // Scrolls only on the first list that contains the selection, so later search
                    // updates don't jump the list back.
                    if (!viewModel.hasScrolledToPosition){
                        viewModel.hasScrolledToPosition = true;
                        binding.recyclerView.scrollToPosition(selectedPosition);
                    }
                }
            }

            binding.emptyWrapper.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        });

        // The adapter uses these ids to mark the selected row, so a full refresh follows each
        // change.
        viewModel.id.observe(getViewLifecycleOwner(), value -> {
            adapter.setId(value);
            adapter.notifyDataSetChanged();
        });

        viewModel.subcategoryId.observe(getViewLifecycleOwner(),value -> {
            adapter.setSubcategoryId(value);
            adapter.notifyDataSetChanged();
        });

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that list updates arriving after detach are skipped by the observer's null
        // check.
        activity = null;
    }

    @Override
    public void onSubcategorySelected(Subcategory subcategory) {
        int id = subcategory.getCategoryId();
        int subcategoryId = subcategory.getId();
        String name = subcategory.getCategoryName() + "/" + subcategory.getName();

        Intent intent = new Intent();


        intent.putExtra("id", id);
        intent.putExtra("subcategoryId", subcategoryId);
        intent.putExtra("name", name);

        intent.putExtra("type", 0);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
    }
}
