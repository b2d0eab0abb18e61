/*
 * Lets the user pick a vehicle by make, then model, then year on three linked wheels, and opens a
 * results screen for that choice. The fragment fetches the full make-model-year list with
 * MmyListRequest, indexes it by make name and fills the make wheel. Each choice fills the next
 * wheel's adapter and resets the wheels after it. Every wheel puts one placeholder row at index 0,
 * so wheel index N reads data item N-1 and index 0 means nothing is chosen. The chosen indices and
 * names live in fields that go through the instance state Bundle, and Find is enabled only once a
 * year row is picked.
 */
package com.quanemex.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.commonsware.cwac.merge.MergeAdapter;
import com.quanemex.R;
import com.quanemex.api.model.QuanemexMMYList;
import com.quanemex.api.model.QuanemexMMYListModel;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.MmyListRequest;
import com.quanemex.dagger.Dagger;
import com.quanemex.tracking.Analytics;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.FragmentHolderActivity;
import com.quanemex.util.AutoUpdater;
import com.quanemex.util.BindingAdapter;
import com.quanemex.util.ProgressController;
import com.google.common.collect.Lists;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.OnWheelItemSelectedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

/**
 * Implements the wheel listeners itself, so one instance handles scroll start and end for all
 * three wheels; processWheel tells them apart by view id.
 */
public class VehicleSearchFragment extends BaseFragment implements OnWheelItemSelectedListener, OnWheelScrollListener {

    private static final String TAG = "VehicleSearchFragment";

    /**
     * Bundle keys for the three wheel indices and for the chosen make, model, year and PSS string,
     * written in onSaveInstanceState and read back in onCreateView.
     */
    private static final String STATE_VEHICLE_MAKE_INDEX = "vehicle_make_index";
    private static final String STATE_VEHICLE_MODEL_INDEX = "vehicle_model_index";
    private static final String STATE_VEHICLE_YEAR_INDEX = "vehicle_year_index";
    private static final String STATE_VEHICLE_MAKE = "vehicle_make";
    private static final String STATE_VEHICLE_MODEL = "vehicle_model";
    private static final String STATE_VEHICLE_YEAR = "vehicle_year";
    private static final String STATE_VEHICLE_PSS = "vehicle_pss";

    private WheelView mWheelViewMakes;
    private WheelView mWheelViewModels;
    private WheelView mWheelViewYears;
    private Button mButtonFind;
    /**
     * Wheel most recently touched by a scroll or a click, set by makeWheelFocused.
     */
    private WheelView mLastSelectedWheel;

    /**
     * Wheel indices counted with the placeholder row at 0, so 0 means nothing is chosen on that
     * wheel.
     */
    private int mSelectedVehicleMakePosition;
    private int mSelectedVehicleModelPosition;
    private int mSelectedVehicleYearPosition;
    /**
     * Year of the picked year row; it stays -1 from the constructor until a year is chosen.
     */
    private int mSelectedVehicleYear;
    private String mSelectedVehicleYearPSS;
    private String mSelectedModelName;
    private String mSelectedMakeName;

    private View mViewSelectedBar;

    /**
     * Full list from the last successful MmyListRequest. It is null until then, which both
     * triggers the request when the view is created and keeps the AutoUpdater condition true.
     */
    private List<QuanemexMMYList> mQuanemexMMYList;
    /**
     * Maps a make name to its entry. If two entries share a make name, the later one in the
     * response wins, and its models are shown for either row.
     */
    private HashMap<String, QuanemexMMYList> mIndexedMMYMap;
    private SimpleMakeAdapter mSimpleMakeAdapter;

    private SimpleModelAdapter mSimpleModelAdapter;
    private SimpleMakeModelYearAdapter mSimpleYearAdapter;
    private LinearLayout mLinearLayoutWheelWrap;
    private TextView mTextViewEmpty;

    public VehicleSearchFragment() {
        mSelectedVehicleMakePosition = 0;
        mSelectedVehicleModelPosition = 0;
        mSelectedVehicleYearPosition = 0;
        mSelectedVehicleYear = -1;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.frag_vehicle_search, container, false);
        Dagger.get(Analytics.class).trackPageEnter("mobile_app_mmy_select_index");
        mWheelViewMakes = ((WheelView) view.findViewById(R.id.wheelViewMakes));
        mWheelViewModels = ((WheelView) view.findViewById(R.id.wheelViewModels));
        mWheelViewYears = ((WheelView) view.findViewById(R.id.wheelViewYears));
        mViewSelectedBar = view.findViewById(R.id.viewSelectedBar);
        mButtonFind = ((Button) view.findViewById(R.id.buttonFind));
        // Alpha 150 of 255 dims the Find background; the selection handlers switch between 150
        // when Find is disabled and 255 when it is enabled.
        mButtonFind.getBackground().setAlpha(150);
        mLinearLayoutWheelWrap = ((LinearLayout) view.findViewById(R.id.linearLayoutWheelWrap));
        mTextViewEmpty = (TextView) view.findViewById(R.id.textViewEmpty);

        mWheelViewMakes.addScrollingListener(this);
        mWheelViewModels.addScrollingListener(this);
        mWheelViewYears.addScrollingListener(this);

        // The first piece of each MergeAdapter is a single inflated row, so row 0 is a fixed
        // placeholder and the data adapter's item i appears at wheel index i+1.
        MergeAdapter mergeAdapterMakes = new MergeAdapter();
        MergeAdapter mergeAdapterModels = new MergeAdapter();
        MergeAdapter mergeAdapterYears = new MergeAdapter();
        LinearLayout linearLayoutItemFirst = (LinearLayout) layoutInflater.inflate(R.layout.item_makes, container, false);
        LinearLayout linearLayoutModelFirst = (LinearLayout) layoutInflater.inflate(R.layout.item_makes, container, false);
        LinearLayout linearLayoutYearFirst = (LinearLayout) layoutInflater.inflate(R.layout.item_makes, container, false);

        mergeAdapterMakes.addView(linearLayoutItemFirst);
        mergeAdapterModels.addView(linearLayoutModelFirst);
        mergeAdapterYears.addView(linearLayoutYearFirst);

        mSimpleMakeAdapter = new SimpleMakeAdapter(getActivity());
        mergeAdapterMakes.addAdapter(mSimpleMakeAdapter);
        mWheelViewMakes.setAdapter(mergeAdapterMakes);
        mWheelViewMakes.setOnWheelItemSelectedListener(this);
        // A click jumps straight to the row without animation and resets the model and year
        // indices to 0, since a new make makes them stale.
        mWheelViewMakes.addClickingListener(new OnWheelClickedListener() {
            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
                makeWheelFocused(wheel);
                wheel.setCurrentItem(itemIndex, false);
                mSelectedVehicleModelPosition = 0;
                mSelectedVehicleYearPosition = 0;
                onVehicleMakeSelected(itemIndex);
            }
        });

        mSimpleModelAdapter = new SimpleModelAdapter(getActivity());
        mergeAdapterModels.addAdapter(mSimpleModelAdapter);
        mWheelViewModels.setAdapter(mergeAdapterModels);
        mWheelViewModels.setOnWheelItemSelectedListener(this);
        // A model click resets only the year index; the chosen make stays.
        mWheelViewModels.addClickingListener(new OnWheelClickedListener() {
            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
                makeWheelFocused(wheel);
                wheel.setCurrentItem(itemIndex, false);
                mSelectedVehicleYearPosition = 0;
                onVehicleModelSelected(itemIndex);
            }
        });

        mSimpleYearAdapter = new SimpleMakeModelYearAdapter(getActivity());
        mergeAdapterYears.addAdapter(mSimpleYearAdapter);
        mWheelViewYears.setAdapter(mergeAdapterYears);
        mWheelViewYears.setOnWheelItemSelectedListener(this);
        // A year click only records the year row, because no wheel depends on it.
        mWheelViewYears.addClickingListener(new OnWheelClickedListener() {
            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
                makeWheelFocused(wheel);
                wheel.setCurrentItem(itemIndex, false);
                onVehicleMakeModelYearSelected(itemIndex);
            }
        });

        // Indices and names come back from the Bundle before the data check below, so that
        // restoreWheels, or the later response, can apply them again.
        if (savedInstanceState != null) {
            mSelectedVehicleMakePosition = savedInstanceState.getInt(STATE_VEHICLE_MAKE_INDEX);
            mSelectedVehicleModelPosition = savedInstanceState.getInt(STATE_VEHICLE_MODEL_INDEX);
            mSelectedVehicleYearPosition = savedInstanceState.getInt(STATE_VEHICLE_YEAR_INDEX);

            mSelectedMakeName = savedInstanceState.getString(STATE_VEHICLE_MAKE);
            mSelectedModelName = savedInstanceState.getString(STATE_VEHICLE_MODEL);
            mSelectedVehicleYear = savedInstanceState.getInt(STATE_VEHICLE_YEAR);
            mSelectedVehicleYearPSS = savedInstanceState.getString(STATE_VEHICLE_PSS);
        }

        // Ties the progressBar view to MmyListRequest through a ProgressController registered as a
        // messenger listener.
        addMessengerListener(new ProgressController(view.findViewById(R.id.progressBar), MmyListRequest.class));

        // A null list means no data yet, so the wheels and the selection bar stay hidden until
        // onSuccessResponse shows them. A non-null list means this fragment instance already holds
        // data, so the wheels are rebuilt from it without a new request.
        if (mQuanemexMMYList == null) {
            mViewSelectedBar.setVisibility(View.GONE);
            mLinearLayoutWheelWrap.setVisibility(View.GONE);
            submit(new MmyListRequest());
        } else {
            restoreWheels();
        }

        // Download MMY list in case of failure
        addUiEventListener(new AutoUpdater(new AutoUpdater.Condition() {
            @Override
            public boolean needRunAction() {
                // True only while no list has arrived, for example after onErrorResponse or a null
                // response; once the list is set, no more requests are sent from here.
                return mQuanemexMMYList == null;
            }
        }, new Runnable() {
            @Override
            public void run() {
                submit(new MmyListRequest());
            }
        }));

        mButtonFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFindButtonClicked();
            }
        });
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the indices and names even if nothing was chosen; mSelectedVehicleYear is then -1
        // and the names may be null.
        outState.putInt(STATE_VEHICLE_MAKE_INDEX, mSelectedVehicleMakePosition);
        outState.putInt(STATE_VEHICLE_MODEL_INDEX, mSelectedVehicleModelPosition);
        outState.putInt(STATE_VEHICLE_YEAR_INDEX, mSelectedVehicleYearPosition);

        outState.putString(STATE_VEHICLE_MAKE, mSelectedMakeName);
        outState.putString(STATE_VEHICLE_MODEL, mSelectedModelName);
        outState.putInt(STATE_VEHICLE_YEAR, mSelectedVehicleYear);
        outState.putString(STATE_VEHICLE_PSS, mSelectedVehicleYearPSS);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
        // Scrolling only records which wheel is active; the selection is applied in
        // onScrollingFinished once the wheel stops.
        makeWheelFocused(wheel);
    }

    /**
     * Left empty: selection changes are handled by the click listeners and by onScrollingFinished.
     */
    @Override
    public void onWheelItemSelected(WheelView wheel, int itemIndex) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        processWheel(wheel);
    }

    @Override
    protected void onSuccessResponse(BaseRequest request, Object response) {
        // Responses to other requests are ignored here. A null response leaves the list null, so
        // the AutoUpdater condition still asks for a new request.
        if (request instanceof MmyListRequest) {
            if (response != null) {
                mTextViewEmpty.setVisibility(View.GONE);
                // The response must be a QuanemexMMYList array; its elements are put into a new
                // ArrayList.
                mQuanemexMMYList = Lists.newArrayList((QuanemexMMYList[]) response);
                mIndexedMMYMap = new HashMap<String, QuanemexMMYList>();
                for (QuanemexMMYList quanemexMMYList : mQuanemexMMYList) {
                    mIndexedMMYMap.put(quanemexMMYList.getMake(), quanemexMMYList);
                }
                // With all three indices non-negative, the saved or default selection is applied
                // again through restoreWheels; with the constructor's zeros this only shows the
                // makes, with nothing chosen.
                if (mSelectedVehicleMakePosition >= 0 && mSelectedVehicleModelPosition >= 0 && mSelectedVehicleYearPosition >= 0) {
                    restoreWheels();
                } else {
                    populateMakeWheel(mQuanemexMMYList);
                }
            }
        }
    }

    @Override
    protected void onErrorResponse(BaseRequest request, VolleyError error) {
        // Shows the error text and hides the wheels. The list stays null, so the AutoUpdater
        // condition keeps asking for a new request.
        if (request instanceof MmyListRequest) {
            mTextViewEmpty.setVisibility(View.VISIBLE);
            mTextViewEmpty.setText(R.string.volley_error_vehicle_mmy_list);
            mLinearLayoutWheelWrap.setVisibility(View.GONE);
            mViewSelectedBar.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters: onVehicleMakeSelected resets the model and year wheels to 0, and
     * onVehicleModelSelected resets the year wheel, so each saved index is set only after the step
     * above it. For saved indices 3, 2 and 1, the make wheel goes to 3 (make item 2), the model
     * wheel to 2 (model item 1) and the year wheel to 1 (year item 0).
     */
    private void restoreWheels() {
        populateMakeWheel(mQuanemexMMYList);

        onVehicleMakeSelected(mSelectedVehicleMakePosition);

        mWheelViewModels.setCurrentItem(mSelectedVehicleModelPosition);
        onVehicleModelSelected(mSelectedVehicleModelPosition);

        mWheelViewYears.setCurrentItem(mSelectedVehicleYearPosition);
        onVehicleMakeModelYearSelected(mSelectedVehicleYearPosition);
    }

    /**
     * Index 0 is the placeholder, so the model read is at position - 1; wheel index 1 gives the
     * first model. A real model fills the year wheel, puts it back on the placeholder and disables
     * Find until a year is picked. The placeholder, or an empty model list, clears the years
     * instead.
     */
    private void onVehicleModelSelected(int position) {
        mSelectedVehicleModelPosition = position;
        if (mSelectedVehicleModelPosition > 0 && mSimpleModelAdapter.getCount() != 0) {
            QuanemexMMYListModel model = mSimpleModelAdapter.getItem(position - 1);
            mSelectedModelName = model.getModel();
            mSimpleYearAdapter.setItems(model.getPsses());
            mWheelViewYears.setCurrentItem(0);
            mButtonFind.setEnabled(false);
            mButtonFind.getBackground().setAlpha(150);
            Dagger.get(Analytics.class).trackUserSelectMakeModel("mobile_app_mmy_select_index", mSelectedMakeName, mSelectedModelName);
        } else {
            mSimpleYearAdapter.clear();
            mButtonFind.setEnabled(false);
            mButtonFind.getBackground().setAlpha(150);
        }
    }

    /**
     * Same scheme one level up: a real make takes its models from mIndexedMMYMap by name, empties
     * the years and puts the model and year wheels back on the placeholder.
     */
    private void onVehicleMakeSelected(int position) {
        mSelectedVehicleMakePosition = position;
        if (mSelectedVehicleMakePosition > 0 && mSimpleMakeAdapter.getCount() != 0) {
            QuanemexMMYList mmyList = mSimpleMakeAdapter.getItem(position - 1);
            mSelectedMakeName = mmyList.getMake();
            mSimpleModelAdapter.setItems(mIndexedMMYMap.get(mSelectedMakeName).getModels());
            mSimpleYearAdapter.clear();
            mWheelViewModels.setCurrentItem(0);
            mWheelViewYears.setCurrentItem(0);
            mButtonFind.setEnabled(false);
            mButtonFind.getBackground().setAlpha(150);
            Dagger.get(Analytics.class).trackUserSelectMake("mobile_app_mmy_select_index", mSelectedMakeName);
        } else {
            // Position 0 or no data empties the models and the years, and disables Find.
            mSimpleModelAdapter.clear();
            mSimpleYearAdapter.clear();
            mButtonFind.setEnabled(false);
            mButtonFind.getBackground().setAlpha(150);
        }
    }

    /**
     * This is the only place that enables Find, and only for a real year row; the year and PSS
     * string of item position - 1 are what onFindButtonClicked sends.
     */
    private void onVehicleMakeModelYearSelected(int position) {
        mSelectedVehicleYearPosition = position;
        if (mSelectedVehicleYearPosition > 0 && mSimpleYearAdapter.getCount() != 0) {
            QuanemexMMYListModel.PssYearCombo pssYearCombo = mSimpleYearAdapter.getItem(position - 1);
            mSelectedVehicleYear = pssYearCombo.getYear();
            mSelectedVehicleYearPSS = pssYearCombo.getPSS();
            mButtonFind.setEnabled(true);
            mButtonFind.getBackground().setAlpha(255);
            Dagger.get(Analytics.class).trackUserSelectVehicle("mobile_app_mmy_select_index", mSelectedMakeName, mSelectedModelName, String.valueOf(mSelectedVehicleYear));
        } else {
            mButtonFind.setEnabled(false);
            mButtonFind.getBackground().setAlpha(150);
        }
    }

    /**
     * The results title is year, make and model joined by spaces; year 2015, make A and model B
     * give "2015 A B". The PSS string is upper-cased with Locale.US and must match a VehiclePSS
     * constant name, or valueOf throws IllegalArgumentException.
     */
    private void onFindButtonClicked() {
        new FragmentHolderActivity.Builder(this, VehicleSearchResultsFragment.class)
            .title(mSelectedVehicleYear + " " + mSelectedMakeName + " " + mSelectedModelName)
            .bundleString("vehicle_make", mSelectedMakeName)
            .bundleString("vehicle_model", mSelectedModelName)
            .bundleInt("vehicle_year", mSelectedVehicleYear)
            .bundleSerializable("vehicle_pss", VehiclePSS.valueOf(mSelectedVehicleYearPSS.toUpperCase(Locale.US))).buildAndStart();
    }

    /**
     * Stores the wheel as the last one touched; touching the same wheel again leaves the field as
     * it is.
     */
    private void makeWheelFocused(WheelView wheel) {
        if (!wheel.equals(mLastSelectedWheel)) {
            mLastSelectedWheel = wheel;
        }
    }

    /**
     * Dispatches by view id after a scroll stops. A make change clears the years and disables Find
     * before onVehicleMakeSelected runs, so a stale year row cannot stay selectable while the
     * models reload.
     */
    private void processWheel(WheelView wheel) {
        switch (wheel.getId()) {
            case R.id.wheelViewMakes:
                mSelectedVehicleModelPosition = 0;
                mSelectedVehicleYearPosition = 0;
                mSimpleYearAdapter.clear();
                mButtonFind.setEnabled(false);
                mButtonFind.getBackground().setAlpha(150);
                onVehicleMakeSelected(mWheelViewMakes.getCurrentItem());
                break;
            case R.id.wheelViewModels:
                mSelectedVehicleYearPosition = 0;
                onVehicleModelSelected(mWheelViewModels.getCurrentItem());
                break;
            case R.id.wheelViewYears:
                onVehicleMakeModelYearSelected(mWheelViewYears.getCurrentItem());
                break;
        }
    }

    private void populateMakeWheel(List<QuanemexMMYList> mmyLists) {
        mSimpleMakeAdapter.setItems(mmyLists);
        mLinearLayoutWheelWrap.setVisibility(View.VISIBLE);
        mViewSelectedBar.setVisibility(View.VISIBLE);
        mWheelViewMakes.setCurrentItem(mSelectedVehicleMakePosition);
    }

    /**
     * Make rows for the make wheel. It has no clear(), since the make list is replaced only by a
     * new response. getItem needs a list to be set, which callers check through getCount.
     */
    public static class SimpleMakeAdapter extends BindingAdapter {

        private LayoutInflater inflater;
        private List<QuanemexMMYList> mItems;

        public SimpleMakeAdapter(Context context) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public void setItems(List<QuanemexMMYList> items) {
            mItems = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mItems == null ? 0 : mItems.size();
        }

        @Override
        public QuanemexMMYList getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View newView(int position, ViewGroup parent) {
            return inflater.inflate(R.layout.item_makes, parent, false);
        }

        @Override
        public void bindView(int position, int viewType, View view, ViewGroup parent) {
            TextView textViewMakeName = (TextView) view.findViewById(R.id.textViewMakeName);
            QuanemexMMYList item = getItem(position);
            textViewMakeName.setText(item.getMake());
        }
    }

    /**
     * Model rows for the chosen make; clear() drops the list, so getCount returns 0 and the wheel
     * shows only its placeholder.
     */
    static class SimpleModelAdapter extends BindingAdapter {

        private LayoutInflater inflater;
        private List<QuanemexMMYListModel> mItems;

        public SimpleModelAdapter(Context context) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public void setItems(List<QuanemexMMYListModel> items) {
            mItems = items;
            notifyDataSetChanged();
        }

        public void clear() {
            mItems = null;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mItems == null ? 0 : mItems.size();
        }

        @Override
        public QuanemexMMYListModel getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View newView(int position, ViewGroup parent) {
            return inflater.inflate(R.layout.item_models, parent, false);
        }

        @Override
        public void bindView(int position, int viewType, View view, ViewGroup parent) {
            TextView textViewModelName = (TextView) view.findViewById(R.id.textViewModel);
            QuanemexMMYListModel item = getItem(position);
            textViewModelName.setText(item.getModel());
        }
    }

    /**
     * Year rows for the chosen model, each with a year and a PSS string.
     */
    static class SimpleMakeModelYearAdapter extends BindingAdapter {

        private LayoutInflater inflater;
        private List<QuanemexMMYListModel.PssYearCombo> mItems;

        public SimpleMakeModelYearAdapter(Context context) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Removes CPO entries in place from the list passed in before keeping it, so any other
         * holder of that list sees them gone; the list must support Iterator.remove.
         */
        public void setItems(List<QuanemexMMYListModel.PssYearCombo> items) {
            filterCpo(items);
            mItems = items;
            notifyDataSetChanged();
        }

        private void filterCpo(List<QuanemexMMYListModel.PssYearCombo> items) {
            Iterator<QuanemexMMYListModel.PssYearCombo> it = items.listIterator();
            while (it.hasNext()) {
                QuanemexMMYListModel.PssYearCombo pssYearCombo = it.next();
                // Each PSS string goes through VehiclePSS.fromStringDefaultNew; entries that map
                // to CPO are dropped and all others are kept.
                VehiclePSS vehiclePSS = VehiclePSS.fromStringDefaultNew(pssYearCombo.getPSS());
                if (vehiclePSS == VehiclePSS.CPO) {
                    it.remove();
                }
            }
        }

        public void clear() {
            mItems = null;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mItems == null ? 0 : mItems.size();
        }

        @Override
        public QuanemexMMYListModel.PssYearCombo getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View newView(int position, ViewGroup parent) {
            return inflater.inflate(R.layout.item_years, parent, false);
        }

        @Override
        public void bindView(int position, int viewType, View view, ViewGroup parent) {
            TextView textViewYear = (TextView) view.findViewById(R.id.textViewYear);
            TextView textViewYearPSS = (TextView) view.findViewById(R.id.textViewYearPSS);
            QuanemexMMYListModel.PssYearCombo item = getItem(position);
            textViewYear.setText(String.valueOf(item.getYear()));
            // The PSS string is shown lower-cased with Locale.US, so ABC becomes abc whatever the
            // device locale is.
            textViewYearPSS.setText(item.getPSS().toLowerCase(Locale.US));
        }
    }
}
