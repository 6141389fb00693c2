/*
 * Defines the eight home menu entries, each fixed to a display title, a drawable resource for its
 * icon and a color resource for its card background.
 */
package app.menu;

import com.jalterex.sazae.ishq.urdu.novel.R;

public enum MenuOption {
    READ("Start Reading", R.drawable.ic_read, R.color.bg_read),
    BOOK_MARKS("Book Marks", R.drawable.ic_book_mark, R.color.bg_book_mark),
    ABOUT_DEVELOPER("About Publisher", R.drawable.ic_about_me, R.color.bg_about_developer),
    RATE_US("Rate Us", R.drawable.ic_rate_us, R.color.bg_rate_us),
    MORE_APPS("Read More Novels", R.drawable.svg_apps, R.color.bg_more),
    SHARE_APPS("Share Novel", R.drawable.ic_share_app, R.color.bg_share),
    PRIVACY_POLICY("Privacy Policy", R.drawable.ic_privacy, R.color.bg_privacy_policy),
    FACEBOOK_PAGE("Follow on Facebook", R.drawable.svg_follow, R.color.bg_about_developer);

    private String title;

    private int iconRes;

    /**
     * A color resource ID, not a color value; HomeGridAdapter resolves it with
     * ContextCompat.getColor. ABOUT_DEVELOPER and FACEBOOK_PAGE share bg_about_developer.
     */
    private int colorRes;

    MenuOption(String title, int iconRes, int colorRes) {
        this.title = title;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
    }

    public int getColorRes() {
        return this.colorRes;
    }

    public int getIconRes() {
        return this.iconRes;
    }

    public String getTitle() {
        return this.title;
    }
}
