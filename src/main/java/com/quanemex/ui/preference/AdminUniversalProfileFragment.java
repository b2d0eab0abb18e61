/*
 * Fetches the user's Universal Profile through IdentityService, parses the "result" object of the
 * reply with Gson and shows it as JSON text, with a button that switches between the whole profile
 * and a shorter view. setLayout, called from onCreateView, finds the views, wires the button and
 * starts the request, so profileJson exists before any reply can arrive. The reply handler stores
 * the profile and the device entry whose identifier matches the one saved in AppPreferences, and
 * toggleData reads both.
 */
package com.quanemex.ui.preference;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quanemex.R;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragmentAdminUniversalProfileBinding;
import com.quanemex.firebase.IdentityService;
import com.quanemex.firebase.model.UniversalProfileMobileDevice;
import com.quanemex.firebase.model.UniversalProfileResponse;
import com.quanemex.ui.FragmentHolderActivity;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Displays Universal Profile (UP) JSON so user can get insight into the data and manage actions
 */

public class AdminUniversalProfileFragment extends Fragment {

    /**
     * Serializer used both to parse the reply and to print JSON; the no-argument constructor takes
     * it from Dagger.
     */
    private final Gson gson;

    private AppPreferences appPreferences;
    private UniversalProfileResponse.UniversalProfileResult universalProfile;
    /**
     * Entry of the profile's device list that matches the stored device id; it stays null when no
     * entry matches.
     */
    private UniversalProfileMobileDevice thisDevice;

    /**
     * False shows the full profile, true shows the identifiers plus this device; it is reset to
     * false whenever a new profile arrives.
     */
    private boolean toggleOn = false;

    private TextView profileJson;
    private Button buttonUPDataToggle;

    public AdminUniversalProfileFragment() {
        this(Dagger.get(Gson.class));
    }

    public AdminUniversalProfileFragment(Gson gson) {
        this.gson = gson;
    }

    /**
     * Flips the mode: starting from false, the first press shows the identifiers and the device,
     * and the second shows the full profile again. With no profile loaded the else branch runs,
     * and Gson prints null.
     */
    private void toggleData() {
        toggleOn = !toggleOn;

        if (toggleOn && universalProfile != null) {
            String identifiers = gson.toJson(universalProfile.getIdentifiers());
            // Gson writes the text null when no device matched.
            String deviceJson = gson.toJson(thisDevice);
            profileJson.setText(identifiers + "\n" + deviceJson);
        } else {
            profileJson.setText(gson.toJson(universalProfile));
        }
    }

    private void getProfileData() {
        appPreferences = Dagger.get(AppPreferences.class);
        // Runs when the reply arrives: it parses result into the profile, shows the profile in
        // full and finds this device.
        Response.Listener<JSONObject> responseListener = response -> {
            try {
                universalProfile = gson.fromJson(response.get("result").toString(),
                        UniversalProfileResponse.UniversalProfileResult.class);
                profileJson.setText(gson.toJson(universalProfile));
                // The display now shows the full profile, so the toggle state must be set to match
                // it.
                toggleOn = false;
                if (universalProfile.getMobileDevices() != null) {
                    String deviceId = appPreferences.getUpDeviceId();
                    // There is no break, so if several devices share the id, the last one is kept.
                    for (UniversalProfileMobileDevice device : universalProfile.getMobileDevices()) {
                        if (device.getDeviceIdentifier().equals(deviceId)) {
                            thisDevice = device;
                        }
                    }
                }
            } catch (JSONException e) {
                // A reply without result is only logged; the text view keeps what it showed
                // before.
                Log.w("AdminUniversalProfile", e.getMessage());
            }
        };

        Response.ErrorListener errorListener = (VolleyError error) -> {
            //error loading UP
            Context context = getContext();
            // The fragment may already be detached when the error arrives; without a context no
            // toast is shown.
            if (context == null) {
                return;
            }
            Toast.makeText(context, "error loading Universal Profile", Toast.LENGTH_LONG).show();
        };

        IdentityService.sharedInstance.getUniversalProfile(responseListener, errorListener);
    }

    public static AdminUniversalProfileFragment newInstance() {
        AdminUniversalProfileFragment fragment = new AdminUniversalProfileFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    public static void start(Context context) {
        new FragmentHolderActivity.Builder(context, AdminUniversalProfileFragment.class)
                .title(R.string.admin_universal_profile_menu)
                .buildAndStart();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        final View view = FragmentAdminUniversalProfileBinding.inflate(inflater, parent, false).getRoot();
        setLayout(view);
        return view;
    }

    private void setLayout(View view) {
        profileJson = (TextView) view.findViewById(R.id.textViewProfileJson);
        buttonUPDataToggle = (Button) view.findViewById(R.id.buttonUPDataToggle);
        buttonUPDataToggle.setOnClickListener(v -> toggleData());
        getProfileData();
    }


}
