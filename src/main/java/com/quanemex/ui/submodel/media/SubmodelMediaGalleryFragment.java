/*
 * Displays the photo gallery for one vehicle submodel as a two-column grid, with an optional
 * banner ad. Its arguments are stored in a Bundle by the static factories and read back into
 * fields in onCreate. onCreateView sets up the grid and records a page-enter event, then gets
 * media in one of two ways: by submitting a submodel media request, or by taking photo URLs from
 * the dealer inventory it was given. Either way the media reaches bindMediaData, which submits a
 * filter request. When that request succeeds, the adapter is built, the saved scroll position is
 * restored and the list replaces the progress bar.
 */
package com.quanemex.ui.submodel.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanemex.R;
import com.quanemex.api.model.DealershipInventory;
import com.quanemex.api.model.SubmodelMediaResponse;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.FilterCollectionRequest;
import com.quanemex.api.request.MediaForSubmodelRequest;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragSubmodelMediaGalleryBinding;
import com.quanemex.tracking.Analytics;
import com.quanemex.tracking.v2.TrackingEvent;
import com.quanemex.tracking.v2.TrackingEventType;
import com.quanemex.tracking.v2.TrackingService;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.util.BannerAd;
import com.quanemex.util.BannerAdRenderer;
import com.quanemex.util.QuanemexUtils;
import com.quanemex.util.SpotlightAd;
import com.quanemex.util.TargetedAdParameterUtil;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * Submodel Videos and Photos Gallery
 */
public class SubmodelMediaGalleryFragment extends BaseFragment {

    /**
     * Bundle keys that getInstance writes and onCreate reads back; a key must match on both sides
     * or onCreate gets a default value.
     */
    private static final String ARG_MAKE = "make";
    private static final String ARG_MODEL = "model";
    private static final String ARG_YEAR = "year";
    private static final String ARG_SUBMODEL_NAME = "submodel_name";
    private static final String ARG_SUBMODEL_ID = "submodel_id";
    private static final String ARG_VEHICLE_PSS = "vehicle_pss";
    private static final String ARG_TARGET_CONTENT = "target_content";
    private static final String ARG_SUBMODEL_TYPE = "ARG_SUBMODEL_TYPE";
    private static final String ARG_USE_STOCK_PHOTO = "ARG_USE_STOCK_PHOTO";
    private static final String ARG_OPTIONAL_INVENTORY = "ARG_OPTIONAL_INVENTORY";

    /**
     * Key for the first visible adapter position, written in onSaveInstanceState and applied after
     * the filtered list is bound.
     */
    private static final String STATE_SCROLL = "scroll";

    /**
     * Static, so every instance of this fragment shares it; onCreateView rebuilds it before
     * trackPageEnter reads it.
     */
    private static String pageName = "";

    private ProgressBar mProgressBar;

    private RecyclerView mRecyclerViewResults;

    private SubmodelPhotoPrototypeAdapter mSubmodelPhotoPrototypeAdapter;
    private GridLayoutManager mLayoutManager;

    private String mSubmodelMake;
    private String mSubmodelModel;
    private int mSubmodelYear;
    private String mSubmodelName;
    private int mSubmodelId;
    private VehiclePSS mVehiclePSS;
    private int mTargetContent; // media type to show
    private String mSubmodelType;
    /**
     * True only when no inventory was passed to the factory. It chooses between the network media
     * request and the inventory's dealer photos, and it is passed on to the adapter.
     */
    private boolean mUseStockPhoto;
    private FrameLayout bannerAdContainer;
    private BannerAd bannerAd;
    private BannerAdRenderer bannerAdRenderer;

    /**
     * Adapter position to scroll to once the adapter is set; it is 0 on a fresh start.
     */
    private int mScrollPosition;

    /**
     * Delegates with a null inventory, so the gallery uses the stock-photo request path.
     */
    public static SubmodelMediaGalleryFragment getInstance(
            String make,
            String model,
            int year,
            String submodelName,
            int submodelId,
            String submodelType,
            VehiclePSS vehiclePSS,
            int targetContent) {
        return SubmodelMediaGalleryFragment.getInstance(make, model, year, submodelName, submodelId, submodelType, vehiclePSS, targetContent, null);
    }

    /**
     * Delegates with target content TARGET_CONTENT_PHOTO, so bindMediaData goes on to filter and
     * show the media.
     */
    public static SubmodelMediaGalleryFragment getInstanceForPhoto(
            String make,
            String model,
            int year,
            String submodelName,
            int submodelId,
            String submodelType,
            VehiclePSS vehiclePSS) {
        return SubmodelMediaGalleryFragment.getInstance(make, model, year, submodelName, submodelId, submodelType, vehiclePSS, SubmodelPhotoAndVideoFragment.TARGET_CONTENT_PHOTO);
    }

    public static SubmodelMediaGalleryFragment getInstance(
            String make,
            String model,
            int year,
            String submodelName,
            int submodelId,
            String submodelType,
            VehiclePSS vehiclePSS,
            int targetContent,
            DealershipInventory optionalInventory) {
        final SubmodelMediaGalleryFragment fragment = new SubmodelMediaGalleryFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_MAKE, make);
        args.putString(ARG_MODEL, model);
        args.putInt(ARG_YEAR, year);
        args.putString(ARG_SUBMODEL_NAME, submodelName);
        args.putInt(ARG_SUBMODEL_ID, submodelId);
        args.putSerializable(ARG_VEHICLE_PSS, vehiclePSS);
        args.putInt(ARG_TARGET_CONTENT, targetContent);
        args.putString(ARG_SUBMODEL_TYPE, submodelType);
        // The flag is derived here rather than passed in. For example, getInstance(..., null)
        // stores true and the media request is used; passing an inventory stores false and its
        // dealer photos are shown instead.
        args.putBoolean(ARG_USE_STOCK_PHOTO, (optionalInventory == null));
        args.putParcelable(ARG_OPTIONAL_INVENTORY, optionalInventory);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the inventory, so stock photos are used only when it is null. The target content
     * passed is the literal 1.
     */
    public static SubmodelMediaGalleryFragment getInstanceForPhoto(
            String make,
            String model,
            int year,
            String submodelName,
            int submodelId,
            String submodelType,
            VehiclePSS vehiclePSS,
            DealershipInventory optionalInventory) {
        return SubmodelMediaGalleryFragment.getInstance(make, model, year, submodelName, submodelId, submodelType, vehiclePSS, 1, optionalInventory);
    }

    // Interleaves spotlight ads with the media items.
    private List createContent(@Nullable ArrayList<SubmodelMediaResponse> photos) {
        List mediaAndAds = new ArrayList();
        int blockCount = 0;
        int blockIndex = 0;
        for (SubmodelMediaResponse photo: photos) {
            mediaAndAds.add(photo);
            // an ad follows every sixth item
            if (blockCount % 5 == 0 && blockCount != 0) {
                mediaAndAds.add(new SpotlightAd(new AdManagerAdView(getActivity()),
                        TargetedAdParameterUtil.createParams(mSubmodelMake, mSubmodelModel,
                                mSubmodelName, mSubmodelYear, mVehiclePSS.isNew(),
                                Integer.toString(blockIndex)
                        )
                ));
                blockIndex++;
                blockCount = 0;
            } else {
                blockCount++;
            }
        }
        return mediaAndAds;
    }

    /**
     * Copies the arguments into fields once per instance. When the fragment is being restored, the
     * scroll position comes from saved state, so recreating the view keeps the user's place.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSubmodelMake = getArguments().getString(ARG_MAKE);
        mSubmodelModel = getArguments().getString(ARG_MODEL);
        mSubmodelYear = getArguments().getInt(ARG_YEAR);
        mSubmodelName = getArguments().getString(ARG_SUBMODEL_NAME);
        mSubmodelId = getArguments().getInt(ARG_SUBMODEL_ID);
        mVehiclePSS = (VehiclePSS) getArguments().getSerializable(ARG_VEHICLE_PSS);
        mTargetContent = getArguments().getInt(ARG_TARGET_CONTENT);
        mSubmodelType = getArguments().getString(ARG_SUBMODEL_TYPE);
        mUseStockPhoto = getArguments().getBoolean(ARG_USE_STOCK_PHOTO);

        mScrollPosition = 0;
        if (savedInstanceState != null) {
            mScrollPosition = savedInstanceState.getInt(STATE_SCROLL);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        FragSubmodelMediaGalleryBinding binding = FragSubmodelMediaGalleryBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        mRecyclerViewResults = root.findViewById(R.id.recyclerViewResults);
        // Installs a grid only if the layout did not supply a manager. Later code casts the
        // manager to LinearLayoutManager, which GridLayoutManager extends.
        if (mRecyclerViewResults.getLayoutManager() == null) {
            mLayoutManager = new GridLayoutManager(getActivity(), 2);
            // With two columns, a photo item takes 1 span, so two photos share a row, and any
            // other view type takes both spans. The lookup reads the adapter field, which is
            // assigned just before setAdapter in onFilterCollectionSuccessResponse.
            mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // non-photo items take the full row
                    if (getSubmodelPhotoPrototypeAdapter(SubmodelMediaGalleryFragment.this).getItemViewType(position) != SubmodelPhotoPrototypeAdapter.TYPE_PHOTO) {
                        return 2;
                    }
                    return 1;
                }
            });
            mRecyclerViewResults.setLayoutManager(mLayoutManager);
        }

        mProgressBar = root.findViewById(R.id.progressBar);
        // The list stays hidden behind the progress bar until the filtered results arrive.
        mRecyclerViewResults.setVisibility(View.GONE);

        // The renderer is asked to reload on every scroll callback. bannerAd stays null until
        // loadBannerAd runs from onActivityCreated.
        mRecyclerViewResults.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //reload an ad only if ad exist.
                if (bannerAd != null) {
                    bannerAdRenderer.reloadAd(bannerAd);
                }
            }
        });

        // The page name depends on whether the PSS equals NEW. It must be set before
        // trackPageEnter reads the static field.
        pageName = Analytics.buildPageName(mVehiclePSS == VehiclePSS.NEW, "photo_gallery");

        trackPageEnter();

        // The stock path returns its result later through onSuccessResponse. The inventory path
        // already has its URLs and binds them at once. Both paths end in bindMediaData.
        if (mUseStockPhoto) {
            // Submit the media for submodel api call
            submit(new MediaForSubmodelRequest(
                    mSubmodelMake,
                    mSubmodelModel,
                    String.valueOf(mSubmodelYear),
                    mSubmodelName,
                    mSubmodelId,
                    false,
                    Dagger.get(AppPreferences.class).getMediaEndpointPhotosEnabled()));
        } else {
            bindMediaData(QuanemexUtils.getDealerPhotosUrls((DealershipInventory) getArguments().getParcelable(ARG_OPTIONAL_INVENTORY)));
        }

        // Assigned here because loadBannerAd, called later from onActivityCreated, hands this
        // container to the renderer.
        bannerAdContainer = root.findViewById(R.id.photoGalleryBannerAdContainer);

        return root;
    }

    /**
     * Saves the first visible position. For example, if item 7 is at the top, onCreate restores 7
     * and the list scrolls back to it after rebinding.
     */
    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerViewResults.getLayoutManager();
        state.putInt(STATE_SCROLL, linearLayoutManager.findFirstVisibleItemPosition());
    }

    /**
     * Request results chain together: the media request result goes to bindMediaData, which
     * submits the filter request, and that result builds the list. The unchecked casts expect each
     * request to return that list type.
     */
    @Override
    protected void onSuccessResponse(BaseRequest request, Object result) {
        if (request instanceof MediaForSubmodelRequest) {
            List<SubmodelMediaResponse> returnResults = (List<SubmodelMediaResponse>) result;
            bindMediaData(returnResults);
        } else if (request instanceof FilterCollectionRequest) {
            onFilterCollectionSuccessResponse((ArrayList<SubmodelMediaResponse>) result);
        }
    }

    /**
     * Copies the input so the filter request gets its own list, and turns null into an empty list.
     * For any target content other than photo, nothing is submitted, so the progress bar stays
     * shown and the list stays hidden.
     */
    public void bindMediaData(@Nullable List<SubmodelMediaResponse> result) {
        ArrayList<SubmodelMediaResponse> returnResults = result == null ?
                Lists.<SubmodelMediaResponse>newArrayList() : new ArrayList<>(result);
        // Only the photo gallery filters and shows the media
        if (this.mTargetContent == SubmodelPhotoAndVideoFragment.TARGET_CONTENT_PHOTO) {
            submit(new FilterCollectionRequest<>(
                    FilterCollectionRequest.MODE_FILTER_PHOTOS,
                    returnResults));
        }
    }

    /**
     * Builds a new adapter on every call, passing the result as both of the first two constructor
     * arguments. It also gives the adapter the submodel details and the inventory from the
     * arguments. A null result becomes an empty list, so the gallery still appears, just with
     * nothing in it.
     */
    private void onFilterCollectionSuccessResponse(
            @Nullable ArrayList<SubmodelMediaResponse> result) {

        if (result == null) {
            result = Lists.newArrayList();
        }

        mSubmodelPhotoPrototypeAdapter = new SubmodelPhotoPrototypeAdapter(result, result, getActivity(), mUseStockPhoto);
        mSubmodelPhotoPrototypeAdapter.setSubmodelParams(mSubmodelMake, mSubmodelModel,
                mSubmodelYear, mSubmodelType, mSubmodelName, mSubmodelId,
                mVehiclePSS, mTargetContent, (DealershipInventory) getArguments().getParcelable(ARG_OPTIONAL_INVENTORY));
        mRecyclerViewResults.setAdapter(mSubmodelPhotoPrototypeAdapter);
        // The scroll is restored after setAdapter, so the saved position is applied to the new
        // items.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerViewResults.getLayoutManager();
        linearLayoutManager.scrollToPosition(mScrollPosition);

        // Swaps the progress bar for the list only once the list has an adapter.
        mProgressBar.setVisibility(View.GONE);
        mRecyclerViewResults.setVisibility(View.VISIBLE);
    }

    /**
     * Sends one PageEnter event using the static pageName. Year and id are sent as strings and the
     * PSS by its enum name; the remaining fields are null or false.
     */
    private void trackPageEnter() {
        TrackingEvent event = new TrackingEvent(
                pageName,
                TrackingEventType.PageEnter,
                null,
                null,
                mSubmodelMake,
                mSubmodelModel,
                String.valueOf(mSubmodelYear),
                String.valueOf(mSubmodelId),
                mVehiclePSS.name(),
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false
        );
        TrackingService.INSTANCE.trackEvent(event);
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //note: we are setting this in onActivityCreated, to make sure is created before the
        // first onStart from the fragment lifecycle.
        bannerAdRenderer = new BannerAdRenderer(getContext());
        // Needs the renderer created just above and bannerAdContainer from onCreateView, so it
        // runs only after both exist.
        loadBannerAd();
    }

    /**
     * Targets the banner by page name (built from the photo gallery string resource), the new/used
     * flag and the year. The renderer then attaches the ad to the container, adding make, model,
     * year and type. Setting bannerAd here is also what turns on the reload in the scroll
     * listener.
     */
    private void loadBannerAd() {
        AdManagerAdView adView = new AdManagerAdView(getActivity());
        BannerAd.BannerAdParams params = TargetedAdParameterUtil.createParams(Analytics.buildPageName(mVehiclePSS.isNew(), getString(R.string.photo_gallery_page_name)), mVehiclePSS.isNew(), String.valueOf(mSubmodelYear));
        bannerAd = new BannerAd(adView, params);
        bannerAdRenderer.initAdView(bannerAd, bannerAdContainer, mSubmodelMake, mSubmodelModel, String.valueOf(mSubmodelYear), mSubmodelType);
    }

    /**
     * Static accessors that take an instance and read its private fields; the span lookup uses the
     * adapter accessor.
     */
    static BannerAd getBannerAd(SubmodelMediaGalleryFragment fragment) {
        return fragment.bannerAd;
    }

    static BannerAdRenderer getBannerAdRenderer(SubmodelMediaGalleryFragment fragment) {
        return fragment.bannerAdRenderer;
    }

    static SubmodelPhotoPrototypeAdapter getSubmodelPhotoPrototypeAdapter(SubmodelMediaGalleryFragment fragment) {
        return fragment.mSubmodelPhotoPrototypeAdapter;
    }
}
