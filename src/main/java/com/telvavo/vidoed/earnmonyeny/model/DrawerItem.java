/*
 * Both values are set once in the constructor and never changed, so a row keeps its title and icon
 * as built.
 */
package com.telvavo.vidoed.earnmonyeny.model;

/**
 * One drawer row: its title text and the drawable id of its icon.
 */
public class DrawerItem {

    private String title;

    private int icon;

    public DrawerItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

}
