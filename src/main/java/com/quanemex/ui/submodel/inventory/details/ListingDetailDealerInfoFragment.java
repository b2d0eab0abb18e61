/*
 * Shows dealer name, distance, address, phone, rating and review count for one inventory listing
 * passed in the arguments. onCreate reads the listing, onCreateView finds the views and ties a
 * progress bar to the rating request, and onActivityCreated submits a rating request and an
 * inventory-by-id request. A rating response copies rating and review count into the listing
 * before filling the card, an inventory response updates only the distance, and an error fills the
 * card and distance from the listing as it stands. The card opens the dealership detail screen,
 * but only after initData has set its click listener.
 */
package com.quanemex.ui.submodel.inventory.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.quanemex.R;
import com.quanemex.api.model.Dealership;
import com.quanemex.api.model.DealershipInventory;
import com.quanemex.api.model.DealershipInventoryResponse;
import com.quanemex.api.model.DealershipRatingResponse;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.DealershipInventoryByIdRequest;
import com.quanemex.api.request.GetDealershipRatingRequest;
import com.quanemex.databinding.FragmentListingDetailsDealerInfoBinding;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.dealership.DealershipDetailFragment;
import com.quanemex.util.ProgressController;
import com.quanemex.util.UiUtils;
import com.quanemex.util.Utils;

public class ListingDetailDealerInfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Key shared by getBundle when storing and onCreate when reading the listing; both must use
     * the same value.
     */
    private static final String ARG_INVENTORY = "ARG_INVENTORY";

    private DealershipInventory inventory;

    private TextView textViewDealershipName;
    private TextView textViewDealershipDistance;
    private TextView textViewDealershipAddress;
    private TextView textViewDealershipPhone;
    private RatingBar ratingBarDealershipRating;
    private TextView textViewDealershipReviews;
    private View dealerInfoCard;

    /**
     * Fragments made this way carry the listing in their arguments, which onCreate reads without a
     * null check.
     */
    public static ListingDetailDealerInfoFragment getInstance(DealershipInventory inventory) {
        ListingDetailDealerInfoFragment fragment = new ListingDetailDealerInfoFragment();
        fragment.setArguments(getBundle(inventory));
        return fragment;
    }

    public static Bundle getBundle(DealershipInventory inventory) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_INVENTORY, inventory);
        return args;
    }

    /**
     * Copies listing fields into a Dealership; the dealer id goes to dealerId for new inventory
     * and to usedDealerId otherwise, the other field being left null.
     */
    private Dealership getDealershipByInventory() {
        Dealership dealership = new Dealership();
        dealership.setDealerName(inventory.getDealerName());
        dealership.setDealerAddress(inventory.getDealerAddress());
        dealership.setDealerDistance(inventory.getDealerDistance());
        dealership.setDealerMake(inventory.getDealerMake());
        dealership.setDealerId(inventory.isNew() ? inventory.getDealerId() : null);
        dealership.setUsedDealerId(!inventory.isNew() ? inventory.getDealerId() : null);
        dealership.setDealerLocationId(inventory.getDealerLocationId());
        dealership.setDealerLatitude(inventory.getDealerLatitude());
        dealership.setDealerLongitude(inventory.getDealerLongitude());
        dealership.setDealerSaleRating(inventory.getDealerSaleRating());
        dealership.setDealerSalesReviewsCount(inventory.getDealerSalesReviewsCount());
        dealership.setDealerPhone(inventory.getDealerPhone());
        return dealership;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the views are bound before either response can write to
        // them.
        submit(new GetDealershipRatingRequest(inventory.getDealerLocationId()));
        populateTextViewDealerDistance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onActivityCreated, which reads the listing's ids.
        inventory = getArguments().getParcelable(ARG_INVENTORY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentListingDetailsDealerInfoBinding binding = FragmentListingDetailsDealerInfoBinding.inflate(inflater, container, false);

        textViewDealershipName = (TextView) binding.getRoot().findViewById(R.id.textViewDealershipName);
        textViewDealershipDistance = (TextView) binding.getRoot().findViewById(R.id.textViewDealershipDistance);
        textViewDealershipAddress = (TextView) binding.getRoot().findViewById(R.id.textViewDealershipAddress);
        textViewDealershipPhone = (TextView) binding.getRoot().findViewById(R.id.textViewDealershipPhone);
        ratingBarDealershipRating = (RatingBar) binding.getRoot().findViewById(R.id.ratingBarDealershipRating);
        textViewDealershipReviews = (TextView) binding.getRoot().findViewById(R.id.textViewDealershipReviews);
        dealerInfoCard = binding.getRoot().findViewById(R.id.dealerInfoCard);

        // The progress bar tracks only the rating request class, not the inventory-by-id request.
        addMessengerListener(new ProgressController(binding.getRoot().findViewById(R.id.progressBar), GetDealershipRatingRequest.class));
        return binding.getRoot();
    }

    @Override
    public void onClick(final View v) {
        // Only the card is listened to, and only from initData onward.
        if (v.getId() == R.id.dealerInfoCard) {
            DealershipDetailFragment.start(getAppCompatActivity(), inventory.getMake(), getDealershipByInventory());
        }
    }

    @Override
    protected void onSuccessResponse(final BaseRequest request, final Object data) {
        // The rating reply is recognized by its data type and the inventory reply by its request
        // type; other replies go to the base class.
        if (data instanceof DealershipRatingResponse) {
            onDealershipRatingSuccessResponse((DealershipRatingResponse) data);
        }
        else if (request instanceof DealershipInventoryByIdRequest) {
            DealershipInventoryResponse dealershipInventoryResponse = (DealershipInventoryResponse) data;
            // A null response or missing first item leaves the distance hidden, as
            // populateTextViewDealerDistance left it.
            if (dealershipInventoryResponse != null && dealershipInventoryResponse.getFirst() != null) {
                setDealershipDistance(dealershipInventoryResponse.getFirst().getDealerDistance());
            }
        }
        else {
            super.onSuccessResponse(request, data);
        }
    }

    @Override
    protected void onErrorResponse(final BaseRequest request, final VolleyError error) {
        // Runs for a failure of either request, filling the card and distance from the values the
        // listing already holds.
        initData();
        initDistanceData(inventory.getDealerDistance());
    }

    private void onDealershipRatingSuccessResponse(final DealershipRatingResponse dealershipRatingResponse) {
        // Rating and count are stored back as text and parsed again in setDealershipRating and
        // setDealershipReviews, so the card and a later detail screen see the fresh values.
        inventory.setDealerSalesReviewsCount(String.valueOf(dealershipRatingResponse.getSalesReviewsCount()));
        inventory.setDealerSaleRating(String.valueOf(dealershipRatingResponse.getSalesRating()));
        initData();
    }

    private void populateTextViewDealerDistance() {
        submit(new DealershipInventoryByIdRequest(inventory.getInventoryId()));
        // Distance stays hidden until the inventory-by-id reply or an error supplies one.
        UiUtils.setVisibility(false, textViewDealershipDistance);
    }

    private void initDistanceData(String distance) {
        setDealershipDistance(distance);
    }

    private void initData() {
        dealerInfoCard.setOnClickListener(this);

        setDealershipName();
        setDealershipAddress();
        setDealershipPhone();
        setDealershipRating();
        setDealershipReviews();
    }

    private void setDealershipName() {
        textViewDealershipName.setText(inventory.getDealerName());
    }

    private void setDealershipDistance(final String distance) {
        // Only numeric text is shown: "12.3" is formatted with dealership_distance followed by "
        // miles away", while non-numeric text leaves the view invisible but still taking space.
        if (Utils.isDouble(distance)) {
            final double dealershipDistance = Utils.parseDoubleDefaultZero(distance);
            textViewDealershipDistance.setText(getString(R.string.dealership_distance, dealershipDistance) + " miles away");
            textViewDealershipDistance.setVisibility(View.VISIBLE);
        }
        else {
            textViewDealershipDistance.setVisibility(View.INVISIBLE);
        }
    }

    private void setDealershipAddress() {
        // The pipe is escaped because it is regex alternation; "1 Main St|Town" shows as two
        // lines.
        textViewDealershipAddress.setText(inventory.getDealerAddress().replaceAll("\\|", "\n"));
    }

    private void setDealershipPhone() {
        textViewDealershipPhone.setText(inventory.getDealerPhone());
    }

    private void setDealershipRating() {
        // A rating that does not parse becomes 0 stars, and the bar is shown either way.
        final float rating = Utils.parseFloatDefaultZero(inventory.getDealerSaleRating());
        ratingBarDealershipRating.setRating(rating);
        ratingBarDealershipRating.setVisibility(View.VISIBLE);
    }

    private void setDealershipReviews() {
        final int reviews = Utils.parseIntDefaultZero(inventory.getDealerSalesReviewsCount());
        // A review count that does not parse becomes 0 and is passed with both the plural and
        // no_reviews resources.
        textViewDealershipReviews.setText(Utils.getQuantityStringWithZero(com.quanemex.R.plurals.reviews, com.quanemex.R.string.no_reviews, reviews));
    }
}
