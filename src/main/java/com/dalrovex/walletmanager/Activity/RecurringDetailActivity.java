package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dalrovex.walletmanager.Model.Recurring;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.RecurringUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.ViewModel.RecurringViewModel;
import com.dalrovex.walletmanager.databinding.ActivityRecurringDetailBinding;

import java.util.Date;

/**
 * One recurring record: its name, amount, type, category, wallet and schedule with the next
 * date; the menu edits or deletes it. Opened with the "recurringId" extra.
 */
public class RecurringDetailActivity extends AppCompatActivity {

    ActivityRecurringDetailBinding binding;
    RecurringViewModel viewModel;
    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(RecurringViewModel.class);
        id = getIntent().getIntExtra("recurringId", 0);
        setContentView((binding = ActivityRecurringDetailBinding.inflate(getLayoutInflater())).getRoot());
        setUpLayout();

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
            }
        });
    }

    private void setUpLayout() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.recurring);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, windowInsets) -> {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            });
        }

        // A recurring record that the worker ended or that was deleted elsewhere closes the screen.
        viewModel.getRecurring(id).observe(this, recurring -> {
            if (recurring == null) {
                finish();
                return;
            }
            show(recurring);
        });
    }

    private void show(Recurring recurring) {
        String symbol = DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(recurring.getCurrency()));
        Date next = RecurringUtil.getNextOccurrenceDate(this, recurring, recurring.getLastUpdateTime());

        ViewUtil.setBackgroundTint(binding.colorView, Color.parseColor(recurring.getColor()));
        binding.imageView.setImageResource(DataUtil.getCategoryIcons().get(recurring.getIcon()));
        binding.nameLabel.setText(recurring.getNote(this));
        binding.amountLabel.setText(Helper.getBeautifyAmount(this, symbol, recurring.getAmount()));
        binding.amountLabel.setTextColor(getResources().getColor(recurring.getType() == 1 ? R.color.expense
                : PreferencesUtil.getIncomeExpenseColorSettings(this) == 0 ? R.color.income : R.color.income_green));
        binding.typeLabel.setText(recurring.getType() == 1 ? R.string.expense : R.string.income);
        binding.categoryLabel.setText(recurring.getCategory(this));
        binding.walletLabel.setText(recurring.getWallet());
        binding.repeatLabel.setText(CreateRecurringActivity.getRecurringTemp(this, recurring).getRepeatSummary(this) + "\n"
                + getString(R.string.recurring_occurrence, next == null ? "-" : DateUtil.formatDate(next, "EEEE, dd MMM yyyy")));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable == null) continue;
            drawable.mutate();
            drawable.setColorFilter(Helper.getAttributeColor(this, R.attr.colorTextPrimary), PorterDuff.Mode.SRC_ATOP);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_delete) {
            Helper.showDialog(this, "", getString(R.string.recurring_delete_message), getString(R.string.delete_positive), getString(R.string.cancel), (dialog, which) -> {
                dialog.dismiss();
                viewModel.deleteRecurring(id, () -> runOnUiThread(() -> {
                    finish();
                    overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
                }));
            });
            return true;
        }
        if (item.getItemId() == R.id.menu_action_edit) {
            Intent intent = new Intent(this, CreateRecurringActivity.class);
            intent.putExtra("recurringId", id);
            startActivity(intent);
            overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
            return true;
        }
        return false;
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        PasscodeActivity.askAfterBackground(this);
    }
}
