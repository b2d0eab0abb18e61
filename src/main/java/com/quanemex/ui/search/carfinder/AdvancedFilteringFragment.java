/*
 * Lets the user pick values for one car-finder filter, chosen by the SelectorType index in the
 * arguments, from a list showing the match count for each value. The facets come from the saved
 * state or the arguments, and the preselected values are read from them. Each onStart merges the
 * current selection into the facets and submits a CarFinderInflateRequest; its response updates
 * the counts and checks the rows that are selected. The selection lives in a sorted set, which
 * onItemClick and the clear button keep in step with the ListView's checked rows. Done merges the
 * selection into the facets and returns them to the calling activity as its result.
 */
package com.quanemex.ui.search.carfinder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.quanemex.R;
import com.quanemex.api.model.CarFinderInflateResponse;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.CarFinderInflateRequest;
import com.quanemex.ui.BaseFragment;
import com.quanemex.util.BindingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class AdvancedFilteringFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    public static final String ARG_TYPE = "ARG_TYPE";
    public static final String ARG_CAR_FINDER_FACETS = "ARG_CAR_FINDER_FACETS";

    private SelectorType selectorType;
    private ArrayList<CarFinderInflateResponse.SearchParam> items;
    private FilterDlgAdapter adapter;
    private ListView itemsListView;
    private ProgressBar mProgressBar;
    private CarFinderFragment.CarFinderFacets mCarFinderFacets;
    /**
     * A TreeSet keeps values sorted and free of duplicates, so adding a value that is already
     * selected changes nothing.
     */
    private Set<String> selectedItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedItems = new TreeSet<>();
        // Saved state takes priority over the arguments, so facets that onSaveInstanceState merged
        // with the selection survive recreation.
        mCarFinderFacets = (CarFinderFragment.CarFinderFacets) (savedInstanceState == null ? getArguments().getSerializable(ARG_CAR_FINDER_FACETS) : savedInstanceState.getSerializable(ARG_CAR_FINDER_FACETS));

        // The stored int indexes SelectorType.values(): an out-of-range value throws
        // ArrayIndexOutOfBoundsException, and a missing ARG_TYPE reads 0, the first constant.
        selectorType = SelectorType.values()[getArguments().getInt(ARG_TYPE)];
        // These base items are the same objects that applySourceFacets later updates with counts.
        setItems(selectorType.getBaseItems());
        final List<String> selectedItemsFromFacets = selectorType.getSelectedItemsFromFacets(mCarFinderFacets);
        // A null result means the facets hold no choice for this type, and the selection stays
        // empty.
        if (selectedItemsFromFacets != null) {
            selectedItems.clear();
            selectedItems.addAll(selectedItemsFromFacets);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_advancfilter_base, container, false);
        ((TextView) view.findViewById(R.id.txtTitleName)).setText(selectorType.getTitle());
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        itemsListView = ((ListView) view.findViewById(R.id.listDialog));
        // MPG allows only one checked row; every other type allows several.
        itemsListView.setChoiceMode(selectorType.equals(SelectorType.MPG) ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        itemsListView.setOnItemClickListener(this);
        adapter = new FilterDlgAdapter();
        adapter.setItems(items);
        itemsListView.setAdapter(adapter);
        // Starts without the spinner; onStart shows it again when it sends the request.
        stopProgress();
        view.findViewById(R.id.done_button).setOnClickListener(this);
        view.findViewById(R.id.clear_button).setOnClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Merging first makes the saved facets include the current selection, which onCreate
        // restores. super is not called here.
        selectorType.onMergeWithSelected(mCarFinderFacets, selectedItems);
        outState.putSerializable(ARG_CAR_FINDER_FACETS, mCarFinderFacets);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen fetches counts for the latest selection.
        requestFacets();
    }

    protected void startProgress() {
        // The list is disabled while a request is pending, so the selection cannot change before
        // the counts arrive.
        itemsListView.setEnabled(false);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    protected void stopProgress() {
        itemsListView.setEnabled(true);
        mProgressBar.setVisibility(View.GONE);
    }

    private void requestSearchParams() {
        startProgress();
        submit(new CarFinderInflateRequest(mCarFinderFacets));
    }

    public ArrayList<CarFinderInflateResponse.SearchParam> getItems() {
        return items;
    }

    public void setItems(ArrayList<CarFinderInflateResponse.SearchParam> items) {
        this.items = items;
    }

    public CarFinderFragment.CarFinderFacets getFacets() {
        selectorType.onMergeWithSelected(mCarFinderFacets, selectedItems);
        return mCarFinderFacets;
    }

    private void onClearButtonPressed() {
        selectedItems.clear();
        // Unchecks every row in the ListView, which bindView reads when it sets each check box.
        for (int i = 0; i < adapter.getCount(); i++) {
            itemsListView.setItemChecked(i, false);
        }
        adapter.notifyDataSetChanged();
    }

    protected void onDoneButtonPressed(View view) {
        // getFacets merges the selection first. The facets go back under "EXTRA_CAR_FINDER_FACETS"
        // with RESULT_OK, and the host activity then closes.
        getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("EXTRA_CAR_FINDER_FACETS", getFacets()));
        getActivity().finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.done_button:
                onDoneButtonPressed(view);
                break;
            case R.id.clear_button:
                onClearButtonPressed();
                break;
        }
    }

    @Override
    protected void onSuccessResponse(BaseRequest request, Object response) {
        if (response instanceof CarFinderInflateResponse) {
            onCarFinderInflateSuccessResponse(((CarFinderInflateResponse) response));
        } else {
            super.onSuccessResponse(request, response);
        }
    }

    @Override
    protected void onErrorResponse(BaseRequest request, VolleyError error) {
        if (request instanceof CarFinderInflateRequest) {
            // On failure only the spinner stops, and the rows keep their previous counts.
            stopProgress();
        } else {
            super.onErrorResponse(request, error);
        }
    }

    private void onCarFinderInflateSuccessResponse(CarFinderInflateResponse response) {
        applySourceFacets(selectorType.getSourceFacets(response));
        stopProgress();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CarFinderInflateResponse.SearchParam param = adapter.getItem(position);
        // The ListView has already toggled the row before this callback, so isItemChecked gives
        // the new state. In single-choice mode the set is cleared first, so it holds at most one
        // value: with "A" selected, tapping "B" leaves only "B".
        if (itemsListView.isItemChecked(position)) {
            if (itemsListView.getChoiceMode() == ListView.CHOICE_MODE_SINGLE) {
                selectedItems.clear();
            }
            selectedItems.add(param.getValue());
        } else {
            selectedItems.remove(param.getValue());
        }
        adapter.notifyDataSetChanged();
    }

    protected void requestFacets() {
        // The selection is merged into the facets before the request, so the returned counts
        // reflect the current choices.
        selectorType.onMergeWithSelected(mCarFinderFacets, selectedItems);
        requestSearchParams();
    }

    protected void applySourceFacets(List<CarFinderInflateResponse.SearchParam> sourceFacets) {
        // Indexes the response by value; if a value appears twice, the later entry wins. Rows
        // without a match keep their old count. Selected rows are checked again, which matters
        // after recreation when the ListView starts with nothing checked. Rows are never unchecked
        // here.
        Map<String, CarFinderInflateResponse.SearchParam> params = new HashMap<>();
        for (CarFinderInflateResponse.SearchParam param : sourceFacets) {
            params.put(param.getValue(), param);
        }
        ArrayList<CarFinderInflateResponse.SearchParam> items = getItems();
        for (int i = 0; i < items.size(); i++) {
            CarFinderInflateResponse.SearchParam item = items.get(i);
            CarFinderInflateResponse.SearchParam param = params.get(item.getValue());
            if (param != null) {
                item.setCount(param.getCount());
            }
            if (selectedItems.contains(item.getValue())) {
                itemsListView.setItemChecked(i, true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    class FilterDlgAdapter extends BindingAdapter {
        protected ArrayList<CarFinderInflateResponse.SearchParam> mItems;


        public void setItems(ArrayList<CarFinderInflateResponse.SearchParam> items) {
            mItems = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mItems == null ? 0 : mItems.size();
        }

        @Override
        public CarFinderInflateResponse.SearchParam getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public View newView(int position, ViewGroup parent) {
            // The row layout follows the list's choice mode, giving a single-choice look for MPG.
            int layout = itemsListView.getChoiceMode() == ListView.CHOICE_MODE_SINGLE ? R.layout.item_dlg_advancefilter_choice_mode_single : R.layout.item_dlg_advancefilter;
            return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        }

        @Override
        public void bindView(int position, int viewType, View view, ViewGroup parent) {
            TextView titleName = (TextView) view.findViewById(R.id.txtTitleName);
            TextView txtCount = (TextView) view.findViewById(R.id.txtCount);
            CompoundButton checkBox = (CompoundButton) view.findViewById(R.id.chckBoxItem);
            View disableView = view.findViewById(R.id.disableView);
            CarFinderInflateResponse.SearchParam item = getItem(position);
            titleName.setText(item.getValue());
            txtCount.setText(String.valueOf(item.getCount()));
            // A zero count shows the overlay view over the row.
            disableView.setVisibility(item.getCount() == 0 ? View.VISIBLE : View.GONE);

            // The check box mirrors the ListView's checked state, not selectedItems directly.
            if (itemsListView.isItemChecked(position)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }
}
