/*
 * Has a single method, so a caller may pass it as a lambda.
 */
package app.menu;

/**
 * Told when the user taps Remove Ads in the options bottom sheet.
 */
public interface SheetActionListener {
    void onPurchaseClick();
}
