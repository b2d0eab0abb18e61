/*
 * Packs the inputs of a lease calculation into one inline parameter for the calculator path. The
 * constructor stores twelve values. createRequest converts the money factor to a rate and nests
 * everything under the "basicLease" base before building a LeaseCalculation request.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.model.LeaseCalculation;

public class LeaseCalculatorRequest extends BaseRequest<LeaseCalculation> {

    private static final String QUANEMEX_CALCULATOR = "/calculators/rest/calculator/getcalculatorresults/?";

    /**
     * Prices, rates and fees are doubles, while loanTerm and milesDrivePerYear are whole numbers
     * and are sent as ints.
     */
    private double vehiclePrice;
    private double salesTax;
    private double fees;
    private double incentivesRebates;
    private double tradeInValue;
    private double tradeInAmountOwed;
    private double cashDown;
    private int loanTerm;
    private double leaseResidual;
    private double moneyFactor;
    private int milesDrivePerYear;
    private double acquisitionFee;

    public LeaseCalculatorRequest(double vehiclePrice, double salesTax, double fees, double incentivesRebates,
                                  double tradeInValue, double tradeInAmountOwed, double cashDown, int loanTerm,
                                  double leaseResidual, double moneyFactor, int milesDrivePerYear, double acquisitionFee) {
        super(QUANEMEX_CALCULATOR);
        this.vehiclePrice = vehiclePrice;
        this.salesTax = salesTax;
        this.fees = fees;
        this.incentivesRebates = incentivesRebates;
        this.tradeInValue = tradeInValue;
        this.tradeInAmountOwed = tradeInAmountOwed;
        this.cashDown = cashDown;
        this.loanTerm = loanTerm;
        this.leaseResidual = leaseResidual;
        this.moneyFactor = moneyFactor;
        this.milesDrivePerYear = milesDrivePerYear;
        this.acquisitionFee = acquisitionFee;
    }

    @Override
    public Request createRequest(RequestBuilder<LeaseCalculation> builder) {
        // A money factor times 2400 gives the usual annual percentage form, for example 0.00125 ×
        // 2400 = 3.0. Only this derived rate is sent, under the name financeRate.
        double apr = moneyFactor * 2400;
        // Every field except moneyFactor, plus the derived apr, goes into a single InlineParam
        // added by one addParam call. Several server names differ from the field names: loanTerm
        // is sent as numberOfMonths, fees as titleFees, salesTax as salesTaxRate and
        // incentivesRebates as cashRebate.
        builder.addParam(
                new RequestBuilder.InlineParam()
                        .base("basicLease")
                        .param("salesPrice", vehiclePrice)
                        .param("salesTaxRate", salesTax)
                        .param("tradeinValue", tradeInValue)
                        .param("tradeInOwedAmount", tradeInAmountOwed)
                        .param("titleFees", fees)
                        .param("numberOfMonths", loanTerm)
                        .param("downPayment", cashDown)
                        .param("cashRebate", incentivesRebates)
                        .param("financeRate", apr)
                        .param("acquisitionFee", acquisitionFee)
                        .param("leaseResidualValue", leaseResidual)
                        .param("milesPerYear", milesDrivePerYear)
        );
        return builder.build(LeaseCalculation.class);
    }
}
