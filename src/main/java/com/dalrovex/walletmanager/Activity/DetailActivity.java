package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.dalrovex.walletmanager.Model.Trans;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.DateUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.Util.ViewUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.ViewModel.DetailViewModel;

import java.util.Arrays;
import java.util.List;

/**
 * One record ("transId"): its category, amount, wallets, date, description, memo, transfer fee
 * and photos, with edit (CreateTransactionActivity) and delete in the menu.
 */
public class DetailActivity extends AppCompatActivity {
    private static final int[] IMAGES = {R.id.image1, R.id.image2, R.id.image3};
    DetailViewModel viewModel;
    List<String> paths = Arrays.asList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.transaction);
        }
        viewModel = new ViewModelProvider(this).get(DetailViewModel.class);
        viewModel.setId(getIntent().getIntExtra("transId", 0));

        for (int id : IMAGES) {
            findViewById(id).setOnClickListener(v -> ViewUtil.showPhotoViewer(this, (ImageView) v, paths, true));
        }
        viewModel.trans.observe(this, trans -> {
            if (trans != null) show(trans);
        });
        viewModel.fee.observe(this, fee -> {
            findViewById(R.id.feeCaption).setVisibility(fee != null ? View.VISIBLE : View.GONE);
            findViewById(R.id.feeLabel).setVisibility(fee != null ? View.VISIBLE : View.GONE);
            ((TextView) findViewById(R.id.feeLabel)).setText(fee);
        });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
            }
        });
    }

    private static String symbol(String currency) {
        return DataUtil.getCurrencySymbolList().get(DataUtil.getCurrencyCode().indexOf(currency));
    }

    private void setText(int id, String text) {
        TextView view = findViewById(id);
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void show(Trans trans) {
        boolean transfer = trans.getType() == 2;
        setText(R.id.categoryLabel, transfer ? getString(R.string.transfer) : trans.getCategory(this));
        ViewUtil.setBackgroundTint(findViewById(R.id.colorView), transfer || trans.getColor() == null
                ? getResources().getColor(R.color.transfer) : Color.parseColor(trans.getColor()));
        ((ImageView) findViewById(R.id.imageView)).setImageResource(transfer ? R.drawable.transfer : DataUtil.getCategoryIcons().get(trans.getIcon()));

        TextView amountLabel = findViewById(R.id.amountLabel);
        amountLabel.setText(Helper.getBeautifyAmount(this, symbol(trans.getCurrency()), trans.getAmount()));
        amountLabel.setTextColor(transfer ? Helper.getAttributeColor(this, R.attr.colorTextPrimary) : getResources().getColor(trans.getType() == 1
                ? R.color.expense : PreferencesUtil.getIncomeExpenseColorSettings(this) == 0 ? R.color.income : R.color.income_green));
        // A transfer into another currency also shows what arrived.
        setText(R.id.transferAmountLabel, transfer && trans.getToCurrency() != null && !trans.getToCurrency().equals(trans.getCurrency())
                ? "→ " + Helper.getBeautifyAmount(this, symbol(trans.getToCurrency()), trans.getTransAmount()) : "");
        setText(R.id.walletLabel, transfer ? trans.getWallet() + " → " + trans.getTransferWallet() : trans.getWallet());
        setText(R.id.dateLabel, DateUtil.getFormattedDateTime(this, trans.getDateTime()));
        setText(R.id.noteLabel, trans.note);
        setText(R.id.memoLabel, trans.getMemo());
        findViewById(R.id.noteCaption).setVisibility(trans.note == null || trans.note.isEmpty() ? View.GONE : View.VISIBLE);

        paths = trans.getMedia() == null || trans.getMedia().isEmpty() ? Arrays.asList() : Arrays.asList(trans.getMedia().split(","));
        findViewById(R.id.imageWrapper).setVisibility(paths.isEmpty() ? View.GONE : View.VISIBLE);
        for (int i = 0; i < IMAGES.length; i++) {
            ImageView image = findViewById(IMAGES[i]);
            image.setVisibility(i < paths.size() ? View.VISIBLE : View.INVISIBLE);
            image.setImageBitmap(i < paths.size() ? BitmapFactory.decodeFile(paths.get(i)) : null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_edit) {
            startActivity(new Intent(this, CreateTransactionActivity.class).putExtra("id", viewModel.getId()));
            overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
            return true;
        } else if (item.getItemId() == R.id.menu_action_delete) {
            Helper.showDialog(this, "", getString(R.string.transaction_delete_message), getString(R.string.delete_positive),
                    getString(R.string.cancel), (dialog, which) -> viewModel.deleteTrans(() -> {
                        finish();
                        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
                    }));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back from the background with a passcode set, the passcode screen comes first, as on the
     * other screens.
     */
    @Override
    protected void onStart() {
        super.onStart();
        PasscodeActivity.askAfterBackground(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
