// Stand-in for Play Billing's ProductDetails: one product that the store knows. The app only hands
// it on to the purchase flow, so it holds nothing.
package com.android.billingclient.api;

public final class ProductDetails {
    ProductDetails() {
    }
}
