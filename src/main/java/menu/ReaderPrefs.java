/*
 * Wraps one private SharedPreferences file named reader, which holds four keys. Every setter
 * writes with apply, so the value is in memory at once and is saved to disk in the background.
 * Unset keys read as no bookmarks (null), page zero, ads on and day mode. Pages are always stored
 * zero-based.
 */
package menu;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The reader's stored state: bookmarks (a JSON list of zero-based pages), the saved page, night
 * mode and whether the user has bought the removal of ads.
 */
public class ReaderPrefs {
    private static final String BOOKMARKS = "bookmarks";
    private static final String PAGE = "page";
    private static final String ADS_DISABLED = "ads_disabled";
    private static final String NIGHT_MODE = "night_mode";

    private final SharedPreferences prefs;

    public ReaderPrefs(Context context) {
        prefs = context.getSharedPreferences("reader", Context.MODE_PRIVATE);
    }

    public String getBookmarksJson() {
        return prefs.getString(BOOKMARKS, null);
    }

    public void saveBookmarksJson(String json) {
        prefs.edit().putString(BOOKMARKS, json).apply();
    }

    /**
     * The reader passes a zero-based page; the bookmarks list passes the one-based number that it
     * shows, with oneBased true.
     */
    public void savePage(int page, boolean oneBased) {
        // Example: the bookmarks list shows page 10 and passes 10 with oneBased true, so 9 is
        // stored; the reader would pass 9 with oneBased false.
        prefs.edit().putInt(PAGE, oneBased ? page - 1 : page).apply();
    }

    /** The zero-based page to open the book at. */
    public int getSavedPage() {
        return prefs.getInt(PAGE, 0);
    }

    public boolean isAdsDisabled() {
        return prefs.getBoolean(ADS_DISABLED, false);
    }

    public void setAdsDisabled(boolean disabled) {
        prefs.edit().putBoolean(ADS_DISABLED, disabled).apply();
    }

    public boolean isNightMode() {
        return prefs.getBoolean(NIGHT_MODE, false);
    }

    public void setNightMode(boolean enabled) {
        prefs.edit().putBoolean(NIGHT_MODE, enabled).apply();
    }
}
