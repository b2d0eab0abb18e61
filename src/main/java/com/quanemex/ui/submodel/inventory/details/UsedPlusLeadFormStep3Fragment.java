/*
 * Shows the third step of the lead form for one dealership inventory vehicle. It displays a
 * greeting with the stored lead-form first name, a line naming the dealer, the same linked
 * disclosures text as step 2, and an optional price promise line with an inline logo. getInstance
 * puts the inventory into the arguments, onCreate reads it back, and onCreateView builds every
 * text from it.
 */
package com.quanemex.ui.submodel.inventory.details;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanemex.R;
import com.quanemex.api.model.DealershipInventory;
import com.quanemex.api.model.UserLocation;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragmentUsedPlusLeadFormStep3Binding;
import com.quanemex.location.LocationManager;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.util.QuanemexPricePromiseUtils;
import com.quanemex.util.UiUtils;

public class UsedPlusLeadFormStep3Fragment extends BaseFragment {
    public static final String ARG_INVENTORY = "ARG_INVENTORY";

    /**
     * Taken from Dagger at construction; used only to get the ZIP code for the disclosures link.
     */
    private LocationManager locationManager = Dagger.get(LocationManager.class);
    /**
     * Set in onCreate and read while onCreateView builds the texts.
     */
    private DealershipInventory inventory;

    public static Bundle getBundle(DealershipInventory inventory) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_INVENTORY, inventory);
        return bundle;
    }

    public static UsedPlusLeadFormStep3Fragment getInstance(DealershipInventory inventory) {
        UsedPlusLeadFormStep3Fragment fragment = new UsedPlusLeadFormStep3Fragment();
        fragment.setArguments(getBundle(inventory));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments returns null unless getInstance set the bundle, and this line would then
        // throw.
        inventory = (DealershipInventory) getArguments().getSerializable(ARG_INVENTORY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate binding
        FragmentUsedPlusLeadFormStep3Binding binding = FragmentUsedPlusLeadFormStep3Binding.inflate(
                inflater, container, false);
        View view = binding.getRoot();

        // Disclosures
        TextView textViewDisclosures = (TextView) view.findViewById(R.id.textViewDisclosures);
        // Terms
        TextView textViewTerms = (TextView) view.findViewById(R.id.textViewTerms);

        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(getString(R.string.used_plus_lead_form_step_2_disclosures));
        spannable.append(" ");
        // Start sits after the separating space, so only part 2 becomes the link, built from the
        // VIN and ZIP code as in step 2.
        int start = spannable.length();
        spannable.append(getString(R.string.used_plus_lead_form_step_2_disclosures_part_2));

        UserLocation userLocation = locationManager.getUserLocation();
        // An empty ZIP code replaces a missing location or ZIP so the URL can still be formatted.
        String zipCode = (userLocation != null && !TextUtils.isEmpty(userLocation.getZipCode())) ? userLocation.getZipCode() : "";

        spannable.setSpan(new URLSpan(getString(R.string.used_plus_lead_form_disclosures_url, inventory.getVin(), zipCode)),
                start, spannable.length(), 0);
        textViewDisclosures.setText(spannable);

        // Needed so the URL span responds to taps; the terms view gets the same movement method.
        textViewDisclosures.setMovementMethod(LinkMovementMethod.getInstance());
        textViewTerms.setMovementMethod(LinkMovementMethod.getInstance());

        // Greetings
        TextView textViewGreetings = (TextView) view.findViewById(R.id.textViewGreetings);
        AppPreferences appPreferences = Dagger.get(AppPreferences.class);
        // The greeting fills in the lead-form first name read from AppPreferences.
        textViewGreetings.setText(getString(R.string.used_plus_lead_form_step_3_caption, appPreferences.getLeadFormFirstName()));

        // Connect
        TextView textViewConnect = (TextView) view.findViewById(R.id.textViewConnect);
        textViewConnect.setText(getString(R.string.used_plus_lead_form_step_3_connect, inventory.getDealerName()));

        // Price Promise at step 3
        TextView textViewStepPricePromise = (TextView) view.findViewById(R.id.textViewStepPricePromise);
        SpannableStringBuilder spannablePricePromise = new SpannableStringBuilder();
        // Part 1 is followed by two spaces, and the image span covers only the last of them. The
        // logo therefore replaces that space while the first stays as a gap. With a 10-character
        // part 1 the length becomes 12 and the span runs from 11 to 12.
        spannablePricePromise.append(getString(R.string.used_plus_lead_form_step_3_pp_part_1)).append("  ");
        spannablePricePromise.setSpan(
                new ImageSpan(getAppCompatActivity(), R.drawable.logo_price_promise, ImageSpan.ALIGN_BASELINE),
                spannablePricePromise.length() - 1, spannablePricePromise.length(), 0);
        // A single space separates the logo from part 2.
        spannablePricePromise.append(" ").append(getString(R.string.used_plus_lead_form_step_3_pp_part_2));
        textViewStepPricePromise.setText(spannablePricePromise);

        // Unlike step 2, only this one line is shown or hidden, using the same check on guaranteed
        // price and expiration date.
        boolean shouldShowPricePromise = QuanemexPricePromiseUtils.shouldShowPricePromise(
                inventory.getGuaranteedPrice(), inventory.getGpexperiationDate());
        UiUtils.setVisibility(shouldShowPricePromise, textViewStepPricePromise);

        return view;
    }
}
