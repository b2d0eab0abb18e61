/*
 * Lets the user write and actually send a text message to a dealer's phone number for a vehicle
 * listing, inside a dialog. start and getBundle pack the caller's values into arguments.
 * onCreateView shows the recipient, keeps a live character counter, and enables Send only while
 * text exists. A send goes through SmsManager, and a broadcast receiver registered just before it
 * waits for the radio's result; a preference can instead fake a successful send at once. onSmsSent
 * reports the send, stores the inventory in the background and closes the dialog. onDismiss
 * reports a cancel when no send succeeded and tells the target fragment the outcome.
 */
package com.quanemex.ui.sms;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.telephony.SmsManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quanemex.R;
import com.quanemex.api.model.DealershipInventory;
import com.quanemex.dagger.Dagger;
import com.quanemex.storage.DealershipInventoryDao;
import com.quanemex.storage.UnlockedInventoryDao;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.util.CarcodeUtils;

import java.util.concurrent.ExecutorService;

import org.apache.commons.lang3.Validate;

public class SendSmsFragment extends DialogFragment {

    private static final String ARG_PHONE_NUMBER         = "ARG_PHONE_NUMBER";
    private static final String ARG_SMS_BODY             = "ARG_SMS_BODY";
    private static final String ARG_PAGE                 = "ARG_PAGE";
    private static final String ARG_DEALER_LOCATION_ID   = "ARG_DEALER_LOCATION_ID";
    private static final String ARG_INVENTORY_ID         = "ARG_INVENTORY_ID";
    private static final String ARG_DEALER_LONGITUDE     = "ARG_DEALER_LONGITUDE";
    private static final String ARG_DEALER_LATITUDE      = "ARG_DEALER_LATITUDE";
    private static final String ARG_MAKE                 = "ARG_MAKE";
    private static final String ARG_MODEL                = "ARG_MODEL";
    private static final String ARG_YEAR                 = "ARG_YEAR";
    private static final String ARG_DEALERSHIP_INVENTORY = "ARG_DEALERSHIP_INVENTORY";
    /**
     * One action string names both the PendingIntent and the IntentFilter, so the result broadcast
     * reaches RECEIVER_SENT_SMS only while the two match.
     */
    private static final String ACTION_SMS_SENT          = "SMS_SENT";
    /**
     * This prefix goes in front of every sent message and counts against the length budget.
     */
    private static final String SMS_PREFIX               = "(a)";
    /**
     * A single GSM 7-bit text message holds 160 characters. Taking away the three-character prefix
     * leaves 157 for the user.
     */
    public static final int SMS_MAX_LENGTH_CHARS = 160 - SMS_PREFIX.length();

    /**
     * Set only by onSmsSent, just before it dismisses the dialog. onDismiss reads it to tell a
     * send from a cancel.
     */
    private boolean isSmsSent = false;
    /**
     * Kept as a field because the receiver and onSendSmsButtonClick toggle the button after
     * onCreateView returns.
     */
    private Button buttonSend;
    /**
     * Both of these fields start out null and are filled on first use by their getters. A subclass
     * can supply its own instances through the protected setters.
     */
    private AppPreferences preferences;
    private SmsManager smsManager;

    /**
     * Builds the dialog, sets the target fragment with request code 1 for the onDismiss callback,
     * and shows it under this class's simple name.
     */
    public static void start(Fragment fragment, FragmentManager fm,
                             String phoneNumber,
                             @Nullable String smsBody,
                             String page,
                             String dealerLocationId,
                             @Nullable String inventoryId,
                             String dealerLatitude,
                             String dealerLongitude,
                             String make,
                             String model,
                             String year,
                             @Nullable Parcelable dealershipInventory) {

        SendSmsFragment fragmentSendSms = new SendSmsFragment();
        fragmentSendSms.setArguments(getBundle(phoneNumber,
                                               smsBody,
                                               page,
                                               dealerLocationId,
                                               inventoryId,
                                               dealerLatitude,
                                               dealerLongitude,
                                               make,
                                               model,
                                               year,
                                               dealershipInventory));
        fragmentSendSms.setTargetFragment(fragment, 1);
        fragmentSendSms.show(fm, SendSmsFragment.class.getSimpleName());
    }

    public static Bundle getBundle(String phoneNumber,
                                   @Nullable String smsBody,
                                   String page,
                                   String dealerLocationId,
                                   @Nullable String inventoryId,
                                   String dealerLatitude,
                                   String dealerLongitude,
                                   String make,
                                   String model,
                                   String year,
                                   @Nullable Parcelable dealershipInventory) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PHONE_NUMBER, phoneNumber);
        bundle.putString(ARG_SMS_BODY, smsBody);
        bundle.putString(ARG_PAGE, page);
        bundle.putString(ARG_DEALER_LOCATION_ID, dealerLocationId);
        bundle.putString(ARG_INVENTORY_ID, inventoryId);
        bundle.putString(ARG_DEALER_LATITUDE, dealerLatitude);
        bundle.putString(ARG_DEALER_LONGITUDE, dealerLongitude);
        bundle.putString(ARG_MAKE, make);
        bundle.putString(ARG_MODEL, model);
        bundle.putString(ARG_YEAR, year);
        bundle.putParcelable(ARG_DEALERSHIP_INVENTORY, dealershipInventory);
        return bundle;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requestFeature has to be called before the dialog's content is set, and that content is
        // set after onCreateDialog returns. The back key can still close the dialog, which then
        // counts as a cancel, but a tap outside it cannot.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_sms, container, false);

        final TextView textViewPhoneNumber = (TextView) view.findViewById(R.id.textViewPhoneNumber);
        final TextView textViewSmsCharsCounter = (TextView) view.findViewById(R.id.textViewSmsCharsCounter);
        final EditText editText = (EditText) view.findViewById(R.id.editText);
        buttonSend = (Button) view.findViewById(R.id.buttonSend);

        // A custom dealer phone from the preferences, when one is set, takes priority over the
        // argument for the "to" label.
        if (TextUtils.isEmpty(getPreferences().getCustomDealerPhone())) {
            textViewPhoneNumber.setText(getString(R.string.phone_number_to)
                    + " " +
                    getArguments().getString(ARG_PHONE_NUMBER));
        } else {
            textViewPhoneNumber.setText(getString(R.string.phone_number_to)
                    + " " +
                    getPreferences().getCustomDealerPhone());
        }

        // The box is still empty at this point, so the counter first shows "157". The watcher
        // refreshes it once the body is set below.
        textViewSmsCharsCounter.setText(getSmsCharsLeft(editText.length()));

        buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at the moment of the click, not when the view was created.
                onSendSmsButtonClick(editText.getText().toString());
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nothing here caps the input. For example, 170 characters show "-13".
                textViewSmsCharsCounter.setText(getSmsCharsLeft(s.length()));
                buttonSend.setEnabled(!TextUtils.isEmpty(s));
            }
        });
        // The watcher is already attached, so this call updates both the counter and the Send
        // button. A null body leaves the box empty and Send disabled.
        editText.setText(getArguments().getString(ARG_SMS_BODY));
        editText.setSelection(editText.getText().length());
        editText.requestFocus();
        // automatically show keyboard when EditText is focused
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        return view;
    }

    /**
     * Returns what is left of the budget as text. For example, 20 typed characters give 157 − 20 =
     * 137, or "137".
     */
    protected String getSmsCharsLeft(int textLength) {
        return String.valueOf(SMS_MAX_LENGTH_CHARS - textLength);
    }

    protected void onSendSmsButtonClick(final String message) {
        // With fake sending on, the telephony step is skipped and the dialog goes straight to the
        // success path.
        if (getPreferences().isFakeSendSmsEnabled()) {
            onSmsSent();
        } else {
            // The system fires this immutable broadcast once the radio has tried the send. The
            // receiver then reads the outcome from getResultCode.
            PendingIntent piSentSms = PendingIntent.getBroadcast(getActivity(), 0, new Intent(ACTION_SMS_SENT), PendingIntent.FLAG_IMMUTABLE);
            // From Android 13 a receiver registered at run time says whether other apps may reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The receiver is registered before sendTextMessage so the result broadcast cannot
                // arrive before anything is listening.
                getActivity().registerReceiver(RECEIVER_SENT_SMS, new IntentFilter(ACTION_SMS_SENT), Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(RECEIVER_SENT_SMS, new IntentFilter(ACTION_SMS_SENT));
            }
            // A null service center means the default one is used. A null delivery intent means
            // only the send result is reported, not delivery to the phone.
            getSmsManager().sendTextMessage(getArguments().getString(ARG_PHONE_NUMBER), null, SMS_PREFIX+message, piSentSms, null);
            Toast.makeText(getActivity(), R.string.pending_sms_send, Toast.LENGTH_SHORT).show();
            // Blocks repeat sends while one is pending. The receiver turns the button back on
            // after either outcome.
            buttonSend.setEnabled(false);
        }
    }

    private final BroadcastReceiver RECEIVER_SENT_SMS = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only RESULT_OK counts as success. The listed error codes and any other code all end
            // in the default branch with the error toast.
            final int resultCode = getResultCode();
            switch (resultCode) {
                case Activity.RESULT_OK:
                    Toast.makeText(context, R.string.success_sms_send, Toast.LENGTH_SHORT).show();
                    onSmsSent();
                    break;
                case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                case SmsManager.RESULT_ERROR_RADIO_OFF:
                case SmsManager.RESULT_ERROR_NULL_PDU:
                default:
                    Toast.makeText(context, R.string.error_sms_send, Toast.LENGTH_SHORT).show();
                    break;
            }
            // This runs for both outcomes, so after a failed send the user can try again.
            buttonSend.setEnabled(true);
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters when the fragment stops. If no send was attempted the receiver was never
        // registered, and that case is absorbed below.
        safeUnregisterBroadcastReceiver();
    }

    private void safeUnregisterBroadcastReceiver() {
        try {
            // getActivity returns null once the fragment is detached, and then there is nothing to
            // unregister from.
            if (getActivity() != null) {
                getActivity().unregisterReceiver(RECEIVER_SENT_SMS);
            }
            // error just means that receiver was never registered, that's ok
        } catch (IllegalArgumentException e) {
            // Concatenating with "" turns a null exception message into the text "null".
            Log.d(SendSmsFragment.class.getSimpleName(), "" + e.getMessage(), e);
        }
    }

    private void onSmsSent() {
        // Reports the sent text under the caller's page argument, unlike MessengerFragment, which
        // uses a fixed label.
        CarcodeUtils.onCarcodeTextMessageIsSent(getArguments().getString(ARG_PAGE),
                                                getArguments().getString(ARG_DEALER_LOCATION_ID),
                                                getArguments().getString(ARG_INVENTORY_ID),
                                                getArguments().getString(ARG_DEALER_LATITUDE),
                                                getArguments().getString(ARG_DEALER_LONGITUDE),
                                                getArguments().getString(ARG_MAKE),
                                                getArguments().getString(ARG_MODEL),
                                                getArguments().getString(ARG_YEAR));
        // The storage work runs on the shared ExecutorService, off the main thread. Only a listing
        // with inventory is marked unlocked by its inventory id and then saved or updated.
        Dagger.get(ExecutorService.class).execute(new Runnable() {
            @Override
            public void run() {
                if (getArguments().getParcelable(ARG_DEALERSHIP_INVENTORY) != null) {
                    final DealershipInventory dealershipInventory = getArguments().getParcelable(ARG_DEALERSHIP_INVENTORY);
                    Dagger.get(UnlockedInventoryDao.class).markUnlocked(dealershipInventory.getInventoryId());
                    Dagger.get(DealershipInventoryDao.class).createOrUpdate(dealershipInventory);
                }
            }
        });
        // The flag must be true before dismiss, because dismiss runs onDismiss, which would
        // otherwise report a cancel as well.
        isSmsSent = true;
        dismiss();
    }

    /**
     * Reports the cancel with the same arguments that onSmsSent reports.
     */
    private void onSmsNotSent() {
        CarcodeUtils.onCarcodeTextMessageCancel(getArguments().getString(ARG_PAGE),
                                                getArguments().getString(ARG_DEALER_LOCATION_ID),
                                                getArguments().getString(ARG_INVENTORY_ID),
                                                getArguments().getString(ARG_DEALER_LATITUDE),
                                                getArguments().getString(ARG_DEALER_LONGITUDE),
                                                getArguments().getString(ARG_MAKE),
                                                getArguments().getString(ARG_MODEL),
                                                getArguments().getString(ARG_YEAR));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Any close without a successful send counts as a cancel, whether it comes from the back
        // key or from dismissing a dialog that is still unsent.
        if (!isSmsSent) {
            onSmsNotSent();
        }
        // A null target, or one without OnDismissListener, fails the instanceof test and gets no
        // callback.
        if (getTargetFragment() instanceof OnDismissListener) {
            ((OnDismissListener) getTargetFragment()).onDismiss(SendSmsFragment.this, isSmsSent);
        }
        super.onDismiss(dialog);
    }

    /**
     * Fetches the preferences from Dagger once and reuses them. The setter's check rejects a null
     * result.
     */
    protected AppPreferences getPreferences() {
        if (preferences == null) {
            setPreferences(Dagger.get(AppPreferences.class));
        }
        return preferences;
    }

    protected void setPreferences(AppPreferences preferences) {
        // Validate.notNull throws a NullPointerException with this message when the argument is
        // null.
        Validate.notNull(preferences, "preferences cannot be null");
        this.preferences = preferences;
    }

    /**
     * On first use this falls back to SmsManager.getDefault, which sends through the default
     * subscription.
     */
    protected SmsManager getSmsManager() {
        if (smsManager == null) {
            setSmsManager(SmsManager.getDefault());
        }
        return smsManager;
    }

    protected void setSmsManager(SmsManager smsManager) {
        Validate.notNull(smsManager, "smsManager cannot be null");
        this.smsManager = smsManager;
    }
}
