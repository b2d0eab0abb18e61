/*
 * Runs the car loan calculator screen. onViewCreated registers the nine input fields through
 * base-class helpers, and onCreateView wires three info icons to this fragment. On calculate, the
 * fragment reads the fields, turns the sales-tax rate into a dollar amount, folds trade-in value
 * and payoff into one net figure, and opens the results dialog inside a transparent holder
 * activity. Both calculate and reset log analytics under the same car-loan key.
 */
package com.quanemex.ui.calculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quanemex.R;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragCalculatorLoanBinding;
import com.quanemex.tracking.Analytics;
import com.quanemex.ui.FragmentHolderActivity;
import com.quanemex.ui.TransparentActivity;
import com.quanemex.ui.help.InfoFragment;

public class LoanCalculatorFragment extends BaseCalculatorFragment implements View.OnFocusChangeListener, View.OnClickListener
{
    public static LoanCalculatorFragment getInstance()
    {
        LoanCalculatorFragment fragment = new LoanCalculatorFragment();
        return fragment;
    }

    @Override
    public void onCalculateClicked()
    {
        Dagger.get(Analytics.class).trackSubmit("mobile_app_calculators_car_loan");

        double vehiclePrice                 = getDoubleValueForField(R.id.editTextCalculatorVehiclePrice, 0);
        double salesTax                     = getDoubleValueForField(R.id.editTextCalculatorSalesTax, 0);
        double titleAndFees                 = getDoubleValueForField(R.id.editTextCalculatorTitleRegFees, 0);
        double incentivesAndRebates         = getDoubleValueForField(R.id.editTextCalculatorIncentivesAndRebates, 0);
        double tradeInValue                 = getDoubleValueForField(R.id.editTextCalculatorTradeInValue, 0);
        double amountOwedOnTradeIn          = getDoubleValueForField(R.id.editTextCalculatorAmountOwnedOnTradeIn, 0);
        double cashDownPayment              = getDoubleValueForField(R.id.editTextCalculatorCashDownPayment, 0);
        int loanTerm                        = getIntValueForField(R.id.editTextLoanCalculatorLoanTerm, 0);
        double loanFinancingRate            = getDoubleValueForField(R.id.editTextLoanCalculatorMarketFinanceRate, 0);

        // The rate field's value is multiplied by the price, so a value of 0.07 on a 20000 price
        // becomes 1400 of tax.
        salesTax *= vehiclePrice; // this is a percentage, need to convert to dollar

        // Trade-in value and the amount owed are passed as one net number, so 8000 minus 10000
        // sends -2000. The finance rate is multiplied by 100 before bundling, so 0.05 is passed as
        // 5.
        new FragmentHolderActivity.Builder(this, CalculatorResultsDialogFragment.class)
                .holderClass(TransparentActivity.class).bundle((CalculatorResultsDialogFragment.getLoanBundle(vehiclePrice, salesTax, titleAndFees, incentivesAndRebates, tradeInValue
                        - amountOwedOnTradeIn, cashDownPayment, loanTerm, loanFinancingRate * 100))).buildAndStart();
    }

    @Override
    public void onClick(View v)
    {
        // Each info icon opens InfoFragment with a title and a content constant. Any other view id
        // falls through to BaseCalculatorFragment's click handling.
        if ((R.id.info_vehicle_costs == v.getId()))
        {
            InfoFragment.start(getActivity(), "Vehicle Costs", InfoFragment.INFO_VEHICLE_COST);
        }
        else if (R.id.info_trade_in_amp_down_payment == v.getId())
        {
            InfoFragment.start(getActivity(), "Trade-In & Down Payment", InfoFragment.INFO_TRADE_IN);
        }
        else if (R.id.info_loan_financing == v.getId())
        {
            InfoFragment.start(getActivity(), "Loan Financing", InfoFragment.INFO_LOAN_FINANCING);
        }
        else
        {
            super.onClick(v);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        FragCalculatorLoanBinding binding = FragCalculatorLoanBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // These listeners are set here, before onViewCreated registers the input fields.
        ImageView vehicleCostsInfo = (ImageView) view.findViewById(R.id.info_vehicle_costs);
        ImageView tradeInInfo = (ImageView) view.findViewById(R.id.info_trade_in_amp_down_payment);
        ImageView loanFinancingInfo = (ImageView) view.findViewById(R.id.info_loan_financing);

        vehicleCostsInfo.setOnClickListener(this);
        tradeInInfo.setOnClickListener(this);
        loanFinancingInfo.setOnClickListener(this);

        return view;
    }

    @Override
    public void onResetClicked()
    {
        // Uses the same tracking key as onCalculateClicked, so submit and reset events group
        // together.
        Dagger.get(Analytics.class).trackUserSelectReset("mobile_app_calculators_car_loan");
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // The base setup runs first, then each field is registered with its input type.
        super.onViewCreated(view, savedInstanceState);

        // The second argument is true for price, tax, term and finance rate, and false for the
        // fee, rebate, trade-in and down-payment fields.
        addDollarField(R.id.editTextCalculatorVehiclePrice, true);
        addPercentField(R.id.editTextCalculatorSalesTax, true);
        addDollarField(R.id.editTextCalculatorTitleRegFees, false);
        addDollarField(R.id.editTextCalculatorIncentivesAndRebates, false);
        addDollarField(R.id.editTextCalculatorTradeInValue, false);
        addDollarField(R.id.editTextCalculatorAmountOwnedOnTradeIn, false);
        addDollarField(R.id.editTextCalculatorCashDownPayment, false);
        addMonthField(R.id.editTextLoanCalculatorLoanTerm, true);
        addPercentField(R.id.editTextLoanCalculatorMarketFinanceRate, true);
    }

}
