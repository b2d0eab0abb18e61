/*
 * Sends seven loan and budget inputs to the calculator path as one inline parameter named
 * "affordability" and parses the reply into AffordabilityCalculation. The constructor only stores
 * the inputs, and createRequest turns them into parameters on the builder that BaseRequest
 * prepares. equals and hashCode build on the base class's class-and-cookie check and add every
 * input, so two requests made from the same inputs and cookie compare equal and hash alike.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.model.AffordabilityCalculation;

/**
 * Builds the affordability calculation from the buyer's monthly budget and loan terms. Two of these
 * requests are equal only when their cookies and all of their inputs are equal.
 */
public class AffordabilityCalculatorRequest extends BaseRequest<AffordabilityCalculation> {

    /**
     * This is a relative path: the constructor passes no full-URL flag, so getRequestUrl puts the
     * base server URL in front of it. Note that the path already ends in "?".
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

    /**
     * All values go into a single InlineParam. The field salesTax is sent under the key
     * "salesTaxRate". The last three values use the three-argument param form with false, unlike
     * the first four.
     */
    @Override public Request createRequest(RequestBuilder<AffordabilityCalculation> builder) {
        RequestBuilder.InlineParam inlineParam = new RequestBuilder.InlineParam();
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

    /**
     * The instanceof test lets a subclass through, but super.equals then rejects any different
     * runtime class. Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from
     * -0.0, which matches Double.hashCode.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AffordabilityCalculatorRequest) || !super.equals(o)) return false;
        AffordabilityCalculatorRequest that = (AffordabilityCalculatorRequest) o;
        return Double.compare(monthlyPayment, that.monthlyPayment) == 0
                && numberOfMonths == that.numberOfMonths
                && Double.compare(financeRate, that.financeRate) == 0
                && Double.compare(salesTax, that.salesTax) == 0
                && Double.compare(tradeinValue, that.tradeinValue) == 0
                && Double.compare(tradeInOwedAmount, that.tradeInOwedAmount) == 0
                && Double.compare(downPayment, that.downPayment) == 0;
    }

    /**
     * Starts from the cookie hash (0 when there is no cookie) and folds in each field with the
     * multiplier 31. Hashing the doubles through Double.valueOf keeps equal requests at equal
     * hashes under the Double.compare rule used in equals.
     */
    @Override public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + Double.valueOf(monthlyPayment).hashCode();
        result = 31 * result + numberOfMonths;
        result = 31 * result + Double.valueOf(financeRate).hashCode();
        result = 31 * result + Double.valueOf(salesTax).hashCode();
        result = 31 * result + Double.valueOf(tradeinValue).hashCode();
        result = 31 * result + Double.valueOf(tradeInOwedAmount).hashCode();
        result = 31 * result + Double.valueOf(downPayment).hashCode();
        return result;
    }


}
