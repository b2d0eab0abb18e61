/*
 * Packs the inputs of a loan calculation into one inline parameter for the calculator path. The
 * constructor stores eight values, and createRequest nests them under the "basicLoan" base and
 * builds a LoanCalculation request.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.model.LoanCalculation;

public class LoanCalculatorRequest extends BaseRequest<LoanCalculation> {

    private static final String QUANEMEX_CALCULATOR = "/calculators/rest/calculator/getcalculatorresults/?";

    private double salesPrice;
    private double salesTax;
    private double tradeinValue;
    private double titleFees;
    private double downPayment;
    private double cashRebate;
    /**
     * The rate is stored and later sent as given, with no money-factor conversion like the lease
     * request applies.
     */
    private double financeRate;
    private int numberOfMonths;

    public LoanCalculatorRequest(double salesPrice, double salesTax, double tradeinValue, double titleFees,
                                 double downPayment, double cashRebate, double financeRate, int numberOfMonths) {
        super(QUANEMEX_CALCULATOR);
        this.salesPrice = salesPrice;
        this.salesTax = salesTax;
        this.tradeinValue = tradeinValue;
        this.titleFees = titleFees;
        this.downPayment = downPayment;
        this.cashRebate = cashRebate;
        this.financeRate = financeRate;
        this.numberOfMonths = numberOfMonths;
    }

    @Override
    public Request createRequest(RequestBuilder<LoanCalculation> builder) {
        // tradeinValue goes through paramNegative, and titleFees, downPayment and cashRebate pass
        // an extra false argument. salesPrice, salesTax, financeRate and numberOfMonths use the
        // two-argument param, with names matching the fields.
        builder.addParam(
                new RequestBuilder.InlineParam()
                        .base("basicLoan")
                        .param("salesPrice", salesPrice)
                        .param("salesTax", salesTax)
                        .paramNegative("tradeinValue", tradeinValue, false)
                        .param("titleFees", titleFees, false)
                        .param("downPayment", downPayment, false)
                        .param("cashRebate", cashRebate, false)
                        .param("financeRate", financeRate)
                        .param("numberOfMonths", numberOfMonths)
        );
        return builder.build(LoanCalculation.class);
    }
}
