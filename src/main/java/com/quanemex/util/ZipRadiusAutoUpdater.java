/*
 * Re-runs a supplied update when the saved search range or zip changes. The condition is seeded
 * with the current preference values, the preference listener is registered only between onResume
 * and onPause, and a change to either key calls the inherited update().
 */
package com.quanemex.util;

import android.content.SharedPreferences;

import com.quanemex.dagger.Dagger;
import com.quanemex.ui.preference.AppPreferences;

public class ZipRadiusAutoUpdater extends AutoUpdater implements SharedPreferences.OnSharedPreferenceChangeListener {

    public ZipRadiusAutoUpdater(Runnable updateMethod) {
        super(new AutoUpdater.RangeOrZipChangedCondition(Dagger.get(AppPreferences.class).getSearchRange(),
                Dagger.get(AppPreferences.class).getZip()), updateMethod);
    }

    @Override
    public void onPause() {
        Dagger.get(AppPreferences.class).unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Dagger.get(AppPreferences.class).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Key comparison ignores case; any other preference change is ignored.
        if ("last_location_request_zip".equalsIgnoreCase(key)
                || "search_range".equalsIgnoreCase(key)) {
            update();
        }
    }
}
