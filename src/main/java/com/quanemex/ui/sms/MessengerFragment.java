/*
 * Shows a full-screen messaging dialog for one vehicle listing, but never sends the typed text.
 * start packs the caller's values into arguments through getBundle, and onCreateView reads them
 * back to fill the heading, the optional VIN row and photo, the toolbar title and the prefilled
 * message box. Pressing Send reports the click through CarcodeUtils and opens a notice that cannot
 * be cancelled, and its OK button closes this dialog. onDismiss then uses isSendButtonClicked to
 * decide whether to report a cancel. In both cases it passes the flag to the target fragment if
 * that fragment implements OnDismissListener.
 */
package com.quanemex.ui.sms;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanemex.R;
import com.quanemex.api.model.DealershipInventory;
import com.quanemex.util.CarcodeUtils;
import com.quanemex.util.QuanemexDialogBuilder;
import com.quanemex.util.ImageHelper;

/**
 * The class is its own click listener, but only the Send button is registered with it. The
 * toolbar's back arrow has its own anonymous listener.
 */
public class MessengerFragment extends DialogFragment implements View.OnClickListener {

    /**
     * The argument keys are written by getBundle and read back with getArguments(). A key renamed
     * on only one side makes the reader get null rather than fail.
     */
    private static final String ARG_PHONE_NUMBER         = "ARG_PHONE_NUMBER";
    private static final String ARG_SMS_BODY             = "ARG_SMS_BODY";
    private static final String ARG_PAGE                 = "ARG_PAGE";
    private static final String ARG_DEALER_LOCATION_ID   = "ARG_DEALER_LOCATION_ID";
    private static final String ARG_INVENTORY_ID         = "ARG_INVENTORY_ID";
    private static final String ARG_DEALERSHIP_INVENTORY = "ARG_DEALERSHIP_INVENTORY";
    private static final String ARG_DEALER_LONGITUDE     = "ARG_DEALER_LONGITUDE";
    private static final String ARG_DEALER_LATITUDE      = "ARG_DEALER_LATITUDE";
    private static final String ARG_MAKE                 = "ARG_MAKE";
    private static final String ARG_MODEL                = "ARG_MODEL";
    private static final String ARG_YEAR                 = "ARG_YEAR";
    private static final String ARG_DEALER_NAME          = "ARG_DEALER_NAME";

    /**
     * This fixed label is passed to both CarcodeUtils calls, so events from this dialog carry it
     * instead of the caller's page argument.
     */
    private static final String PAGE_NAME = "mobile_app_vaporware_messenger";

    /**
     * onClick sets this before the notice appears, and onDismiss reads it. It is not saved to the
     * instance state, so every new instance starts at false.
     */
    private boolean isSendButtonClicked = false;

    /**
     * Builds the dialog and shows it in one step. The target fragment is set with request code 1
     * so that onDismiss can call back into it. The tag is SendSmsFragment's simple name, which is
     * the same tag SendSmsFragment.start uses.
     */
    public static void start(Fragment fragment,
                             FragmentManager fm,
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
                             String dealerName,
                             @Nullable Parcelable dealershipInventory) {

        MessengerFragment messengerFragment = new MessengerFragment();
        messengerFragment.setArguments(getBundle(phoneNumber,
                                                 smsBody,
                                                 page,
                                                 dealerLocationId,
                                                 inventoryId,
                                                 dealerLatitude,
                                                 dealerLongitude,
                                                 make,
                                                 model,
                                                 year,
                                                 dealerName,
                                                 dealershipInventory));
        messengerFragment.setTargetFragment(fragment, 1);
        messengerFragment.show(fm, SendSmsFragment.class.getSimpleName());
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
                                   String dealerName,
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
        bundle.putString(ARG_DEALER_NAME, dealerName);
        bundle.putParcelable(ARG_DEALERSHIP_INVENTORY, dealershipInventory);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, to take effect.
        // STYLE_NO_TITLE drops the dialog title, and the theme supplies the light full-window
        // look.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_messenger, container, false);

        TextView textViewMakeModel = (TextView) view.findViewById(R.id.textViewMakeModel);
        // Plain string concatenation turns a missing argument into the text "null". For example,
        // year "2015", make "M" and a null model give "2015 M null".
        textViewMakeModel.setText(getArguments().getString(ARG_YEAR) +
                " " +
                getArguments().getString(ARG_MAKE) + " " + getArguments().getString(ARG_MODEL));

        TextView textViewVin = (TextView) view.findViewById(R.id.textViewVin);
        // This assignment needs the stored Parcelable to be a DealershipInventory, or the cast
        // fails at run time. A null value, which means no inventory, is handled below.
        DealershipInventory dealershipInventory = getArguments().getParcelable(ARG_DEALERSHIP_INVENTORY);
        // The VIN row appears only when an inventory object was passed. GONE also frees the row's
        // space in the layout.
        if (dealershipInventory != null) {
            textViewVin.setText(getString(R.string.lead_form_vin, dealershipInventory.getVin()));
            textViewVin.setVisibility(View.VISIBLE);
        } else {
            textViewVin.setVisibility(View.GONE);
        }

        final ImageButton buttonSend = (ImageButton) view.findViewById(R.id.buttonSend);
        buttonSend.setOnClickListener(this);

        final EditText editText = (EditText) view.findViewById(R.id.editText);
        // The Send button stays enabled only while the box holds at least one character.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                buttonSend.setEnabled(!TextUtils.isEmpty(s));
            }
        });
        // The watcher is attached before this call so that the prefilled body sets the starting
        // state of the button. A null body leaves the box empty, so Send starts out disabled.
        editText.setText(getArguments().getString(ARG_SMS_BODY));
        // Puts the cursor after the prefilled text so the user can keep typing at the end.
        editText.setSelection(editText.length());
        editText.requestFocus();
        // resize the dialog when the keyboard is shown
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        ImageView imageViewVehicle = (ImageView) view.findViewById(R.id.imageViewVehicle);
        // The photo is loaded only when inventory is present. Otherwise the image view keeps
        // whatever the layout gives it.
        if (dealershipInventory != null) {
            ImageHelper.load(dealershipInventory.getF34PhotoUrlE(), imageViewVehicle);
        }

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle(getArguments().getString(ARG_DEALER_NAME));
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing here leaves isSendButtonClicked false, so onDismiss reports a cancel.
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onClick(View v) {

        // The id check keeps any other view that gets this listener later from triggering the send
        // report.
        if (v.getId() == R.id.buttonSend) {

            // Reports the Send click under PAGE_NAME, together with the dealer, location and
            // vehicle arguments.
            CarcodeUtils.onMessengerSendButtonClicked(PAGE_NAME,
                                                      getArguments().getString(ARG_DEALER_LOCATION_ID),
                                                      getArguments().getString(ARG_INVENTORY_ID),
                                                      getArguments().getString(ARG_DEALER_LATITUDE),
                                                      getArguments().getString(ARG_DEALER_LONGITUDE),
                                                      getArguments().getString(ARG_MAKE),
                                                      getArguments().getString(ARG_MODEL),
                                                      getArguments().getString(ARG_YEAR));

            // This flag must be set before the notice can close the dialog. Otherwise the OK
            // button's dismiss would be reported as a cancel.
            isSendButtonClicked = true;

            // The notice cannot be cancelled by the back key or by tapping outside it. Its OK
            // button is the only way out, and that button dismisses this whole fragment.
            new QuanemexDialogBuilder(getActivity())
                .setTitle(R.string.dialog_message_dealer_unavailable_caption)
                .setBody(R.string.dialog_message_dealer_unavailable_body)
                .setPositiveButton1(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                    }
                })
                .setCancelable(false)
                .setCancelableOnTouchOutside(false)
                .create()
                .show();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // Any close that did not go through Send counts as a cancel. That includes the toolbar
        // arrow and the back key.
        if (!isSendButtonClicked) {

            CarcodeUtils.onMessengerSendCancel(PAGE_NAME,
                                               getArguments().getString(ARG_DEALER_LOCATION_ID),
                                               getArguments().getString(ARG_INVENTORY_ID),
                                               getArguments().getString(ARG_DEALER_LATITUDE),
                                               getArguments().getString(ARG_DEALER_LONGITUDE),
                                               getArguments().getString(ARG_MAKE),
                                               getArguments().getString(ARG_MODEL),
                                               getArguments().getString(ARG_YEAR));
        }

        // A null target or one that does not implement OnDismissListener fails the instanceof
        // test, so the callback is skipped.
        if (getTargetFragment() instanceof OnDismissListener) {
            ((OnDismissListener) getTargetFragment()).onDismiss(this, isSendButtonClicked);
        }

        // The base dismiss handling runs last, after the report and the target callback.
        super.onDismiss(dialog);
    }
}
