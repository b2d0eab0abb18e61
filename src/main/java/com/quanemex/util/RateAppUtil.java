/*
 * Decides whether to show the rate-app dialog and records the user's answers in default shared
 * preferences. A caller raises the external flag, and showRateAppDialogIfNeed shows the dialog
 * only when that flag is set and no stored answer applies to the current version code. Showing the
 * dialog clears the flag again. As the dialog's listener, the instance stores a rate or tell
 * answer against the current version code and a decline as a permanent flag.
 */
package com.quanemex.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentManager;

import com.quanemex.QuanemexApplication;
import com.quanemex.dagger.Dagger;

/**
 * Handler for rate our application dialogs and user answers. Stores answers in preferences.
 */
public class RateAppUtil implements RateAppDialogFragment.Listener {

    /** Tag for {@link FragmentManager} to identify fragment with popup */
    public static final String TAG_OPINION_DIALOG_FRAGMENT = "rate_app_dialog_fragment";

    /** Key for user don't have any opinion answer */
    public static final String PREF_USER_HAS_NO_OPINION = "user_has_no_opinion";

    /** Key for rate application dialog of application version X answer */
    public static final String PREF_USER_RATE_APP_FOR_VERSION = "user_rate_app_for_version";

    /** Key for tell about application dialog of application version X answer */
    public static final String PREF_USER_TELL_ABOUT_APP_FOR_VERSION = "user_tell_about_app_for_version";

    /**
     * Lazily created instance shared by the process; getInstance keeps the first context's
     * application context and ignores any later ones.
     */
    private static RateAppUtil instance;
    private boolean mExternalCriteria;
    private SharedPreferences mSharedPrefs;
    /**
     * Zero means not yet read from preferences. The readers below reload until they find a
     * non-zero value, and the answer handlers overwrite it directly.
     */
    private int mUserRateAppVersion;
    private int mUserTellAboutAppVersion;

    protected RateAppUtil(Context context) {
        mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    private int getAppVersionCode() {
        return Dagger.get(QuanemexApplication.class).getAppVersionCode();
    }

    public static RateAppUtil getInstance(Context context) {
        if (instance == null) {
            instance = new RateAppUtil(context);
        }
        return instance;
    }

    private void onDialogShown() {
        mExternalCriteria = false;
    }

    public boolean isExternalCriteria() {
        return mExternalCriteria;
    }

    public boolean isInternalCriteria() {
        // Answers tied to a version code expire when the version changes. A user who rated at
        // version 41 and now runs 42 makes this true again, unless they declined, which holds for
        // every version.
        return !(isUserRateCurrentAppVersion() || isUserTellAboutCurrentAppVersion() || isUserHasNoOpinionAboutApp());
    }

    public boolean isShouldShowDialog() {
        return isExternalCriteria() && isInternalCriteria();
    }

    public boolean isUserHasNoOpinionAboutApp() {
        return mSharedPrefs.getBoolean(PREF_USER_HAS_NO_OPINION, false);
    }

    public boolean isUserRateCurrentAppVersion() {
        // Read on each call, so the comparison always uses the running version.
        int appVersion = getAppVersionCode();

        if (mUserRateAppVersion == 0) {
            mUserRateAppVersion = mSharedPrefs.getInt(PREF_USER_RATE_APP_FOR_VERSION, 0);
        }
        return appVersion == mUserRateAppVersion;
    }

    public boolean isUserTellAboutCurrentAppVersion() {
        int appVersion = getAppVersionCode();

        if (mUserTellAboutAppVersion == 0) {
            mUserTellAboutAppVersion = mSharedPrefs.getInt(PREF_USER_TELL_ABOUT_APP_FOR_VERSION, 0);
        }
        return appVersion == mUserTellAboutAppVersion;
    }

    @Override
    public void onUserNoOpinionAboutApp() {
        mSharedPrefs.edit().putBoolean(PREF_USER_HAS_NO_OPINION, true).apply();
    }

    @Override
    public void onUserRateApp() {
        mUserRateAppVersion = getAppVersionCode();
        mSharedPrefs.edit().putInt(PREF_USER_RATE_APP_FOR_VERSION, mUserRateAppVersion).apply();
    }

    @Override
    public void onUserTellAboutApp() {
        mUserTellAboutAppVersion = getAppVersionCode();
        mSharedPrefs.edit().putInt(PREF_USER_TELL_ABOUT_APP_FOR_VERSION, mUserTellAboutAppVersion).apply();
    }

    public void setExternalCriteria(boolean criteria) {
        mExternalCriteria = criteria;
    }

    /**
     * Show app opinion dialog if both of external and internal criteria met.
     * @param manager fragment manager
     */
    public void showRateAppDialogIfNeed(FragmentManager manager) {
        if (isShouldShowDialog()) {
            final RateAppDialogFragment fragment = RateAppDialogFragment.newInstance();
            fragment.setListener(this);
            fragment.show(manager, TAG_OPINION_DIALOG_FRAGMENT);
            // Called after show, so the dialog stays hidden until the caller sets the external
            // criteria again.
            onDialogShown();
        }
    }
}
