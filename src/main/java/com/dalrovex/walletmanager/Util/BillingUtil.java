package com.dalrovex.walletmanager.Util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Collections;
import java.util.List;

/**
 * The premium purchase through Google Play Billing: one one-time product. The purchase state
 * (getBillingStatus) starts from the state the store last reported and changes only with the
 * store's answers. That state is kept in the preference that PreferencesUtil.getPremium reads, and
 * only this class writes it.
 */
public class BillingUtil implements PurchasesUpdatedListener, PurchasesResponseListener, ProductDetailsResponseListener {
    /**
     * The one-time product that unlocks premium.
     */
    private static final String PRODUCT_ID = "premium";

    private static final int NOT_PURCHASED = 0;
    private static final int PURCHASED = 2;
    private static final int PENDING = 4;

    /**
     * The preference file and key that PreferencesUtil.getPremium reads.
     */
    private static final String PREFERENCES_FILE = "wallet_manager_preferences";
    private static final String PREMIUM = "premium";

    private final Activity activity;
    /**
     * The store's answers reach the listener through the main thread's queue, after the work that
     * runs there now (such as the screen's onCreate).
     */
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private BillingClient billingClient;
    private BillingListener listener;
    private ProductDetails skuDetail;
    private int billingStatus;

    /**
     * Told that a purchase made on another screen changed the stored state, which this screen
     * takes on.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            billingStatus = PreferencesUtil.getPremium(activity);
            queryPurchases();
            if (listener != null) listener.onReceiveBroadCast();
        }
    };

    public BillingUtil(Activity activity) {
        this.activity = activity;
        billingStatus = PreferencesUtil.getPremium(activity);
    }

    /**
     * The local broadcast sent when a purchase changes the stored state.
     */
    private static String getAction(Context context) {
        return context.getPackageName() + ".PURCHASE_UPDATED";
    }

    /**
     * 2 when the store reports the product purchased, 4 when its payment is pending, else 0.
     */
    public int getBillingStatus() {
        return billingStatus;
    }

    /**
     * The product's details once the store has sent them, else null.
     */
    @Nullable
    public ProductDetails getSkuDetail() {
        return skuDetail;
    }

    public void setListener(BillingListener listener) {
        this.listener = listener;
    }

    /**
     * Connects to the store; once connected the product details and the purchases are asked for.
     * When the store cannot be reached, listeners are told that loading ended with the stored state.
     */
    public void setUpBillingClient() {
        billingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryProductDetails();
                    queryPurchases();
                } else {
                    mainThread.post(() -> {
                        if (listener != null) listener.onLoaded();
                    });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void queryProductDetails() {
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(PRODUCT_ID)
                .setProductType(BillingClient.ProductType.INAPP)
                .build();
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(product)).build(), this);
    }

    /**
     * Asks the store for the user's purchases; does nothing until the store is connected.
     */
    public void queryPurchases() {
        if (billingClient == null || !billingClient.isReady()) return;
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP).build(), this);
    }

    /**
     * Opens the store's purchase screen; its outcome arrives in onPurchasesUpdated.
     */
    public void launchBillingFlow(ProductDetails productDetails) {
        BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails).build();
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params)).build());
    }

    public void registerBroadCast(Context context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(getAction(context)));
    }

    public void unregisterBroadCast(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * The store's details of the product.
     */
    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
        mainThread.post(() -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) return;
            for (ProductDetails details : list) {
                if (PRODUCT_ID.equals(details.getProductId())) skuDetail = details;
            }
            if (skuDetail != null && listener != null) listener.onSkuReady();
        });
    }

    /**
     * The store's answer to queryPurchases: the user's purchases as the store holds them now.
     */
    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        mainThread.post(() -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                int status = NOT_PURCHASED;
                for (Purchase purchase : list) {
                    // A purchased product outweighs a pending one.
                    int result = handlePurchase(purchase);
                    if (status != PURCHASED && result != NOT_PURCHASED) status = result;
                }
                setStatus(status);
            }
            if (listener != null) listener.onLoaded();
        });
    }

    /**
     * The outcome of the purchase screen. An owned product is looked up again, to restore it.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        mainThread.post(() -> {
            int code = billingResult.getResponseCode();
            if (listener != null) listener.onPurchaseUpdated(code);
            if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                queryPurchases();
            } else if (code == BillingClient.BillingResponseCode.OK && list != null) {
                for (Purchase purchase : list) {
                    int status = handlePurchase(purchase);
                    if (status == NOT_PURCHASED) continue;
                    setStatus(status);
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(getAction(activity)));
                    if (listener == null) continue;
                    if (status == PURCHASED) listener.onPurchasedSucceed();
                    else listener.onPurchasedPending();
                }
            }
        });
    }

    /**
     * The state one purchase gives the product, acknowledging a new purchase to the store.
     */
    private int handlePurchase(Purchase purchase) {
        if (!purchase.getProducts().contains(PRODUCT_ID)) return NOT_PURCHASED;
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) return PENDING;
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) return NOT_PURCHASED;
        if (!purchase.isAcknowledged()) {
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build(), result -> {
            });
        }
        return PURCHASED;
    }

    private void setStatus(int status) {
        billingStatus = status;
        activity.getApplicationContext().getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)
                .edit().putInt(PREMIUM, status).apply();
    }

    /**
     * Told what the store answered; every call comes on the main thread.
     */
    public interface BillingListener {
        /**
         * The product's details arrived; getSkuDetail holds them.
         */
        void onSkuReady();

        /**
         * A purchase was completed and the state is now 2.
         */
        void onPurchasedSucceed();

        /**
         * A purchase waits for its payment and the state is now 4.
         */
        void onPurchasedPending();

        /**
         * The purchase screen ended with this BillingClient.BillingResponseCode.
         */
        void onPurchaseUpdated(int responseCode);

        /**
         * Loading ended: the store answered, or could not be reached.
         */
        void onLoaded();

        /**
         * A purchase on another screen changed the stored state.
         */
        void onReceiveBroadCast();
    }
}
