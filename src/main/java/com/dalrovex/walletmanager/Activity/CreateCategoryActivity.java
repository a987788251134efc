/*
 * Edits a category's name, colour and icon on one form backed by CreateCategoryViewModel, which
 * keeps the id, type, icon and name set from the extras. The icon is kept as an index into
 * DataUtil's icon list; it is chosen in a grid dialog and shown through an observer. The colour is
 * read from the spinner whenever it is needed. On save, the trimmed name and colour go to the view
 * model, whose callback closes the screen.
 */
package com.dalrovex.walletmanager.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalrovex.walletmanager.Adapter.SpinnerColorAdapter;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.ViewModel.CreateCategoryViewModel;
import com.dalrovex.walletmanager.databinding.ActivityCreateCategoryBinding;
import com.dalrovex.walletmanager.databinding.ListIconBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a category of the given type, or edits one (extras id, type, name, color, icon): its
 * name, colour and icon.
 */
public class CreateCategoryActivity extends AppCompatActivity {

    ActivityCreateCategoryBinding binding;
    CreateCategoryViewModel viewModel;
    /**
     * A copy, so a colour added for this category changes only this screen's list, not DataUtil's.
     */
    private final List<String> colors = new ArrayList<>(DataUtil.getColorList());

    private String getColor() {
        // The spinner reports -1 when nothing is selected; clamping to 0 falls back to the first
        // colour.
        return colors.get(Math.max(binding.colorSpinner.getSelectedItemPosition(), 0));
    }

    private void showIconPicker() {
        List<Integer> icons = DataUtil.getCategoryIcons();
        GridView grid = new GridView(this);
        // Five icons per row. A tap stores the tapped position, which is the same index the icon
        // observer looks up in DataUtil.getCategoryIcons.
        grid.setNumColumns(5);
        grid.setAdapter(new ArrayAdapter<Integer>(this, 0, icons) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // Recycled cells are rebound rather than inflated again.
                ListIconBinding item = convertView == null ? ListIconBinding.inflate(getLayoutInflater(), parent, false) : ListIconBinding.bind(convertView);
                item.imageView.setImageResource(icons.get(position));
                return item.getRoot();
            }
        });
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.icon).setView(grid).create();
        grid.setOnItemClickListener((parent, view, position, id) -> {
            viewModel.setIcon(position);
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(CreateCategoryViewModel.class);

        // An id of 0 means a new category.
        boolean editing = getIntent().getIntExtra("id", 0) != 0;
        // Extras are copied into the view model only on a fresh start; after a recreation it keeps
        // its values and the name field restores its own text.
        if (savedInstanceState == null) {
            viewModel.setId(getIntent().getIntExtra("id", 0));
            viewModel.setType(getIntent().getIntExtra("type", 2));
            viewModel.setIcon(getIntent().getIntExtra("icon", 0));
            if (editing) {
                viewModel.setName(getIntent().getStringExtra("name"));
                binding.nameEditText.setText(getIntent().getStringExtra("name"));
            }
        }
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(editing ? R.string.edit_category : R.string.create_category);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Type 1 shows income; any other type shows expense.
        binding.textView2.setText(viewModel.getType() == 1 ? R.string.income : R.string.expense);

        // A category may have a colour of its own (the built-in ones do): it is offered first.
        String color = getIntent().getStringExtra("color");
        // A colour missing from the list is put at index 0 and then selected there; a colour
        // already listed is selected where it stands.
        if (color != null && !colors.contains(color)) colors.add(0, color);
        binding.colorSpinner.setAdapter(new SpinnerColorAdapter(this, R.layout.list_drop_down_color, R.id.label, colors));
        if (color != null) binding.colorSpinner.setSelection(colors.indexOf(color));
        binding.colorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Also runs for the first selection the spinner reports, so the icon is tinted
                // before any user choice.
                ViewUtil.setBackgroundTint(binding.iconView, Color.parseColor(getColor()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        viewModel.icon.observe(this, icon -> binding.iconView.setImageResource(DataUtil.getCategoryIcons().get(icon)));
        binding.iconWrapper.setOnClickListener(v -> showIconPicker());
        // runOnUiThread makes finish run on the main thread, whichever thread the view model calls
        // back on.
        binding.saveLabel.setOnClickListener(v -> viewModel.saveCategory(binding.nameEditText.getText().toString().trim(), getColor(),
                () -> runOnUiThread(this::finish)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each start, so a return from the background reaches it too.
        PasscodeActivity.askAfterBackground(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
        return true;
    }
}
