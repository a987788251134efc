package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Model.Template;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.databinding.ListTemplateBinding;
import com.dalrovex.walletmanager.databinding.ListTemplatePickerBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The account's templates. A tap returns the template's fields to the record being created
 * ("note", "memo", "category", "categoryId", "subcategoryId", "amount", "type", "walletId");
 * create opens CreateTemplateActivity, and edit switches the list to rows that open a template
 * for editing or delete it.
 */
public class TemplatePickerActivity extends AppCompatActivity {
    List<Template> list = new ArrayList<>();
    boolean editMode = false;
    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_picker);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.template);
        }
        adapter = new TemplateAdapter();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        AppDatabaseObject.getInstance(this).templateDaoObject().getTemplate(PreferencesUtil.getAccountId(this)).observe(this, templates -> {
            list = templates;
            adapter.notifyDataSetChanged();
            findViewById(R.id.emptyLabel).setVisibility(templates.isEmpty() ? View.VISIBLE : View.GONE);
        });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create, menu);
        menu.add(Menu.NONE, R.id.menu_action_edit, Menu.NONE, R.string.edit).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_create) {
            startActivity(new Intent(this, CreateTemplateActivity.class));
            overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
            return true;
        } else if (item.getItemId() == R.id.menu_action_edit) {
            editMode = !editMode;
            item.setTitle(editMode ? R.string.done : R.string.edit);
            adapter.notifyDataSetChanged();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    private void pick(Template template) {
        Intent intent = new Intent();
        intent.putExtra("note", template.getNote());
        intent.putExtra("memo", template.getMemo());
        intent.putExtra("category", template.getCategory(this));
        intent.putExtra("categoryId", template.getCategoryId());
        intent.putExtra("subcategoryId", template.getSubcategoryId());
        intent.putExtra("amount", template.getAmount());
        intent.putExtra("type", template.getType());
        intent.putExtra("walletId", template.getWalletId());
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
    }

    private void edit(Template template) {
        startActivity(new Intent(this, CreateTemplateActivity.class).putExtra("id", template.getId()));
        overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
    }

    private void delete(Template template) {
        Helper.showDialog(this, "", getString(R.string.template_delete_message), getString(R.string.delete_positive), getString(R.string.cancel),
                (dialog, which) -> {
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(() ->
                            AppDatabaseObject.getInstance(this).templateDaoObject().deleteTemplate(template.getId()));
                    executor.shutdown();
                });
    }

    /**
     * Shows a template's category colour and icon; one without a category shows grey.
     */
    private void bindLook(Template template, View colorView, ImageView imageView) {
        ViewUtil.setBackgroundTint(colorView, template.getColor() != null ? Color.parseColor(template.getColor()) : Color.GRAY);
        imageView.setImageResource(DataUtil.getCategoryIcons().get(template.getIcon()));
    }

    /**
     * Picker rows (ListTemplatePickerBinding), or in edit mode rows with a delete button
     * (ListTemplateBinding).
     */
    class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public int getItemViewType(int position) {
            return editMode ? 1 : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = getLayoutInflater();
            View root = viewType == 0 ? ListTemplatePickerBinding.inflate(inflater, parent, false).getRoot()
                    : ListTemplateBinding.inflate(inflater, parent, false).getRoot();
            return new RecyclerView.ViewHolder(root) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Template template = list.get(position);
            if (getItemViewType(position) == 0) {
                ListTemplatePickerBinding binding = ListTemplatePickerBinding.bind(holder.itemView);
                binding.nameLabel.setText(template.getName());
                bindLook(template, binding.colorView, binding.imageView);
                binding.getRoot().setOnClickListener(v -> pick(template));
            } else {
                ListTemplateBinding binding = ListTemplateBinding.bind(holder.itemView);
                binding.nameLabel.setText(template.getName());
                bindLook(template, binding.colorView, binding.imageView);
                binding.reorderImage.setVisibility(View.GONE);
                binding.deleteImage.setImageResource(android.R.drawable.ic_menu_delete);
                binding.deleteImage.setOnClickListener(v -> delete(template));
                binding.getRoot().setOnClickListener(v -> edit(template));
            }
        }
    }
}
