/*
 * Shows up to three dealers for the submodel's make, plus a button that opens the full dealership
 * list. Once the activity is created, it either shows a ZIP prompt (when preferences hold no ZIP)
 * or requests dealers sorted by distance. A later range or ZIP change runs the same load again.
 * When dealers arrive, the first three fill the list and an SMS-number request is sent for every
 * returned dealer, tagged with its location id as cookie. Each SMS answer is stored in
 * dealerSmsNumbers under the location id of the matching displayed dealer. Tapping a row opens
 * that dealer's detail screen.
 */
package com.quanemex.ui.submodel.overview;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.quanemex.R;
import com.quanemex.api.model.CarcodeSmsResponse;
import com.quanemex.api.model.Dealership;
import com.quanemex.api.model.DealershipResponse;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.CarcodeCtaRequest;
import com.quanemex.api.request.CarcodeSmsNumberRequest;
import com.quanemex.api.request.DealershipListRequest;
import com.quanemex.dagger.Dagger;
import com.quanemex.storage.model.SubModelDb;
import com.quanemex.tracking.Analytics;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.dealership.DealershipDetailFragment;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.ui.submodel.inventory.dealership.SubmodelInventoryDealershipsFragment;
import com.quanemex.util.CarcodeUtils;
import com.quanemex.util.IntentUtils;
import com.quanemex.util.MutableListAdapter;
import com.quanemex.util.ProgressController;
import com.quanemex.util.SortAndLocationDialogFragment;
import com.quanemex.util.UiUtils;
import com.quanemex.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OverviewDealersFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    public static final String ARG_SUBMODEL = "ARG_SUBMODEL";
    /**
     * Number of rows shown. The request asks for twice this many, which is 6.
     */
    private static final int DEALERS_COUNT = 3;
    private SubModelDb submodel;
    private ListView listView;
    private DealersAdapter adapter;
    /**
     * Maps a dealer location id to its SMS number. SMS responses fill it, and
     * onCarcodeButtonClicked reads it.
     */
    private Map<String, String> dealerSmsNumbers;

    public static OverviewDealersFragment getInstance(final SubModelDb submodel) {
        final OverviewDealersFragment fragment = new OverviewDealersFragment();
        fragment.setArguments(getBundle(submodel));
        return fragment;
    }

    public static Bundle getBundle(final SubModelDb submodel) {
        final Bundle args = new Bundle();
        args.putSerializable(ARG_SUBMODEL, submodel);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The submodel argument must be supplied through getInstance or getBundle. Without it, the
        // make and model lookups later would fail.
        submodel = (SubModelDb) getArguments().getSerializable(ARG_SUBMODEL);
        dealerSmsNumbers = new HashMap<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_submodel_details_dealers, container, false);
        view.findViewById(R.id.seeDealers).setOnClickListener(this);

        listView = (ListView) view.findViewById(R.id.listView);
        adapter = new DealersAdapter();
        listView.setAdapter(adapter);
        View emptyView = view.findViewById(R.id.emptyView);
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(this);

        addMessengerListener(new ProgressController(view.findViewById(R.id.progressBar),
                view.findViewById(R.id.errorView),
                emptyView,
                listView,
                DealershipListRequest.class));

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading runs here, after onCreateView, so getView() can return the layout. loadDealers
        // does nothing if the view is null.
        loadDealers(getView());
    }

    private void loadDealers(@Nullable final View view) {
        if (view == null) return;
        // With no ZIP stored, the progress, error, empty and list views are hidden and only the
        // prompt shows. Tapping the prompt opens the sort and location dialog.
        if (TextUtils.isEmpty(Dagger.get(AppPreferences.class).getZip())) {
            view.findViewById(R.id.textViewEnterZip).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SortAndLocationDialogFragment.show(OverviewDealersFragment.this, false);
                }
            });
            UiUtils.setVisibility(false, view.findViewById(R.id.progressBar), view.findViewById(R.id.errorView), view.findViewById(R.id.emptyView), listView);
            UiUtils.setVisibility(true, view.findViewById(R.id.textViewEnterZip));
        } else {
            UiUtils.setVisibility(false, view.findViewById(R.id.textViewEnterZip));
            // Asks for page 1 with DEALERS_COUNT * 2 = 6 results, sorted by distance ascending,
            // for the submodel's make.
            submit(new DealershipListRequest(submodel.getMake(), "ALL", "distance:asc", 1, DEALERS_COUNT * 2, true, true));
        }
    }

    @Override
    protected void onRangeOrZipChanged() {
        super.onRangeOrZipChanged();
        loadDealers(getView());
    }

    @Override
    protected void onSuccessResponse(final BaseRequest request, final Object result) {
        // Dispatch is by result type. A CarcodeSmsResponse is assumed to come from a
        // CarcodeSmsNumberRequest, which holds the cookie used for matching.
        if (result instanceof DealershipResponse) {
            onDealershipSuccessResponse((DealershipResponse) result);
        } else if (result instanceof CarcodeSmsResponse) {
            onCarcodeSmsSuccessResponse((CarcodeSmsNumberRequest) request, (CarcodeSmsResponse) result);
        } else {
            super.onSuccessResponse(request, result);
        }
    }

    /**
     * The empty body means errors get no base-class handling from this fragment.
     */
    @Override
    protected void onErrorResponse(BaseRequest request, VolleyError error) {

    }

    private void onDealershipSuccessResponse(DealershipResponse response) {
        final List<Dealership> dealerList = response.getResultsList();
        // At most three dealers are shown: 6 results show 3, 2 results show 2, and 0 results leave
        // the adapter empty so the empty view appears.
        adapter.setObjects(dealerList.subList(0, Math.min(DEALERS_COUNT, dealerList.size())));
        // The list height is recomputed from its rows after they are set.
        UiUtils.setListViewHeightBasedOnChildren(listView, getResources().getDisplayMetrics().density);

        // SMS numbers are requested for every dealer in the response, up to 6, not only the three
        // shown. Answers for dealers that are not shown match no row and are dropped.
        for (Dealership dealer : dealerList) {
            submit(new CarcodeSmsNumberRequest(dealer.getDealerLocationId()).cookie(dealer.getDealerLocationId()));
        }
    }

    private void onCarcodeSmsSuccessResponse(CarcodeSmsNumberRequest request, CarcodeSmsResponse response) {
        synchronized (this) {
            // Only displayed dealers are searched. A number is stored just for the first row whose
            // location id matches the request cookie, and only when the number is not null.
            for (int i = 0, N = adapter.getCount(); i < N; i++) {
                if (adapter.getObject(i).getDealerLocationId() == request.getCookie() && response.getSmsNumber() != null) {
                    dealerSmsNumbers.put(adapter.getObject(i).getDealerLocationId(), response.getSmsNumber());
                    break;
                }
            }

            // The rows are refreshed after every SMS response, even when nothing was stored.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The list has no headers here, so the click position indexes straight into the adapter.
        DealershipDetailFragment.start(getAppCompatActivity(), submodel.getMake(), adapter.getObject(position));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.seeDealers: {
                // The full list opens with the submodel's make, model, submodel, year and PSS enum
                // name.
                SubmodelInventoryDealershipsFragment.start(getActivity(), submodel.getMake(), submodel.getModel(), submodel.getSubModel(), submodel.getYear(), submodel.getPss().name());
                break;
            }
        }
    }

    private void onCarcodeButtonShown(final Dealership dealer) {
        // The analytics page name depends on whether the submodel's PSS is NEW.
        CarcodeUtils.onCarcodeTextButtonShown(Analytics.buildPageName(submodel.getPss() == VehiclePSS.NEW, "mydp_core"),
                dealer.getDealerMake(),
                dealer.getDealerLocationId(),
                null,
                dealer.getDealerLatitude(),
                dealer.getDealerLongitude());
    }

    private void onCarcodeButtonClicked(final Dealership dealer) {
        // Tracking, launching the text app and the CTA request happen only when an SMS-capable app
        // is available. Otherwise a toast is shown.
        if (IntentUtils.isAvailable(getAppCompatActivity(), IntentUtils.ACTION_SMS)) {
            CarcodeUtils.onCarcodeTextButtonClicked(Analytics.buildPageName(submodel.getPss() == VehiclePSS.NEW, "mydp_core"),
                    dealer.getDealerMake(),
                    dealer.getDealerLocationId(),
                    null,
                    dealer.getDealerLatitude(),
                    dealer.getDealerLongitude());

            CarcodeUtils.launchTextMessageAppForCarcode(null,
                    getFragmentManager(),
                    Analytics.buildPageName(submodel.getPss() == VehiclePSS.NEW, "mydp_core"),
                    dealer.getDealerMake(),
                    null,
                    null,
                    dealer.getDealerLocationId(),
                    null,
                    dealer.getDealerLatitude(),
                    dealer.getDealerLongitude(),
                    null,
                    null,
                    dealerSmsNumbers.get(dealer.getDealerLocationId()), //smsNumber
                    dealer.getDealerName());

            // The CTA request is sent after the text app is launched and uses the dealer id, not
            // the location id.
            submit(new CarcodeCtaRequest(dealer.getDealerId(), null, null, null));

        } else {
            Toast.makeText(getAppCompatActivity(), R.string.no_text_app_available, Toast.LENGTH_SHORT).show();
        }
    }

    private class DealersAdapter extends MutableListAdapter<Dealership> {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final View view = UiUtils.inflateUsingConvertView(parent, convertView, R.layout.item_submodel_details_dealer);
            final Dealership dealer = getObject(position);
            ((TextView) view.findViewById(R.id.textViewDealerName)).setText(dealer.getDealerName());
            RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ratingBarDealerRating);
            // The rating bar is shown only when the rating text parses as a float. Otherwise it is
            // hidden.
            if (Utils.isFloat(dealer.getDealerSaleRating())) {
                ratingBar.setRating(Utils.parseFloatDefaultZero(dealer.getDealerSaleRating()));
                UiUtils.setVisibility(true, ratingBar);
            } else {
                UiUtils.setVisibility(false, ratingBar);
            }
            ((TextView) view.findViewById(R.id.textViewDealerReviews)).setText(
                    Html.fromHtml(Utils.getQuantityStringWithZero(R.plurals.reviews,
                            R.string.no_reviews,
                            Utils.parseIntDefaultZero(dealer.getDealerSalesReviewsCount()))));

            return view;
        }
    }
}
