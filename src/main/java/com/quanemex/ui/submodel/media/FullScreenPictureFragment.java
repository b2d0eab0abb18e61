/*
 * Shows a vehicle submodel's media as a full-screen, swipeable pager with a banner ad underneath.
 * Callers start it through startStock or startNotStock, which pack every input into the fragment
 * arguments with getBundle. onActivityCreated either requests stock media over the network or
 * reads dealer photos from the parcelled inventory right away, and both paths meet in onResponse.
 * For photo-only target content, the list goes through a FilterCollectionRequest before it fills
 * the adapter. Each page selection updates the title, records the page for state saving and
 * reloads the banner ad.
 */
package com.quanemex.ui.submodel.media;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quanemex.R;
import com.quanemex.api.model.DealershipInventory;
import com.quanemex.api.model.SubmodelMediaResponse;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.FilterCollectionRequest;
import com.quanemex.api.request.MediaForSubmodelRequest;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragmentFullScreenPictureBinding;
import com.quanemex.tracking.Analytics;
import com.quanemex.tracking.v2.TrackingEvent;
import com.quanemex.tracking.v2.TrackingEventType;
import com.quanemex.tracking.v2.TrackingService;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.FragmentHolderActivity;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.util.BannerAd;
import com.quanemex.util.BannerAdRenderer;
import com.quanemex.util.QuanemexUtils;
import com.quanemex.util.ImageHelper;
import com.quanemex.util.OnFragmentLeaveListener;
import com.quanemex.util.TargetedAdParameterUtil;
import com.quanemex.util.UiUtils;
import com.quanemex.util.Utils;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.common.collect.Lists;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Fragment displaying pictures in fullscreen mode.
 */
public class FullScreenPictureFragment extends BaseFragment implements OnFragmentLeaveListener {

    private static final String TAG = "FullScreenPictureActivity";

    /**
     * Argument key for the submodel type string, which is passed to the banner ad renderer as
     * targeting data.
     */
    public static final String EXTRA_SUBMODEL =  "EXTRA_SUBMODEL";

    /**
     * Key under which the visible page index is saved, so a recreated fragment reopens on the same
     * photo.
     */
    private static final String STATE_CURRENT_PAGE = "current_page";
    /**
     * Argument key for the page index to open on; a saved state value overrides it.
     */
    public static final String EXTRA_SELECTED = "selected";

    private static final String EXTRA_IS_NEW = "is_new";
    protected static final String EXTRA_MAKE = "make";
    protected static final String EXTRA_MODEL = "model";
    protected static final String EXTRA_YEAR = "year";
    protected static final String EXTRA_SUBMODEL_NAME = "submodel_name";
    protected static final String EXTRA_SUBMODEL_ID = "submodel_id";


    private static final String EXTRA_TARGET_CONTENT = "target_content";
    private static final String EXTRA_USE_STOCK_PHOTO = "EXTRA_USE_STOCK_PHOTO";
    private static final String EXTRA_OPTIONAL_INVENTORY = "EXTRA_OPTIONAL_INVENTORY";

    /**
     * Static, so it is shared by every instance; onActivityCreated writes it just before
     * trackPageEnter reads it. loadBannerAd declares a local of the same name that shadows it.
     */
    private static String pageName = "";

    private ViewPager mViewPager;
    private FullscreenPagerAdapter mAdapter;
    private int mInitialSelectedPage;
    /**
     * -1 means no page has been selected yet; onSaveInstanceState then falls back to
     * mInitialSelectedPage.
     */
    private int mCurrentPage = -1;
    private boolean mIsNew;
    private String mMake;
    private String mModel;
    private int mYear;
    private String mSubmodelType;
    private boolean mUseStockPhoto;
    private Toolbar mToolbar;
    /**
     * Decides in onResponse whether media is filtered to photos before display; read from the
     * arguments in onActivityCreated.
     */
    private int mTargetContent = 0;
    private BannerAdRenderer bannerAdRenderer;
    private BannerAd bannerAd;
    private FrameLayout bannerAdContainer;

    /**
     * Builds the argument bundle that onActivityCreated and the pager's click handler read back;
     * useSockPhoto chooses between the network request and the dealer inventory.
     */
    public static Bundle getBundle(String make, String model, int year,
                                   String submodelName, int submodelId,
                                   String submodel, boolean isNew, int selected,
                                   int targetContent, boolean useSockPhoto,
                                   @Nullable DealershipInventory dealershipInventory) {
        Bundle args = new Bundle();
        args.putString(EXTRA_MAKE, make);
        args.putString(EXTRA_MODEL, model);
        args.putInt(EXTRA_YEAR, year);
        args.putString(EXTRA_SUBMODEL_NAME, submodelName);
        args.putInt(EXTRA_SUBMODEL_ID, submodelId);
        args.putString(EXTRA_SUBMODEL, submodel);
        args.putInt(EXTRA_SELECTED, selected);
        args.putBoolean(EXTRA_IS_NEW, isNew);
        args.putInt(EXTRA_TARGET_CONTENT, targetContent);
        args.putBoolean(EXTRA_USE_STOCK_PHOTO, useSockPhoto);
        // The inventory key is written only when an inventory is given, so the stock launch path
        // carries no inventory entry.
        if(dealershipInventory != null) {
            args.putParcelable(EXTRA_OPTIONAL_INVENTORY, dealershipInventory);
        }
        return args;
    }

    /**
     * Relies on mIsNew, mYear, mMake, mModel, mSubmodelType and bannerAdRenderer being set
     * already, which is why onActivityCreated calls it last. The created BannerAd is kept so that
     * page changes can reload it.
     */
    private void loadBannerAd() {
        final AdManagerAdView adView = new AdManagerAdView(getActivity());
        final String title = getString(R.string.photo_flipper_page_name);
        final String pageName = Analytics.buildPageName(mIsNew, title);
        BannerAd.BannerAdParams params = TargetedAdParameterUtil.createParams(
                pageName,
                mIsNew, String.valueOf(mYear)
        );
        bannerAd = new BannerAd(adView, params);

        bannerAdRenderer .initAdView(
                bannerAd,
                bannerAdContainer,
                mMake,
                mModel,
                String.valueOf(mYear),
                mSubmodelType
        );
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        UiUtils.initTransparentToolbar(getAppCompatActivity(), mToolbar, Color.BLACK, 40, Color.BLACK, Color.BLACK, true);
        mAdapter = new FullscreenPagerAdapter();
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(new PageSelectedHandler());
        // Read before the media branch, together with mTargetContent, because the dealer path
        // calls onResponse synchronously, and onResponse and its callee use both values.
        mInitialSelectedPage = getArguments().getInt(EXTRA_SELECTED, 0);
        mTargetContent = getArguments().getInt(EXTRA_TARGET_CONTENT, 0);
        // After recreation, the page saved in onSaveInstanceState replaces the argument value.
        if (savedInstanceState != null) {
            mInitialSelectedPage = savedInstanceState.getInt(STATE_CURRENT_PAGE);
        }
        mUseStockPhoto = getArguments().getBoolean(EXTRA_USE_STOCK_PHOTO);
        if (mUseStockPhoto) {
            // Stock path: the media list arrives later through onSuccessResponse. A missing year
            // falls back to 1980, and a missing submodel id falls back to 0.
            submit(new MediaForSubmodelRequest(getArguments().getString(EXTRA_MAKE),
                    getArguments().getString(EXTRA_MODEL),
                    String.valueOf(getArguments().getInt(EXTRA_YEAR, 1980)),
                    getArguments().getString(EXTRA_SUBMODEL_NAME),
                    getArguments().getInt(EXTRA_SUBMODEL_ID, 0),
                    false, Dagger.get(AppPreferences.class).getMediaEndpointPhotosEnabled())
            );
        } else {
            // Dealer path: the photo list comes straight from the inventory argument, so the pager
            // is filled before this method returns.
            List<SubmodelMediaResponse> photos = QuanemexUtils.getDealerPhotosUrls(
                    (DealershipInventory) getArguments().getParcelable(EXTRA_OPTIONAL_INVENTORY));
            onResponse(photos);
        }
        // These fields are assigned after the media branch, which is fine because onResponse does
        // not read them; tracking and the banner ad below do.
        mIsNew = getArguments().getBoolean(EXTRA_IS_NEW, true);
        mMake = getArguments().getString(EXTRA_MAKE);
        mModel = getArguments().getString(EXTRA_MODEL);
        mYear = getArguments().getInt(EXTRA_YEAR, 1980);
        mSubmodelType = getArguments().getString(EXTRA_SUBMODEL);
        // Must be set before trackPageEnter, which sends this static value as the page name.
        pageName = Analytics.buildPageName(mIsNew, "1", "photoflipper_photos_all");
        trackPageEnter();
        // The renderer must exist before loadBannerAd, which hands it the new ad view and
        // container.
        bannerAdRenderer = new BannerAdRenderer(getContext());
        loadBannerAd();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentFullScreenPictureBinding binding = FragmentFullScreenPictureBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        // Views are cached here for onActivityCreated; the binding is used only to inflate the
        // layout.
        mViewPager = root.findViewById(R.id.viewPager);
        mToolbar = root.findViewById(R.id.toolbar);
        bannerAdContainer = root.findViewById(R.id.fullscreenPhotoBannerAdContainer);
        return root;
    }

    @Override
    public boolean onLeave(boolean forResult) {
        getAppCompatActivity().finish();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Example: opened on page 3 with no swipe yet, mCurrentPage is still -1, so 3 is saved;
        // after a swipe to page 5, 5 is saved.
        outState.putInt(STATE_CURRENT_PAGE, mCurrentPage > -1 ? mCurrentPage : mInitialSelectedPage);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onSuccessResponse(BaseRequest request, Object result) {
        // Results are routed by request type. A media result is forwarded for filtering; the
        // adapter is filled by the filter result, or directly by onResponse when the target
        // content is not 1.
        if (request instanceof MediaForSubmodelRequest) {
            onResponse((List<SubmodelMediaResponse>) result);
        } else if (request instanceof FilterCollectionRequest) {
            onFilterCollectionSuccessResponse((ArrayList<SubmodelMediaResponse>) result);
        }
    }

    /**
     * The title is set for page 0 first. setCurrentItem then moves to the initial page, and the
     * resulting onPageSelected corrects the title. When the initial page is 0, the title set here
     * already matches.
     */
    private void onFilterCollectionSuccessResponse(ArrayList<SubmodelMediaResponse> result) {
        mAdapter.setItems(result);
        updateActionbarTitle(0);
        mViewPager.setCurrentItem(mInitialSelectedPage, false);
    }

    private void onResponse(@Nullable List<SubmodelMediaResponse> result) {
        // A null list becomes an empty pager. A non-null list is copied, so the filter request and
        // the adapter never hold the caller's list.
        ArrayList<SubmodelMediaResponse> filteredMedia = result != null
                ? new ArrayList<>(result)
                : Lists.newArrayList();
        // FilterCollectionRequest is submitted only when the target content is 1; otherwise the
        // items are handed to the pager directly.
        if(mTargetContent == SubmodelPhotoAndVideoFragment.TARGET_CONTENT_PHOTO) {
            submit(new FilterCollectionRequest<>(
                    FilterCollectionRequest.MODE_FILTER_PHOTOS,
                    filteredMedia
            ));
        } else {
            onFilterCollectionSuccessResponse(filteredMedia);
        }
    }

    /**
     * Launches the host activity with the dealer inventory and stock photos turned off; the host's
     * own toolbar and drawer are disabled because the fragment shows its own transparent toolbar.
     */
    public static void startNotStock(Context context, String make, String model, int year,
                                     String submodelName, int submodelId, String submodel,
                                     boolean isNew, int selectedPosition, int targetContent,
                                     DealershipInventory dealershipInventory) {
        new FragmentHolderActivity.Builder(context, FullScreenPictureFragment.class)
                .orientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .bundle(getBundle(make, model, year, submodelName, submodelId, submodel, isNew, selectedPosition, targetContent, false, dealershipInventory))
                .intentBoolean("EXTRA_SHOW_TOOLBAR", false)
                .intentBoolean("EXTRA_NAVIGATION_DRAWER_AVAILABLE", false)
                .buildAndStart();
    }

    /**
     * Same launch as startNotStock, but with stock photos turned on and no inventory, so media are
     * fetched with MediaForSubmodelRequest.
     */
    public static void startStock(Context context, String make, String model, int year,
                                  String submodelName, int submodelId, String submodel,
                                  boolean isNew, int selectedPosition, int targetContent) {
        new FragmentHolderActivity.Builder(context, FullScreenPictureFragment.class)
                .orientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .bundle(getBundle(make, model, year, submodelName, submodelId, submodel, isNew, selectedPosition, targetContent, true, null))
                .intentBoolean("EXTRA_SHOW_TOOLBAR", false)
                .intentBoolean("EXTRA_NAVIGATION_DRAWER_AVAILABLE", false)
                .buildAndStart();
    }

    /**
     * Inner, non-static class, so it can read the fragment's arguments and mUseStockPhoto. Each
     * page's inflated layout is itself the key object returned to ViewPager, which is why
     * isViewFromObject compares identity and destroyItem removes that view.
     */
    public class FullscreenPagerAdapter extends PagerAdapter {
        private LayoutInflater mInflater;
        private ArrayList<SubmodelMediaResponse> mItems;

        public FullscreenPagerAdapter() {
            // Needs the fragment attached to an activity; it is constructed in onActivityCreated.
            mInflater = (LayoutInflater) getAppCompatActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // No pages until setItems runs, which happens only after the media response.
            return mItems == null ? 0 : mItems.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ViewGroup layout = (ViewGroup) mInflater.inflate(R.layout.item_fullscreen_submodel_media, container, false);
            ImageView imageView = layout.findViewById(R.id.imageView);
            ImageView imageViewPlay = layout.findViewById(R.id.imageViewPlay);
            final SubmodelMediaResponse submodelMediaItem = mItems.get(position);
            if (submodelMediaItem.isVideoMedia()) {
                imageViewPlay.setVisibility(View.VISIBLE);
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dagger.get(Analytics.class).trackSwipe(
                            Analytics.buildPageName(getArguments().getBoolean(EXTRA_IS_NEW, true), "photoflipper_photos_videos"),
                            getArguments().getBoolean(EXTRA_IS_NEW, true),
                            getArguments().getString(EXTRA_MAKE),
                            getArguments().getString(EXTRA_MODEL),
                            String.valueOf(getArguments().getInt(EXTRA_YEAR, 1980)),
                            getArguments().getString(EXTRA_SUBMODEL_NAME),
                            String.valueOf(getArguments().getInt(EXTRA_SUBMODEL_ID, 0))
                        );
                        Intent promptIntent = new Intent(Intent.ACTION_VIEW);
                        promptIntent.setDataAndType(Uri.parse(submodelMediaItem.getVideoUrl()), "video/*");
                        startActivity(promptIntent);
                    }
                });
            } else {
                layout.setOnClickListener(null);
                imageViewPlay.setVisibility(View.GONE);
            }
            PhotoViewUpdater listener = null;
            // Wait for the photo to load and only then update the attacher.
            int maxSize = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) ?
                    Utils.getSmallestDeviceDimension() : Utils.getLargestDeviceDimension();
            // Video pages get no listener, so their thumbnails load without a zoom attacher.
            if (!submodelMediaItem.isVideoMedia()) {
                listener = new PhotoViewUpdater(imageView);
            }
            ImageHelper.load(mUseStockPhoto
                    ? submodelMediaItem.getPhoto(maxSize)
                    : submodelMediaItem.getPhoto(), imageView, listener);
            container.addView(layout);
            return layout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Keeps the given list itself rather than a copy, then makes ViewPager rebuild its pages
         * and count.
         */
        public void setItems(ArrayList<SubmodelMediaResponse> items) {
            mItems = items;
            notifyDataSetChanged();
        }
    }

    /**
     * Handle ViewPager item selection.
     */
    private class PageSelectedHandler implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // ignore
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // ignore
        }

        @Override
        public void onPageSelected(int position) {
            // Remembered so a configuration change restores this page rather than the initial one.
            mCurrentPage = position;

            updateActionbarTitle(position);
            // bannerAd is null only until loadBannerAd has run; after that, every page change
            // reloads the same ad slot.
            if (bannerAd != null) {
               bannerAdRenderer.reloadAd(bannerAd);
            }
        }
    }

    private void trackPageEnter() {

        // Sends a page-enter event with the vehicle's make, model and year, and "NEW" or "USED"
        // taken from mIsNew.
        TrackingEvent pageEnterEvent = new TrackingEvent(
                pageName, TrackingEventType.PageEnter, null,
                null, mMake, mModel,
                String.valueOf(mYear), null, mIsNew ? "NEW" : "USED",
                null, null, null,
                null, null, null, false, false
        );

        TrackingService.INSTANCE.trackEvent(pageEnterEvent);

    }


    /**
     * The title shows one-based position and total; e.g. page index 2 in a list of 10 gives 3 and
     * 10. It is skipped when the fragment is detached or the activity has no support action bar.
     */
    private void updateActionbarTitle(int page) {
        if (getAppCompatActivity() != null && getAppCompatActivity().getSupportActionBar() != null) {
            getAppCompatActivity().getSupportActionBar().setTitle(getString(R.string.title_activity_full_screen_picture, page + 1, mAdapter.getCount()));
        }
    }

    /**
     * Listener that updates a {@link PhotoViewAttacher} once the image has finished loading.
     */
    private class PhotoViewUpdater extends SimpleImageLoadingListener {

        private ImageView mImageView;

        public PhotoViewUpdater(ImageView imageView) {
            mImageView = imageView;
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // Attached only after the bitmap is loaded, so zoom is set up against the real
            // drawable; each completed load creates a new attacher for the view.
            PhotoViewAttacher attacher = new PhotoViewAttacher(mImageView);
            attacher.update();
        }
    }
}
