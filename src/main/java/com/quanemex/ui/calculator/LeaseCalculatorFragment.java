/*
 * Lease calculator input screen: it reads the entered values, packs them into a lease bundle and
 * opens CalculatorResultsDialogFragment in a transparent holder activity, which computes and shows
 * the lease. When the view is created, it registers the input fields with the base class and
 * requests the current finance rate, whose money factor prefills the money factor field. The
 * fetched value is also cached so onCreateView can put it back when the view is rebuilt. The info
 * icons open help screens, and calculate and reset clicks are reported to analytics.
 */
package com.quanemex.ui.calculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.quanemex.R;
import com.quanemex.api.model.FinanceRate;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.FinanceRateRequest;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragCalculatorLeaseBinding;
import com.quanemex.tracking.Analytics;
import com.quanemex.ui.FragmentHolderActivity;
import com.quanemex.ui.TransparentActivity;
import com.quanemex.ui.help.InfoFragment;

/**
 * Lease Calculator Fragment
 */
public class LeaseCalculatorFragment extends BaseCalculatorFragment implements View.OnClickListener {
    private EditText mEditTextMoneyFactor;
    /**
     * Last money factor from the finance rate response, kept as text; null until that response
     * arrives.
     */
    private String mMoneyFactor = null;

    /**
     * Static factory method to get instance of the LeaseCalculatorFragment
     *
     * @return - instance of LeaseCalculatorFragment
     */
    public static LeaseCalculatorFragment getInstance() {
        // Builds the fragment with no arguments; all inputs come from the form.
        LeaseCalculatorFragment leaseCalculatorFragment = new LeaseCalculatorFragment();
        return leaseCalculatorFragment;
    }

    @Override
    public void onCalculateClicked() {
        // Track on calculate submitting
        Dagger.get(Analytics.class).trackSubmit("mobile_app_calculators_car_lease");

        // Each field is read with 0 as the default given in the second argument, so blank inputs
        // reach the results screen as zeros.
        double vehiclePrice = getDoubleValueForField(R.id.editTextCalculatorVehiclePrice, 0);
        double fees = getDoubleValueForField(R.id.editTextCalculatorTitleRegFees, 0);
        double incentives = getDoubleValueForField(R.id.editTextCalculatorIncentivesAndRebates, 0);
        double tradeInValue = getDoubleValueForField(R.id.editTextCalculatorTradeInValue, 0);
        double tradeInAmountOwed = getDoubleValueForField(R.id.editTextCalculatorAmountOwnedOnTradeIn, 0);
        double cashDown = getDoubleValueForField(R.id.editTextCalculatorCashDownPayment, 0);
        // Lease term and miles are read as whole numbers because the lease bundle stores them as
        // ints.
        int leaseTerm = getIntValueForField(R.id.editTextLeaseCalculatorLeaseTerm, 0);
        double leaseResidual = getDoubleValueForField(R.id.editTextLeaseCalculatorResidual, 0);
        int milesDrivenPerYear = getIntValueForField(R.id.editTextLeaseCalculatorMiles, 0);
        double moneyFactor = getDoubleValueForField(R.id.editTextLeaseCalculatorMoneyFactor, 0);
        double acquisitionFee = getDoubleValueForField(R.id.editTextLeaseCalculatorAcquisitionFee, 0);

        // No sales tax is passed here; the results screen fetches it for the user's location
        // before sending the lease request.
        new FragmentHolderActivity.Builder(this, CalculatorResultsDialogFragment.class)
                .holderClass(TransparentActivity.class)
                .bundle(CalculatorResultsDialogFragment.getLeaseBundle(vehiclePrice, fees, incentives, tradeInValue, tradeInAmountOwed, cashDown, leaseTerm,
                        leaseResidual, moneyFactor, milesDrivenPerYear, acquisitionFee)).buildAndStart();

    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        // The three info icons open help pages with fixed titles. Any other view id goes to the
        // base class handler.
        if (id == R.id.info_vehicle_costs) {
            InfoFragment.start(getActivity(), "Vehicle Costs", InfoFragment.INFO_VEHICLE_COST);
        } else if (id == R.id.info_trade_in_amp_down_payment) {
            InfoFragment.start(getActivity(), "Trade-In & Down Payment", InfoFragment.INFO_TRADE_IN);
        } else if (id == R.id.info_lease_financing) {
            InfoFragment.start(getActivity(), "Lease Financing", InfoFragment.INFO_LEASE_FINANCING);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = FragCalculatorLeaseBinding.inflate(inflater, container, false).getRoot();

        //Hide sales tax since it's not shown in lease calculator UI.
        view.findViewById(R.id.linearLayoutSalesTax).setVisibility(View.GONE);
        view.findViewById(R.id.viewSalesTaxDiv).setVisibility(View.GONE);

        ImageView infoVehicleCosts = view.findViewById(R.id.info_vehicle_costs);
        ImageView infoTradeInDownPayment = view.findViewById(R.id.info_trade_in_amp_down_payment);
        ImageView infoLeaseFinancing = view.findViewById(R.id.info_lease_financing);

        // All three icons share this fragment as their listener, so onClick tells them apart by
        // view id.
        infoVehicleCosts.setOnClickListener(this);
        infoTradeInDownPayment.setOnClickListener(this);
        infoLeaseFinancing.setOnClickListener(this);

        mEditTextMoneyFactor = view.findViewById(R.id.editTextLeaseCalculatorMoneyFactor);

        // Reapplies a money factor fetched earlier, for when the view is rebuilt after the
        // response has already arrived.
        if (mMoneyFactor != null) {
            mEditTextMoneyFactor.setText(mMoneyFactor);
        }

        return view;
    }

    @Override
    public void onResetClicked() {
        // Track on reset user selection
        Dagger.get(Analytics.class).trackUserSelectReset("mobile_app_calculators_car_lease");
    }

    @Override
    protected void onSuccessResponse(final BaseRequest request, final Object object) {
        // Only finance rate responses are handled. The value is cached first so it survives a
        // rebuilt view, and it is written to the field only once onCreateView has bound it.
        if (object instanceof FinanceRate) {
            FinanceRate rate = (FinanceRate) object;
            mMoneyFactor = rate.getMoneyFactor();

            if (mEditTextMoneyFactor != null) {
                mEditTextMoneyFactor.setText(mMoneyFactor);
            }
        }
    }


    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After super.onViewCreated has run, each form input is registered with the base class by
        // kind (dollars, months or miles), and a fresh finance rate is requested every time the
        // view is created.
        addDollarField(R.id.editTextCalculatorVehiclePrice, true);
        addDollarField(R.id.editTextCalculatorTitleRegFees, false);
        addDollarField(R.id.editTextCalculatorIncentivesAndRebates, false);
        addDollarField(R.id.editTextCalculatorTradeInValue, false);
        addDollarField(R.id.editTextCalculatorAmountOwnedOnTradeIn, false);
        addDollarField(R.id.editTextCalculatorCashDownPayment, false);
        addMonthField(R.id.editTextLeaseCalculatorLeaseTerm, true);
        addDollarField(R.id.editTextLeaseCalculatorResidual, false);
        addMilesField(R.id.editTextLeaseCalculatorMiles, true);
        addDollarField(R.id.editTextLeaseCalculatorAcquisitionFee, false);

        //Load request for latest lease rate.
        submit(new FinanceRateRequest());
    }
}
