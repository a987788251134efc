/*
 * Lists one category's subcategories from the view model's LiveData in a drag-and-swipe list, with
 * the category's name and colour in a header. Tapping a row or the add button opens
 * CreateSubcategoryActivity, for an existing row with its id and name or for a new one. Deleting
 * asks first, then removes the row from the database and the list. Drags change only the adapter's
 * list, which is written back as the new order each time the screen pauses.
 */
package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.dalrovex.walletmanager.Adapter.SubcategoryAdapter;
import com.dalrovex.walletmanager.Database.Entity.SubcategoryEntity;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.ViewModel.AddSubcategoryViewModel;
import com.dalrovex.walletmanager.Widget.SwipeAndDragViewHelper;
import com.dalrovex.walletmanager.databinding.FragmentCategoryBinding;
import com.dalrovex.walletmanager.databinding.ListSubcategoryBinding;

import java.util.ArrayList;

/**
 * The subcategories of one category (extras categoryId, name, color): add, rename, delete and
 * drag to reorder. A new order is saved when the screen pauses.
 */
public class AddSubcategoryActivity extends AppCompatActivity implements SubcategoryAdapter.SubcategoryListener {

    FragmentCategoryBinding binding;
    AddSubcategoryViewModel viewModel;
    SubcategoryAdapter adapter;
    private int categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_subcategory);
        // The binding is attached to the list view inside the activity's layout instead of
        // inflating a layout of its own.
        binding = FragmentCategoryBinding.bind(findViewById(R.id.subcategoryList));
        viewModel = new ViewModelProvider(this).get(AddSubcategoryViewModel.class);
        // A missing extra gives category 0.
        categoryId = getIntent().getIntExtra("categoryId", 0);

        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.subcategory);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The category these subcategories belong to, in its colour.
        ListSubcategoryBinding header = ListSubcategoryBinding.bind(findViewById(R.id.categoryHeader));
        header.categoryLabel.setText(getIntent().getStringExtra("name"));
        String color = getIntent().getStringExtra("color");
        // Without a colour extra the header keeps its default tint.
        if (color != null) ViewUtil.setBackgroundTint(header.colorView, Color.parseColor(color));

        adapter = new SubcategoryAdapter(this);
        adapter.setListener(this);
        // The adapter keeps the touch helper so its rows can start a drag, and the helper calls
        // back into the adapter for moves and swipes.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new SwipeAndDragViewHelper(adapter));
        adapter.setTouchHelper(touchHelper);
        touchHelper.attachToRecyclerView(binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        binding.emptyTitleLabel.setText(R.string.empty_subcategory_hint);

        viewModel.getSubcategoryList(categoryId).observe(this, list -> {
            // Each update hands the adapter its own copy, so drags reorder that copy and never the
            // list the LiveData emitted.
            adapter.setList(new ArrayList<>(list));
            adapter.notifyDataSetChanged();
            binding.emptyWrapper.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        });

        findViewById(R.id.addButton).setOnClickListener(v -> {
            startActivity(new Intent(this, CreateSubcategoryActivity.class).putExtra("categoryId", categoryId));
            overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
        });
    }

    @Override
    public void onDelete(int id, int layoutPosition) {
        Helper.showDialog(this, "", getString(R.string.subcategory_delete_message), getString(R.string.delete_positive),
                getString(R.string.cancel), (dialog, which) -> {
                    // The database row and the visible row are both removed, so the list updates
                    // at once without waiting for the next emission.
                    viewModel.deleteSubcategory(id);
                    adapter.removeItem(layoutPosition);
                });
    }

    @Override
    public void onItemSelected(int id) {
        String name = "";
        // The name is found by scanning the shown list; an id not in it leaves the name empty.
        for (SubcategoryEntity subcategory : adapter.getList()) {
            if (subcategory.getId() == id) name = subcategory.getName();
        }
        // Passing "id" opens the create screen on an existing subcategory; the add button passes
        // only "categoryId".
        Intent intent = new Intent(this, CreateSubcategoryActivity.class)
                .putExtra("id", id)
                .putExtra("categoryId", categoryId)
                .putExtra("name", name);
        startActivity(intent);
        overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs whenever the screen pauses, including when the create screen opens over it, so
        // every drag is saved before the list can be reloaded.
        viewModel.updateSubcategoryOrdering(adapter.getList());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Asks for the passcode again if the app was in the background.
        PasscodeActivity.askAfterBackground(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
        return true;
    }
}
