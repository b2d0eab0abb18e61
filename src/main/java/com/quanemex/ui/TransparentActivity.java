/*
 * Runs the fragment holder with the drawer forced off, overriding the launching intent's choice
 * before onCreate reads it.
 */
package com.quanemex.ui;

import android.os.Bundle;

public class TransparentActivity extends FragmentHolderActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra(EXTRA_USE_DRAWER, false);

        super.onCreate(savedInstanceState);
    }
}
