/*
 * Callback from the page list, which gives pages counted from zero.
 */
package app.listener;

/**
 * Told the zero-based page that the user picked in the page list.
 */
public interface PageSelectListener {
    /**
     * Takes the zero-based page the user picked as its only argument.
     */
    void onPageSelected(int page);
}
