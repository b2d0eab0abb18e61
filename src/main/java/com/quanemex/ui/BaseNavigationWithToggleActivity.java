package com.quanemex.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;

import com.quanemex.R;

/**
 * Adds the action bar drawer toggle to the drawer template. The toggle is the drawer's listener,
 * so drawer open and close reach onDrawerOpenedImpl and onDrawerClosedImpl. Subclasses decide
 * through getDrawerToggle whether the home button shows the drawer indicator or the up arrow.
 */
public abstract class BaseNavigationWithToggleActivity extends BaseNavigationActivity {

    protected ActionBarDrawerToggle mDrawerToggle;

    /**
     * Created by initDrawerListener, which BaseNavigationActivity.onCreate runs, so it is set once
     * super.onCreate has returned.
     */
    public ActionBarDrawerToggle getDrawerToggle() {
        return mDrawerToggle;
    }

    /**
     * Uses the constructor without a toolbar, so home taps still go through onOptionsItemSelected
     * and an up arrow falls through to BaseActivity when the indicator is off.
     */
    @Override
    protected void initDrawerListener() {
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                onDrawerOpenedImpl();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                onDrawerClosedImpl();
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * With the indicator on, the toggle takes the home tap (it opens the drawer only when the lock
     * mode allows it). With it off, the tap goes on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }
}
