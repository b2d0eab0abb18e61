/*
 * Binds saved vehicle appraisals into grid rows and fills in each row's private-party price
 * lazily. When a row is drawn with no cached price but with mileage, getView submits a
 * TrueMarketValueRequest through the shared Messenger. The adapter is also a listener on that
 * Messenger: it stores the used private-party price on success, or 0.0 on error, keyed by vehicle
 * style id. onFinish then refreshes the list so getView redraws rows from that cache. setObjects
 * empties the cache so a new list fetches its prices again.
 */
package com.quanemex.ui.appraisal;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.quanemex.R;
import com.quanemex.api.messenger.Messenger;
import com.quanemex.api.messenger.MessengerListener;
import com.quanemex.api.model.TmvResponse;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.TrueMarketValueRequest;
import com.quanemex.storage.VehicleAppraisalDao;
import com.quanemex.storage.model.StyleOptions;
import com.quanemex.storage.model.VehicleAppraisal;
import com.quanemex.util.QuanemexFormattingUtils;
import com.quanemex.util.ImageHelper;
import com.quanemex.util.MutableListAdapter;
import com.quanemex.util.UiUtils;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public class AppraisalsAdapter extends MutableListAdapter<VehicleAppraisalDao.StyledAppraisal> implements MessengerListener {

    private Messenger messenger;
    /**
     * Prices are keyed by vehicle style id, so appraisals that share a style id share one cached
     * price; a 0.0 entry marks a failed lookup and stops further requests for that id.
     */
    private Map<String, Double> appraisalPrivatePartyPrices;

    public AppraisalsAdapter(Messenger messenger) {
        this.messenger = messenger;
        appraisalPrivatePartyPrices = Maps.newHashMap();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = UiUtils.inflateUsingConvertView(parent, convertView, R.layout.item_appraisal_vehicle);
        Resources resources = convertView.getContext().getResources();

        VehicleAppraisalDao.StyledAppraisal styledAppraisal = getObject(position);
        VehicleAppraisal appraisal = styledAppraisal.getAppraisal();
        StyleOptions styleOptions = styledAppraisal.getStyleOptions();
        // Appraisals without stored options fall back to a fresh StyleOptions so the mileage and
        // condition reads below have an object to call.
        if (styleOptions == null) {
            styleOptions = new StyleOptions();
        }

        convertView.<TextView>findViewById(R.id.textViewYearPss).setText(appraisal.getYear() + " " + appraisal.getPss().name().toUpperCase());
        convertView.<TextView>findViewById(R.id.textViewSubmodel).setText(appraisal.getSubmodelName());

        ((TextView) convertView.findViewById(R.id.textViewMileage)).setText(resources
                .getString(R.string.mileage, QuanemexFormattingUtils.formatStringIntValue(styleOptions.getMileage())));

        ImageHelper.load(appraisal.getPhoto(), (ImageView) convertView.findViewById(R.id.imageView));

        // A cached price, including 0.0 from a failed lookup, wins; only rows with no cache entry
        // and non-empty mileage submit a request.
        if (appraisalPrivatePartyPrices.containsKey(appraisal.getVehicleStyleId())) {
            ((TextView) convertView.findViewById(R.id.textViewPrice)).setText(resources.getString(R.string.private_party_price,
                    QuanemexFormattingUtils.formatStringDollarValue(appraisalPrivatePartyPrices.get(appraisal.getVehicleStyleId()))));

        } else if (!TextUtils.isEmpty(styleOptions.getMileage())) {
            int conditionPosition = styleOptions.getConditionPosition();
            // -1 means no condition was chosen; it falls back to index 2 of the pricing condition
            // headers, and that header text is sent as the condition.
            if (conditionPosition == -1) {
                conditionPosition = 2;
            }
            String condition = resources.getStringArray(R.array.pricing_condition_headers)[conditionPosition];

            // Mileage text is cleaned to an int with 0 as its default, and the selected options
            // are put into a new list for the request.
            messenger.submit(new TrueMarketValueRequest(appraisal.getVehicleStyleId(), appraisal.getPss(), condition,
                    QuanemexFormattingUtils.getCleanIntValueThatHasStrings(styleOptions.getMileage(), 0), styleOptions.getColor(),
                    Lists.newArrayList(styleOptions.getSelectedOptions())));
        }

        return convertView;
    }

    @Override
    public void onSubmitted(BaseRequest request) {

    }

    @Override
    public void onCancel(BaseRequest request) {

    }

    @Override
    public void onError(BaseRequest request, VolleyError error) {
        if (request instanceof TrueMarketValueRequest) {
            // Storing 0.0 on error puts the id in the cache, so the next getView shows that value
            // instead of submitting again.
            appraisalPrivatePartyPrices.put(((TrueMarketValueRequest) request).getStyleId(), 0.0);
        }
    }

    @Override
    public void onFinish(BaseRequest request) {
        if (request instanceof TrueMarketValueRequest) {
            // Redraws the rows so getView reads whatever the success or error handler stored for
            // this style id.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onSuccess(BaseRequest request, Object responseObject) {
        if (request instanceof TrueMarketValueRequest) {
            TmvResponse tmvResponse = (TmvResponse) responseObject;
            // Rows show the total-with-options used private-party figure from the response.
            appraisalPrivatePartyPrices.put(((TrueMarketValueRequest) request).getStyleId(),
                    tmvResponse.getTmv().getTotalWithOptions().getUsedPrivateParty());
        }
    }

    @Override
    public void setObjects(List<VehicleAppraisalDao.StyledAppraisal> items) {
        // Clearing first makes every row in the new list request its price again instead of
        // showing values from the old list.
        appraisalPrivatePartyPrices.clear();
        super.setObjects(items);
    }
}
