/*
 * Builds and starts Android intents for calling, dialing, SMS, email, web pages and map locations
 * from plain string parameters. launch first checks isAvailable (telephony hardware for the phone
 * actions) and isHasActivities (at least one app resolves the intent). If either check fails, it
 * shows a toast from NOT_AVAILABLE_MESSAGES and calls onNotAvailable. Otherwise it rebuilds the
 * intent with getIntent, and startActivity opens it directly or through a chooser titled from
 * CHOOSER_TITLE_RES_ID. Both lookup tables are keyed by the ACTION_ constants, so a new action
 * needs an entry in each table and a case in getIntent.
 */
package com.quanemex.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.SparseIntArray;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanemex.R;

import java.lang.annotation.Retention;
import java.util.List;

import static java.lang.annotation.RetentionPolicy.SOURCE;

public final class IntentUtils {

    public static final int ACTION_CALL = 0;
    public static final int ACTION_DIAL = 1;
    public static final int ACTION_SMS = 2;
    public static final int ACTION_EMAIL = 3;
    public static final int ACTION_BROWSER = 4;
    public static final int ACTION_MAP = 5;
    /**
     * Call and dial share one chooser title; SparseIntArray.get returns 0 for an action missing
     * from this table, and 0 is not a string resource.
     */
    private static final SparseIntArray CHOOSER_TITLE_RES_ID = new SparseIntArray() {{
        this.append(ACTION_CALL, R.string.chooser_title_call);
        this.append(ACTION_DIAL, R.string.chooser_title_call);
        this.append(ACTION_SMS, R.string.chooser_title_send_sms);
        this.append(ACTION_EMAIL, R.string.chooser_title_send_email);
        this.append(ACTION_BROWSER, R.string.chooser_title_browser);
        this.append(ACTION_MAP, R.string.chooser_title_map);
    }};
    private static final SparseIntArray NOT_AVAILABLE_MESSAGES = new SparseIntArray() {{
        this.append(ACTION_CALL, R.string.no_call_app_available);
        this.append(ACTION_DIAL, R.string.no_call_app_available);
        this.append(ACTION_SMS, R.string.no_text_app_available);
        this.append(ACTION_EMAIL, R.string.no_text_app_available);
        this.append(ACTION_BROWSER, R.string.no_browser_available);
        this.append(ACTION_MAP, R.string.no_maps_app_available);
    }};

    public interface IntentResultCallback {

        void onSuccess();

        void onNotAvailable();
    }

    @IntDef({ACTION_CALL, ACTION_DIAL, ACTION_SMS, ACTION_EMAIL, ACTION_BROWSER, ACTION_MAP})
    @Retention(SOURCE)
    public @interface IntentUtilsAction {
    }

    private IntentUtils() {
    }

    /**
     * @param context context
     * @return intents count
     */
    private static int getActivitiesCount(@Nullable Context context, Intent intent) {
        // A null context counts as no matching apps.
        if (context == null) {
            return 0;
        }

        PackageManager packageManager = context.getPackageManager();
        // Flags 0 applies no extra filtering to the returned activities; only their count is used.
        List resolveInfos = packageManager.queryIntentActivities(intent, 0);
        return resolveInfos.size();
    }

    private static Intent getBrowserIntent(@NonNull String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * @param number phone number
     * @return call intent
     */
    private static Intent getCallIntent(@NonNull String number) {
        Uri uri = Uri.parse("tel:" + number);
        return new Intent(Intent.ACTION_CALL, uri);
    }

    /**
     * @param number phone number
     * @return dial intent
     */
    private static Intent getDialIntent(@NonNull String number) {
        Uri uri = Uri.parse("tel:" + number);
        return new Intent(Intent.ACTION_DIAL, uri);
    }

    /**
     * params are positional: SMS takes the phone, then an optional message; email takes the
     * address, then an optional subject and body; map takes latitude, longitude and an optional
     * label; the others take a single value. At least one element is required, and two for the map
     * action, or indexing throws ArrayIndexOutOfBoundsException. Any unknown action falls through
     * to the dial intent.
     */
    static Intent getIntent(@IntentUtils.IntentUtilsAction int action, @NonNull String... params) {
        switch (action) {
            case ACTION_CALL:
                return getCallIntent(params[0]);

            case ACTION_SMS:
                if (params.length > 1) {
                    return getSmsIntent(params[0], params[1]);
                } else {
                    return getSmsIntent(params[0]);
                }

            case ACTION_EMAIL:
                if (params.length == 3) {
                    return getEmailIntent(params[0], params[1], params[2]);
                } else if (params.length == 2) {
                    return getEmailIntent(params[0], params[1]);
                } else {
                    return getEmailIntent(params[0]);
                }

            case ACTION_BROWSER:
                return getBrowserIntent(params[0]);

            case ACTION_MAP:
                if (params.length > 2) {
                    return getMapIntent(params[0], params[1], params[2]);
                } else {
                    return getMapIntent(params[0], params[1]);
                }

            case ACTION_DIAL:
            default:
                return getDialIntent(params[0]);
        }
    }

    public static boolean isAvailable(@Nullable Context context, @IntentUtils.IntentUtilsAction int action) {
        switch (action) {
            case ACTION_CALL:
            case ACTION_SMS:
            case ACTION_DIAL:
                // Phone-based actions need the telephony feature, so on a device without it they
                // are reported unavailable even if some app could resolve the intent.
                return context != null && context.getPackageManager() != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);

            case ACTION_EMAIL:
            case ACTION_BROWSER:
            case ACTION_MAP:
            default:
                return true;
        }
    }

    public static boolean isHasActivities(@Nullable Context context, @IntentUtils.IntentUtilsAction int action, String... params) {
        // Builds a throwaway intent only to count resolving activities; launch builds the intent
        // again afterwards.
        return context != null && getActivitiesCount(context, getIntent(action, params)) > 0;
    }

    public static void launch(@Nullable Context context, @IntentUtils.IntentUtilsAction int action, @NonNull String... params) {
        launch(context, action, null, params);
    }

    public static void launch(@Nullable Context context, @IntentUtils.IntentUtilsAction int action, @Nullable IntentResultCallback callback, @NonNull String... params) {
        // Either check failing ends the launch here; the toast needs a context, but the callback
        // is still notified when context is null.
        if (!isAvailable(context, action) || !isHasActivities(context, action, params)) {
            if (context != null) {
                Toast.makeText(context, NOT_AVAILABLE_MESSAGES.get(action), Toast.LENGTH_SHORT).show();
            }

            if (callback != null) {
                callback.onNotAvailable();
            }

            return;
        }

        Intent intent = getIntent(action, params);
        // NEW_TASK lets the activity start from a non-Activity context such as the application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // context is non-null here, because isHasActivities returns false for a null context.
        startActivity(context, intent, context.getString(CHOOSER_TITLE_RES_ID.get(action)));

        if (callback != null) {
            callback.onSuccess();
        }
    }

    private static Intent getEmailIntent(@NonNull String email) {
        return getEmailIntent(email, null, null);
    }

    private static Intent getEmailIntent(@NonNull String email, @Nullable String subject) {
        return getEmailIntent(email, subject, null);
    }

    /**
     * The mailto: data with no address limits resolution to email apps, while the recipient
     * travels in EXTRA_EMAIL as a one-element array; a null subject or body is stored as a null
     * extra.
     */
    private static Intent getEmailIntent(@NonNull String email, @Nullable String subject, @Nullable String message) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, message);
        return emailIntent;
    }

    private static Intent getMapIntent(@NonNull String lat, @NonNull String lng) {
        return getMapIntent(lat, lng, null);
    }

    /**
     * With lat "40.1", lng "-74.2" and label "Lot A", the URI becomes geo:0,0?q=40.1,-74.2 (Lot
     * A); Uri.encode leaves spaces and commas in the label unencoded.
     */
    private static Intent getMapIntent(@NonNull String lat, @NonNull String lng, @Nullable String dealerName) {
        StringBuilder uriBuilder = new StringBuilder("geo:0,0?q=");
        uriBuilder.append(lat).append(",").append(lng);
        if (dealerName != null) {
            uriBuilder.append(" (").append(Uri.encode(dealerName, " ,")).append(")");
        }
        Uri geoUri = Uri.parse(uriBuilder.toString());
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, geoUri);
        mapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return mapIntent;
    }

    /**
     * @return sms intent
     */
    private static Intent getSmsIntent(@NonNull String phone) {
        return getSmsIntent(phone, null);
    }

    private static Intent getSmsIntent(@NonNull String phone, @Nullable String message) {
        Uri uri = Uri.parse("smsto:" + phone);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);

        if (message != null) {
            // The sms_body extra is added only for a non-null message; otherwise the intent
            // carries no body extra at all.
            intent.putExtra("sms_body", message);
        }

        return intent;
    }

    private static void startActivity(@Nullable Context context, Intent intent, String chooserTitle) {
        if (context == null) {
            return;
        }

        int activitiesCount = getActivitiesCount(context, intent);

        // With more than one matching app the user picks one through a chooser, which needs its
        // own NEW_TASK flag; otherwise the intent starts directly.
        if (activitiesCount > 1) {
            Intent chooserIntent = Intent.createChooser(intent, chooserTitle);
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooserIntent);
        } else {
            context.startActivity(intent);
        }
    }
}
