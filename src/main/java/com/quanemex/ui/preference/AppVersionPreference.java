/*
 * Preference row that shows the app's version name, read from the package manager each time its
 * view is created.
 */
package com.quanemex.ui.preference;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.Preference;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanemex.R;
import com.quanemex.dagger.Dagger;

public class AppVersionPreference extends Preference {
    public AppVersionPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.pref_app_version, parent, false);

        TextView versionTextView = root.findViewById(R.id.app_version);
        // The package info is looked up through the Application from Dagger, not through the
        // preference's own context.
        Context context = Dagger.get(Application.class);
        String packageName = context.getPackageName();
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
            String versionString = info.versionName;
            versionTextView.setText(versionString);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, the version text stays as the layout defines it and the
            // row is still returned.
            Log.d(AppVersionPreference.class.getSimpleName(), "exception: " + e.getMessage(), e);
        }
        return root;
    }
}
