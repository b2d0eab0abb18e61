/*
 * Switch preference that chooses between the device location and a manually entered zip. Flipping
 * the switch first checks the fine location permission. If the permission is missing, it asks the
 * hosting activity, whose permission callback then sets the zip mode; otherwise
 * setUseCurrentLocation updates ZipManager and the dependent preferences.
 */
package com.quanemex.ui.preference;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quanemex.R;
import com.quanemex.ZipManager;
import com.quanemex.dagger.Dagger;

public class CurrentLocationPreference extends Preference {
    private SwitchCompat mSwitch;

    public CurrentLocationPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        mSwitch = view.findViewById(R.id.use_current_location);
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // getContext must be an Activity here; QuanemexPreferenceActivity's callback
                    // does not check the request code 0.
                    ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
                } else {
                    setUseCurrentLocation(isChecked);
                }

            }
        });
        // Tapping anywhere on the row flips the switch, which runs the listener above.
        view.findViewById(R.id.rootLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwitch.toggle();
            }
        });
        // Checked means not manual-only. The listener is already attached, so this call runs it
        // when the stored value differs from the switch's current state.
        mSwitch.setChecked(!Dagger.get(AppPreferences.class).getIsManualUserLocationOnly());
    }


    @Override
    protected View onCreateView(ViewGroup parent) {
        super.onCreateView(parent);
        return LayoutInflater.from(getContext()).inflate(R.layout.pref_use_current_location, parent, false);
    }

    public void setUseCurrentLocation(boolean useCurrentLocation) {
        mSwitch.setChecked(useCurrentLocation);
        Dagger.get(ZipManager.class).setManualZipMode(!useCurrentLocation);
        // Dependents are disabled while the location is in use, as shouldDisableDependents
        // decides.
        notifyDependencyChange(shouldDisableDependents());
    }

    @Override
    public boolean shouldDisableDependents() {
        // True when the app is not manual-only, that is, when location mode is on, or when the
        // base class would disable dependents anyway.
        return !Dagger.get(AppPreferences.class).getIsManualUserLocationOnly() || super.shouldDisableDependents();
    }
}
