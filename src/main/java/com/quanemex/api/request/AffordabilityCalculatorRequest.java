package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.model.AffordabilityCalculation;

/**
 * Builds the affordability calculation from the buyer's monthly budget and loan terms. It does not
 * override equals or hashCode, so two of these requests are equal whenever their cookies are
 * equal, whatever the inputs.
 */
public class AffordabilityCalculatorRequest extends BaseRequest<AffordabilityCalculation> {

    /**
     * The path already ends with "?", so the inline parameter follows it directly.
     */
    private static final String QUANEMEX_CALCULATOR = "/calculators/rest/calculator/getcalculatorresults/?";

    private double monthlyPayment;

    private int numberOfMonths;

    private double financeRate;

    private double salesTax;

    private double tradeinValue;

    private double tradeInOwedAmount;

    private double downPayment;

    public AffordabilityCalculatorRequest(double monthlyPayment, int numberOfMonths, double financeRate, double salesTax, double tradeinValue, double tradeInOwedAmount, double downPayment) {
        super(QUANEMEX_CALCULATOR);
        this.monthlyPayment = monthlyPayment;
        this.numberOfMonths = numberOfMonths;
        this.financeRate = financeRate;
        this.salesTax = salesTax;
        this.tradeinValue = tradeinValue;
        this.tradeInOwedAmount = tradeInOwedAmount;
        this.downPayment = downPayment;
    }

    @Override public Request createRequest(RequestBuilder<AffordabilityCalculation> builder) {
        RequestBuilder.InlineParam inlineParam = new RequestBuilder.InlineParam();
        // All inputs go into one inline parameter under the "affordability" base. The sales tax
        // field is sent under the name "salesTaxRate". The last three values use the
        // three-argument form with false, unlike the others.
        return builder
                .addParam(inlineParam
                        .base("affordability")
                        .param("monthlyPayment", monthlyPayment)
                        .param("numberOfMonths", numberOfMonths)
                        .param("financeRate", financeRate)
                        .param("salesTaxRate", salesTax)
                        .param("tradeinValue", tradeinValue, false)
                        .param("tradeInOwedAmount", tradeInOwedAmount, false)
                        .param("downPayment", downPayment, false)
                )
                .build(AffordabilityCalculation.class);
    }


}
