/*
 * Collects monthly payment, loan term, interest rate and trade-in figures and opens a results
 * dialog for them. Field registration, formatting, parsing and the calculate and reset buttons
 * come from BaseCalculatorFragment. This class registers its six inputs, marks which ones are
 * required, and supplies the calculate and reset hooks. Calculate logs a submit event and launches
 * CalculatorResultsDialogFragment in a TransparentActivity with a bundle of the parsed values.
 */
package com.quanemex.ui.calculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.quanemex.R;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragCalculatorAffordabilityBinding;
import com.quanemex.tracking.Analytics;
import com.quanemex.ui.FragmentHolderActivity;
import com.quanemex.ui.TransparentActivity;
import com.quanemex.ui.help.InfoFragment;

public class AffordabilityCalculatorFragment extends BaseCalculatorFragment implements View.OnClickListener {

    public static AffordabilityCalculatorFragment getInstance() {
        return new AffordabilityCalculatorFragment();
    }

    @Override
    public void onCalculateClicked() {
        Dagger.get(Analytics.class).trackSubmit("mobile_app_calculators_car_affordability");
        // Percent fields come back as fractions, so the rate is scaled back: "5.25%" parses to
        // 0.0525 and is passed as 5.25. Empty fields default to 0.
        Bundle arguments = CalculatorResultsDialogFragment.getAffordabilityBundle(
                getDoubleValueForField(R.id.editTextAffordabilityCalculatorMonthlyPayment, 0),
                getIntValueForField(R.id.editTextAffordabilityCalculatorLoanTerm, 0),
                getDoubleValueForField(R.id.editTextAffordabilityCalculatorInterestRate, 0.0) * 100,
                getDoubleValueForField(R.id.editTextCalculatorTradeInValue, 0),
                getDoubleValueForField(R.id.editTextCalculatorAmountOwnedOnTradeIn, 0),
                getDoubleValueForField(R.id.editTextCalculatorCashDownPayment, 0));

        // The results dialog runs inside a TransparentActivity holder, with the bundle as its
        // arguments.
        new FragmentHolderActivity.Builder(this, CalculatorResultsDialogFragment.class)
                .holderClass(TransparentActivity.class)
                .bundle(arguments)
                .buildAndStart();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.info_financing:
                InfoFragment.start(getActivity(), "Financing", InfoFragment.INFO_FINANCING);
                break;
            case R.id.info_trade_in_amp_down_payment:
                InfoFragment.start(getActivity(), "Trade-In & Down Payment", InfoFragment.INFO_TRADE_IN);
                break;
            default:
                // Other ids, including the calculate and reset buttons, go to the base handler;
                // without this call those buttons would do nothing.
                super.onClick(view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragCalculatorAffordabilityBinding binding = FragCalculatorAffordabilityBinding.inflate(inflater, container, false);
        View result = binding.getRoot();

        View financingInfoIcon = result.findViewById(R.id.info_financing);
        View tradeInInfoIcon = result.findViewById(R.id.info_trade_in_amp_down_payment);

        // Both info icons use this fragment as their listener; onClick opens the matching info
        // page.
        financingInfoIcon.setOnClickListener(this);
        tradeInInfoIcon.setOnClickListener(this);

        return result;
    }

    @Override
    public void onResetClicked() {
        // Only logs the reset; the base onClick clears the fields and shows the toast after
        // calling this hook.
        Dagger.get(Analytics.class).trackUserSelectReset("mobile_app_calculators_car_affordability");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super must run first because it finds the calculate button that required-field checks
        // enable and disable; addField also needs getView, which is non-null only once
        // onCreateView has returned.
        super.onViewCreated(view, savedInstanceState);
        // The first three inputs are required, so calculate stays disabled until all three have
        // text; the trade-in, amount owed and down payment fields may stay empty.
        addDollarField(R.id.editTextAffordabilityCalculatorMonthlyPayment, true);
        addMonthField(R.id.editTextAffordabilityCalculatorLoanTerm, true);
        addPercentField(R.id.editTextAffordabilityCalculatorInterestRate, true);
        addDollarField(R.id.editTextCalculatorTradeInValue, false);
        addDollarField(R.id.editTextCalculatorAmountOwnedOnTradeIn, false);
        addDollarField(R.id.editTextCalculatorCashDownPayment, false);
    }

}
