/*
 * Shows one type of category at a time from the view model's two live lists, and saves the
 * adapter's order back through the view model. Both lists are observed for the whole life of the
 * screen, but each observer draws only while its type is the one shown. A tab change first saves
 * the current order, then switches type and draws the other list's current value. The add, edit
 * and subcategory screens are started with the current type or the chosen category's values as
 * extras, and a delete waits for a confirm dialog.
 */
package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.dalrovex.walletmanager.Adapter.CategoryAdapter;
import com.dalrovex.walletmanager.Model.Category;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.ViewModel.CategoryViewModel;
import com.dalrovex.walletmanager.Widget.SwipeAndDragViewHelper;
import com.dalrovex.walletmanager.databinding.FragmentCategoryBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages the categories of the current account, expense and income in two tabs: add, edit,
 * delete, drag to reorder, and open one to manage its subcategories. A new order is saved when
 * the tab changes or the screen pauses.
 */
public class CategoryActivity extends AppCompatActivity implements CategoryAdapter.CategoryListener, TabLayout.OnTabSelectedListener {

    /**
     * Bound to the included category list layout, which holds the list and its empty hint.
     */
    FragmentCategoryBinding binding;
    CategoryViewModel viewModel;
    CategoryAdapter adapter;

    /**
     * 2 expense (the first tab) or 1 income, as the categories store it.
     */
    private int type = 2;

    /**
     * The live list that matches type; onTabSelected reads its current value to draw at once.
     */
    private LiveData<List<Category>> getShownList() {
        return type == 2 ? viewModel.expenseList : viewModel.incomeList;
    }

    /**
     * Null means the list has not loaded yet and leaves the adapter as it was. The adapter gets
     * its own list, so dragging reorders that list and not the one the view model holds.
     */
    private void showList(List<Category> list) {
        if (list == null) return;
        adapter.setList(new ArrayList<>(list));
        adapter.notifyDataSetChanged();
        binding.emptyWrapper.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Saves whatever order the adapter now holds, dragged or not, passing its own list so that
     * later drags leave what was sent unchanged.
     */
    private void saveOrdering() {
        viewModel.updateCategoryOrdering(new ArrayList<>(adapter.getList()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        binding = FragmentCategoryBinding.bind(findViewById(R.id.categoryList));
        viewModel = new ViewModelProvider(this).get(CategoryViewModel.class);

        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.category);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.expense));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.income));
        tabLayout.addOnTabSelectedListener(this);

        adapter = new CategoryAdapter(this);
        adapter.setListener(this);
        // Dragging is handled by SwipeAndDragViewHelper over the adapter, which also keeps the
        // touch helper.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new SwipeAndDragViewHelper(adapter));
        adapter.setTouchHelper(touchHelper);
        touchHelper.attachToRecyclerView(binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        binding.emptyTitleLabel.setText(R.string.empty_category_hint);

        viewModel.expenseList.observe(this, list -> {
            if (type == 2) showList(list);
        });
        viewModel.incomeList.observe(this, list -> {
            if (type == 1) showList(list);
        });

        findViewById(R.id.addButton).setOnClickListener(v -> {
            startActivity(new Intent(this, CreateCategoryActivity.class).putExtra("type", type));
            overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
        });
    }

    @Override
    public void onDelete(int position) {
        // The id is read before the dialog opens, so the confirmed delete acts on the row tapped.
        int id = adapter.getList().get(position).getId();
        Helper.showDialog(this, "", getString(R.string.category_delete_message), getString(R.string.delete_positive),
                getString(R.string.cancel), (dialog, which) -> viewModel.deleteCategory(id));
    }

    @Override
    public void onEdit(int position) {
        Category category = adapter.getList().get(position);
        // The editor gets the category's current values as extras, with the name resolved for this
        // context.
        Intent intent = new Intent(this, CreateCategoryActivity.class)
                .putExtra("id", category.getId())
                .putExtra("type", category.getType())
                .putExtra("name", category.getName(this))
                .putExtra("color", category.getColor())
                .putExtra("icon", category.getIcon());
        startActivity(intent);
        overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
    }

    @Override
    public void onItemSelected(int pos) {
        Category category = adapter.getList().get(pos);
        Intent intent = new Intent(this, AddSubcategoryActivity.class)
                .putExtra("categoryId", category.getId())
                .putExtra("name", category.getName(this))
                .putExtra("color", category.getColor());
        startActivity(intent);
        overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing also saves, so an order dragged without a later tab change is kept.
        saveOrdering();
    }

    @Override
    protected void onStart() {
        super.onStart();
        PasscodeActivity.askAfterBackground(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
        return true;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Saved while the adapter still holds the old tab's list, before type changes.
        saveOrdering();
        // Position 0 is expense (2); any other position is income (1).
        type = tab.getPosition() == 0 ? 2 : 1;
        showList(getShownList().getValue());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
