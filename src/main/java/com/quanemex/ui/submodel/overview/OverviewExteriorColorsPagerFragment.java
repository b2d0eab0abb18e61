/*
 * Full-screen pager of exterior-colour photos for one submodel. start packs the SubModelDb fields
 * into arguments, and onCreate unpacks them. onCreateView wires the page counter and analytics,
 * then sends the page-enter event. onViewCreated requests the submodel's media. onSuccessResponse
 * filters the matching colour photos into an adapter and sets the "n of m" counter from
 * mImagesCount.
 */
package com.quanemex.ui.submodel.overview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quanemex.R;
import com.quanemex.api.model.SubmodelMediaResponse;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.MediaForSubmodelRequest;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragSubmodelExteriorColorsPagerBinding;
import com.quanemex.storage.model.SubModelDb;
import com.quanemex.tracking.Analytics;
import com.quanemex.tracking.v2.TrackingEvent;
import com.quanemex.tracking.v2.TrackingEventType;
import com.quanemex.tracking.v2.TrackingService;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.FragmentHolderActivity;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.util.UiUtils;
import com.quanemex.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class OverviewExteriorColorsPagerFragment extends BaseFragment {

    public static final String ARG_SUBMODEL_NAME = "submodel_name";
    public static final String ARG_SUBMODEL_ID = "submodel_id";
    public static final String ARG_YEAR = "year";
    public static final String ARG_MODEL = "model";
    public static final String ARG_MAKE = "make";
    public static final String ARG_TYPE = "type";

    /**
     * Static, so it is shared by every instance; it is set in onCreateView just before
     * trackPageEnter reads it.
     */
    private static String pageName = "";

    private String mVehicleSubmodelName;
    private int mVehicleSubmodelId;
    private int mVehicleYear;
    private String mVehicleMake;
    private String mVehicleModel;
    private VehiclePSS mVehiclePSS;

    private ViewPager mViewPager;
    private TextView mTextViewImageNumber;


    private OverviewExteriorColorsPagerAdapter mAdapter;
    /**
     * Number of photos that passed the filter; it feeds both the counter text and the counter's
     * visibility.
     */
    private int mImagesCount;

    public OverviewExteriorColorsPagerFragment() {
    }

    /**
     * The submodel id is kept as a string in SubModelDb and is converted to an int for the
     * arguments; the VehiclePSS goes in as a Serializable under ARG_TYPE.
     */
    public static void start(Context context, SubModelDb subModelDb) {
        new FragmentHolderActivity.Builder(context, OverviewExteriorColorsPagerFragment.class)
                .bundleString(ARG_SUBMODEL_NAME, subModelDb.getSubModelName())
                .bundleInt(ARG_SUBMODEL_ID, Utils.parseIntDefaultZero(subModelDb.getSubModelId()))
                .bundleInt(ARG_YEAR, subModelDb.getYear())
                .bundleString(ARG_MAKE, subModelDb.getMake())
                .bundleString(ARG_MODEL, subModelDb.getModel())
                .bundleSerializable(ARG_TYPE, subModelDb.getPss())
                .title(R.string.title_activity_exterior_colors).buildAndStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVehicleSubmodelName = getArguments().getString(ARG_SUBMODEL_NAME);
        mVehicleSubmodelId = getArguments().getInt(ARG_SUBMODEL_ID);
        mVehicleYear = getArguments().getInt(ARG_YEAR);
        mVehicleMake = getArguments().getString(ARG_MAKE);
        mVehicleModel = getArguments().getString(ARG_MODEL);
        // trackPageEnter calls name() on this value, so the ARG_TYPE argument must be present.
        mVehiclePSS = (VehiclePSS) getArguments().getSerializable(ARG_TYPE);
        mImagesCount = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragSubmodelExteriorColorsPagerBinding binding = FragSubmodelExteriorColorsPagerBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();

        mViewPager = (ViewPager) rootView.findViewById(R.id.viewPagerExteriorColors);
        mTextViewImageNumber = (TextView) rootView.findViewById(R.id.textViewExteriorColorPageNumber);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the second of five pages shows "2 of 5".
                mTextViewImageNumber.setText(String.format("%d of %d", position + 1, mImagesCount));

                // Track swipe actions
                Dagger.get(Analytics.class).trackSwipe(Analytics.buildPageName(mVehiclePSS == VehiclePSS.NEW,
                        "photoflipper_photos_exterior"), mVehiclePSS == VehiclePSS.NEW, mVehicleMake, mVehicleModel, String.valueOf
                        (mVehicleYear), mVehicleSubmodelName, String.valueOf(mVehicleSubmodelId));

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Must be assigned before trackPageEnter, which builds its event from pageName.
        pageName = Analytics.buildPageName(mVehiclePSS == VehiclePSS.NEW, "photoflipper_photos_exterior");

        trackPageEnter();

        return rootView;
    }

    private void trackPageEnter() {
        TrackingEvent trackingEvent = new TrackingEvent(pageName, TrackingEventType.PageEnter, null, null, mVehicleMake, mVehicleModel,
                String.valueOf(mVehicleYear), mVehicleSubmodelName, mVehiclePSS.name(), null, null, null, null, null, null, false, false);
        TrackingService.INSTANCE.trackEvent(trackingEvent);

    }

    /**
     * Only MediaForSubmodelRequest responses are handled, and the response is cast to a media list
     * without a check.
     */
    @Override
    protected void onSuccessResponse(BaseRequest request, Object response) {
        if (request instanceof MediaForSubmodelRequest) {
            List<SubmodelMediaResponse> mediaObjectsList = (List<SubmodelMediaResponse>) response;
            List<String> photos = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            if (mediaObjectsList != null) {
                for (SubmodelMediaResponse item : mediaObjectsList) {
                    // An item is kept only when its type is COLOR and its shot type is TDS2, both
                    // compared case-insensitively. Each URL that contains "815.jpg" then adds a
                    // title and a photo together, which keeps the two lists aligned. For example,
                    // an item with three URLs of which two match adds two pages with the same
                    // caption and raises the count by two.
                    if ("COLOR".equalsIgnoreCase(item.getType())) {
                        if ("TDS2".equalsIgnoreCase(item.getShotTypeAbbreviation())) {
                            List<String> photoUrls = item.getPhotos();

                            for (String photo : photoUrls) {
                                if (photo.contains("815.jpg")) {
                                    titles.add(item.getCaptionTranscript());
                                    photos.add(photo);
                                    mImagesCount++;
                                }
                            }
                        }
                    }
                }

                // The child fragment manager is used because the pages are nested inside this
                // fragment.
                mAdapter = new OverviewExteriorColorsPagerAdapter(titles, photos, getChildFragmentManager());
                mViewPager.setAdapter(mAdapter);
                // Sets the counter for the current page, normally the first, which shows "1 of m".
                mTextViewImageNumber.setText(String.format("%d of %d", mViewPager.getCurrentItem() + 1, mImagesCount));

            } else {
                // With no media list, no adapter is set and the count is zero, so the counter is
                // hidden below.
                mImagesCount = 0;
            }

            // Shows the counter only when at least one photo matched.
            UiUtils.setVisibility(mImagesCount > 0, mTextViewImageNumber);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Submitted after the view exists because onSuccessResponse writes to the pager and
        // counter; the year is sent as a string.
        submit(new MediaForSubmodelRequest(mVehicleMake, mVehicleModel, mVehicleYear + "", mVehicleSubmodelName, mVehicleSubmodelId,
                                           true, Dagger.get(AppPreferences.class).getMediaEndpointPhotosEnabled()));
    }
}
