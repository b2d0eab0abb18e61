/*
 * Shows one dealership's details, taken from a make string and a parcelable Dealership in the
 * fragment arguments that getArguments builds. Once the activity exists, it requests an SMS number
 * for the dealer's location, and the success or error callback then decides which of the call and
 * text buttons are shown. On first creation it also adds a review fragment to the layout. It then
 * fills in name, address, rating, phone and distance and sends a page-enter tracking event. Call,
 * text, map and menu actions start dial, SMS or map intents and record tracking events.
 */
package com.quanemex.ui.dealership;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.quanemex.R;
import com.quanemex.api.model.CarcodeSmsResponse;
import com.quanemex.api.model.Dealership;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.CarcodeCtaRequest;
import com.quanemex.api.request.CarcodeSmsNumberRequest;
import com.quanemex.databinding.FragDealershipDetailBinding;
import com.quanemex.tracking.v2.TrackingEvent;
import com.quanemex.tracking.v2.TrackingEventType;
import com.quanemex.tracking.v2.TrackingService;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.FragmentHolderActivity;
import com.quanemex.util.IntentUtils;
import com.quanemex.util.UiUtils;
import com.quanemex.util.Utils;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DealershipDetailFragment extends BaseFragment {

    private static final Logger LOG = LoggerFactory.getLogger("DealershipDetailActivity");

    public static final String EXTRA_MAKE = "MAKE";
    /**
     * Argument key for the dealership parcelable; getArguments writes it and onCreate reads it.
     */
    public static final String EXTRA_DEALERSHP = "DEALERSHIP";

    private static final String PAGE_NAME = "mobile_app_car_inventory_ddp_sales_reviews_summary";

    private TextView mName;
    private TextView mAddress;
    private TextView mPhoneNumber;
    private TextView mDistance;
    private RatingBar mRating;
    private Button mCallButton;
    private Button mTextButton;
    private View mContactButtonsDivider;
    private ProgressBar mProgressBarCallText;

    private String mMake;
    private Dealership mDealership;

    /**
     * Set only by a response that carries an SMS number, and the text button is shown only after
     * that, so a tap on it always has a target.
     */
    private String mCarcodeSmsNumber;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called and the call and map menu items are added.
        setHasOptionsMenu(true);
        mMake = getArguments().getString(EXTRA_MAKE);
        mDealership = getArguments().getParcelable(EXTRA_DEALERSHP);
    }

    @Override
    protected void onErrorResponse(BaseRequest baseRequest, VolleyError volleyError) {
        // Only the SMS-number request changes the UI. On failure, text stays hidden and call is
        // shown only if the phone is usable.
        if (baseRequest instanceof CarcodeSmsNumberRequest) {
            populateContactButtons(false, mDealership);
        }
    }

    @Override
    protected void onSuccessResponse(BaseRequest baseRequest, Object o) {
        if (baseRequest instanceof CarcodeSmsNumberRequest) {
            // Class.cast passes null through to the null check below but throws if the payload is
            // some other type.
            onCarcodeSmsNumberResponse(CarcodeSmsResponse.class.cast(o));
        }
    }

    private void onCarcodeSmsNumberResponse(@Nullable CarcodeSmsResponse response) {
        // A missing response or a missing number is handled the same way as a failed request.
        if (response == null || response.getSmsNumber() == null) {
            populateContactButtons(false, mDealership);
            return;
        }
        mCarcodeSmsNumber = response.getSmsNumber();
        populateContactButtons(true, mDealership);
    }

    /**
     * Call needs a dealership with a usable phone, and text needs a dealership plus a known SMS
     * number. When text is on, both buttons get short labels; when only call is on, its label is
     * the phone number itself. For example, phone "N/A" with an SMS number shows only the text
     * button and no divider.
     */
    private void populateContactButtons(boolean isSmsNumberExist, @Nullable Dealership dealership) {
        if (dealership == null) {
            // The null is logged, not thrown, and the method goes on to hide every contact button.
            LOG.error("Dealership model instance is null for make: {}", mMake);
        }

        // The && short-circuit keeps isDealerPhoneNumberInvalid, which reads mDealership, from
        // running when dealership is null.
        boolean isCallEnable = ((dealership != null) && !isDealerPhoneNumberInvalid());
        boolean isTextEnable = ((dealership != null) && isSmsNumberExist);

        if (isTextEnable) {
            mCallButton.setText(getString(R.string.contact_call));
            mTextButton.setText(getString(R.string.contact_text));
        } else if (isCallEnable) {
            mCallButton.setText(dealership.getDealerPhone());
        }

        // The progress bar is hidden once any outcome is known, and whichever buttons apply take
        // its place.
        UiUtils.setVisibility(false, mProgressBarCallText);
        UiUtils.setVisibility(isCallEnable, mCallButton);
        UiUtils.setVisibility(isTextEnable, mTextButton);
        UiUtils.setVisibility(isCallEnable && isTextEnable, mContactButtonsDivider);
    }

    private void initContactButtons(Dealership dealership) {
        if (dealership == null) {
            populateContactButtons(false, null);
            return;
        }

        // The request is keyed by the dealer location id, and its outcome reaches
        // populateContactButtons through the response callbacks.
        CarcodeSmsNumberRequest request = new CarcodeSmsNumberRequest(dealership.getDealerLocationId(), null, null, null);
        submit(request);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is used only to inflate; the views are then looked up by id and kept in
        // fields for later callbacks.
        final FragDealershipDetailBinding binding = FragDealershipDetailBinding.inflate(inflater, container, false);
        final View rootView = binding.getRoot();
        mName = (TextView) rootView.findViewById(R.id.dealership_name);
        mAddress = (TextView) rootView.findViewById(R.id.dealership_address);
        mPhoneNumber = (TextView) rootView.findViewById(R.id.dealership_phone_number);
        mRating = (RatingBar) rootView.findViewById(R.id.dealership_rating);
        mDistance = (TextView) rootView.findViewById(R.id.dealership_distance);
        mCallButton = (Button) rootView.findViewById(R.id.buttonListingDetailsCall);
        mTextButton = (Button) rootView.findViewById(R.id.buttonListingDetailsText);
        mContactButtonsDivider = rootView.findViewById(R.id.buttonsDividerStub);
        mProgressBarCallText = (ProgressBar) rootView.findViewById(R.id.progressBarCallText);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initContactButtons(mDealership);

        mCallButton.setOnClickListener(mContactListener);
        mTextButton.setOnClickListener(mContactListener);

        // Runs only on first creation, because after a restore the fragment manager brings back
        // the review fragment itself, and adding it again would duplicate it.
        if (savedInstanceState == null) {
            FragmentManager fm = getFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.linearLayoutDealershipReviews, DealershipReviewFragment.getInstance(mDealership));
            transaction.commit();
        }

        displayDealershipInfo();

        trackPageEnter();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();
        // Both checks skip the title when there is no activity or no action bar.
        if (getAppCompatActivity() != null && getAppCompatActivity().getSupportActionBar() != null) {
            getAppCompatActivity().getSupportActionBar().setTitle(mDealership.getDealerName());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_dealership_detail, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.call) {
            IntentUtils.launch(getAppCompatActivity(), IntentUtils.ACTION_DIAL, mDealership.getDealerPhone());
        } else if (itemId == R.id.map) {
            fireMapIntent();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void displayDealershipInfo() {
        mName.setText(mDealership.getDealerName());
        mAddress.setText(mDealership.getDealerAddress().replace("|", "\n"));
        mRating.setRating(Utils.parseFloatDefaultZero(mDealership.getDealerSaleRating()));

        // When the phone is unusable, the phone text keeps whatever the layout set.
        if (!isDealerPhoneNumberInvalid()) {
            mPhoneNumber.setText(mDealership.getDealerPhone());
        }
        mDistance.setText(String.format(getString(R.string.dealership_distance_from),
                Utils.parseDoubleDefaultZero(mDealership.getDealerDistance())));
    }

    /**
     * True for a null or empty phone, or for "N/A" in any letter case; it reads mDealership, which
     * must be non-null.
     */
    private boolean isDealerPhoneNumberInvalid() {
        return TextUtils.isEmpty(mDealership.getDealerPhone())
                || mDealership.getDealerPhone().equalsIgnoreCase("N/A");
    }

    private void fireMapIntent() {
        IntentUtils.launch(getAppCompatActivity(), IntentUtils.ACTION_MAP, mDealership.getDealerLatitude(),
                mDealership.getDealerLongitude(), mDealership.getDealerAddress().replace("|", " "));
    }

    private void fireTextIntent(String textTo) {
        // The smsto: URI with ACTION_SENDTO targets messaging apps, and sms_body pre-fills the
        // message with the default text.
        final Uri smsUri = Uri.parse("smsto:" + textTo);
        final Intent textIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
        textIntent.putExtra("sms_body", getContext().getString(R.string.dealer_contact_default_text));
        startActivity(textIntent);
        // After the SMS app is started, a CTA request is submitted with the dealer id.
        CarcodeCtaRequest ctaRequest = new CarcodeCtaRequest(mDealership.getDealerId(), null, null, null);
        submit(ctaRequest);
    }

    /**
     * Opens this fragment inside FragmentHolderActivity with arguments that carry the make and
     * dealership.
     */
    public static void start(Context context, String make, Dealership dealership) {
        new FragmentHolderActivity.Builder(context, DealershipDetailFragment.class)
                .bundle(DealershipDetailFragment.getArguments(make, dealership))
                .buildAndStart();
    }

    public static Bundle getArguments(String make, Dealership dealership) {
        Bundle args = new Bundle();
        args.putString(EXTRA_MAKE, make);
        args.putParcelable(EXTRA_DEALERSHP, dealership);
        return args;
    }

    /**
     * One listener serves both contact buttons and chooses the action by view id.
     */
    private View.OnClickListener mContactListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.buttonListingDetailsCall) {
                IntentUtils.launch(getAppCompatActivity(), IntentUtils.ACTION_DIAL, mDealership.getDealerPhone());
                trackDealerCall(mDealership);
            } else if (id == R.id.buttonListingDetailsText) {
                // Checks that some app can handle SMS before launching it; otherwise a short toast
                // tells the user none is available.
                if (IntentUtils.isAvailable(getAppCompatActivity(), IntentUtils.ACTION_SMS)) {
                    fireTextIntent(mCarcodeSmsNumber);
                    // The text tap is tracked with the same map_link user-selection event that a
                    // map tap would send.
                    trackDealerNavigate(mDealership);
                } else {
                    Toast.makeText(getAppCompatActivity(), R.string.no_text_app_available, Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
    private void trackDealerCall(Dealership dealership) {
        // Dial event carrying the dealership's make, name and id; the other slots are null or
        // false.
        TrackingEvent event = new TrackingEvent(PAGE_NAME,
                TrackingEventType.Dial, null, null, dealership.getDealerMake(), null, null, null, null, null, null,
                null, dealership.getDealerName(), dealership.getDealerId(), null, false, false);
        TrackingService.INSTANCE.trackEvent(event);
    }

    private void trackDealerNavigate(Dealership dealership) {

        Map<String, String> linkInfo = new HashMap<>();
        linkInfo.put("name", "map_link");

        TrackingEvent event = new TrackingEvent(PAGE_NAME,
                TrackingEventType.UserSelection, null, linkInfo, dealership.getDealerMake(), null, null, null, null, null,
                null, null, dealership.getDealerName(), dealership.getDealerId(), null, false, false);
        TrackingService.INSTANCE.trackEvent(event);
    }

    /**
     * The page-enter event uses the make from the arguments, not the dealership's own make.
     */
    private void trackPageEnter(){
        TrackingEvent event = new TrackingEvent(PAGE_NAME,
                TrackingEventType.PageEnter, null, null, mMake, null, null, null, null, null, null, null,
                mDealership.getDealerName(), mDealership.getDealerId(), null, false, false);
        TrackingService.INSTANCE.trackEvent(event);
    }
}
