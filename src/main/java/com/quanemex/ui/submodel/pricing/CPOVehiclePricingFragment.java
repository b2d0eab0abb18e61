/*
 * CPO pricing screen built on the base spinner flow. Each style selection fires two requests: a
 * CPO true-market-value request, using condition "CLEAN" and a mileage derived from the year, and
 * an appraisal-options request for that style. The TMV result is a string, which is formatted into
 * the first dollar TextView. The appraisal benefits are kept only when their id is one of the
 * eleven known ids and their description is non-empty. They are then listed through
 * CpoBenefitAdapter, with a localized caption and an HTML-rendered description. The chosen style
 * id is saved with the instance state and replayed on restore. A failed appraisal request shows a
 * toast.
 */
package com.quanemex.ui.submodel.pricing;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.quanemex.R;
import com.quanemex.api.model.CpoAppraisal;
import com.quanemex.api.model.TmvResponse;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.api.request.AppraisalOptionsForCPOVehicleRequest;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.TrueMarketValueForCPORequest;
import com.quanemex.databinding.FragVehiclePricingCpoBinding;
import com.quanemex.util.QuanemexFormattingUtils;
import com.quanemex.util.QuanemexUtils;
import com.quanemex.util.Utils;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CPOVehiclePricingFragment extends AbsVehiclePricingFragment {

    protected static final String TAG = "CPOVehiclePricingFragment";

    private static final String BENEFIT_CARFAX_REPORT = "carfaxReport";
    private static final String BENEFIT_DEALER_CERTIFICATION_REQUIRED = "dealerCertificationRequired";
    private static final String BENEFIT_DEDUCTIBLE = "deductible";
    private static final String BENEFIT_FREE_SERVICE_LOAN = "freeServiceLoan";
    private static final String BENEFIT_MAX_MILES = "maxMiles";
    private static final String BENEFIT_OUT_OF_TOWN_REPAIR = "outOfTownRepair";
    private static final String BENEFIT_RETURN_EXCHANGE_POLICY = "returnExchangePolicy";
    private static final String BENEFIT_ROADSIDE_ASSISTANCE = "roadsideAssistance";
    private static final String BENEFIT_SPECIAL_FINANCE_TERMS = "specialFinanceTerms";
    private static final String BENEFIT_TRANSFERABLE = "transferable";
    private static final String BENEFIT_WARRANTY = "warranty";

    /**
     * Allow-list of benefit ids, filled in onCreate; filterBenefits depends on it having been
     * built.
     */
    private List<String> availableBenefits;

    private ListView listView;

    /**
     * Keeps the source order and drops unknown ids and blank descriptions. For example, "warranty"
     * with text is kept, "warranty" with an empty description is dropped, and an id outside the
     * list is dropped. A null src throws a NullPointerException.
     */
    private List<CpoAppraisal.CpoBenefits> filterBenefits(List<CpoAppraisal.CpoBenefits> src) {
        List<CpoAppraisal.CpoBenefits> resList = new ArrayList<>();
        for (CpoAppraisal.CpoBenefits item : src) {
            if (availableBenefits.contains(item.getId()) && !TextUtils.isEmpty(item.getDescription())) {
                resList.add(item);
            }
        }
        return resList;
    }

    /**
     * Maps a benefit id to its string resource and returns an empty caption for any other id. A
     * null id throws a NullPointerException, as in any Java switch on a String.
     */
    private String getBenefitCaptionById(String id) {
        switch (id) {
            case BENEFIT_CARFAX_REPORT:
                return getString(R.string.pricing_cpo_vehicle_history_report);
            case BENEFIT_DEALER_CERTIFICATION_REQUIRED:
                return getString(R.string.pricing_cpo_dealer_certification_required);
            case BENEFIT_DEDUCTIBLE:
                return getString(R.string.pricing_cpo_deductible);
            case BENEFIT_FREE_SERVICE_LOAN:
                return getString(R.string.pricing_cpo_free_service_loan);
            case BENEFIT_MAX_MILES:
                return getString(R.string.pricing_cpo_maximum_age_mileage);
            case BENEFIT_OUT_OF_TOWN_REPAIR:
                return getString(R.string.pricing_cpo_out_of_town_repair_expense);
            case BENEFIT_RETURN_EXCHANGE_POLICY:
                return getString(R.string.pricing_cpo_return_exchange_policy);
            case BENEFIT_ROADSIDE_ASSISTANCE:
                return getString(R.string.pricing_cpo_roadside_assistance);
            case BENEFIT_SPECIAL_FINANCE_TERMS:
                return getString(R.string.pricing_cpo_special_finance_terms);
            case BENEFIT_TRANSFERABLE:
                return getString(R.string.pricing_cpo_transferability);
            case BENEFIT_WARRANTY:
                return getString(R.string.pricing_cpo_warranty_terms);
        }

        return "";
    }

    /**
     * Writes the same literal keys that the base class's onCreate reads back.
     */
    public static CPOVehiclePricingFragment getInstance(long databaseId, String submodelName, int submodelId,
                                                        int year, String make, String model, String submodel, VehiclePSS pss, String styleId) {
        CPOVehiclePricingFragment fragment = new CPOVehiclePricingFragment();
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
        fragment.setArguments(args);
        return fragment;
    }

    private void hideAllCards() {
        listView.setVisibility(View.GONE);
    }

    private void initAvailableBenefits() {
        availableBenefits = new ArrayList<>();
        availableBenefits.add(BENEFIT_CARFAX_REPORT);
        availableBenefits.add(BENEFIT_DEALER_CERTIFICATION_REQUIRED);
        availableBenefits.add(BENEFIT_DEDUCTIBLE);
        availableBenefits.add(BENEFIT_FREE_SERVICE_LOAN);
        availableBenefits.add(BENEFIT_MAX_MILES);
        availableBenefits.add(BENEFIT_OUT_OF_TOWN_REPAIR);
        availableBenefits.add(BENEFIT_RETURN_EXCHANGE_POLICY);
        availableBenefits.add(BENEFIT_ROADSIDE_ASSISTANCE);
        availableBenefits.add(BENEFIT_SPECIAL_FINANCE_TERMS);
        availableBenefits.add(BENEFIT_TRANSFERABLE);
        availableBenefits.add(BENEFIT_WARRANTY);
    }

    /**
     * A null response becomes an empty list, so the list is still made visible, just with no rows.
     * Each result replaces the previous adapter.
     */
    private void onAppraisalOptionsForCPOVehicleResult(@Nullable CpoAppraisal responseData) {
        List<CpoAppraisal.CpoBenefits> cpoBenefits;

        if (responseData != null) {
            cpoBenefits = filterBenefits(responseData.getCpoBenefits());
        } else cpoBenefits = Lists.newArrayList();


        listView.setAdapter(new CpoBenefitAdapter(getAppCompatActivity(), cpoBenefits));
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * A null result leaves the previous price on screen. A non-numeric string clears the field to
     * "". A numeric one, such as "21500", is parsed and passed through formatStringDollarValue.
     */
    private void onTrueMarketValueForCPOResult(@Nullable String responseData) {
        if (responseData == null) {
            return;
        }
        String price = "";
        if (Utils.isDouble(responseData)) {
            price = QuanemexFormattingUtils.formatStringDollarValue(Utils.parseDoubleDefaultZero(responseData));
        }
        mTextViewDollarValue1.setText(price);
    }

    @Override
    protected void fireTmvRequest() {
        // Reads mStyleId, so callers must set it before calling this. The condition is always
        // "CLEAN", and the mileage comes from QuanemexUtils.getMiles for the vehicle year.
        submit(new TrueMarketValueForCPORequest(mStyleId, "CLEAN", QuanemexUtils.getMiles(mVehicleYear)));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // On restore, the saved style id reruns both requests directly instead of waiting for a
        // spinner selection, with no previous style passed.
        if (savedInstanceState != null) {
            mStyleId = savedInstanceState.getString("style_id");
            if (mStyleId != null) {
                onStyleSelected(mStyleId, null);

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAvailableBenefits();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragVehiclePricingCpoBinding binding = FragVehiclePricingCpoBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        listView = view.findViewById(R.id.listView);
        return view;
    }

    @Override
    protected void onErrorResponse(BaseRequest request, VolleyError error) {
        // Only appraisal failures get a toast; every other error, the TMV failure included, goes
        // to the base handling.
        if (request instanceof AppraisalOptionsForCPOVehicleRequest) {
            Toast.makeText(getActivity(), R.string.unable_to_get_information_for_selected_style, Toast.LENGTH_SHORT).show();
        } else {
            super.onErrorResponse(request, error);
        }
    }

    @Override
    public void onInfoClicked() {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under "style_id", the same key the factory uses for the initial style argument.
        outState.putString("style_id", mStyleId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStyleSelected(String newStyleId, String previousStyleId) {
        // Hides the benefit list until the new appraisal result arrives. The TMV request relies on
        // mStyleId already equalling newStyleId, while the appraisal request uses newStyleId
        // directly.
        listView.setVisibility(View.GONE);
        hideAllCards();
        fireTmvRequest();
        submit(new AppraisalOptionsForCPOVehicleRequest(newStyleId));
    }

    @Override
    protected void onSuccessResponse(BaseRequest request, Object responseData) {
        // CPO request types are handled here. Anything else, including the submodel-details
        // response that fills the spinner, goes to the base class.
        if (request instanceof TrueMarketValueForCPORequest) {
            onTrueMarketValueForCPOResult((String) responseData);
        } else if (request instanceof AppraisalOptionsForCPOVehicleRequest) {
            onAppraisalOptionsForCPOVehicleResult((CpoAppraisal) responseData);
        } else {
            super.onSuccessResponse(request, responseData);
        }
    }

    @Override
    public void onTmvResponse(@Nullable TmvResponse responseData) {

    }

    /**
     * An inner class, so each row can use the fragment's getBenefitCaptionById.
     */
    private class CpoBenefitAdapter extends ArrayAdapter<CpoAppraisal.CpoBenefits> {
        public CpoBenefitAdapter(Context context, List<CpoAppraisal.CpoBenefits> items) {
            super(context, R.layout.adapter_pricing_cpo_item, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v;
            // Reuses a recycled row when one is given and inflates a new one only otherwise. Each
            // row then gets its caption from the benefit id and its description parsed as HTML.
            if (convertView == null) {
                int itemLayout = R.layout.adapter_pricing_cpo_item;
                v = LayoutInflater.from(getContext()).inflate(itemLayout, parent, false);
            } else {
                v = convertView;
            }
            ((TextView) v.findViewById(R.id.textViewCaption)).setText(getBenefitCaptionById(getItem(position).getId()));
            ((TextView) v.findViewById(R.id.textViewDescription)).setText(Html.fromHtml(getItem(position).getDescription()));
            return v;
        }
    }
}
