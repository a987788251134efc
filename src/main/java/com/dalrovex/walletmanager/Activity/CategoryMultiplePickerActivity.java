/*
 * Builds a flat row list from the view model's category list and shows it with a check mark beside
 * each row found in the view model's selectedBudgetCategory. The list and the selection are two
 * LiveData values of one view model. A new list rebuilds the rows, while a new selection only
 * redraws them. A tapped row is handed to the view model as a BudgetCategory, and Done copies the
 * selection into the result intent with a label made by the view model. On a fresh start the
 * selection comes from the launching intent; after a recreation the view model keeps it.
 */
package com.dalrovex.walletmanager.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.Model.BudgetCategory;
import com.dalrovex.walletmanager.Model.Category;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.ViewModel.CategoryMultiplePickerViewModel;
import com.dalrovex.walletmanager.databinding.ListCategoryMultipleBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the categories and subcategories a budget covers: the "All categories" row, then each
 * expense category followed by its subcategories. The "budgetCategory" extra holds the current
 * selection; Done returns the saved form of the selection ("budgetCategory") and its label
 * ("categoryName").
 */
public class CategoryMultiplePickerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shared by onCreate, onClick and the view holders, which read the current selection straight
     * from it while binding.
     */
    CategoryMultiplePickerViewModel viewModel;
    RecyclerView recyclerView;
    /**
     * Holds the rows built by getRows; its holders read the selection from viewModel each time
     * they bind.
     */
    PickerAdapter adapter;

    /**
     * Done, Up and back all leave through here, so each plays the same exit animation.
     */
    private void close() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
    }

    /**
     * One row per category and per subcategory, after the "All categories" row (category null).
     */
    private List<Row> getRows(List<Category> categories) {
        List<Row> rows = new ArrayList<>();
        // A null category with subcategory 0 gives the All categories row the id pair 0/0, which
        // is the pair bind matches its selection against.
        rows.add(new Row(null, 0, null));
        for (Category category : categories) {
            rows.add(new Row(category, 0, null));
            if (category.getSubcategoryCount() > 0) {
                // The ids and names are parallel lists. With ids "3,7" and names "Fuel•Parking"
                // this adds rows (category, 3, "Fuel") and (category, 7, "Parking"). The names
                // string must split into at least as many parts as the ids, and each id must be an
                // integer, or this throws.
                String[] ids = category.getSubcategoryIds().split(",");
                String[] names = category.getSubcategory().split("•");
                for (int i = 0; i < ids.length; i++) {
                    rows.add(new Row(category, Integer.parseInt(ids[i]), names[i]));
                }
            }
        }
        return rows;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.saveLabel) {
            // Copied into an ArrayList because putParcelableArrayListExtra takes that type; the
            // same copy goes to getName, so the label matches what is returned.
            ArrayList<BudgetCategory> selected = new ArrayList<>(viewModel.getSelectedBudgetCategory());
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("budgetCategory", selected);
            intent.putExtra("categoryName", viewModel.getName(this, selected));
            setResult(RESULT_OK, intent);
            close();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_multiple_picker);
        viewModel = new ViewModelProvider(this).get(CategoryMultiplePickerViewModel.class);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.category);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        findViewById(R.id.saveLabel).setOnClickListener(this);

        adapter = new PickerAdapter();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(adapter);

        // Each new category list replaces all rows, and bind reads the selection again, so the
        // checks follow the new rows.
        viewModel.list.observe(this, categories -> adapter.setRows(getRows(categories)));
        // A selection change may move a check on any row, so every row is redrawn rather than one.
        viewModel.selectedBudgetCategory.observe(this, selected -> adapter.notifyDataSetChanged());

        // After a recreation the view model still holds the list and the user's selection.
        if (savedInstanceState == null) {
            List<BudgetCategory> selected = getIntent().getParcelableArrayListExtra("budgetCategory");
            // A caller without the extra starts from an empty selection.
            viewModel.populateData(selected == null ? new ArrayList<>() : selected);
        }

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                close();
            }
        });

        // API 35 draws apps edge to edge, so the content view is padded by the system bars and any
        // display cutout; returning CONSUMED stops the same insets reaching its children.
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, insets) -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return WindowInsetsCompat.CONSUMED;
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each start, including a return from the background, not only on creation.
        PasscodeActivity.askAfterBackground(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        close();
        return true;
    }

    /**
     * A row of the picker: a category (subcategoryId 0), one of its subcategories, or "All
     * categories" when category is null.
     */
    private static class Row {
        final Category category;
        final int subcategoryId;
        final String subcategory;

        Row(Category category, int subcategoryId, String subcategory) {
            this.category = category;
            this.subcategoryId = subcategoryId;
            this.subcategory = subcategory;
        }

        int getCategoryId() {
            // 0 is the category id of the All categories row, matching the form onClick writes for
            // it.
            return category == null ? 0 : category.getId();
        }
    }

    private class PickerAdapter extends RecyclerView.Adapter<PickerAdapter.ViewHolder> {
        List<Row> rows = new ArrayList<>();

        @SuppressLint("NotifyDataSetChanged")
        void setRows(List<Row> rows) {
            this.rows = rows;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bind(rows.get(position));
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ListCategoryMultipleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ListCategoryMultipleBinding binding;

            ViewHolder(ListCategoryMultipleBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            void bind(Row row) {
                // Category rows carry subcategoryId 0, so any other value marks a subcategory row.
                boolean isSubcategory = row.subcategoryId != 0;
                if (row.category == null) {
                    binding.categoryLabel.setText(R.string.all_category);
                    binding.imageView.setImageResource(R.drawable.all);
                    ViewUtil.setBackgroundTint(binding.colorView, Color.GRAY);
                } else if (isSubcategory) {
                    binding.categoryLabel.setText(row.subcategory);
                } else {
                    binding.categoryLabel.setText(row.category.getName(CategoryMultiplePickerActivity.this));
                    binding.imageView.setImageResource(DataUtil.getCategoryIcons().get(row.category.getIcon()));
                    ViewUtil.setBackgroundTint(binding.colorView, Color.parseColor(row.category.getColor()));
                }
                // Subcategory rows keep the icon's room empty, so they stand indented under their
                // category.
                binding.colorView.setVisibility(isSubcategory ? View.INVISIBLE : View.VISIBLE);
                binding.imageView.setVisibility(isSubcategory ? View.INVISIBLE : View.VISIBLE);
                // The inactive marker can show only on top-level category rows, never on
                // subcategories or on All categories.
                binding.deleteLabel.setVisibility(row.category != null && !isSubcategory && row.category.isInactive() ? View.VISIBLE : View.GONE);

                boolean selected = false;
                // A row is checked when some BudgetCategory has both its category id and its
                // subcategory id. The row for category 5 matches (5, 0), its subcategory 3 matches
                // (5, 3), and All categories matches (0, 0).
                List<BudgetCategory> selection = viewModel.selectedBudgetCategory.getValue();
                if (selection != null) {
                    for (BudgetCategory budgetCategory : selection) {
                        if (budgetCategory.getCategoryId() == row.getCategoryId() && budgetCategory.getSubcategoryId() == row.subcategoryId) {
                            selected = true;
                            break;
                        }
                    }
                }
                binding.doneImage.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
                // The listener is set on each bind, but onClick looks the row up by position at
                // tap time, so a recycled holder acts on the row it now shows.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Passes the row's category id, its subcategory id, a scope of 0 for All
                // categories or 1 otherwise, and whether the row is a category or All categories
                // row rather than a subcategory.
                Row row = rows.get(getLayoutPosition());
                // "All categories" is kept in its saved form (scope 0); the others as picked rows.
                viewModel.appendOrRemoveBudgetCategory(new BudgetCategory(row.getCategoryId(), row.subcategoryId, row.category == null ? 0 : 1), row.subcategoryId == 0);
            }
        }
    }
}
