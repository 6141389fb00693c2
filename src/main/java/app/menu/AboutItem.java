/*
 * Holds the four strings for one about row. The constructor sets them once and getters read them
 * back, since there is no setter. Nothing checks the arguments, so a missing link is kept exactly
 * as passed.
 */
package app.menu;

/**
 * One row of the about list: a drawable name for the icon, a key, a value and an optional link.
 */
public class AboutItem {
    private String icon;
    private String key;
    private String value;
    private String link;

    public AboutItem(String icon, String key, String value, String link) {
        this.icon = icon;
        this.key = key;
        this.value = value;
        this.link = link;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }

    public String getLink() {
        return this.link;
    }
}
