/*
 * Form with one name field that creates or renames a subcategory. The ids come from the extras,
 * with 0 when missing. The name extra fills the field only on a fresh start, so text typed before
 * a rotation is kept. Save passes the trimmed name to the view model with a callback that finishes
 * the screen on the main thread.
 */
package com.dalrovex.walletmanager.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.ViewModel.CreateSubcategoryViewModel;
import com.dalrovex.walletmanager.databinding.ActivityCreateSubCategoryBinding;

/**
 * Adds a subcategory to a category (extra categoryId), or renames one (extras id and name).
 */
public class CreateSubcategoryActivity extends AppCompatActivity {

    ActivityCreateSubCategoryBinding binding;
    CreateSubcategoryViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateSubCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(CreateSubcategoryViewModel.class);
        viewModel.setId(getIntent().getIntExtra("id", 0));
        viewModel.setCategoryId(getIntent().getIntExtra("categoryId", 0));
        // A null name extra leaves the field empty.
        if (savedInstanceState == null) binding.nameEditText.setText(getIntent().getStringExtra("name"));

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            // An id of 0 means a new subcategory and takes the create title.
            getSupportActionBar().setTitle(viewModel.getId() == 0 ? R.string.create_subcategory : R.string.edit_subcategory);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The view model may call back off the main thread, so finish is posted through
        // runOnUiThread.
        binding.saveLabel.setOnClickListener(v -> viewModel.saveSubcategory(binding.nameEditText.getText().toString().trim(),
                () -> runOnUiThread(this::finish)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        PasscodeActivity.askAfterBackground(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
        return true;
    }
}
