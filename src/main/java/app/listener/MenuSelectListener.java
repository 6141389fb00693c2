/*
 * Callback that carries the option of the tapped home card.
 */
package app.listener;

import app.menu.MenuOption;

/**
 * Told which home-grid card the user tapped.
 */
public interface MenuSelectListener {
    /**
     * Takes the option of the tapped card as its only argument.
     */
    void onMenuItemClick(MenuOption option);
}
