/*
 * Shows a submodel's photo gallery inside a holder activity, with photos from either the stock
 * media service or a dealer inventory passed in the arguments. The static start methods pack make,
 * model, year, submodel and inventory into the argument bundle, and onCreate copies it back into
 * fields. On each resume the media is fetched or reused, then sent through a photo filter request.
 * The size of the filtered result sets mPhotoCount, which decides whether the pager adapter offers
 * its single gallery page. The pager stays hidden behind the progress bar until that filter
 * response arrives, and the saved page index is applied then.
 */
package com.quanemex.ui.submodel.media;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quanemex.R;
import com.quanemex.api.model.DealershipInventory;
import com.quanemex.api.model.SubmodelMediaResponse;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.FilterCollectionRequest;
import com.quanemex.api.request.MediaForSubmodelRequest;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragSubmodelPhotoAndVideoBinding;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.FragmentHolderActivity;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.util.QuanemexUtils;
import com.quanemex.util.Utils;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class SubmodelPhotoAndVideoFragment extends BaseFragment {
    /**
     * Public constant that callers can pass as targetContent; the bundle carries it under
     * ARG_TARGET_CONTENT.
     */
    public static final int TARGET_CONTENT_PHOTO = 1;

    private static final String ARG_SUBMODEL_ID = "submodel_id";
    private static final String ARG_SUBMODEL_NAME = "submodel_name";
    private static final String ARG_MAKE = "make";
    private static final String ARG_MODEL = "model";
    private static final String ARG_YEAR = "year";
    private static final String ARG_TARGET_CONTENT = "target_content";
    private static final String ARG_SUBMODEL_TYPE = "ARG_SUBMODEL_TYPE";
    private static final String ARG_VEHICLE_PSS = "vehicle_pss";
    /**
     * Derived from whether an inventory was supplied; callers never set it directly.
     */
    private static final String ARG_USE_STOCK_PHOTO = "ARG_USE_STOCK_PHOTO";
    private static final String ARG_OPTIONAL_INVENTORY = "ARG_OPTIONAL_INVENTORY";
    private static final String STATE_SELECTED_PAGE = "selected_page";

    private int mSubmodelId;
    private String mSubmodelName;
    private String mSubmodelMake;
    private String mSubmodelType;
    private boolean mUseStockPhotos;
    private String mSubmodelModel;
    private int mSubmodelYear;
    private VehiclePSS mVehiclePSS;

    /**
     * Page to select once the filtered photos arrive; it is restored from saved state and written
     * back in onSaveInstanceState.
     */
    private int mCurrentPage;

    private PhotoAndVideoPagerAdapter mPhotoAndVideoPagerAdapter;

    private ViewPager mViewPager;
    private ProgressBar mProgressBar;

    /**
     * Unfiltered media from the last load. When it is null or empty, onResume loads again;
     * otherwise the cached list is filtered again.
     */
    private List<SubmodelMediaResponse> mSubmodelMedia;

    /**
     * Overload for stock photos: it passes a null inventory, so getBundle sets ARG_USE_STOCK_PHOTO
     * to true.
     */
    public static void start(Context context, String make, String model, int year, String submodelName, int submodelId,
                             String submodelType, VehiclePSS vehiclePSS, int targetContent, boolean clearTop) {
        start(context, make, model, year, submodelName, submodelId, submodelType, vehiclePSS, targetContent, null,
                clearTop);
    }

    public static void start(Context context, String make, String model, int year,
                             String submodelName, int submodelId, String submodelType, VehiclePSS vehiclePSS,
                             int targetContent, DealershipInventory optionalInventoryResult, boolean clearTop) {
        // Opens this fragment inside SubmodelGalleryActivity with the gallery title, forwards
        // clearTop to the builder and leaves the orientation unspecified.
        new FragmentHolderActivity.Builder(context, SubmodelPhotoAndVideoFragment.class)
                .bundle(getBundle(make, model, year, submodelName, submodelId, submodelType, vehiclePSS,
                        targetContent, optionalInventoryResult))
                .clearTop(clearTop)
                .holderClass(SubmodelGalleryActivity.class)
                .title(R.string.title_activity_submodel_gallery)
                .orientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .buildAndStart();
    }

    /**
     * Builds the bundle that onCreate, onResume and getItem read. The stock-photo flag is derived
     * rather than passed: a null inventory gives true, so photos come from
     * MediaForSubmodelRequest; a non-null inventory gives false, so its dealer photos are shown
     * instead.
     */
    public static Bundle getBundle(String make, String model, int year, String name, int id, String submodelType,
                                   VehiclePSS vehiclePSS, int targetContent, DealershipInventory optionInventory) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MAKE, make);
        bundle.putString(ARG_MODEL, model);
        bundle.putInt(ARG_YEAR, year);
        bundle.putString(ARG_SUBMODEL_NAME, name);
        bundle.putInt(ARG_SUBMODEL_ID, id);
        bundle.putString(ARG_SUBMODEL_TYPE, submodelType);
        bundle.putSerializable(ARG_VEHICLE_PSS, vehiclePSS);
        bundle.putInt(ARG_TARGET_CONTENT, targetContent);
        bundle.putBoolean(ARG_USE_STOCK_PHOTO, optionInventory == null);
        // The inventory is stored even when null; it is read back only when the stock flag is
        // false.
        bundle.putParcelable(ARG_OPTIONAL_INVENTORY, optionInventory);
        return bundle;
    }

    /**
     * Position of the only page the adapter can offer.
     */
    private static final int TAB_INDEX_PHOTO = 0;
    /**
     * Size of the filtered photo list. It stays 0 until the first filter response, and 0 keeps the
     * pager empty.
     */
    private int mPhotoCount = 0;

    /**
     * Copies the arguments into fields, so getArguments must be non-null and the fragment has to
     * be created with a bundle such as one from getBundle. A saved page index overrides
     * mCurrentPage, which keeps its current value when the key is absent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSubmodelMake = getArguments().getString(ARG_MAKE);
        mSubmodelModel = getArguments().getString(ARG_MODEL);
        mSubmodelYear = getArguments().getInt(ARG_YEAR);
        mSubmodelName = getArguments().getString(ARG_SUBMODEL_NAME);
        mSubmodelId = getArguments().getInt(ARG_SUBMODEL_ID);
        mSubmodelType = getArguments().getString(ARG_SUBMODEL_TYPE);
        mVehiclePSS = (VehiclePSS) getArguments().getSerializable(ARG_VEHICLE_PSS);
        getArguments().getInt(ARG_TARGET_CONTENT);
        mUseStockPhotos = getArguments().getBoolean(ARG_USE_STOCK_PHOTO);
        if (savedInstanceState != null) {
            mCurrentPage = savedInstanceState.getInt(STATE_SELECTED_PAGE, mCurrentPage);
        }
    }

    /**
     * The pager starts hidden and gets an adapter on the child fragment manager, so the gallery
     * pages belong to this fragment; it becomes visible only in onFilterCollectionSuccessResponse.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final FragSubmodelPhotoAndVideoBinding binding =
                FragSubmodelPhotoAndVideoBinding.inflate(inflater, container, false);
        mViewPager = binding.getRoot().findViewById(R.id.viewPagerSubmodelPhotoAndVideo);
        mProgressBar = binding.getRoot().findViewById(R.id.progressBar);
        mViewPager.setVisibility(View.GONE);
        mPhotoAndVideoPagerAdapter = new PhotoAndVideoPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mPhotoAndVideoPagerAdapter);
        return binding.getRoot();
    }

    /**
     * Replaces null with an empty list, so mSubmodelMedia is never null after this call. It then
     * submits a photo-mode filter over the list, and the result returns through onSuccessResponse
     * as a FilterCollectionRequest response.
     */
    private void bindMediaData(List<SubmodelMediaResponse> response) {
        if (response != null) {
            mSubmodelMedia = response;
        } else {
            mSubmodelMedia = Lists.newArrayList();
        }
        submit(new FilterCollectionRequest<>(FilterCollectionRequest.MODE_FILTER_PHOTOS, mSubmodelMedia));
    }

    /**
     * Runs on every resume. With no cached media, it loads either stock media through
     * MediaForSubmodelRequest, honouring the media photos endpoint preference, or dealer photo
     * URLs from the inventory argument. Cached media skips loading and is filtered again. An empty
     * result is cached as an empty list, so the next resume loads again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mSubmodelMedia == null || mSubmodelMedia.isEmpty()) {
            if (mUseStockPhotos) {
                submit(new MediaForSubmodelRequest(
                        mSubmodelMake,
                        mSubmodelModel,
                        String.valueOf(mSubmodelYear),
                        mSubmodelName,
                        mSubmodelId,
                        false,
                        Dagger.get(AppPreferences.class).getMediaEndpointPhotosEnabled()));
            } else {
                // Reached only when an inventory was passed, because getBundle sets the stock flag
                // from the inventory being null.
                DealershipInventory inventory = getArguments().getParcelable(ARG_OPTIONAL_INVENTORY);
                bindMediaData(QuanemexUtils.getDealerPhotosUrls(inventory));
            }
        } else {
            bindMediaData(mSubmodelMedia);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_SELECTED_PAGE, mCurrentPage);
        super.onSaveInstanceState(outState);
    }

    /**
     * Routes responses by request type: media loads go to bindMediaData and filter results update
     * the pager, while other request types are ignored. Both casts are unchecked, so each request
     * must deliver the list type assumed here.
     */
    @Override
    protected void onSuccessResponse(BaseRequest request, Object response) {
        if (request instanceof MediaForSubmodelRequest) {
            bindMediaData((List<SubmodelMediaResponse>) response);
        } else if (request instanceof FilterCollectionRequest) {
            onFilterCollectionSuccessResponse((ArrayList<SubmodelMediaResponse>) response);
        }
    }

    /**
     * A null filter result counts as zero photos. mPhotoCount is set before notifyDataSetChanged,
     * so getCount reports the new page count when the pager refreshes, and only then is the saved
     * page selected. With zero photos the pager is visible but has no pages.
     */
    private void onFilterCollectionSuccessResponse(@Nullable final ArrayList<SubmodelMediaResponse> response) {
        mPhotoCount = response == null ? 0 : response.size();
        mProgressBar.setVisibility(View.GONE);
        mViewPager.setVisibility(View.VISIBLE);
        mPhotoAndVideoPagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(mCurrentPage);
    }

    /**
     * Reads mPhotoCount and the submodel fields of the enclosing fragment and offers at most one
     * page.
     */
    public class PhotoAndVideoPagerAdapter extends FragmentPagerAdapter {
        public PhotoAndVideoPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Example: a filter result of 12 photos gives 1 page, and an empty or null result gives 0
         * pages.
         */
        @Override
        public int getCount() {
            if (mPhotoCount == 0) {
                return 0;
            } else {
                return 1;
            }
        }

        /**
         * Position 0 builds the photo gallery from the same submodel values. The overload that
         * takes an inventory is used only for dealer photos, and it reads the inventory from the
         * arguments again. Other positions return null, but getCount never reports more than one
         * page.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case TAB_INDEX_PHOTO:
                    return mUseStockPhotos ? SubmodelMediaGalleryFragment.getInstanceForPhoto(mSubmodelMake,
                            mSubmodelModel,
                            mSubmodelYear,
                            mSubmodelName,
                            mSubmodelId,
                            mSubmodelType,
                            mVehiclePSS) :
                            SubmodelMediaGalleryFragment.getInstanceForPhoto(mSubmodelMake,
                            mSubmodelModel,
                            mSubmodelYear,
                            mSubmodelName,
                            mSubmodelId,
                            mSubmodelType,
                            mVehiclePSS, (DealershipInventory)getArguments().getParcelable(ARG_OPTIONAL_INVENTORY));
                default:
                    return null;
            }
        }

        /**
         * The title is the photo plural resource with mPhotoCount as its quantity, so it follows
         * the last filter result; other positions get an empty title.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case TAB_INDEX_PHOTO:
                    return Utils.getQuantityString(R.plurals.submodel_media_photo,
                            mPhotoCount);
                default:
                    return "";
            }
        }
    }
}
