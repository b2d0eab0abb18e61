/*
 * Shows the total cost of ownership for one vehicle submodel and style. start() bundles the
 * vehicle arguments, onCreate reads them, and onCreateView builds the views and queues a submodel
 * detail request. Its response fills the style spinner, and a style choice, made by the user or by
 * restoring mStyleId, sends a cost request. The response's totals become a dollar total and a pie
 * chart URL loaded into a WebView. mStyleId is shared across these steps: it is seeded from
 * arguments, replaced from saved state, updated on selection and saved again, while a location
 * change rebuilds everything by recreating the activity.
 */
package com.quanemex.ui.submodel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.quanemex.R;
import com.quanemex.api.model.CostOfOwnershipResponse;
import com.quanemex.api.model.Style;
import com.quanemex.api.model.SubmodelDetailResponse;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.CostOfOwnerShipRequest;
import com.quanemex.api.request.SubmodelDetailRequest;
import com.quanemex.databinding.FragSubmodelCostToOwnBinding;
import com.quanemex.location.LocationAwareFragment;
import com.quanemex.tracking.Analytics;
import com.quanemex.tracking.v2.TrackingEvent;
import com.quanemex.tracking.v2.TrackingEventType;
import com.quanemex.tracking.v2.TrackingService;
import com.quanemex.ui.FragmentHolderActivity;
import com.quanemex.util.QuanemexFormattingUtils;
import com.quanemex.util.NativeAd;
import com.quanemex.util.NativeAdRenderer;
import com.quanemex.util.TargetedAdParameterUtil;
import com.quanemex.util.UiUtils;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.text.NumberFormat;

public class SubmodelCostOfOwnershipFragment extends LocationAwareFragment implements AdapterView.OnItemSelectedListener {

    public static final String ARG_SUBMODEL = "submodel";
    public static final String ARG_SUBMODEL_ID = "submodel_id";
    /**
     * Serves both as an argument key and as the saved-state key for the chosen style, so a
     * restored style replaces the one passed to start().
     */
    public static final String ARG_STYLE_ID = "style_id";
    public static final String ARG_SUBMODEL_NAME = "submodel_name";
    public static final String ARG_YEAR = "year";
    public static final String ARG_MAKE = "make";
    public static final String ARG_MODEL = "model";
    public static final String ARG_TYPE = "type";

    /**
     * Base address of the chart image service; buildChartUrl appends the query parameters.
     */
    private static final String CHART_URL = "https://chart.googleapis.com/chart";

    private TextView mtextViewCostTotal;
    private WebView mWebViewChart;
    private String mChartImageUrl;
    private ProgressBar mProgressBar;
    private Spinner mSpinner;
    private StylesAdapter stylesAdapter;
    private LinearLayout mLinearLayoutChartCard;

    private String mVehicleSubmodel;
    private int mVehicleSubmodelId;
    private int mVehicleYear;
    private String mVehicleMake;
    private String mVehicleModel;
    private VehiclePSS mSubmodelPSS;
    /**
     * Id of the chosen style. Null means no choice yet, which makes populateSubmodelsSpinner open
     * the spinner instead of selecting a row.
     */
    private String mStyleId;
    /**
     * Set in onCreateView and read by trackPageEnter and loadNativeAd, so both must run after it
     * is assigned.
     */
    private String pageName;

    /**
     * Shared dollar format, used to render the total cost-of-ownership price.
     */
    private NumberFormat mFormatter = QuanemexFormattingUtils.DOLLAR_NUMBER_FORMAT;

    private NativeAdRenderer mAdRenderer;
    private FrameLayout mNativeAdContainer;
    private String mVehicleSubmodelName;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only non-null when the fragment is recreated; onCreate has already run by then, so the
        // saved style (even a null one) overrides the argument style.
        if (savedInstanceState != null) {
            mStyleId = savedInstanceState.getString(ARG_STYLE_ID);
        }
        // Runs here because it needs pageName, mAdRenderer and mNativeAdContainer, all of which
        // onCreateView assigns before this callback.
        loadNativeAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // populate arguments
        this.mVehicleSubmodelName = getArguments().getString(ARG_SUBMODEL_NAME);
        // Bundle.getInt yields 0 when the key is absent, so a missing id, year or type reaches the
        // request as 0 rather than failing here.
        this.mVehicleSubmodelId = getArguments().getInt(ARG_SUBMODEL_ID);
        this.mVehicleYear = getArguments().getInt(ARG_YEAR);
        this.mVehicleMake = getArguments().getString(ARG_MAKE);
        this.mVehicleModel = getArguments().getString(ARG_MODEL);
        this.mVehicleSubmodel = getArguments().getString(ARG_SUBMODEL);
        // The type is dereferenced in onCreateView, loadNativeAd and trackPageEnter, so callers
        // must always supply it.
        this.mSubmodelPSS = (VehiclePSS) getArguments().getSerializable(ARG_TYPE);
        this.mStyleId = getArguments().getString(ARG_STYLE_ID);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_location, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Lets onCreateOptionsMenu add the location item, which onOptionsItemSelected handles.
        setHasOptionsMenu(true);

        // get the objects from the content view
        FragSubmodelCostToOwnBinding binding = FragSubmodelCostToOwnBinding.inflate(inflater, container, false);

        // cache the view for onItemSelected
        mSpinner = (Spinner) binding.getRoot().findViewById(R.id.spinnerSubmodelCostOfOwnership);
        mWebViewChart = (WebView) binding.getRoot().findViewById(R.id.webViewSubmodelCostToOwn);
        // JavaScript is enabled, and a wide viewport with overview mode zooms the loaded chart out
        // to fit the view width.
        mWebViewChart.getSettings().setJavaScriptEnabled(true);
        mWebViewChart.getSettings().setUseWideViewPort(true);
        mWebViewChart.getSettings().setLoadWithOverviewMode(true);

        mProgressBar = (ProgressBar) binding.getRoot().findViewById(R.id.progressBarCostToOwn);
        mSpinner.setOnItemSelectedListener(this);
        mtextViewCostTotal = (TextView) binding.getRoot().findViewById(R.id.textViewSubmodelCostOfOwnershipTotal);
        mLinearLayoutChartCard = (LinearLayout) binding.getRoot().findViewById(R.id.linearLayoutSubmodelCostOfOwnerShipChart);

        // INVISIBLE keeps the card's space until a cost response decides whether to show it or
        // remove it.
        mLinearLayoutChartCard.setVisibility(View.INVISIBLE);
        // initialize spinner w/ an adapter
        stylesAdapter = new StylesAdapter();
        mSpinner.setAdapter(stylesAdapter);

        // The SubmodelDetailResponse comes back through onSuccessResponse and fills the spinner;
        // the type travels as its enum constant name.
        submitAfterResume(new SubmodelDetailRequest(mVehicleSubmodel, mVehicleSubmodelName, mVehicleSubmodelId, mVehicleYear, mVehicleMake, mVehicleModel,
                mSubmodelPSS.name()));

        // The page name depends on whether the vehicle type is NEW.
        pageName = Analytics.buildPageName(mSubmodelPSS == VehiclePSS.NEW, getString(R.string.cost_of_ownership_page_name));

        trackPageEnter();

        mNativeAdContainer = binding.getRoot().findViewById(R.id.costToOwnNativeAdContainer);
        mAdRenderer = new NativeAdRenderer();

        return binding.getRoot();
    }

    /**
     * Builds a 600x400 chart of the seven cost totals. The values in chd, the colors in chco and
     * the legend labels in chdl follow the same order, and chl repeats the raw values as slice
     * labels. For example, depreciation 1000 and financing 200 give chd=t:1000,200,... and
     * chl=1000|200|...
     */
    private String buildChartUrl(CostOfOwnershipResponse.TCOResultsTotal totals) {
        StringBuilder url = new StringBuilder(200);
        url.append(CHART_URL);
        url.append("?chs=600x400");
        url.append("&cht=pc");
        url.append("&chco=3399CC|00FF00|3366CC|FFCC33|76A4FB|FF0000|FF9900");
        // The data scale is set automatically from the values, so no slice is clipped.
        url.append("&chds=a");
        url.append("&chd=t:").append(totals.getDepreciation());
        url.append(",").append(totals.getFinanceInterest());
        url.append(",").append(totals.getInsurance());
        url.append(",").append(totals.getTaxesAndFees());
        url.append(",").append(totals.getMaintenance());
        url.append(",").append(totals.getFuel());
        url.append(",").append(totals.getRepairs());
        // The "+" and "%26" are URL-encoded forms of a space and an ampersand, so this legend
        // entry reads "Taxes & Fees".
        url.append("&chdl=Depreciation|Financing|Insurance|Taxes+%26+Fees|Mainteinance|Fuel+Cost|Repairs");
        url.append("&chl=").append(totals.getDepreciation());
        url.append("|").append(totals.getFinanceInterest());
        url.append("|").append(totals.getInsurance());
        url.append("|").append(totals.getTaxesAndFees());
        url.append("|").append(totals.getMaintenance());
        url.append("|").append(totals.getFuel());
        url.append("|").append(totals.getRepairs());
        return url.toString();
    }

    /**
     * Wraps the given body in an HTML page
     *
     * @param body the HTML body content
     * @return The HTML data
     */
    private String getHtmlData(String body) {
        // The inline style scales images down to the page width while keeping their aspect ratio.
        return "<html><head><style>img{max-width: 100%; width:auto; height: auto;}</style></head><body>" + body + "</body></html>";
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 is the prompt row, so choosing it sends nothing and leaves mStyleId
        // unchanged.
        if (position != 0) {
            mStyleId = stylesAdapter.getObject(position).getStyleId();
            // The progress bar stays visible until onSubmodelCostOfOwnershipResponse hides it.
            if (mStyleId != null) {
                mProgressBar.setVisibility(View.VISIBLE);
                submit(new CostOfOwnerShipRequest(mStyleId));
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // do nothing
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The location item opens the zip code dialog; a new location then arrives through
        // onUserLocationProvided.
        if (item.getItemId() == R.id.location) {
            showZipCodeEntryDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the current style, possibly null, so onActivityCreated can restore it after
        // recreation.
        outState.putString(ARG_STYLE_ID, mStyleId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onSuccessResponse(BaseRequest request, Object response) {
        // Responses are routed by their runtime type; any other response type is ignored.
        if (response instanceof SubmodelDetailResponse) {
            populateSubmodelsSpinner((SubmodelDetailResponse) response);
        } else if (response instanceof CostOfOwnershipResponse) {
            onSubmodelCostOfOwnershipResponse((CostOfOwnershipResponse) response);
        }
    }

    @Override
    public void onUserLocationProvided() {
        // the location has changed, so reload everything by recreating the activity
        recreateActivity();
    }

    private void onSubmodelCostOfOwnershipResponse(CostOfOwnershipResponse response) {
        // Hidden whether or not the response carries data.
        mProgressBar.setVisibility(View.GONE);

        // Only depreciation is checked. A null value counts as no data: the card is removed with
        // GONE, unlike the initial INVISIBLE, and the total reads "not available".
        if(response.getResults().getTotal().getDepreciation() != null) {
            mLinearLayoutChartCard.setVisibility(View.VISIBLE);
            mtextViewCostTotal.setText(mFormatter.format(response.getResults()
                    .getTotal()
                    .getTcoPrice()));

            // The URL is stored in mChartImageUrl and loaded directly, so the WebView shows the
            // image that the chart service returns.
            mChartImageUrl = buildChartUrl(response.getResults().getTotal());
            mWebViewChart.loadUrl(mChartImageUrl);
        } else {
            mLinearLayoutChartCard.setVisibility(View.GONE);
            mtextViewCostTotal.setText(R.string.not_available);
        }
    }

    private void populateSubmodelsSpinner(SubmodelDetailResponse response) {
        mProgressBar.setVisibility(View.GONE);
        // The prompt becomes position 0, followed by the sorted styles.
        stylesAdapter.setObjects(getString(R.string.spinner_prompt), response.getSortedStyles());
        // if an existing style exists for this submodel, populate that in the spinner (this will trigger onItemSelected)
        if (mStyleId != null) {
            // find the position of the current style id
            int position = -1;
            int index = 0;
            for (Style style : stylesAdapter.getObjects()) {
                if (mStyleId.equals(style.getStyleId())) {
                    position = index;
                    break;
                }
                index++;
            }

            if (position >= 0) {
                mSpinner.setSelection(position);
            }
        } else {
            // no style chosen yet, so open the spinner automatically
            UiUtils.doAfterActivityInit(this, new Runnable() {
                @Override
                public void run() {
                    mSpinner.performClick();
                }
            });
        }
    }

    /**
     * Launches a FragmentHolderActivity hosting this fragment, with each value stored under the
     * ARG_ key that onCreate reads back. Passing a null styleId leads to the spinner opening for a
     * choice.
     */
    public static void start(Context context, String submodel, String submodelName,
                             int submodelId, int year, String make, String model, VehiclePSS type, String styleId) {

        new FragmentHolderActivity.Builder(context, SubmodelCostOfOwnershipFragment.class)
                .bundleString(ARG_SUBMODEL_NAME, submodelName)
                .bundleInt(ARG_SUBMODEL_ID, submodelId)
                .bundleInt(ARG_YEAR, year)
                .bundleString(ARG_MAKE, make)
                .bundleString(ARG_MODEL, model)
                .bundleSerializable(ARG_TYPE, type)
                .bundleString(ARG_SUBMODEL, submodel)
                .bundleString(ARG_STYLE_ID, styleId)
                .title(R.string.title_activity_cost_to_own)
                .buildAndStart();
    }

    private void loadNativeAd() {
        // Builds ad targeting parameters from the page name, make, model, year, submodel name and
        // new-or-used flag, then hands the ad to the renderer to show in the container.
        AdManagerAdView adManagerAdView = new AdManagerAdView(getActivity());
        NativeAd.NativeAdParams adParams = TargetedAdParameterUtil.createParams(
                "mnative",
                getString(R.string.native_style_vdp),
                pageName,
                null,
                mVehicleMake,
                mVehicleModel,
                String.valueOf(mVehicleYear),
                mVehicleSubmodelName,
                mSubmodelPSS.isNew(),
                null,
                false);
        NativeAd nativeAd = new NativeAd(adManagerAdView, adParams);
        mAdRenderer.initAdView(nativeAd, mNativeAdContainer);
    }

    private void trackPageEnter() {
        // Page-enter event carrying the vehicle fields and the type name; the other fields are
        // passed as null or false.
        TrackingEvent trackingEvent = new TrackingEvent(pageName, TrackingEventType.PageEnter, null, null,
                mVehicleMake, mVehicleModel, String.valueOf(mVehicleYear), mVehicleSubmodelName,
                mSubmodelPSS.name(), null, null, null, null, null, null, false, false);

        // Sends the event through the shared TrackingService instance.
        TrackingService.INSTANCE.trackEvent(trackingEvent);
    }
}
