/*
 * Shows the appraisal screen for a used vehicle and reprices it as the user edits condition,
 * mileage, color and options. When the view is created, a background task loads the stored
 * VehicleAppraisal or creates one. Selecting a style requests that style's appraisal options. The
 * reply goes to a background task that reads any saved StyleOptions; then, on the main thread, the
 * list items are built with the saved choices preselected and a new adapter is installed. The
 * adapter's change callback, and installing the adapter, fire a TMV request from the current
 * selections, whose reply fills the three prices. Selections are written back through the DAO on
 * pause and when the save menu item is toggled.
 */
package com.quanemex.ui.submodel.pricing;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.quanemex.R;
import com.quanemex.api.model.AppraisalOptions;
import com.quanemex.api.model.TmvResponse;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.GetAppraisalOptionsForUsedVehicleRequest;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragVehiclePricingUsedBinding;
import com.quanemex.storage.VehicleAppraisalDao;
import com.quanemex.storage.model.StyleOptions;
import com.quanemex.storage.model.VehicleAppraisal;
import com.quanemex.tracking.Analytics;
import com.quanemex.tracking.v2.TrackingEvent;
import com.quanemex.tracking.v2.TrackingEventType;
import com.quanemex.tracking.v2.TrackingService;
import com.quanemex.ui.help.InfoFragment;
import com.quanemex.util.QuanemexFormattingUtils;
import com.quanemex.util.QuanemexUtils;
import com.quanemex.util.UiUtils;
import com.quanemex.util.Utils;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UsedVehiclePricingFragment extends AbsVehiclePricingFragment {

    public static final String ARG_PHOTO = "photo";
    public static final String SCREEN_NAME = "mydp_tmv_appraise";
    /**
     * Orders colors by trimmed display name; String.compareTo is case-sensitive, so "White" sorts
     * before "black". A pair with a null color or name compares as equal, and because
     * Collections.sort is stable such entries keep their relative order.
     */
    private static final Comparator<AppraisalOptions.VehicleColor> SORT_COLORS_BY_NAME =
            new Comparator<AppraisalOptions.VehicleColor>() {
                @Override
                public int compare(AppraisalOptions.VehicleColor vehicleColor, AppraisalOptions.VehicleColor vehicleColor2) {
                    if (vehicleColor != null && vehicleColor2 != null && vehicleColor.getDisplayName() != null &&
                            vehicleColor2.getDisplayName() != null) {
                        return vehicleColor.getDisplayName().trim().compareTo(vehicleColor2.getDisplayName().trim());
                    }
                    return 0;
                }
            };
    /**
     * Same ordering as the color comparator, applied to option names: " Alloy Wheels" and
     * "Navigation" compare as "Alloy Wheels" < "Navigation" after trimming, and null entries or
     * names compare as equal.
     */
    private static final Comparator<AppraisalOptions.VehicleOption> SORT_OPTIONS_BY_NAME =
            new Comparator<AppraisalOptions.VehicleOption>() {
                @Override
                public int compare(AppraisalOptions.VehicleOption vehicleOption, AppraisalOptions.VehicleOption vehicleOption2) {
                    if (vehicleOption != null && vehicleOption2 != null &&
                            vehicleOption.getName() != null && vehicleOption2.getName() != null) {
                        return vehicleOption.getName().trim().compareTo(vehicleOption2.getName().trim());
                    }
                    return 0;
                }
            };

    /**
     * Used by saveSelectedOptions and AppraisalStyleLoader on executor threads; AppraisalLoader
     * looks up its own DAO instance instead.
     */
    protected VehicleAppraisalDao appraisalDao = Dagger.get(VehicleAppraisalDao.class);
    private UsedVehiclePricingAdapter adapter;
    /**
     * Null until AppraisalLoader assigns it on the executor thread. saveSelectedOptions does
     * nothing while it is null, and the save menu item stays hidden until it is set.
     * onOptionsItemSelected reads it without a null check.
     */
    protected VehicleAppraisal vehicleAppraisal;
    private ListView listView;
    /**
     * Starts true so the save item can show before any TMV reply arrives; updateUi sets it false
     * when any of the three prices is zero.
     */
    private boolean isAppraisalAvailable = true;
    /**
     * Static, so all instances share it; onCreateView rebuilds it before trackPageEnter reads it.
     */
    private static String pageName = "";

    /**
     * True only when Utils.isNotZero accepts all three prices; a single zero makes the whole
     * appraisal count as unavailable.
     */
    private static boolean shouldShowAppraisalInfo(double tradeIn, double retail, double privateParty) {
        return Utils.isNotZero(tradeIn) && Utils.isNotZero(retail) && Utils.isNotZero(privateParty);
    }

    /**
     * The "style_id" key written here is the same key onSaveInstanceState writes and
     * onActivityCreated reads back. ARG_PHOTO is read by AppraisalLoader when it has to create a
     * new appraisal.
     */
    public static UsedVehiclePricingFragment getInstance(long databaseId, String submodelName, int submodelId, int year,
                                                         String make, String model, String submodel, VehiclePSS pss,
                                                         String styleId, String photo) {
        UsedVehiclePricingFragment fragment = new UsedVehiclePricingFragment();
        Bundle args = new Bundle();
        args.putLong("database_id", databaseId);
        args.putString("submodel_name", submodelName);
        args.putInt("submodel_id", submodelId);
        args.putInt("year", year);
        args.putString("make", make);
        args.putString("model", model);
        args.putString("submodel", submodel);
        args.putSerializable("type", pss);
        args.putString("style_id", styleId);
        args.putString(ARG_PHOTO, photo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Invalidating the menu lets onCreateOptionsMenu check the new style id when it decides
     * whether the save item is visible.
     */
    @Override
    public void onStyleSelected(String styleId, String previousStyleId) {
        // The progress indicator shown here is hidden again in onAppraisalOptionsResponse, or in
        // onErrorResponse when the request fails.
        getDelegate().invalidateOptionsMenu();
        setActionBarProgressVisibility(true);
        fireAppraisalOptionsRequest(mStyleId);
    }

    /**
     * A successful reply reaches onSuccessResponse as AppraisalOptions, and a failure reaches the
     * request-type branch of onErrorResponse.
     */
    private void fireAppraisalOptionsRequest(String styleId) {
        submit(new GetAppraisalOptionsForUsedVehicleRequest(styleId));
    }

    /**
     * AppraisalOptions cannot be applied here directly, because the saved StyleOptions must first
     * be read from the DAO off the main thread; AppraisalStyleLoader does that and posts back.
     * Every other reply type, such as TMV, goes to the base class.
     */
    @Override
    protected void onSuccessResponse(BaseRequest request, Object response) {
        if (response instanceof AppraisalOptions) {
            executor.execute(new AppraisalStyleLoader((AppraisalOptions) response));
        } else {
            super.onSuccessResponse(request, response);
        }
    }

    /**
     * Only failures of the appraisal-options request are handled here: the progress indicator is
     * hidden and a toast is shown, and the list stays as it was. Other failed requests go to the
     * base class.
     */
    @Override
    protected void onErrorResponse(BaseRequest baseRequest, VolleyError error) {
        if ((baseRequest instanceof GetAppraisalOptionsForUsedVehicleRequest)) {
            setActionBarProgressVisibility(false);
            Toast.makeText(getActivity(), "Unable to get information for selected style.", Toast.LENGTH_SHORT).show();
        } else {
            super.onErrorResponse(baseRequest, error);
        }
    }

    /**
     * Runs on the main thread, posted by AppraisalStyleLoader and only while the fragment is
     * added. The sorts reorder the reply's own lists in place before generateItems walks them, so
     * colors and options appear in name order. Each call installs a new adapter, so the list is
     * rebuilt from the saved StyleOptions rather than from the previous adapter's state. The final
     * fireTmvRequest prices the initial selections.
     */
    private void onAppraisalOptionsResponse(AppraisalOptions response, StyleOptions options) {

        setActionBarProgressVisibility(false);
        Collections.sort(response.getColors(), SORT_COLORS_BY_NAME);
        Collections.sort(response.getOptions(), SORT_OPTIONS_BY_NAME);

        List<UsedVehiclePricingAdapter.Item> items = generateItems(response, options);

        adapter = new UsedVehiclePricingAdapter(getAppCompatActivity(), mVehicleMake, mVehicleModel,
                String.valueOf(mVehicleYear), items, new UsedVehiclePricingAdapter.OnPricingChangedListener() {
            @Override
            public void onPricingChanged() {
                fireTmvRequest();
            }
        });

        listView.setAdapter(adapter);
        fireTmvRequest();
    }

    @Override
    protected void fireTmvRequest() {
        internalFireTMVRequest(getCurrentCondition(), getCurrentMileage(), getCurrentColor(), getCurrentOptions());
    }

    /**
     * Uses the title of the selected condition item, so the value matches the strings in
     * pricing_condition_headers.
     */
    private String getCurrentCondition() {
        if (adapter != null && adapter.getSelectedConditionItem() != null) {
            return adapter.getSelectedConditionItem().getTitle();
        }
        return "average";
    }

    /**
     * Maps the condition title back to its index in pricing_condition_headers by exact,
     * case-sensitive match. If nothing matches, for example when the "average" fallback equals no
     * header, the result is -1; generateItems treats a saved -1 as unset and selects position 2.
     * Resources come from the Application rather than from the fragment.
     */
    private int getCurrentConditionPosition() {
        String condition = getCurrentCondition();

        String[] conditionHeaders = Dagger.get(Application.class).getResources().getStringArray(R.array.pricing_condition_headers);
        for (int i = 0; i < conditionHeaders.length; i++) {
            if (conditionHeaders[i].equals(condition)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Parses the adapter's mileage text with a default of 0, and returns 0 when there is no
     * adapter.
     */
    private int getCurrentMileage() {
        return adapter != null ? QuanemexFormattingUtils.getCleanIntValueThatHasStrings(adapter.getMileage(), 0) : 0;
    }

    /**
     * Returns the color's value, not its display name, because generateItems preselects a color by
     * comparing getValue() with the saved color. Returns an empty string when no color is chosen.
     */
    private String getCurrentColor() {
        if (adapter != null && adapter.getSelectedColorItem() != null) {
            return adapter.getSelectedColorItem().getColor().getValue();
        }
        return "";
    }

    /**
     * Returns the adapter's own list; saveSelectedOptions copies it before handing it to a
     * background task.
     */
    private List<String> getCurrentOptions() {
        if (adapter != null) {
            return adapter.getSelectedOptionItems();
        }
        return new ArrayList<>();
    }

    /**
     * When the reply lacks tmv or totalWithOptions, nothing changes and the previous prices and
     * visibility stay on screen. The three fields show trade-in, private party and retail, in that
     * order.
     */
    @Override
    public void onTmvResponse(TmvResponse response) {
        if (response.getTmv() != null && response.getTmv().getTotalWithOptions() != null) {
            mTextViewDollarValue1.setText(QuanemexFormattingUtils.formatStringDollarValue(
                    response.getTmv().getTotalWithOptions().getUsedTradeIn()));
            mTextViewDollarValue2.setText(QuanemexFormattingUtils.formatStringDollarValue(
                    response.getTmv().getTotalWithOptions().getUsedPrivateParty()));
            mTextViewDollarValue3.setText(QuanemexFormattingUtils.formatStringDollarValue(
                    response.getTmv().getTotalWithOptions().getUsedTmvRetail()));

            updateUi(response.getTmv().getTotalWithOptions().getUsedTradeIn(),
                    response.getTmv().getTotalWithOptions().getUsedTmvRetail(),
                    response.getTmv().getTotalWithOptions().getUsedPrivateParty());
        }
    }

    /**
     * Does nothing once the view is gone. Example: trade-in 0, retail 12000, private party 10500
     * gives false, which hides the status block and the list, shows the not-available text and,
     * after the menu refresh, hides the save item.
     */
    private void updateUi(double tradeIn, double retail, double privateParty) {
        if (getView() != null) {
            isAppraisalAvailable = shouldShowAppraisalInfo(tradeIn, retail, privateParty);
            UiUtils.setVisibility(isAppraisalAvailable, getView().findViewById(R.id.linearLayoutPricingStatus), listView);
            UiUtils.setVisibility(!isAppraisalAvailable, getView().findViewById(R.id.textViewAppraisalNotAvailable));
            getAppCompatActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Builds a flat list in this order: header, mileage, one condition per header string, header,
     * exterior sub-header, colors, optional-equipment sub-header, options. Mileage is the saved
     * text, or the QuanemexUtils.getMiles figure for the model year. The condition arrays are
     * indexed in parallel, so the descriptions array needs at least as many entries as the headers
     * array. A saved position of 0 selects the first condition; a position outside the array
     * selects none.
     */
    public List<UsedVehiclePricingAdapter.Item> generateItems(AppraisalOptions vehicleOptions, StyleOptions savedOptions) {
        List<UsedVehiclePricingAdapter.Item> items = new ArrayList<>();
        items.add(new UsedVehiclePricingAdapter.HeaderItem(getString(R.string.pricing_customize_your_appraisal)));
        items.add(new UsedVehiclePricingAdapter.MileAgeItem(
                (savedOptions != null) ? savedOptions.getMileage() : String.valueOf(QuanemexUtils.getMiles(mVehicleYear))));

        String[] conditionHeaders = getResources().getStringArray(R.array.pricing_condition_headers);
        String[] conditionDescriptions = getResources().getStringArray(R.array.pricing_condition_descriptions);

        int itemCount = conditionHeaders.length;

        int selectedPosition = 2;
        if (savedOptions != null && savedOptions.getConditionPosition() != -1) {
            selectedPosition = savedOptions.getConditionPosition();
        }

        for (int i = 0; i < itemCount; i++) {
            items.add(new UsedVehiclePricingAdapter.ConditionItem(
                    conditionHeaders[i], conditionDescriptions[i], i == selectedPosition));
        }

        items.add(new UsedVehiclePricingAdapter.HeaderItem(getString(R.string.pricing_add_options)));
        items.add(new UsedVehiclePricingAdapter.SmallHeaderItem(getString(R.string.pricing_exterior)));

        // A color is preselected only when its value equals the saved color; with no saved
        // options, nothing is preselected.
        for (AppraisalOptions.VehicleColor color : vehicleOptions.getColors()) {
            boolean selected = savedOptions != null && color.getValue().equals(savedOptions.getColor());
            items.add(new UsedVehiclePricingAdapter.ColorItem(color, selected));
        }

        items.add(new UsedVehiclePricingAdapter.SmallHeaderItem(getString(R.string.pricing_optional_equipment)));
        // An option is preselected when its id is in the saved set of option ids.
        for (AppraisalOptions.VehicleOption option : vehicleOptions.getOptions()) {
            boolean selected = savedOptions != null && savedOptions.getSelectedOptions().contains(option.getId());
            items.add(new UsedVehiclePricingAdapter.OptionItem(option, selected));
        }

        return items;
    }

    /**
     * The loader starts before listView is assigned, which is safe because AppraisalLoader never
     * touches the list. The page-enter event is sent each time the view is created.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = FragVehiclePricingUsedBinding.inflate(inflater, container, false).getRoot();

        executor.execute(new AppraisalLoader());
        listView = view.findViewById(R.id.listView);
        pageName = Analytics.buildPageName(false, SCREEN_NAME);
        trackPageEnter();
        return view;
    }

    /**
     * The adapter is not kept across recreation, so a restored style id triggers a new options
     * request, which rebuilds the list from the saved StyleOptions. ADJUST_PAN makes the soft
     * keyboard pan the window instead of resizing it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            mStyleId = savedInstanceState.getString("style_id");
            if (mStyleId != null) {
                fireAppraisalOptionsRequest(mStyleId);
            }
        }

        if (getAppCompatActivity() != null) {
            getAppCompatActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    /**
     * Flips the saved flag, records it, and saves the appraisal and current selections in the
     * background. Invalidating the menu then switches the item's title between Save and Unsave.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.saveAppraisal) {
            boolean saved = !vehicleAppraisal.isSaved();
            analytics.trackAppraisalSaveOrUnsave(UsedVehiclePricingFragment.SCREEN_NAME, saved);
            vehicleAppraisal.setIsSaved(saved);
            saveSelectedOptions(mStyleId);
            getDelegate().invalidateOptionsMenu();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves the selections every time the fragment pauses, but only once a style has been chosen.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mStyleId != null) {
            saveSelectedOptions(mStyleId);
        }
    }

    protected void saveSelectedOptions(final String styleId) {
        // Color, mileage, options and condition position are all captured now, before the task
        // runs.
        final String color = getCurrentColor();
        final String mileage = String.valueOf(getCurrentMileage());
        // Copied so that later changes to the adapter's list cannot alter what the background task
        // saves.
        final List<String> selectedOptions = new ArrayList<>(getCurrentOptions());
        final int conditionPosition = getCurrentConditionPosition();

        // If AppraisalLoader has not finished yet, nothing is saved, not even the options.
        if (vehicleAppraisal != null) {
            vehicleAppraisal.setVehicleStyleId(styleId);
            // Saves the appraisal first, carrying the style id set just above, and then the
            // StyleOptions keyed by that style id, which AppraisalStyleLoader reads back later.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    appraisalDao.saveAppraisal(vehicleAppraisal);
                    appraisalDao.saveOptions(
                            new StyleOptions(styleId, Sets.newHashSet(selectedOptions),
                                    mileage, color, conditionPosition));
                }
            });
        }
    }

    /**
     * Uses the same "style_id" key that onActivityCreated reads.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("style_id", mStyleId);
        super.onSaveInstanceState(outState);
    }

    /**
     * The save item is visible only when prices are available, the appraisal has loaded and a
     * style id is set. Its title shows Unsave for a saved appraisal and Save otherwise.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_used_pricing, menu);

        MenuItem item = menu.findItem(R.id.saveAppraisal);
        item.setVisible(isAppraisalAvailable && vehicleAppraisal != null && !TextUtils.isEmpty(mStyleId));
        if (vehicleAppraisal != null) {
            item.setTitle(vehicleAppraisal.isSaved() ? R.string.menu_unsave : R.string.menu_save);
        }
    }

    @Override
    public void onInfoClicked() {
        InfoFragment.start(getActivity(), "Pricing", InfoFragment.INFO_PRICING_USED);
    }

    /**
     * Intentionally does nothing.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * mSubmodelPSS.name() needs a non-null price class.
     */
    private void trackPageEnter() {
        TrackingEvent event = new TrackingEvent(
                pageName,
                TrackingEventType.PageEnter,
                null,
                null,
                mVehicleMake,
                mVehicleModel,
                String.valueOf(mVehicleYear),
                mVehicleSubmodelName,
                mSubmodelPSS.name(),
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

    /**
     * Runs on the executor. It looks up the appraisal by make, model, year, submodel and price
     * class, and creates and stores one with the photo argument when none exists. It then posts a
     * menu refresh to the main thread so the save item can appear; the isAdded check skips the
     * refresh once the fragment has been detached.
     */
    private class AppraisalLoader implements Runnable {
        @Override
        public void run() {
            VehicleAppraisalDao dao = Dagger.get(VehicleAppraisalDao.class);
            vehicleAppraisal = dao.findBy(mVehicleMake, mVehicleModel, mVehicleYear, mVehicleSubmodel, mSubmodelPSS);
            if (vehicleAppraisal == null) {
                vehicleAppraisal = new VehicleAppraisal(mVehicleMake, mVehicleModel, mVehicleYear, mVehicleSubmodelName,
                        mVehicleSubmodelId, mVehicleSubmodel, mSubmodelPSS, mStyleId, getArguments().getString(ARG_PHOTO));
                dao.saveAppraisal(vehicleAppraisal);
            }

            Dagger.get(Handler.class).post(new Runnable() {
                @Override
                public void run() {
                    if (UsedVehiclePricingFragment.this.isAdded()) {
                        getDelegate().invalidateOptionsMenu();
                    }
                }
            });
        }
    }

    /**
     * Runs on the executor. It reads the saved options for mStyleId, which may be absent;
     * generateItems handles a null options value. It then posts the apply step to the main thread,
     * skipped if the fragment is no longer added.
     */
    private class AppraisalStyleLoader implements Runnable {
        private AppraisalOptions response;

        public AppraisalStyleLoader(AppraisalOptions response) {
            this.response = response;
        }

        @Override
        public void run() {
            final StyleOptions options = appraisalDao.findStyleOptionsBy(mStyleId);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (UsedVehiclePricingFragment.this.isAdded()) {
                        onAppraisalOptionsResponse(response, options);
                    }
                }
            });
        }
    }
}
