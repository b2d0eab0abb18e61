/*
 * Shows the second step of a lead form for one dealership inventory vehicle: description, VIN,
 * dealer, original and guaranteed prices, a price promise block, a linked disclosures text and a
 * photo. getInstance packs the inventory into the arguments, and onCreate reads it back before
 * onCreateView fills the views from it and stores the image view. onActivityCreated then loads the
 * photo, either straight from dealer photo URLs or through a submodel media request whose result
 * returns via onSuccessResponse. Both routes end in onMediaForSubmodelSuccessResponse.
 */
package com.quanemex.ui.submodel.inventory.details;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanemex.R;
import com.quanemex.api.model.DealershipInventory;
import com.quanemex.api.model.SubmodelMediaResponse;
import com.quanemex.api.model.UserLocation;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.MediaForSubmodelRequest;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragmentUsedPlusLeadFormStep2Binding;
import com.quanemex.location.LocationManager;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.util.QuanemexFormattingUtils;
import com.quanemex.util.QuanemexPricePromiseUtils;
import com.quanemex.util.QuanemexUtils;
import com.quanemex.util.ImageHelper;
import com.quanemex.util.UiUtils;
import com.quanemex.util.Utils;

import java.util.List;

public class UsedPlusLeadFormStep2Fragment extends BaseFragment {
    public static final String ARG_INVENTORY = "ARG_INVENTORY";

    /**
     * Fetched from Dagger when the fragment is constructed; onCreateView reads the user's ZIP code
     * from it for the disclosures link.
     */
    private LocationManager locationManager = Dagger.get(LocationManager.class);
    /**
     * Set in onCreate from the arguments; the view-building and image-loading methods all read it.
     */
    private DealershipInventory inventory;

    /**
     * Assigned at the end of onCreateView, so image loading must not run before the view exists.
     */
    private ImageView imageViewVehicle;

    public static Bundle getBundle(DealershipInventory inventory) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_INVENTORY, inventory);
        return bundle;
    }

    /**
     * Attaches the argument bundle up front, which onCreate relies on since it reads getArguments
     * without a null check.
     */
    public static UsedPlusLeadFormStep2Fragment getInstance(DealershipInventory inventory) {
        UsedPlusLeadFormStep2Fragment fragment = new UsedPlusLeadFormStep2Fragment();
        fragment.setArguments(getBundle(inventory));
        return fragment;
    }

    /**
     * Joins year, make, model and display trim, skipping null parts. Every part except the trim
     * carries its own trailing space, so year Y, make M, null model and null trim give "Y M " with
     * a trailing space.
     */
    private String getInventoryDescription() {
        String description = inventory.getYear() != null ? inventory.getYear() + " " : "";
        description += inventory.getMake() != null ? inventory.getMake() + " " : "";
        description += inventory.getModel() != null ? inventory.getModel() + " " : "";
        description += inventory.getDisplayTrim() != null ? inventory.getDisplayTrim() : "";

        return description;
    }

    /**
     * A null photo count shows the placeholder. A count above zero uses the dealer photo URLs at
     * once. Any other count requests submodel media, whose answer comes back through
     * onSuccessResponse.
     */
    private void loadInventoryImage() {
        if (inventory.getPhotoCount() != null) {
            if (Utils.parseIntDefaultZero(inventory.getPhotoCount()) > 0) {
                onMediaForSubmodelSuccessResponse(QuanemexUtils.getDealerPhotosUrls(inventory));
            } else {
                // Fall back to submodel media photos
                submit(new MediaForSubmodelRequest(
                        inventory.getMake(),
                        inventory.getModel(),
                        inventory.getYear(),
                        inventory.getSubmodel(),
                        Utils.parseIntDefaultZero(inventory.getSubmodelId()),
                        false,
                        Dagger.get(AppPreferences.class).getMediaEndpointPhotosEnabled()));
            }
        } else {
            // getActivity returns null once the fragment is detached; the caught exception then
            // leaves the image view unchanged.
            try {
                imageViewVehicle.setImageDrawable(getActivity().getDrawable(R.drawable.placeholder));
            } catch (NullPointerException ignored) {

            }
        }
    }

    /**
     * Loads only the first entry's photo, sized for the device's smallest dimension. It does
     * nothing if the list is null or empty, or if that entry or its photo is null.
     */
    private void onMediaForSubmodelSuccessResponse(@Nullable List<SubmodelMediaResponse> photos) {
        if (photos != null && !photos.isEmpty() && photos.get(0) != null && photos.get(0).getPhoto(Utils.getSmallestDeviceDimension()) != null) {
            ImageHelper.load(photos.get(0).getPhoto(Utils.getSmallestDeviceDimension()), imageViewVehicle);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView in the fragment lifecycle, so imageViewVehicle is already
        // assigned here.
        loadInventoryImage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, getArguments returns null and this line throws, so the fragment must
        // come from getInstance.
        inventory = (DealershipInventory) getArguments().getSerializable(ARG_INVENTORY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate binding
        FragmentUsedPlusLeadFormStep2Binding binding = FragmentUsedPlusLeadFormStep2Binding.inflate(
                inflater, container, false);
        View view = binding.getRoot();

        // Disclaimer
        TextView textViewDisclaimer = (TextView) view.findViewById(R.id.textViewDisclaimer);
        // Disclosures
        TextView textViewDisclosures = (TextView) view.findViewById(R.id.textViewDisclosures);
        // Terms
        TextView textViewTerms = (TextView) view.findViewById(R.id.textViewTerms);
        // Agreement
        TextView textViewAgreement = (TextView) view.findViewById(R.id.textViewAgreement);

        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(getString(R.string.used_plus_lead_form_step_2_disclosures));
        spannable.append(" ");
        // Recorded after the space so the URL span covers only part 2. For example, a 10-character
        // part 1 gives start 11.
        int start = spannable.length();
        spannable.append(getString(R.string.used_plus_lead_form_step_2_disclosures_part_2));

        UserLocation userLocation = locationManager.getUserLocation();
        // An empty ZIP code stands in for a missing location or ZIP, so the URL can still be
        // formatted.
        String zipCode = (userLocation != null && !TextUtils.isEmpty(userLocation.getZipCode())) ? userLocation.getZipCode() : "";

        // The link target is the disclosures URL resource filled in with the VIN and that ZIP
        // code.
        spannable.setSpan(new URLSpan(getString(R.string.used_plus_lead_form_disclosures_url, inventory.getVin(), zipCode)),
                start, spannable.length(), 0);
        textViewDisclosures.setText(spannable);

        // URL spans in a TextView only respond to taps once a LinkMovementMethod is set; all four
        // text views get one.
        textViewDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());
        textViewDisclosures.setMovementMethod(LinkMovementMethod.getInstance());
        textViewTerms.setMovementMethod(LinkMovementMethod.getInstance());
        textViewAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        // Make Model
        TextView textViewMakeModel = (TextView) view.findViewById(R.id.textViewMakeModel);
        textViewMakeModel.setText(getInventoryDescription());

        // Vin
        TextView textViewVin = (TextView) view.findViewById(R.id.textViewVin);
        textViewVin.setText(getString(R.string.lead_form_vin, inventory.getVin()));

        // Offer details
        TextView textViewDescription = (TextView) view.findViewById(R.id.textViewDescription);
        SpannableStringBuilder spannableDescription = new SpannableStringBuilder();
        spannableDescription.append(getString(R.string.used_plus_lead_form_step_2_offer_details_description));
        // Taken before the space, so the bold span covers the space and the dealer name but not
        // the description text.
        int boldStart = spannableDescription.length();
        spannableDescription.append(" ").append(inventory.getDealerName());
        spannableDescription.setSpan(new StyleSpan(Typeface.BOLD), boldStart, spannableDescription.length(), 0);
        textViewDescription.setText(spannableDescription);

        // Original price
        TextView textViewOriginalPrice = (TextView) view.findViewById(R.id.textViewOriginalPrice);
        // A price that parses to zero is shown as not available rather than as a zero-dollar
        // amount. The guaranteed price below follows the same rule.
        double originalPrice = Utils.parseDoubleDefaultZero(inventory.getInventoryPrice());
        if (Utils.isNotZero(originalPrice)) {
            textViewOriginalPrice.setText(QuanemexFormattingUtils.formatStringDollarValue(originalPrice));
        } else {
            textViewOriginalPrice.setText(R.string.not_available);
        }

        // Guaranteed price
        TextView textViewGuaranteedPrice = (TextView) view.findViewById(R.id.textViewGuaranteedPrice);
        double guaranteedPrice = Utils.parseDoubleDefaultZero(inventory.getGuaranteedPrice());
        if (Utils.isNotZero(guaranteedPrice)) {
            textViewGuaranteedPrice.setText(QuanemexFormattingUtils.formatStringDollarValue(guaranteedPrice));
        } else {
            textViewGuaranteedPrice.setText(R.string.not_available);
        }

        // Price promise (layout)
        ViewGroup layoutPricePromise = (ViewGroup) view.findViewById(R.id.layoutPricePromise);
        // The helper decides from the guaranteed price and its expiration date; the whole layout
        // is hidden when it returns false.
        boolean shouldShowPricePromise = QuanemexPricePromiseUtils.shouldShowPricePromise(
                inventory.getGuaranteedPrice(), inventory.getGpexperiationDate());
        UiUtils.setVisibility(shouldShowPricePromise, layoutPricePromise);

        // Vehicle
        imageViewVehicle = (ImageView) view.findViewById(R.id.imageViewVehicle);

        return view;
    }

    @Override
    protected void onSuccessResponse(BaseRequest request, Object response) {
        // Only the submodel media request is handled, and its response is cast unchecked to a list
        // of media entries. Responses to other requests are ignored here.
        if (request instanceof MediaForSubmodelRequest) {
            onMediaForSubmodelSuccessResponse((List<SubmodelMediaResponse>) response);
        }
    }
}
