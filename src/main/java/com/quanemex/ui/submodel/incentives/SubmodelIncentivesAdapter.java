/*
 * Renders a flat list of incentive records as list rows, picking one of five row layouts from each
 * record's type string. The fragment fills the list through addItem and then attaches the adapter.
 * getView asks getItemViewType for the row kind, inflates that layout on first use and keeps its
 * TextViews in a ViewHolder tag. bindView then writes the record's fields into the views that kind
 * populated. Rebate titles are built from the amount, a label chosen from the content type and an
 * optional source-type suffix.
 */
package com.quanemex.ui.submodel.incentives;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quanemex.R;
import com.quanemex.api.model.IncentivesResponse;
import com.quanemex.util.Utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Optional;

public class SubmodelIncentivesAdapter extends BaseAdapter {
    private static final String TAG = "SubmodelIncentivesAdapt";
    /**
     * View-type ids returned by getItemViewType. With the fallback 0 for unrecognised types, every
     * returned value stays below TYPE_MAX_COUNT, as ListView requires for recycling rows per type.
     */
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_LEASING = 2;
    private static final int TYPE_REBATES = 3;
    private static final int TYPE_FINANCING = 4;
    private static final int TYPE_OTHERS = 6;
    private static final int TYPE_MAX_COUNT = 7;

    /**
     * Type strings compared case-insensitively against each record's getType. TITLE marks the
     * header rows the fragment builds itself, one per category.
     */
    private static final String TITLE_TYPE = "TITLE";
    private static final String LEASING_TYPE = "LEASE";
    private static final String REBATES_TYPE = "CASH_REBATE";
    private static final String FINANCING_TYPE = "LOW_APR";
    private static final String OTHER_TYPE = "MISCELLANEOUS";

    /**
     * Source type that processIncentivesSourceType drops instead of appending to a rebate title.
     */
    private static final String UNKNOWN_SOURCE_TYPE = "UNKNOWN";

    /**
     * Display order is insertion order. addItem does not notify observers, so the list is filled
     * completely before the adapter is handed to a ListView.
     */
    private ArrayList<IncentivesResponse.Incentives> mIncentives = new ArrayList<>();
    private LayoutInflater mInflater;

    /**
     * Shared by every formatDate call. The US locale keeps English month abbreviations whatever
     * the device language, while the time zone is the device default.
     */
    private SimpleDateFormat mOutputDateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.US);

    /**
     * Maps a rebate's content type to the label shown in its title. Any unmatched value falls back
     * to DEFAULT, labelled "Customer Cash".
     */
    private enum ContentType {
        CUSTOMER_BONUS_CASH("Bonus Cash"),
        DEFAULT("Customer Cash");

        private final String friendlyName;

        ContentType(String alias) {
            this.friendlyName = alias;
        }

        @NonNull
        public static ContentType getOrDefault(String contentType) {
            // Matches the constant name case-insensitively, so "customer_bonus_cash" yields
            // CUSTOMER_BONUS_CASH. A null or unknown value matches nothing and yields DEFAULT.
            return Arrays.stream(ContentType.values())
                    .filter(v -> v.name().equalsIgnoreCase(contentType))
                    .findFirst()
                    .orElse(DEFAULT);
        }

        public String getFriendlyName() {
            return friendlyName;
        }
    }

    public SubmodelIncentivesAdapter(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void addItem(IncentivesResponse.Incentives item) {
        mIncentives.add(item);
    }

    /**
     * Relies on getView having filled the holder for the same view type, since only the fields of
     * that layout are assigned. Rows of type 0 have no case here and stay empty.
     */
    private void bindView(ViewHolder holder, int position) {
        int type = getItemViewType(position);
        IncentivesResponse.Incentives data = mIncentives.get(position);
        switch (type) {
            case TYPE_TITLE:
                holder.itemTitle.setText(data.getComments());
                break;
            case TYPE_LEASING:
                // Annual mileage is shown as the raw number. The money amounts go through
                // formatMoney and carry no dollar sign here.
                holder.annualMileage.setText(String.valueOf(data.getAnnualMileage()));
                holder.comments.setText(data.getComments());
                holder.downPayment.setText(formatMoney(data.getDownPayment()));
                holder.expirationDate.setText("Expires " + formatDate(data.getEndDate()));
                holder.leaseCash.setText(formatMoney(data.getLeasePurchaseOptionAmount()));
                // For example, a monthly payment of 299.5 over 36 months reads "$299.5 for 36
                // Months".
                holder.monthlyPayment.setText("$" + formatMoney(data.getMonthlyPayment()) + " for " + data.getTermMonths() + " Months");
                holder.restrictions.setText(data.getRestrictions());
                holder.securityDeposit.setText(formatMoney(data.getSecurityDeposit()));
                break;
            case TYPE_FINANCING:
                // An APR of 1.9 over 60 months reads "1.9% APR for 60 Months".
                holder.itemTitle.setText(data.getApr() + "% APR for " + data.getTermMonths() + " Months");
                holder.expirationDate.setText("Expires " + formatDate(data.getEndDate()));
                holder.comments.setText(data.getComments());
                holder.restrictions.setText(data.getRestrictions());
                break;
            case TYPE_REBATES:
                // With rebate amount 500, content type CUSTOMER_BONUS_CASH and source type UNKNOWN
                // this reads "$500 Bonus Cash", because the source suffix is empty.
                holder.itemTitle.setText("$" + formatMoney(data.getRebateAmount()) + " " + createRebateTitlePostfix(data));
                holder.expirationDate.setText("Expires " + formatDate(data.getEndDate()));
                holder.comments.setText(data.getComments());
                holder.restrictions.setText(data.getRestrictions());
                break;
            case TYPE_OTHERS:
                holder.itemTitle.setText(data.getName());
                holder.expirationDate.setText("Expires " + formatDate(data.getEndDate()));
                // Miscellaneous rows take their body text from the user messaging field, not from
                // the comments used by the other kinds.
                holder.comments.setText(data.getUserMessaging());
                holder.restrictions.setText(data.getRestrictions());
                break;
        }
    }

    private String buildRebateTitlePostfixForKnownSourceType(@NonNull String sourceType) {
        return " - " + Utils.replaceUnderscoresWithSpacesAndCapitalizeFully(sourceType);
    }


    /**
     * Takes epoch milliseconds and formats them with the "MMM d, yyyy" pattern: an abbreviated
     * month, an unpadded day and a four-digit year.
     */
    private String formatDate(long millis) {
        return mOutputDateFormat.format(new Date(millis));
    }

    private String formatMoney(double value) {
        // "#.##" drops trailing zeros and keeps at most two decimals, without grouping: 1500.0
        // gives "1500", 299.5 gives "299.5" and 299.456 gives "299.46". The decimal separator
        // comes from the default locale.
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        return decimalFormat.format(value);
    }

    /**
     * A null incentive and a null content type both end at DEFAULT, so a label is always returned.
     */
    private String processIncentivesContentType(IncentivesResponse.Incentives incentive) {
        return Optional.ofNullable(incentive)
                .map(IncentivesResponse.Incentives::getContentType)
                .map(ContentType::getOrDefault)
                .orElse(ContentType.DEFAULT)
                .getFriendlyName();
    }

    /**
     * Processes source type field of the incentive as following way:
     * <ol>
     *      <li>if source type isn't 'unknown', then it will be prepended by hyphen
     *          (e.g. ' - Manufacturer Cash');</li>
     *      <li>otherwise it will be wiped out. </li>
     * </ol>
     *
     * @param incentive which source type is taking part in creation of incentive postfix
     * @return formatted source type field
     */
    private String processIncentivesSourceType(IncentivesResponse.Incentives incentive) {
        // A null incentive or a null source type also yields the empty string, the same as
        // UNKNOWN.
        return Optional.ofNullable(incentive)
                .map(IncentivesResponse.Incentives::getSourceType)
                .filter(sourceType -> !UNKNOWN_SOURCE_TYPE.equalsIgnoreCase(sourceType))
                .map(this::buildRebateTitlePostfixForKnownSourceType)
                .orElse("");
    }

    /**
     * Creates rebate title postfix based on incentive content and source types.
     * Content type will be 'Customer Cash' if there isn't any bonus cash in returned incentive.
     * Otherwise, content type equals to 'Bonus Cash'. Source type transformations are described in
     * {@link #processIncentivesSourceType(IncentivesResponse.Incentives)} javadocs, see for details.
     *
     * @param incentive which content and source types are taking part in creation of incentive postfix
     * @return rebate incentive title postfix
     */
    protected String createRebateTitlePostfix(IncentivesResponse.Incentives incentive) {
        return processIncentivesContentType(incentive) + processIncentivesSourceType(incentive);
    }

    @Override
    public int getCount() {
        return mIncentives.size();
    }


    @Override
    public IncentivesResponse.Incentives getItem(int i) {
        return mIncentives.get(i);
    }

    /**
     * Ids are just positions, so they do not stay stable if the list changes.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Checks the five known types case-insensitively in a fixed order. Any other string returns 0,
     * which getView renders as an empty placeholder View.
     */
    @Override
    public int getItemViewType(int position) {
        String type = mIncentives.get(position).getType();
        if (type.equalsIgnoreCase(TITLE_TYPE)) {
            return TYPE_TITLE;
        } else if (type.equalsIgnoreCase(LEASING_TYPE)) {
            return TYPE_LEASING;
        } else if (type.equalsIgnoreCase(REBATES_TYPE)) {
            return TYPE_REBATES;
        } else if (type.equalsIgnoreCase(FINANCING_TYPE)) {
            return TYPE_FINANCING;
        } else if (type.equalsIgnoreCase(OTHER_TYPE)) {
            return TYPE_OTHERS;
        }
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View view;
        ViewHolder holder;
        int type = getItemViewType(i);
        // Logs every call at verbose level with the position, the recycled view and the type.
        Log.v(TAG, "getView " + i + " " + convertView + " type = " + type);

        // A recycled convertView arrives only for the same view type, so its tag holder already
        // has the fields bindView writes for that type.
        if (convertView == null) {
            holder = new ViewHolder();
            switch (type) {
                case TYPE_TITLE:
                    // Inflated with attachToRoot false, so the ListView attaches the row itself
                    // while the parent's layout params still apply.
                    view = mInflater.inflate(R.layout.item_incentive_header, viewGroup, false);
                    holder.itemTitle = view.findViewById(R.id.textViewIncentiveHeader);
                    view.setTag(holder);
                    break;
                case TYPE_LEASING:
                    view = mInflater.inflate(R.layout.item_incentive_leasing, viewGroup, false);
                    holder.annualMileage = view.findViewById(R.id.submodelIncentiveAnnualMileage);
                    holder.comments = view.findViewById(R.id.textViewIncentiveLeasingComments);
                    holder.downPayment = view.findViewById(R.id.submodelIncentiveDownPayment);
                    holder.expirationDate = view.findViewById(R.id.textViewIncentiveLeasingExpirationDate);
                    holder.leaseCash = view.findViewById(R.id.submodelIncentiveLeaseCash);
                    holder.monthlyPayment = view.findViewById(R.id.textViewIncentiveLeasingTitle);
                    holder.restrictions = view.findViewById(R.id.textViewIncentiveLeasingRestrictions);
                    holder.securityDeposit = view.findViewById(R.id.submodelIncentiveSecurityDeposit);
                    view.setTag(holder);
                    break;
                case TYPE_FINANCING:
                    view = mInflater.inflate(R.layout.item_incentive_financing, viewGroup, false);
                    holder.itemTitle = view.findViewById(R.id.textViewIncentiveFinancingTitle);
                    holder.comments = view.findViewById(R.id.textViewIncentiveFinancingComments);
                    holder.restrictions = view.findViewById(R.id.textViewIncentiveFinancingRestrictions);
                    holder.expirationDate = view.findViewById(R.id.textViewIncentiveFinancingExpirationDate);
                    view.setTag(holder);
                    break;
                case TYPE_REBATES:
                    view = mInflater.inflate(R.layout.item_incentive_rebates, viewGroup, false);
                    holder.itemTitle = view.findViewById(R.id.textViewIncentiveRebatesTitle);
                    holder.comments = view.findViewById(R.id.textViewIncentiveRebatesComments);
                    holder.restrictions = view.findViewById(R.id.textViewIncentiveRebatesRestrictions);
                    holder.expirationDate = view.findViewById(R.id.textViewIncentiveRebatesExpirationDate);
                    view.setTag(holder);
                    break;
                case TYPE_OTHERS:
                    view = mInflater.inflate(R.layout.item_incentive_others, viewGroup, false);
                    holder.itemTitle = view.findViewById(R.id.textViewIncentiveOthersTitle);
                    holder.comments = view.findViewById(R.id.textViewIncentiveOthersComments);
                    holder.restrictions = view.findViewById(R.id.textViewIncentiveOthersRestrictions);
                    holder.expirationDate = view.findViewById(R.id.textViewIncentiveOthersExpirationDate);
                    view.setTag(holder);
                    break;
                default:
                    // Unknown types get a bare View with an empty holder, so the recycle path can
                    // still read a tag.
                    view = new View(mInflater.getContext());
                    view.setTag(holder);
            }
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }

        bindView(holder, i);

        return view;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_MAX_COUNT;
    }

    /**
     * Caches the TextViews found once per inflated row. Each layout assigns only its own subset
     * and the rest stay null.
     */
    static class ViewHolder {
        TextView annualMileage;
        TextView comments;
        TextView downPayment;
        TextView expirationDate;
        TextView itemTitle;
        TextView restrictions;
        TextView securityDeposit;
        TextView leaseCash;
        TextView monthlyPayment;
    }
}
