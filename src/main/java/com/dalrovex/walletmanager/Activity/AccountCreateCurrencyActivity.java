/*
 * Second step of account creation: it picks a currency and passes it on with the account name.
 * onCreate preselects the currency of the device locale from DataUtil's lists, or US dollars if
 * none matches. Tapping the field opens CurrencyPickerActivity, and the index it returns replaces
 * currency, code and symbol together. The next button starts AccountCreateAmountActivity with the
 * received name plus the chosen code and symbol.
 */
package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.databinding.ActivityAcountCreateCurrencyBinding;

import java.util.Currency;
import java.util.Locale;

public class AccountCreateCurrencyActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityAcountCreateCurrencyBinding binding;
    /**
     * These hold the display label, code and symbol of the current choice, and all three are
     * always set together, from one list position or from the US dollar fallback.
     */
    String currency, code, symbol;
    private void setUpBackPressed(){
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
            }
        });
    }

    private final ActivityResultLauncher<Intent> currencyPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent intent = result.getData();
                    if(intent != null) {
                        // A missing "index" extra yields 0, so the first entry is chosen, and the
                        // same position is read from the label, code and symbol lists.
                        int position = intent.getIntExtra("index", 0);
                        currency = DataUtil.getCurrencyList().get(position);
                        code = DataUtil.getCurrencyCode().get(position);
                        symbol = DataUtil.getCurrencySymbolList().get(position);
                        binding.currencyEditText.setText(currency);
                    }
                }
            });

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.currencyEditText){
            Intent intent = new Intent(AccountCreateCurrencyActivity.this, CurrencyPickerActivity.class).putExtra("currency", code);
            currencyPickerLauncher.launch(intent);

            overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
        }else if(currency != null && currency.length() > 0){
            Intent intent = new Intent(AccountCreateCurrencyActivity.this, AccountCreateAmountActivity.class);
            intent.putExtra("name", getIntent().getStringExtra("name"));
            intent.putExtra("currency", code);
            intent.putExtra("currencySymbol", symbol);
            startActivity(intent);

            overridePendingTransition(R.anim.left_to_right, R.anim.scale_out);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAcountCreateCurrencyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Because the field is neither focusable nor long-clickable, it never opens the keyboard
        // or the text menu, and a tap only launches the picker.
        binding.currencyEditText.setFocusable(false);
        binding.currencyEditText.setOnClickListener(this);
        binding.currencyEditText.setLongClickable(false);
        binding.nextButton.setOnClickListener(this);

        String localCurrency = "USD";

        // Currency.getInstance throws for locales without a supported country and can return null,
        // and either case keeps "USD".
        try{
            Currency c = Currency.getInstance(Locale.getDefault());
            localCurrency = c.getCurrencyCode();
        } catch (Exception ignored){}

        // The loop variable shadows the code field, hence this.code below; for example, a locale
        // code found at index 5 takes element 5 of the symbol and label lists.
        for(String code : DataUtil.getCurrencyCode()){
            if(localCurrency.equals(code)){
                int index = DataUtil.getCurrencyCode().indexOf(code);
                symbol = DataUtil.getCurrencySymbolList().get(index);
                this.code = code;
                currency = DataUtil.getCurrencyList().get(index);

                break;
            }
        }

        // This is reached when the locale code is not in the list, which leaves currency null, so
        // a hard-coded US dollar choice is used.
        if(currency == null){
            symbol = "$";
            code = "USD";
            currency = "USD - United States Dollar($)";
        }
        binding.currencyEditText.setText(currency);

        // On API 35 and above, the content view is padded by the system bar and cutout insets so
        // nothing draws beneath them, and returning CONSUMED stops child views from receiving them
        // again.
        if(Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, insets) -> {
                Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
                return WindowInsetsCompat.CONSUMED;
            });
        }
        setUpBackPressed();
    }
}
