/*
 * Hosts the full details screen of one dealership listing. The inventory either comes parcelled in
 * the arguments or is fetched by id through DealershipInventoryByIdRequest. Both paths end in
 * init, which sets the page name, tracking, five child fragments, two native ads and the saved
 * state. The saved state lives in isSaved and changeSavedState mirrors it to the identity service.
 * It also decides which of the save and unsave menu items shows, but only once isInventoryLoaded
 * is set. A failed request or an empty response sends the user to the main screen.
 */
package com.quanemex.ui.submodel.inventory.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.quanemex.R;
import com.quanemex.api.model.DealershipInventory;
import com.quanemex.api.model.DealershipInventoryResponse;
import com.quanemex.api.model.VehicleInventoryItem;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.DealershipInventoryByIdRequest;
import com.quanemex.databinding.FragmentListingDetailsBinding;
import com.quanemex.firebase.IdentityService;
import com.quanemex.firebase.model.UniversalProfile;
import com.quanemex.firebase.model.UniversalProfileVIN;
import com.quanemex.tracking.Analytics;
import com.quanemex.tracking.v2.TrackingEvent;
import com.quanemex.tracking.v2.TrackingEventType;
import com.quanemex.tracking.v2.TrackingService;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.FragmentHolderActivity;
import com.quanemex.ui.navigation.MainNavigationActivity;
import com.quanemex.util.CrashlyticsCustomKeysHelper;
import com.quanemex.util.NativeAd;
import com.quanemex.util.NativeAdRenderer;
import com.quanemex.util.ProgressController;
import com.quanemex.util.TargetedAdParameterUtil;
import com.quanemex.util.Utils;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.HashMap;
import java.util.Map;

public class ListingDetailsFragment extends BaseFragment {
    /**
     * Key written by getBundle(String) and read back in the last branch of onCreateView.
     */
    private static final String ARG_INVENTORY_ID = "inventory_id";
    /**
     * Key for a parcelled inventory; when it is present the screen skips the network request.
     */
    public static final String ARG_INVENTORY = "ARG_INVENTORY";
    /**
     * Mirrors whether the VIN is among the user's favorites; set from UniversalProfile in init and
     * onResume and flipped by toggleSave.
     */
    private boolean isSaved = false;
    /**
     * Stays false until an inventory is in hand, so onPrepareOptionsMenu leaves the save and
     * unsave items alone before then.
     */
    private boolean isInventoryLoaded = false;

    private NativeAdRenderer mAdRenderer;
    private FrameLayout mNativeAdContainerTop, mNativeAdContainerBot;
    private boolean readyToShowBottomAd = false;      // show only after the ads have been set up

    private DealershipInventory inventory;
    private String pageName;
    /**
     * Kept in a field so onStop removes the same instance that onStart added.
     */
    private ViewTreeObserver.OnScrollChangedListener mScrollListener;

    public static Bundle getBundle(String inventoryId) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_INVENTORY_ID, inventoryId);
        return bundle;
    }

    /**
     * Passes only the inventory id, so the opened screen fetches the listing again rather than
     * reusing this object.
     */
    public static void start(Context context, DealershipInventory inventory, boolean newUiForListingDetails) {
        new FragmentHolderActivity.Builder(context, ListingDetailsFragment.class)
                .title(R.string.activity_submodel_listing_details)
                .bundle(getBundle(inventory.getInventoryId()))
                .buildAndStart();
    }

    /**
     * Parcels the whole inventory, which lets onCreateView call init directly without a request.
     */
    public static Bundle getBundle(DealershipInventory inventory) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_INVENTORY, inventory);
        return bundle;
    }

    public static void start(Context context, VehicleInventoryItem item, boolean newUiForListingDetails) {
        new FragmentHolderActivity.Builder(context, ListingDetailsFragment.class)
                .title(R.string.activity_submodel_listing_details)
                .bundle(getBundle(item.getId()))
                .buildAndStart();
    }

    /**
     * Saving stores nice-name make and model plus year, style, franchise and location under the
     * VIN with the tag "srp". Unsaving deletes by VIN, and only when the VIN is non-null.
     */
    private void changeSavedState(boolean savedState) {
        isSaved = savedState;
        // A link can open this screen first, before anything has created the shared instance.
        if (IdentityService.sharedInstance == null && getContext() != null) {
            IdentityService.getSharedInstance(getContext().getApplicationContext());
        }
        if (savedState) {
            UniversalProfileVIN vinSaved = new UniversalProfileVIN();
            vinSaved.setNiceMake(Utils.toNiceName(inventory.getMake()));
            vinSaved.setNiceModel(Utils.toNiceName(inventory.getModel()));
            vinSaved.setYear(Integer.valueOf(inventory.getYear()));
            vinSaved.setStyleId(Integer.valueOf(inventory.getStyleId()));
            vinSaved.setFranchiseId(inventory.getFranchiseId());
            vinSaved.setLocationId(inventory.getDealerLocationId());

            IdentityService.sharedInstance.saveInventory(inventory.getVin(), vinSaved, "srp");
        } else {
            String vin = inventory.getVin();
            if (vin != null) {
                IdentityService.sharedInstance.deleteInventory(vin);
            }
        }

        // Makes onPrepareOptionsMenu run again so the visible item matches isSaved.
        getDelegate().invalidateOptionsMenu();
    }

    /**
     * Opens the main screen and finishes this one.
     */
    private void handleError()
    {
        Intent intent = new Intent(getActivity(), MainNavigationActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Relies on the ad containers already being found, because loadNativeAds uses them; the parcel
     * branch calls this from inside onCreateView after those lookups.
     */
    private void init(DealershipInventory inventory) {
        this.inventory = inventory;
        // Any casing of "new" counts, so "NEW" gives a new-inventory page name; anything else,
        // including null, gives the other name.
        boolean isNew = "new" .equalsIgnoreCase( inventory.getInventoryType());
        pageName = Analytics.buildPageName(isNew, getString(R.string.vin_detail_page_name));
        CrashlyticsCustomKeysHelper.onListingDetailsEnter(inventory.getMake(), inventory.getModel(),
                inventory.getYear(), inventory.getInventoryType(), inventory.getDealerId(),
                inventory.getDealerLocationId(), inventory.getDealerName(),
                Utils.parseIntDefaultZero(inventory.getSubmodelId()), inventory.getSubmodel());
        // Runs after pageName is set, since the event carries it.
        trackPageEnter();
        // All five child fragments receive the same inventory and go in one transaction; because
        // it uses replace, a second init swaps them instead of stacking them.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container_photo_fragment, ListingDetailPhotoFragment.getInstance(inventory))
                .replace(R.id.container_pricing, ListingDetailPricingFragment.getInstance(inventory))
                .replace(R.id.container_dealer_info, ListingDetailDealerInfoFragment.getInstance(inventory))
                .replace(R.id.container_vehicle_highlights,
                        ListingDetailsVehicleHighlightsFragment.getInstance(inventory))
                .replace(R.id.container_vehicle_equipment, ListingDetailsVehicleEquipmentFragment.getInstance(inventory))
                .commit();

        loadNativeAds();
        // The favorite lookup sets the initial state, and changeSavedState then pushes it to the
        // identity service, so a listing that is not a favorite also sends a delete for its VIN.
        if (inventory.getVin() != null && UniversalProfile.INSTANCE.isVehicleFavorited(inventory.getVin())) {
            isSaved = true;
        } else {
            isSaved = false;
        }
        changeSavedState(isSaved);
    }

    /**
     * Builds two ad views with targeting taken from the inventory: a native unit for the top
     * container and a rectangle unit for the bottom one. readyToShowBottomAd turns true only after
     * both are set up, so the scroll listener cannot reveal the bottom slot earlier.
     */
    private void loadNativeAds() {
        mAdRenderer = new NativeAdRenderer();

        AdManagerAdView adView = new AdManagerAdView(getActivity());
        NativeAd.NativeAdParams params = TargetedAdParameterUtil.createParams("mnative",
                getString(R.string.native_style_vdp), pageName, null, inventory.getMake(), inventory.getModel(),
                inventory.getYear(), inventory.getSubmodel(), inventory.isNew(), null, false);
        NativeAd nativeAd = new NativeAd(adView, params );

        AdManagerAdView adViewRect = new AdManagerAdView(getActivity());
        NativeAd.NativeAdParams paramsRect = TargetedAdParameterUtil.createParams("mmrect",
                getString(R.string.native_style_rect), pageName, null, inventory.getMake(), inventory.getModel(),
                inventory.getYear(), inventory.getSubmodel(), inventory.isNew(), "1", false);
        NativeAd nativeAdRect = new NativeAd(adViewRect, paramsRect);

        mAdRenderer.initAdView(nativeAd, mNativeAdContainerTop);
        mAdRenderer.initAdView(nativeAdRect, mNativeAdContainerBot);
        readyToShowBottomAd = true;
    }

    private void toggleSave() {
        // Tracked before flipping, so the saved parameter records the old state: with isSaved
        // false, the event carries saved=false and the listing is then saved.
        trackSaved();
        changeSavedState(!isSaved);
    }

    private void trackPageEnter(){
        TrackingEvent event = new TrackingEvent(
                pageName, TrackingEventType.PageEnter, null, null, inventory.getMake(), inventory.getModel(),
                String.valueOf(inventory.getYear()), inventory.getSubmodel(), inventory.getInventoryType(),
                inventory.getBodyType(), inventory.getInventoryId(), inventory.getVin(), inventory.getDealerName(),
                inventory.getDealerId(), null, inventory.isPricePromiseAvailable(), inventory.isUsedPlus());
        TrackingService.INSTANCE.trackEvent(event);
    }

    private void trackSaved() {
        Map<String, String> params = new HashMap<>();
        params.put("saved", String.valueOf(isSaved));
        TrackingEvent event = new TrackingEvent(
                pageName, TrackingEventType.UserSelection, null, params, inventory.getMake(), inventory.getModel(),
                String.valueOf(inventory.getYear()), inventory.getSubmodel(), inventory.getInventoryType(),
                inventory.getBodyType(), inventory.getInventoryId(), inventory.getVin(), inventory.getDealerName(),
                inventory.getDealerId(), null, inventory.isPricePromiseAvailable(), inventory.isUsedPlus());
        TrackingService.INSTANCE.trackEvent(event);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.submodel_listing, menu);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called before any branch, so the options menu is set up on every path.
        setHasOptionsMenu(true);
        View view = FragmentListingDetailsBinding.inflate(inflater, container, false).getRoot();
        // Found before the branches below, because the parcel branch runs init, and with it
        // loadNativeAds, synchronously.
        mNativeAdContainerTop = view.findViewById(R.id.listingDetailNativeAdContainerTop);
        mNativeAdContainerBot = view.findViewById(R.id.listingDetailNativeAdContainerBot);
        String inventoryId = ListingDetailsFragmentArgs.fromBundle(getArguments()).getInventoryId();
        // Sources are tried in order: the navigation argument id, then a parcelled inventory, then
        // the id under ARG_INVENTORY_ID. This first branch casts the activity to
        // MainNavigationActivity, so it needs that host.
        if (inventoryId != null) {
            ((MainNavigationActivity) getActivity()).getSupportActionBar().setTitle(R.string.activity_submodel_listing_details);
            addMessengerListener(new ProgressController(view.findViewById(R.id.contentLoadingProgress),
                    DealershipInventoryByIdRequest.class));
            submit(new DealershipInventoryByIdRequest(inventoryId));
        } else if (getArguments().containsKey(ARG_INVENTORY)) {
            isInventoryLoaded = true;
            // The inventory is already here, so it is marked loaded and initialised with no
            // request or progress bar.
            init(getArguments().getParcelable(ARG_INVENTORY));
        } else if (getArguments().containsKey(ARG_INVENTORY_ID)) {
            // Same request as the first branch, but without touching the action bar, so it does
            // not depend on the host's type.
            addMessengerListener(new ProgressController(view.findViewById(R.id.contentLoadingProgress),
                    DealershipInventoryByIdRequest.class));
            submit(new DealershipInventoryByIdRequest(getArguments().getString(ARG_INVENTORY_ID)));
        }

        // Shows the bottom ad on any scroll once the ads are ready; nothing here hides it again.
        mScrollListener = () -> {
            if (readyToShowBottomAd) mNativeAdContainerBot.setVisibility(View.VISIBLE);
        };

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getView is non-null here because onCreateView always returns a view.
        getView().findViewById(R.id.scrollViewListingDetails).getViewTreeObserver()
                .addOnScrollChangedListener(mScrollListener);
    }

    @Override
    public void onStop() {
        // Removed while the view is still attached, so the window's observer lets it go.
        getView().findViewById(R.id.scrollViewListingDetails).getViewTreeObserver()
                .removeOnScrollChangedListener(mScrollListener);
        super.onStop();
    }

    @Override
    protected void onErrorResponse(BaseRequest request, VolleyError error) {
        // Any failed request, not only the inventory fetch, leaves for the main screen.
        handleError();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Both items toggle, since only one is meant to be visible at a time.
        if (itemId == R.id.save || itemId == R.id.unsave) {
            toggleSave();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        Drawable drawableSave = menu.findItem(R.id.save).getIcon();
        if (drawableSave != null) {
            // mutate gives this icon its own state, so the tint does not change other users of the
            // same drawable.
            drawableSave.mutate();
            drawableSave.setColorFilter(getResources().getColor(R.color.quanemex_dark_dark_blue), PorterDuff.Mode.SRC_IN);
        }

        Drawable drawableUnsave = menu.findItem(R.id.unsave).getIcon();
        if (drawableUnsave != null) {
            drawableUnsave.mutate();
            drawableUnsave.setColorFilter(getResources().getColor(R.color.quanemex_dark_dark_blue), PorterDuff.Mode.SRC_IN);
        }

        // Only the item for the current state is made visible; the other keeps whatever visibility
        // the inflated menu gives it.
        if (isInventoryLoaded) {
            if (isSaved) {
                menu.findItem(R.id.unsave).setVisible(isSaved);
            } else {
                menu.findItem(R.id.save).setVisible(!isSaved);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Catches a favorite added elsewhere while this screen was away; a removal made elsewhere
        // is not picked up, since only the true case is handled.
        if (inventory != null && inventory.getVin() != null && UniversalProfile.INSTANCE.isVehicleFavorited(inventory.getVin())) {
            isSaved = true;
            changeSavedState(true);
        }
    }

    @Override
    protected void onSuccessResponse(BaseRequest request, Object data) {
        if (data instanceof DealershipInventoryResponse) {
            DealershipInventoryResponse response = (DealershipInventoryResponse) data;
            // A load counts only when the response has a first item; an empty response is handled
            // like an error.
            if (response.getFirst() != null) {
                isInventoryLoaded = true;
                init(response.getFirst());
            } else {
                handleError();
            }
        }
    }

}
