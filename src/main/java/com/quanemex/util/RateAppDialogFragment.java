/*
 * Dialog offering three choices: rate the app in the store, send an email about it, or decline.
 * onClick routes each button to a handler that performs the action and then reports the choice to
 * the optional Listener given through setListener.
 */
package com.quanemex.util;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

import com.quanemex.R;

/**
 * Dialog asking the user to rate the app, tell about it or decline.
 */
public class RateAppDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    /**
     * Optional; when it is null, choices are still acted on but not reported.
     */
    private Listener mListener;

    public static RateAppDialogFragment newInstance(){
        return new RateAppDialogFragment();
    }

    protected void noOpinion() {
        if (mListener != null) {
            mListener.onUserNoOpinionAboutApp();
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Button codes other than these three are ignored.
        if (which == QuanemexDialogBuilder.BUTTON_POSITIVE_1) {
            rateUs();
        } else if (which == QuanemexDialogBuilder.BUTTON_POSITIVE_2) {
            tellUs();
        } else if (which == QuanemexDialogBuilder.BUTTON_NEGATIVE) {
            noOpinion();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //@formatter:off
        final QuanemexDialogBuilder builder = new QuanemexDialogBuilder(getActivity())
                .setTitle(R.string.rate_app_dialog_title)
                .setBody(R.string.rate_app_dialog_body)
                .setPositiveButton1(R.string.rate_app_dialog_rate_us_button, this)
                .setPositiveButton2(R.string.rate_app_dialog_tell_us_button, this)
                .setNegativeButton(R.string.rate_app_dialog_no_thanks_button, this);
        //@formatter:on

        return builder.create();
    }

    protected void rateUs() {
        // Leave the rating up to the user in Google Play.
        final String packageName = getActivity().getPackageName();
        // Tries the store app's market URI first. If no activity can handle it, the same package
        // id is opened as a web store page. An exception from that fallback is not caught here,
        // and the listener is then not notified.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException exception) {
            Log.d(RateAppDialogFragment.class.getSimpleName(), "exception: " + exception.getMessage(), exception);
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        // Reached after either launch path succeeds, so the listener hears about a rating
        // whichever route opened the store.
        if (mListener != null) {
            mListener.onUserRateApp();
        }
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    protected void tellUs() {
        // Passed to IntentUtils.launch in this order: address first, then subject.
        String[] emailParams = {getString(R.string.rate_app_tell_us_email_address),
                getString(R.string.rate_app_tell_us_email_subject)};

        IntentUtils.launch(getActivity(), IntentUtils.ACTION_EMAIL, emailParams);

        // Called once launch returns, whatever that call did with the email request.
        if (mListener != null) {
            mListener.onUserTellAboutApp();
        }
    }

    public interface Listener {

        void onUserNoOpinionAboutApp();

        void onUserRateApp();

        void onUserTellAboutApp();
    }
}
