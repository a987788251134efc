/*
 * Shows a purchase screen for a single one-time product and closes itself once the purchase
 * finishes. onCreate builds the layout and then sets up a BillingUtil with this activity as its
 * listener; onResume asks it for purchases each time the screen returns. The listener callbacks
 * drive the UI: onSkuReady puts the price or the pending state on the button, and a click starts
 * the billing flow. An OK purchase response shows a blocking progress dialog, which
 * onPurchasedSucceed dismisses before it finishes the activity.
 */
package com.dalrovex.walletmanager.Activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.dalrovex.walletmanager.Adapter.ProAdapter;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.BillingUtil;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.databinding.ActivityPremiumBinding;

public class PremiumActivity extends AppCompatActivity implements BillingUtil.BillingListener, View.OnClickListener {
    ActivityPremiumBinding binding;
    BillingUtil billingUtil;
    ProAdapter proAdapter;
    /**
     * Progress dialog built once in setUpLayout and shared by onPurchaseUpdated, which shows it,
     * and onPurchasedSucceed, which dismisses it.
     */
    AlertDialog dialog;

    /**
     * Only ever switches the button to the pending text and never sets it back, so the price text
     * from onSkuReady stays unless the status is 4.
     */
    private void checkSubscription() {
        // billing status 4 means the purchase is pending
        if (billingUtil.getBillingStatus() == 4) {
            binding.premiumButton.setText(R.string.pending);
        }
    }

    private void setUpBackPressed() {
        // Registering with this activity as lifecycle owner ties the callback to the activity, so
        // it stops receiving back presses once the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                // Called right after finish() so this exit animation replaces the default one;
                // every exit path in this class uses the same pair.
                overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
            }
        });
    }

    private void setUpLayout() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so the user cannot dismiss it while a purchase is being
        // completed; only onPurchasedSucceed closes it.
        ab.setCancelable(false);
        ab.setView(R.layout.dialog_progress_bar);
        dialog = ab.create();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        proAdapter = new ProAdapter(this);
        binding.recyclerView.setAdapter(proAdapter);

        binding.premiumButton.setOnClickListener(this);
        // Insets are applied only on API level 35 and later; the content view is padded by the
        // system bars and display cutout, and returning CONSUMED stops child views from applying
        // them again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, windowInsets) -> {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return WindowInsetsCompat.CONSUMED;
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks do nothing until the product details have loaded, because getSkuDetail() is still
        // null before then.
        if (billingUtil.getSkuDetail() != null) {
            billingUtil.launchBillingFlow(billingUtil.getSkuDetail());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPremiumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setUpLayout();
        setUpBackPressed();

        billingUtil = new BillingUtil(this);
        // The listener is attached before the client is set up, so callbacks raised during setup
        // already reach this activity.
        billingUtil.setListener(this);
        billingUtil.setUpBillingClient();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ask, menu);

        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                // mutate() gives this icon its own drawable state, so the tint does not leak into
                // other users of the same drawable.
                drawable.mutate();
                drawable.setColorFilter(Helper.getAttributeColor(this, R.attr.colorTextPrimary), PorterDuff.Mode.SRC_ATOP);
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onLoaded() {
        checkSubscription();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_ask) {
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setTitle(R.string.restore_title);
            ab.setMessage(R.string.restore_hint);
            // A null listener means the button only closes the dialog.
            ab.setPositiveButton(R.string.done, null);
            ab.show();
            return true;
        }

        return false;
    }

    @Override
    public void onPurchaseUpdated(int code) {
        // OK only means the flow returned successfully; the dialog stays up until
        // onPurchasedSucceed reports the finished purchase.
        if (code == BillingClient.BillingResponseCode.OK) {
            dialog.show();
        } else if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Toast.makeText(this, R.string.purchase_restore, Toast.LENGTH_SHORT).show();
            finish();
            overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
        } else {
            Toast.makeText(this, R.string.purchase_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPurchasedPending() {
        checkSubscription();
    }

    @Override
    public void onPurchasedSucceed() {

        dialog.dismiss();

        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
    }

    @Override
    public void onReceiveBroadCast() {
        checkSubscription();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the purchase state each time the screen comes to the foreground, including the
        // first time after onCreate.
        billingUtil.queryPurchases();
    }

    @Override
    public void onSkuReady() {
        ProductDetails skuDetail = billingUtil.getSkuDetail();
        if (skuDetail != null) {
            // A pending status takes precedence over showing the price.
            if (billingUtil.getBillingStatus() == 4) {
                binding.premiumButton.setText(R.string.pending);
                return;
            }

            // Only a one-time offer supplies a price; without one the button keeps its layout
            // text.
            if (skuDetail.getOneTimePurchaseOfferDetails() != null) {
                binding.premiumButton.setText(getResources().getString(R.string.pro_buy, skuDetail.getOneTimePurchaseOfferDetails().getFormattedPrice()));
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.bottom_to_top);
        return true;
    }
}
