// Stand-in for Play Billing's BillingClient: a local service that knows every product asked for
// and whose purchase flows are cancelled unless a test asks for the next one to buy.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static volatile boolean nextFlowPurchased;

    private final PurchasesUpdatedListener purchasesListener;

    private BillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** Test hook: makes only the next launchBillingFlow end in a purchase. */
    public static void setNextFlowPurchasedForTest(boolean purchased) {
        nextFlowPurchased = purchased;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        // Always reports OK on the main looper without reaching Google Play, so setup never fails
        // in this stub, whereas the real client can fail.
        post(() -> {
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
            ProductDetailsResponseListener listener) {
        post(() -> {
            List<ProductDetails> details = new ArrayList<>();
            for (QueryProductDetailsParams.Product p : params.getProductList()) {
                details.add(new ProductDetails());
            }
            listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
        });
    }

    /**
     * Shows no purchase screen. The outcome is posted to the listener as cancelled unless the test
     * hook was set, whereas the real flow waits for the user.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        boolean buy = nextFlowPurchased;
        nextFlowPurchased = false;
        post(() -> {
            if (buy) {
                Purchase purchase = new Purchase(Purchase.PurchaseState.PURCHASED);
                purchasesListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK),
                        Collections.singletonList(purchase));
            } else {
                purchasesListener.onPurchasesUpdated(
                        new BillingResult(BillingResponseCode.USER_CANCELED), null);
            }
        });
        return new BillingResult(BillingResponseCode.OK);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ERROR = 6;

        private BillingResponseCode() {
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
