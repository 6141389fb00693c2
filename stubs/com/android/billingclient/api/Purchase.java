// Stand-in for Play Billing's Purchase: the purchase's state.
package com.android.billingclient.api;

public final class Purchase {
    private final int purchaseState;

    Purchase(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    /**
     * Play Billing also defines PENDING; this stub doesn't.
     */
    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }
}
