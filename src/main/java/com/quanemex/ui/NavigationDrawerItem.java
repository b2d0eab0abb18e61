package com.quanemex.ui;

import android.graphics.drawable.Drawable;

/**
 * One row of the navigation drawer: the title and icon that NavigationDrawerAdapter shows.
 */
public class NavigationDrawerItem {
    private String title;
    private Drawable image;

    public NavigationDrawerItem(String title, Drawable image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getImage() {
        return image;
    }
}
