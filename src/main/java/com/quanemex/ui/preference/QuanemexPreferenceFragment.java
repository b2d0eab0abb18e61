/*
 * Builds the settings list from pref_quanemex inside an ad container layout and wires its rows:
 * the feedback row opens an email, the zip row opens a zip dialog and passes new values to
 * ZipManager, and the legal rows open web pages. While resumed, it listens to shared preference
 * changes, reporting them to Analytics and refreshing the zip summary, and an enter-zip launch
 * mode opens the zip dialog once. Each time the view is created, a page-enter tracking event is
 * sent; pausing flushes tracking and pauses the shared ad view holder.
 */
package com.quanemex.ui.preference;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.StringRes;

import com.quanemex.R;
import com.quanemex.ZipManager;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.SettingAdContainerBinding;
import com.quanemex.tracking.Analytics;
import com.quanemex.tracking.TrackingController;
import com.quanemex.tracking.v2.TrackingEvent;
import com.quanemex.tracking.v2.TrackingEventType;
import com.quanemex.tracking.v2.TrackingService;
import com.quanemex.ui.BaseActivity;
import com.quanemex.util.AdViewHolder;
import com.quanemex.util.IntentUtils;
import com.quanemex.util.SortAndLocationDialogFragment;
import com.quanemex.util.Utils;

public class QuanemexPreferenceFragment extends PreferenceFragment implements
        SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Page name sent with the page-enter tracking event.
     */
    private static final String pageName = "mobile_app_other_settings";

    /**
     * keyId must name a preference in pref_quanemex, and this must be called after
     * addPreferencesFromResource. Otherwise findPreference finds nothing to attach the listener
     * to.
     */
    @SuppressWarnings("deprecation")
    private void initWebViewPreference(final @StringRes int keyId, final @StringRes int titleId,
                                       final @StringRes int urlId) {
        findPreference(getString(keyId)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showWebView(titleId, getString(urlId));
                return true;
            }
        });
    }

    /**
     * Stores the launch mode for onResume to read.
     */
    public static QuanemexPreferenceFragment newInstance(int extraMode) {
        QuanemexPreferenceFragment fragment = new QuanemexPreferenceFragment();
        Bundle args = new Bundle();
        args.putInt(QuanemexPreferenceActivity.EXTRA_MODE, extraMode);
        fragment.setArguments(args);
        return fragment;
    }

    private void showEnterZipDialog() {
        // The hosting activity must be a BaseActivity, because the dialog uses its support
        // fragment manager.
        SortAndLocationDialogFragment.show(((BaseActivity) getActivity()).getSupportFragmentManager());
    }

    private void showWebView(int titleId, String url) {
        WebViewFragment.start(getActivity(), titleId, url);
    }

    /**
     * Track user entering preference page (settings page).
     */
    @SuppressWarnings("deprecation")
    private void trackPageEnter() {
        // Only the page name, the event type and the two false flags are set; every other field is
        // null.
        TrackingEvent event = new TrackingEvent(pageName, TrackingEventType.PageEnter, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false);
        TrackingService.INSTANCE.trackEvent(event);
    }

    @Override
    @SuppressWarnings("deprecation")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout root = SettingAdContainerBinding.inflate(inflater, container, false).getRoot();

        // This must run before any of the findPreference calls below, or they find nothing.
        addPreferencesFromResource(R.xml.pref_quanemex);

        findPreference(getString(R.string.setting_key_tell_us_what_you_think)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // The body is formatted with the device maker and model and a fixed version
                // string.
                String body = getString(R.string.quanemex_feedback_email_body,
                        Build.MANUFACTURER + " " + Build.MODEL,
                        "11.45.103304");
                Activity activity = getActivity();
                // Recipient, subject and body are passed in that order for the email intent.
                IntentUtils.launch(activity, IntentUtils.ACTION_EMAIL, new String[]{
                        getString(R.string.quanemex_feedback_email_address), getString(R.string.quanemex_feedback_email_subject),
                        body});

                return true;
            }
        });

        // Returning true lets the preference save the new value after ZipManager has received it.
        findPreference(getString(R.string.setting_key_use_zip_code)).setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // newValue is cast to String, so this row must hold a string value.
                Dagger.get(ZipManager.class).setManualZip((String) newValue);
                return true;
            }
        });

        // The same row also opens the zip dialog when tapped.
        findPreference(getString(R.string.setting_key_use_zip_code)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showEnterZipDialog();
                return true;
            }
        });

        initWebViewPreference(R.string.setting_key_copyright_notice,
                R.string.preference_detail_extra_value_copyright_notice,
                R.string.preference_copyright_notice_url);

        initWebViewPreference(R.string.setting_key_privacy_statement,
                R.string.preference_detail_extra_value_privacy_statement,
                R.string.preference_privacy_statement_url);

        initWebViewPreference(R.string.setting_key_trademark_notice,
                R.string.preference_detail_extra_value_trademark_notice,
                R.string.preference_trademark_notice_url);

        initWebViewPreference(R.string.setting_key_visitor_agreement,
                R.string.preference_detail_extra_value_visitor_agreement,
                R.string.preference_visitor_agreeement_url);

        // Sets the summary once at creation; later zip changes update it through
        // onSharedPreferenceChanged.
        updateZipCodePreferenceSummary();

        trackPageEnter();

        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listener is unregistered here and registered in onResume, so changes are handled
        // only while the screen is in front.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        // Tracking is flushed and the shared ad view paused whenever the screen leaves the
        // foreground.
        Dagger.get(TrackingController.class).onTrackerShouldFlush();
        Dagger.get(AdViewHolder.class).pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

        // getInt returns 0, which is EXTRA_MODE_NORMAL, when the key is absent.
        if (getArguments() != null && getArguments().getInt(QuanemexPreferenceActivity.EXTRA_MODE) == QuanemexPreferenceActivity.EXTRA_MODE_ENTER_ZIP) {
            showEnterZipDialog();
            // Removing the mode makes later resumes read 0, so the dialog opens only once per
            // fragment instance.
            getArguments().remove(QuanemexPreferenceActivity.EXTRA_MODE);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Every change is reported with "off" when the app is manual-location-only and "on"
        // otherwise, whichever key changed.
        Dagger.get(Analytics.class)
                .trackPreferenceChanged(key, Dagger.get(AppPreferences.class).getIsManualUserLocationOnly() ? "off" : "on", sharedPreferences);
        // Only this key refreshes the zip summary.
        if ("last_location_request_zip".equals(key)) {
            updateZipCodePreferenceSummary();
        }
    }

    @SuppressWarnings("deprecation")
    private void updateZipCodePreferenceSummary() {
        String zipCode = Dagger.get(AppPreferences.class).getZip();
        // Utils.getNaIfEmpty receives the not-set string resource, the zip and the summary already
        // formatted with that zip, and its result becomes the row's summary.
        findPreference(getString(R.string.setting_key_use_zip_code)).setSummary(
                Utils.getNaIfEmpty(R.string.pref_use_zip_code_not_set,
                        zipCode, getString(R.string.pref_use_zip_code_summary, zipCode)));
    }
}
