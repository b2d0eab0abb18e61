/*
 * A LinearLayout that is rebuilt as a row of titled price blocks each time one of its bind methods
 * is called. Every bind method first clears the existing children and then adds its blocks in a
 * fixed order through addBlock. addBlock inflates view_titled_price, sets a title from a string
 * resource, and sets a dollar-formatted value, or the not_available text when the amount is zero.
 * bindCpoValues reuses the three-block used layout, passing zero for trade-in and dealer, so those
 * two blocks read as not available.
 */
package com.quanemex.ui.submodel.overview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanemex.R;
import com.quanemex.util.QuanemexFormattingUtils;
import com.quanemex.util.UiUtils;
import com.quanemex.util.Utils;

/**
 * Show 2 or 3 views with price TITLE : VALUE
 */
public class PricingView extends LinearLayout {

    public PricingView(Context context) {
        super(context);
    }

    public PricingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PricingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the inflated block so callers can adjust it further, as bindEstimatedValues does to
     * reveal an image. Any value that Utils.isNotZero rejects, for example 0.0, shows the
     * not_available string rather than a formatted dollar amount.
     */
    private View addBlock(int titleId, double value) {
        View v = View.inflate(getContext(), R.layout.view_titled_price, null);
        getTitle(v).setText(titleId);
        if (Utils.isNotZero(value)) {
            getValue(v).setText(QuanemexFormattingUtils.formatStringDollarValue(value));
        } else {
            getValue(v).setText(R.string.not_available);
        }
        // Width 0 with weight 1 gives every block an equal share of the row, whether there are two
        // blocks or three. Bottom gravity lines the blocks up along their lower edge.
        LayoutParams lparams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        lparams.gravity = Gravity.BOTTOM;
        addView(v, lparams);
        return v;
    }

    private TextView getTitle(View v) {
        return (TextView) v.findViewById(R.id.title);
    }

    private TextView getValue(View v) {
        return (TextView) v.findViewById(R.id.value);
    }

    public void bindAverageValues(double averageValue, double msrp) {
        clear();
        addBlock(R.string.overview_average_price, averageValue);
        addBlock(R.string.overview_msrp, msrp);
    }

    public void bindCpoValues(double msrp) {
        // For example, an MSRP of 30000 fills only the middle private-party block. The trade-in
        // and dealer blocks get 0 and show not_available.
        bindUsedValues(0, msrp, 0);
    }

    public void bindEstimatedValues(double eprice, double esaving) {
        clear();
        View v = addBlock(R.string.overview_estimated_price, eprice);
        // Only the estimated-price block shows its topImage; the savings block keeps the layout's
        // default visibility.
        UiUtils.setVisibility(true, v.findViewById(R.id.topImage));
        addBlock(R.string.overview_estimated_savings, esaving);
    }

    public void bindUsedValues(double tradeIn, double privateParty, double dealer) {
        clear();
        addBlock(R.string.pricing_used_tradein, tradeIn);
        addBlock(R.string.pricing_used_private_party, privateParty);
        addBlock(R.string.pricing_used_dealer_retail, dealer);
    }

    public void clear() {
        // removeAllViewsInLayout drops the children without requesting a layout pass. The addView
        // calls that follow in each bind method request the layout.
        removeAllViewsInLayout();
    }
}
