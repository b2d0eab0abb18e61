/*
 * Shows calculator results for one of three modes (affordability, loan or lease), chosen by the
 * argument bundle that one of the static factories builds. onCreate reads the mode. onCreateView
 * inflates that mode's layout, binds only the views it uses and starts the mode's request chain.
 * Loan submits its calculator request at once. Affordability and lease first ask for a sales tax
 * rate, and onSuccessResponse then submits the mode's calculator request with that rate.
 * Calculator results also arrive through onSuccessResponse, where they are dispatched by result
 * type, rounded up, formatted as dollars and shown in place of the progress bar.
 */
package com.quanemex.ui.calculator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quanemex.R;
import com.quanemex.api.model.AffordabilityCalculation;
import com.quanemex.api.model.LeaseCalculation;
import com.quanemex.api.model.LoanCalculation;
import com.quanemex.api.model.SalesTaxRate;
import com.quanemex.api.model.UserLocation;
import com.quanemex.api.request.AffordabilityCalculatorRequest;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.CalculateSalesTaxRequest;
import com.quanemex.api.request.LeaseCalculatorRequest;
import com.quanemex.api.request.LoanCalculatorRequest;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragCalculatorResultsAffordabilityBinding;
import com.quanemex.databinding.FragCalculatorResultsLeaseBinding;
import com.quanemex.databinding.FragCalculatorResultsLoanBinding;
import com.quanemex.location.LocationManager;
import com.quanemex.ui.BaseFragment;
import com.quanemex.util.QuanemexFormattingUtils;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Dialog fragment for Calculator Results
 */
public class CalculatorResultsDialogFragment extends BaseFragment {
    /**
     * TAG
     */
    protected static final String TAG = CalculatorResultsDialogFragment.class.getSimpleName();
    /**
     * Argument keys shared by all three bundle factories. Trade-in value, cash down and number of
     * months use the same key in every mode, so each getter here must use the key its factory
     * wrote under.
     */
    private static final String ARG_MONTHLY_PAYMENT = "monthly_payment";
    private static final String ARG_NUMBER_OF_MONTHS = "number_of_months";
    private static final String ARG_INTEREST_RATE = "interest_rate";
    private static final String ARG_TRADE_IN_VALUE = "trade_in_value";
    private static final String ARG_TRADE_IN_AMOUNT_OWED = "trade_in_amount_owed";
    private static final String ARG_CASH_DOWN = "cash_down";
    private static final String ARG_VEHICLE_PRICE = "vehicle_price";
    private static final String ARG_SALES_TAX = "sales_tax";
    private static final String ARG_FEES = "fees";
    private static final String ARG_INCENTIVES = "incentives";
    private static final String ARG_MARKET_FINANCE_RATE = "market_finance_rate";
    private static final String ARG_LEASE_RESIDUAL = "lease_residual";
    private static final String ARG_MONEY_FACTOR = "money_factor";
    private static final String ARG_MILES_DRIVEN_PER_YEAR = "miles_driven_per_year";
    private static final String ARG_ACQUISITION_FEE = "acquisition_fee";

    /**
     * Key for the CalculatorType that onCreate reads back. Every factory sets it, and onCreateView
     * switches on it, so a bundle without it leaves mMode null and that switch throws a
     * NullPointerException.
     */
    private static final String ARG_MODE = "mode";
    /**
     * These view fields are bound per mode in onCreateView, and a field stays null when the
     * current layout lacks that view. Each result handler touches only the fields its own mode
     * binds; for example, only lease binds mTextViewSecurityDeposit.
     */
    private TextView mTextViewTotalLoanAmount;
    private TextView mTextViewMonthlyPayment;
    private TextView mTextViewSecurityDeposit;
    private TextView mTextViewStickerPriceRange;
    private TextView mTextViewMaxTMVPrice;
    private TextView mTextViewTotalDownPayment;
    private LinearLayout mLinearLayoutCalculatorResults;
    private ProgressBar mProgressBarCalculator;
    /**
     * Shared dollar formatter, assigned in onCreate and used by all three result handlers.
     */
    private NumberFormat mNumberFormatCurrency;
    /**
     * Set once from the arguments in onCreate; both onCreateView and onSuccessResponse branch on
     * it.
     */
    private CalculatorType mMode;

    /**
     * Get Affordability Bundle
     *
     * @param monthlyPayment monthly payment
     * @param numberOfMonths number of months
     * @param interestRate interest rate
     * @param tradeInValue trade in value
     * @param tradeInAmountOwed trade in amount owed
     * @param cashDown cash down
     * @return bundle
     */
    public static Bundle getAffordabilityBundle(double monthlyPayment, int numberOfMonths, double interestRate, double tradeInValue, double tradeInAmountOwed, double cashDown) {
        // Affordability bundle. It has no sales tax, because that rate is fetched for the user's
        // location before the affordability request is sent.
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_MODE, CalculatorType.AFFORDABILITY);
        bundle.putDouble(ARG_MONTHLY_PAYMENT, monthlyPayment);
        bundle.putInt(ARG_NUMBER_OF_MONTHS, numberOfMonths);
        bundle.putDouble(ARG_INTEREST_RATE, interestRate);
        bundle.putDouble(ARG_TRADE_IN_VALUE, tradeInValue);
        bundle.putDouble(ARG_TRADE_IN_AMOUNT_OWED, tradeInAmountOwed);
        bundle.putDouble(ARG_CASH_DOWN, cashDown);

        return bundle;
    }

    /**
     * Get Lease Bundle
     * @param vehiclePrice vehicle price
     * @param fees fees
     * @param incentives incentives
     * @param tradeInValue trade in value
     * @param tradeInAmountOwed trade in owed
     * @param cashDown cash down
     * @param numberOfMonths number of months
     * @param leaseResidual lease residual
     * @param moneyFactor money factor
     * @param milesDrivenPerYear miles per year
     * @param acquisitionFee acquisition fee
     * @return bundle
     */
    public static Bundle getLeaseBundle(double vehiclePrice, double fees, double incentives, double tradeInValue, double tradeInAmountOwed, double cashDown,
            int numberOfMonths, double leaseResidual, double moneyFactor, int milesDrivenPerYear, double acquisitionFee) {
        // Like affordability, the lease bundle carries no sales tax; onSuccessResponse takes the
        // rate from the sales tax response. Unlike loan, it carries the amount still owed on the
        // trade-in.
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_MODE, CalculatorType.LEASE);
        bundle.putDouble(ARG_VEHICLE_PRICE, vehiclePrice);
        bundle.putDouble(ARG_FEES, fees);
        bundle.putDouble(ARG_INCENTIVES, incentives);
        bundle.putDouble(ARG_TRADE_IN_VALUE, tradeInValue);
        bundle.putDouble(ARG_TRADE_IN_AMOUNT_OWED, tradeInAmountOwed);
        bundle.putDouble(ARG_CASH_DOWN, cashDown);
        bundle.putInt(ARG_NUMBER_OF_MONTHS, numberOfMonths);
        bundle.putDouble(ARG_LEASE_RESIDUAL, leaseResidual);
        bundle.putDouble(ARG_MONEY_FACTOR, moneyFactor);
        bundle.putInt(ARG_MILES_DRIVEN_PER_YEAR, milesDrivenPerYear);
        bundle.putDouble(ARG_ACQUISITION_FEE, acquisitionFee);
        return bundle;
    }

    /**
     * Get Loan Bundle
     * @param vehiclePrice vehicle price
     * @param salesTax sales tax
     * @param fees fees
     * @param incentives incentives
     * @param tradeInValue trade in value
     * @param cashDown cash down
     * @param numberOfMonths number of months
     * @param marketFinanceRate finance rate
     * @return bundle
     */
    public static Bundle getLoanBundle(double vehiclePrice, double salesTax, double fees, double incentives, double tradeInValue, double cashDown,
            int numberOfMonths, double marketFinanceRate) {
        // The loan bundle carries the sales tax itself, so loan mode skips the sales tax request.
        // It has no trade-in amount owed, so that key is absent in loan mode.
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_MODE, CalculatorType.LOAN);
        bundle.putDouble(ARG_VEHICLE_PRICE, vehiclePrice);
        bundle.putDouble(ARG_SALES_TAX, salesTax);
        bundle.putDouble(ARG_FEES, fees);
        bundle.putDouble(ARG_INCENTIVES, incentives);
        bundle.putDouble(ARG_TRADE_IN_VALUE, tradeInValue);
        bundle.putDouble(ARG_CASH_DOWN, cashDown);
        bundle.putDouble(ARG_MARKET_FINANCE_RATE, marketFinanceRate);
        bundle.putInt(ARG_NUMBER_OF_MONTHS, numberOfMonths);

        return bundle;
    }

    private void onAffordabilityCalculationResponse(final AffordabilityCalculation calculation) {
        // The down payment is worked out locally from the arguments, not taken from the response.
        // For example, trade-in 5000 plus cash 2000 minus 1500 still owed gives 5500. A large
        // amount owed makes it negative.
        double totalDownPayment = getArguments().getDouble(ARG_TRADE_IN_VALUE) + getArguments().getDouble(ARG_CASH_DOWN)
                - getArguments().getDouble(ARG_TRADE_IN_AMOUNT_OWED);

        // Each amount is rounded up with Math.ceil before formatting, so 18250.01 becomes 18251.
        // The two rounded bounds are then joined as "min - max".
        String formattedMinimumPrice = mNumberFormatCurrency.format(Math.ceil(calculation.getAffordableMinimumPrice()));
        String formattedMaximumPrice = mNumberFormatCurrency.format(Math.ceil(calculation.getAffordableMaximumPrice()));
        String formattedPriceRange = String.format(Locale.US, "%s - %s", formattedMinimumPrice, formattedMaximumPrice);
        mTextViewStickerPriceRange.setText(formattedPriceRange);
        mTextViewMaxTMVPrice.setText(mNumberFormatCurrency.format(Math.ceil(calculation.getAffordablePrice())));
        mTextViewTotalDownPayment.setText(mNumberFormatCurrency.format(Math.ceil(totalDownPayment)));
        // The results become visible and the spinner is hidden only after every text view is
        // filled, reversing what processAffordabilityCalculatorRequest set.
        mLinearLayoutCalculatorResults.setVisibility(View.VISIBLE);
        mProgressBarCalculator.setVisibility(View.GONE);

    }

    /**
     * Lease result: the loan amount, monthly payment and security deposit are each rounded up
     * before formatting, then the results replace the progress bar.
     */
    private void onLeaseCalculationResponse(final LeaseCalculation calculation) {
        mTextViewTotalLoanAmount.setText(mNumberFormatCurrency.format(Math.ceil(calculation.getLoanAmount())));
        mTextViewMonthlyPayment.setText(mNumberFormatCurrency.format(Math.ceil(calculation.getMonthlyPayment())));
        mTextViewSecurityDeposit.setText(mNumberFormatCurrency.format(Math.ceil(calculation.getSecurityDeposit())));
        mLinearLayoutCalculatorResults.setVisibility(View.VISIBLE);
        mProgressBarCalculator.setVisibility(View.GONE);
    }

    /**
     * The loan result fills only the two text views the loan layout binds, rounding up as the
     * other modes do.
     */
    private void onLoanCalculationResponse(final LoanCalculation calculation) {
        mTextViewMonthlyPayment.setText(mNumberFormatCurrency.format(Math.ceil(calculation.getMonthlyPayment())));
        mTextViewTotalLoanAmount.setText(mNumberFormatCurrency.format(Math.ceil(calculation.getLoanAmount())));
        mLinearLayoutCalculatorResults.setVisibility(View.VISIBLE);
        mProgressBarCalculator.setVisibility(View.GONE);
    }

    /**
     * First step of the affordability chain: hide the results, show the spinner and ask for the
     * sales tax rate. The affordability request itself is submitted from onSuccessResponse once
     * the rate arrives.
     */
    private void processAffordabilityCalculatorRequest() {
        mLinearLayoutCalculatorResults.setVisibility(View.GONE);
        mProgressBarCalculator.setVisibility(View.VISIBLE);

        // The tax request is submitted only when a location with a non-empty zip code is known.
        // With no location or an empty zip, nothing is submitted and the next step never runs.
        UserLocation userLocation = Dagger.get(LocationManager.class).getUserLocation();
        if (userLocation != null) {
            if (!TextUtils.isEmpty(userLocation.getZipCode())) {
                submit(new CalculateSalesTaxRequest());
            }
        }
    }

    /**
     * The lease chain mirrors affordability (sales tax first, then LeaseCalculatorRequest from
     * onSuccessResponse), but this method does not change view visibility.
     */
    private void processLeaseCalculatorRequest() {
        UserLocation userLocation = Dagger.get(LocationManager.class).getUserLocation();
        if (userLocation != null) {
            if (!TextUtils.isEmpty(userLocation.getZipCode())) {
                submit(new CalculateSalesTaxRequest());
            }
        }
    }

    /**
     * Loan mode needs no second request, so the loan calculation is sent straight away using the
     * sales tax from the bundle.
     */
    private void processLoanCalculatorRequest() {
        mLinearLayoutCalculatorResults.setVisibility(View.GONE);
        mProgressBarCalculator.setVisibility(View.VISIBLE);
        // The request constructor takes its arguments in a different order from getLoanBundle:
        // trade-in value is third, fees fourth, cash down fifth and incentives sixth. Any change
        // to either side must keep the positions matched.
        submit(new LoanCalculatorRequest(getArguments().getDouble(ARG_VEHICLE_PRICE),
                getArguments().getDouble(ARG_SALES_TAX), getArguments().getDouble(ARG_TRADE_IN_VALUE),
                getArguments().getDouble(ARG_FEES), getArguments().getDouble(ARG_CASH_DOWN),
                getArguments().getDouble(ARG_INCENTIVES), getArguments().getDouble(ARG_MARKET_FINANCE_RATE),
                getArguments().getInt(ARG_NUMBER_OF_MONTHS)));

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must come from one of the static bundle factories. onCreate runs before
        // onCreateView, so mMode is set before the switch there reads it.
        mMode = (CalculatorType) getArguments().getSerializable(ARG_MODE);
        mNumberFormatCurrency = QuanemexFormattingUtils.DOLLAR_NUMBER_FORMAT;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view;
        // Each case binds its views before calling its process method, because the affordability
        // and loan process methods change the visibility of those views. An unknown mode returns a
        // null view.
        switch (mMode) {
            case AFFORDABILITY: {
                FragCalculatorResultsAffordabilityBinding binding = FragCalculatorResultsAffordabilityBinding.inflate(inflater, container, false);
                view = binding.getRoot();
                mLinearLayoutCalculatorResults = view.findViewById(R.id.linearLayoutCalculatorResults);
                mProgressBarCalculator = view.findViewById(R.id.progressBarCalculator);
                mTextViewTotalDownPayment = view.findViewById(R.id.textViewTotalDownPayment);
                mTextViewStickerPriceRange = view.findViewById(R.id.textViewStickerPriceRange);
                mTextViewMaxTMVPrice = view.findViewById(R.id.textViewMaxTMVPrice);
                processAffordabilityCalculatorRequest();
                break;
            }
            case LOAN: {
                FragCalculatorResultsLoanBinding binding = FragCalculatorResultsLoanBinding.inflate(inflater, container, false);
                view = binding.getRoot();
                mLinearLayoutCalculatorResults = view.findViewById(R.id.linearLayoutCalculatorResults);
                mTextViewTotalLoanAmount = view.findViewById(R.id.textViewTotalLoanAmount);
                mTextViewMonthlyPayment = view.findViewById(R.id.textViewMonthlyPayment);
                mProgressBarCalculator = view.findViewById(R.id.progressBarCalculator);
                processLoanCalculatorRequest();
                break;
            }
            case LEASE: {
                FragCalculatorResultsLeaseBinding binding = FragCalculatorResultsLeaseBinding.inflate(inflater, container, false);
                view = binding.getRoot();
                mLinearLayoutCalculatorResults = view.findViewById(R.id.linearLayoutCalculatorResults);
                mTextViewTotalLoanAmount = view.findViewById(R.id.textViewTotalLoanAmount);
                mTextViewMonthlyPayment = view.findViewById(R.id.textViewMonthlyPayment);
                mTextViewSecurityDeposit = view.findViewById(R.id.textViewSecurityDeposit);
                mProgressBarCalculator = view.findViewById(R.id.progressBarCalculator);
                processLeaseCalculatorRequest();
                break;
            }
            default: {
                view = null;
            }
        }
        return view;
    }

    @Override
    protected void onSuccessResponse(final BaseRequest request, final Object object) {
        // Handle success response based on request type.
        if (request instanceof CalculateSalesTaxRequest) {
            // The sales tax response drives the second step of the chain; a null rate stops the
            // chain here.
            SalesTaxRate salesTaxRate = (SalesTaxRate) object;
            if (salesTaxRate != null) {
                // Loan does nothing here because its only request already went out with the
                // bundle's sales tax. Affordability passes the fetched rate as its fourth
                // constructor argument and lease as its second.
                switch (mMode) {
                    case AFFORDABILITY: {
                        submit(new AffordabilityCalculatorRequest(getArguments().getDouble(ARG_MONTHLY_PAYMENT),
                                getArguments().getInt(ARG_NUMBER_OF_MONTHS), getArguments().getDouble(ARG_INTEREST_RATE),
                                salesTaxRate.getSalesTaxRate(), getArguments().getDouble(ARG_TRADE_IN_VALUE),
                                getArguments().getDouble(ARG_TRADE_IN_AMOUNT_OWED), getArguments().getDouble(ARG_CASH_DOWN)));
                        break;
                    }
                    case LOAN: {
                        break;
                    }
                    case LEASE: {
                        submit(new LeaseCalculatorRequest(getArguments().getDouble(ARG_VEHICLE_PRICE),
                                salesTaxRate.getSalesTaxRate(), getArguments().getDouble(ARG_FEES),
                                getArguments().getDouble(ARG_INCENTIVES), getArguments().getDouble(ARG_TRADE_IN_VALUE),
                                getArguments().getDouble(ARG_TRADE_IN_AMOUNT_OWED), getArguments().getDouble(ARG_CASH_DOWN),
                                getArguments().getInt(ARG_NUMBER_OF_MONTHS), getArguments().getDouble(ARG_LEASE_RESIDUAL),
                                getArguments().getDouble(ARG_MONEY_FACTOR), getArguments().getInt(ARG_MILES_DRIVEN_PER_YEAR),
                                getArguments().getDouble(ARG_ACQUISITION_FEE)));
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        } else {
            // Any other response is dispatched by the type of the result object, not of the
            // request. A result of none of the three types is ignored.
            if (object instanceof AffordabilityCalculation) {
                onAffordabilityCalculationResponse((AffordabilityCalculation) object);
            } else if (object instanceof LeaseCalculation) {
                onLeaseCalculationResponse((LeaseCalculation) object);
            } else if (object instanceof LoanCalculation) {
                onLoanCalculationResponse((LoanCalculation) object);
            }

        }
    }

    /**
     * Calculator Type State
     */
    public enum CalculatorType {
        /**
         * Affordability
         */
        AFFORDABILITY,
        /**
         * Loan
         */
        LOAN,
        /**
         * Lease
         */
        LEASE
    }
}
