// Part of the stand-in for the app's own backend (see BackendServer): the calculator endpoints of
// the Calculators screen. The legacy calculator (getcalculatorresults) answers one of basicLoan,
// basicLease, affordability or salesTaxRate, each sent as one inline parameter
// "name:value,name:value" (RequestBuilder.InlineParam), and its financeRate extension the ZIP's
// lending rate; used APRs v1 gives the APR of each loan term for a credit score; calculators v2
// gives the loan and the lease payment. Every answer is worked out from the request with the
// standard formulas (amortized loan payment; lease payment = depreciation + finance charge with
// the money factor; affordable price = the loan whose payment is the budget) and from the data
// file: the ZIP's sales tax, the loan APRs and the depreciation rules of its pricing section, and
// the styles sold new. Rates are percents (6.4 is 6.4%), amounts dollars.
package com.quanemex.backend;

import static com.quanemex.backend.BackendServer.map;

import com.quanemex.backend.BackendData.Make;
import com.quanemex.backend.BackendData.Model;
import com.quanemex.backend.BackendData.Pricing;
import com.quanemex.backend.BackendData.Style;
import com.quanemex.backend.BackendData.Submodel;
import com.quanemex.backend.BackendData.SubmodelYear;
import com.quanemex.backend.BackendData.Zip;
import com.quanemex.backend.BackendServer.ApiError;
import com.quanemex.backend.BackendServer.Call;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CalculatorApi {

    /** Longest loan or lease term accepted, and the longest a lender offers (applyLimits). */
    private static final int MAX_TERM_MONTHS = 120;
    private static final int LENDER_MAX_TERM_MONTHS = 84;

    /** Loan terms that used APRs v1 quotes, with what each adds to the APR of a 60-month loan. */
    private static final int[] APR_TERMS = {36, 48, 60, 72, 84};
    private static final double[] APR_TERM_ADDITIONS = {-0.5, -0.25, 0.0, 0.6, 1.2};

    /** Credit score tiers (lowest score of each) and what each adds to the best tier's APR. */
    private static final int[] CREDIT_TIER_MIN_SCORES = {781, 661, 601, 501, 300};
    private static final double[] CREDIT_TIER_ADDITIONS = {0.0, 1.5, 4.0, 8.5, 12.0};

    /** A lease's security deposit is one month's payment rounded up to this many dollars. */
    static final double SECURITY_DEPOSIT_STEP = 25;

    private final BackendData data;

    CalculatorApi(BackendData data) {
        this.data = data;
    }

    /**
     * GET /calculators/rest/calculator/getcalculatorresults?basicLoan=|basicLease=|affordability=
     * |salesTaxRate=zipcode:Z: LoanCalculation, LeaseCalculation, AffordabilityCalculation or
     * SalesTaxRate.
     */
    Object calculatorResults(Call call) throws ApiError {
        if (call.param("basicLoan") != null) {
            return basicLoan(new Inline("basicLoan", call.param("basicLoan")));
        }
        if (call.param("basicLease") != null) {
            return basicLease(new Inline("basicLease", call.param("basicLease")));
        }
        if (call.param("affordability") != null) {
            return affordability(new Inline("affordability", call.param("affordability")));
        }
        if (call.param("salesTaxRate") != null) {
            Inline inline = new Inline("salesTaxRate", call.param("salesTaxRate"));
            return map("salesTaxRate", data.requiredZip(inline.required("zipcode")).salesTax);
        }
        throw new ApiError(400, "One of basicLoan, basicLease, affordability or salesTaxRate is required");
    }

    /** GET .../getcalculatorresults/financeRate?zipcode: the lending rate (APR) for a new car in the ZIP. */
    Object financeRate(Call call) throws ApiError {
        Zip zip = data.requiredZip(call.requiredParam("zipcode"));
        return map("zipcode", zip.zipCode, "financeRate", data.pricing.newLoanApr);
    }

    /** GET /gateway/api/usedaprs/v1?creditScore: the APR of each used-car loan term for the score. */
    Object usedAprs(Call call) throws ApiError {
        int creditScore = call.intParam("creditScore", 800, 300, 850);
        int tier = 0;
        while (creditScore < CREDIT_TIER_MIN_SCORES[tier]) {
            tier++;
        }
        Map<String, Object> terms = new LinkedHashMap<>();
        for (int i = 0; i < APR_TERMS.length; i++) {
            double apr = cents(data.pricing.usedLoanApr + CREDIT_TIER_ADDITIONS[tier] + APR_TERM_ADDITIONS[i]);
            String id = "used-" + APR_TERMS[i] + "-" + CREDIT_TIER_MIN_SCORES[tier];
            terms.put(String.valueOf(APR_TERMS[i]), List.of(map("id", id, "apr", apr)));
        }
        return map("creditScore", creditScore, "terms", terms);
    }

    /**
     * GET /gateway/api/calculators/v2/loanpayment: LoanPaymentResponse. Sales tax (the rate sent,
     * else the ZIP's) and title and doc fees are financed only when withTaxesAndFees is true;
     * applyLimits holds the term to what lenders offer. loanMonthlyPaymentWithTaxes always finances
     * them, with the taxes and fees broken down as CalculatorLoanResponse reads them.
     */
    Object loanPayment(Call call) throws ApiError {
        double salesPrice = positive(call, "salesPrice");
        boolean applyLimits = flag(call, "applyLimits", false);
        int months = months(call, "numberOfMonths", applyLimits ? LENDER_MAX_TERM_MONTHS : MAX_TERM_MONTHS);
        double apr = optional(call, "financeRate", 0, 0, 100);
        double downPayment = optional(call, "downPayment", 0, 0, Double.MAX_VALUE);
        double tradeIn = optional(call, "tradeIn", 0, 0, Double.MAX_VALUE);
        double tradeInOwed = optional(call, "tradeInOwedAmount", 0, 0, Double.MAX_VALUE);
        double titleFees = optional(call, "titleFees", 0, 0, Double.MAX_VALUE);
        double docFee = optional(call, "docFee", 0, 0, Double.MAX_VALUE);
        double incentive = optional(call, "conditionalIncentiveAmount", 0, 0, salesPrice);
        boolean withTaxesAndFees = flag(call, "withTaxesAndFees", true);
        double taxRate = taxRate(call, "salesTaxRate");

        double taxes = (salesPrice - incentive) * taxRate / 100;
        double taxesAndFees = taxes + titleFees + docFee;
        double amountBeforeTaxes = Math.max(0, salesPrice - incentive - downPayment - (tradeIn - tradeInOwed));
        double amountFinanced = Math.max(0, amountBeforeTaxes + (withTaxesAndFees ? taxesAndFees : 0));
        double payment = amortizedPayment(amountFinanced, apr, months);
        return map("loanMonthlyPayment", cents(payment), "loanAmount", cents(amountFinanced),
                "totalInterest", cents(payment * months - amountFinanced), "taxesAndFees", cents(taxesAndFees),
                "loanMonthlyPaymentWithTaxes", cents(amortizedPayment(amountBeforeTaxes + taxesAndFees, apr, months)),
                "totalTaxesAndFees", cents(taxesAndFees), "taxes", map("combinedSalesTax", cents(taxes)),
                "fees", map("titleFee", cents(titleFees), "docFee", cents(docFee), "combinedFees", cents(titleFees + docFee)),
                "calculationCriteria", map("salesPrice", salesPrice));
    }

    /**
     * GET /gateway/api/calculators/v2/leasepayment: LeasePaymentResponse. The residual is
     * residualValuePercentage of the MSRP (estimated from the pricing rules when 0); taxesAndFees
     * is the tax rate on the payment (else the ZIP's), counted in the total when withTaxesAndFees.
     * incentivesAmount lowers the capitalized cost; the acquisition and doc fees are capitalized
     * when their flags say so and due at signing otherwise, with the first month's payment (unless
     * firstMonthCapitalized: it is then part of the payments already) and the security deposit.
     */
    Object leasePayment(Call call) throws ApiError {
        double msrp = positive(call, "msrp");
        double price = call.param("benchmarkPrice") == null ? msrp : positive(call, "benchmarkPrice");
        int months = months(call, "term", MAX_TERM_MONTHS);
        double residualPercent = optional(call, "residualValuePercentage", 0, 0, 100);
        double downPayment = optional(call, "downPayment", 0, 0, Double.MAX_VALUE);
        double tradeIn = optional(call, "tradeInValue", 0, 0, Double.MAX_VALUE);
        double moneyFactor = optional(call, "moneyFactor", 0, 0, 1);
        boolean withTaxesAndFees = flag(call, "withTaxesAndFees", true);
        double taxRate = taxRate(call, "taxesAndFees");
        double incentives = optional(call, "incentivesAmount", 0, 0, Double.MAX_VALUE);
        double acquisitionFee = optional(call, "acquisitionFee", 0, 0, Double.MAX_VALUE);
        double docFee = optional(call, "docFee", 0, 0, Double.MAX_VALUE);
        double securityDeposit = optional(call, "securityDeposit", 0, 0, Double.MAX_VALUE);
        boolean acquisitionFeeCapitalized = flag(call, "acquisitionFeeCapitalized", false);
        boolean docFeeCapitalized = flag(call, "docFeeCapitalized", false);
        boolean firstMonthCapitalized = flag(call, "firstMonthCapitalized", false);

        double residual = residualPercent > 0 ? msrp * residualPercent / 100 : estimatedResidual(msrp, months, 0);
        double feesAtSigning = (acquisitionFeeCapitalized ? 0 : acquisitionFee) + (docFeeCapitalized ? 0 : docFee);
        double capitalizedCost = price - downPayment - tradeIn - incentives + acquisitionFee + docFee - feesAtSigning;
        double payment = leasePayment(capitalizedCost, residual, moneyFactor, months);
        double paymentWithTaxes = payment * (1 + taxRate / 100);
        double total = (withTaxesAndFees ? paymentWithTaxes : payment) * months + downPayment + tradeIn + feesAtSigning;
        double taxes = (paymentWithTaxes - payment) * months;
        double dueAtSigning = downPayment + (firstMonthCapitalized ? 0 : paymentWithTaxes) + securityDeposit + feesAtSigning;
        return map("monthlyPayment", cents(payment), "monthlyPaymentWithTaxes", cents(paymentWithTaxes),
                "totalLeaseCost", cents(total), "residualValue", cents(residual),
                "capitalizedCost", cents(capitalizedCost), "apr", cents(moneyFactor * 2400),
                "dueAtSigning", cents(dueAtSigning), "totalTaxesAndFees", cents(taxes + acquisitionFee + docFee),
                "taxes", map("combinedSalesTax", cents(taxes)),
                "fees", map("acquisitionFee", cents(acquisitionFee), "docFee", cents(docFee),
                        "combinedFees", cents(acquisitionFee + docFee)));
    }

    /**
     * basicLoan: salesPrice, salesTax (dollars), titleFees, cashRebate, downPayment, tradeinValue
     * (the trade-in's equity, negative when more is owed than it is worth), financeRate,
     * numberOfMonths.
     */
    private Object basicLoan(Inline loan) throws ApiError {
        double salesPrice = loan.positive("salesPrice");
        double salesTax = loan.number("salesTax", 0, 0, Double.MAX_VALUE);
        double titleFees = loan.number("titleFees", 0, 0, Double.MAX_VALUE);
        double cashRebate = loan.number("cashRebate", 0, 0, Double.MAX_VALUE);
        double downPayment = loan.number("downPayment", 0, 0, Double.MAX_VALUE);
        double tradeInEquity = loan.number("tradeinValue", 0, -Double.MAX_VALUE, Double.MAX_VALUE);
        double apr = loan.requiredNumber("financeRate", 0, 100);
        int months = loan.months("numberOfMonths");

        double amountFinanced = Math.max(0, salesPrice + salesTax + titleFees - cashRebate - downPayment - tradeInEquity);
        double payment = amortizedPayment(amountFinanced, apr, months);
        return map("loanAmount", cents(amountFinanced), "monthlyPayment", cents(payment),
                "totalInterest", cents(payment * months - amountFinanced));
    }

    /**
     * basicLease: salesPrice, salesTaxRate (on the payment), titleFees, acquisitionFee, cashRebate,
     * downPayment, tradeinValue and tradeInOwedAmount, financeRate (the money factor times 2400),
     * numberOfMonths, leaseResidualValue (dollars; estimated from the pricing rules and
     * milesPerYear when 0).
     */
    private Object basicLease(Inline lease) throws ApiError {
        double salesPrice = lease.positive("salesPrice");
        double taxRate = lease.number("salesTaxRate", 0, 0, 100);
        double titleFees = lease.number("titleFees", 0, 0, Double.MAX_VALUE);
        double acquisitionFee = lease.number("acquisitionFee", 0, 0, Double.MAX_VALUE);
        double cashRebate = lease.number("cashRebate", 0, 0, Double.MAX_VALUE);
        double downPayment = lease.number("downPayment", 0, 0, Double.MAX_VALUE);
        double tradeIn = lease.number("tradeinValue", 0, 0, Double.MAX_VALUE);
        double tradeInOwed = lease.number("tradeInOwedAmount", 0, 0, Double.MAX_VALUE);
        double apr = lease.requiredNumber("financeRate", 0, 100);
        int months = lease.months("numberOfMonths");
        double milesPerYear = lease.number("milesPerYear", data.pricing.milesPerYear, 0, 100000);
        double residual = lease.number("leaseResidualValue", 0, 0, Double.MAX_VALUE);
        if (residual == 0) {
            residual = estimatedResidual(salesPrice, months, milesPerYear);
        }

        double capitalizedCost = salesPrice + acquisitionFee + titleFees - cashRebate - downPayment - (tradeIn - tradeInOwed);
        double payment = leasePayment(capitalizedCost, residual, apr / 2400, months) * (1 + taxRate / 100);
        double securityDeposit = Math.ceil(payment / SECURITY_DEPOSIT_STEP) * SECURITY_DEPOSIT_STEP;
        return map("loanAmount", cents(capitalizedCost), "monthlyPayment", cents(payment),
                "securityDeposit", cents(securityDeposit), "residualValue", cents(residual));
    }

    /**
     * affordability: monthlyPayment, numberOfMonths, financeRate, salesTaxRate, tradeinValue,
     * tradeInOwedAmount, downPayment. The loan that the payment pays off, plus the down payment and
     * the trade-in's equity, less the sales tax, is the highest affordable price; the range and
     * count are those of the MSRPs of the styles sold new at or under it.
     */
    private Object affordability(Inline budget) throws ApiError {
        double monthlyPayment = budget.positive("monthlyPayment");
        int months = budget.months("numberOfMonths");
        double apr = budget.requiredNumber("financeRate", 0, 100);
        double taxRate = budget.number("salesTaxRate", 0, 0, 100);
        double tradeIn = budget.number("tradeinValue", 0, 0, Double.MAX_VALUE);
        double tradeInOwed = budget.number("tradeInOwedAmount", 0, 0, Double.MAX_VALUE);
        double downPayment = budget.number("downPayment", 0, 0, Double.MAX_VALUE);

        double loan = presentValue(monthlyPayment, apr, months);
        double affordablePrice = Math.max(0, (loan + downPayment + tradeIn - tradeInOwed) / (1 + taxRate / 100));
        double minimum = 0;
        double maximum = 0;
        int count = 0;
        for (Make make : data.makes) {
            for (Model model : make.models) {
                for (Submodel submodel : model.submodels) {
                    for (SubmodelYear year : submodel.years) {
                        if (!BackendData.offers(year.pubState, "NEW")) {
                            continue;
                        }
                        for (Style style : year.styles) {
                            if (style.msrp <= affordablePrice) {
                                minimum = count == 0 ? style.msrp : Math.min(minimum, style.msrp);
                                maximum = Math.max(maximum, style.msrp);
                                count++;
                            }
                        }
                    }
                }
            }
        }
        return map("affordablePrice", cents(affordablePrice), "affordableMinimumPrice", minimum,
                "affordableMaximumPrice", maximum, "affordableVehiclesCount", count);
    }

    /** The payment that pays off the principal in the given months at the APR. */
    static double amortizedPayment(double principal, double apr, int months) {
        if (principal <= 0) {
            return 0;
        }
        double rate = apr / 100 / 12;
        return rate == 0 ? principal / months : principal * rate / (1 - Math.pow(1 + rate, -months));
    }

    /** The loan that the given monthly payment pays off: the inverse of amortizedPayment. */
    static double presentValue(double payment, double apr, int months) {
        double rate = apr / 100 / 12;
        return rate == 0 ? payment * months : payment * (1 - Math.pow(1 + rate, -months)) / rate;
    }

    /** Depreciation over the term plus the finance charge (capitalized cost + residual) x money factor. */
    private static double leasePayment(double capitalizedCost, double residual, double moneyFactor, int months)
            throws ApiError {
        if (capitalizedCost < residual) {
            throw new ApiError(400, "The residual value (" + cents(residual) + ") is more than the capitalized cost ("
                    + cents(capitalizedCost) + ")");
        }
        return (capitalizedCost - residual) / months + (capitalizedCost + residual) * moneyFactor;
    }

    /**
     * The price's share kept after the term by the pricing rules (first year, then each year),
     * less the mileage rate for the miles a year driven over the rules' yearly miles.
     */
    private double estimatedResidual(double price, int months, double milesPerYear) {
        Pricing pricing = data.pricing;
        double years = months / 12.0;
        double retained = years <= 1
                ? 1 - (1 - pricing.usedRetainedFirstYear) * years
                : pricing.usedRetainedFirstYear * Math.pow(pricing.usedRetainedPerYear, years - 1);
        double extraMiles = Math.max(0, milesPerYear - pricing.milesPerYear) * years;
        return Math.max(0, price * retained - extraMiles * pricing.mileageRatePerMile);
    }

    /** The rate sent under the name, else the sales tax of the zipCode sent, else 0. */
    private double taxRate(Call call, String name) throws ApiError {
        if (call.param(name) != null) {
            return optional(call, name, 0, 0, 100);
        }
        String zipCode = call.param("zipCode");
        return zipCode == null || zipCode.isEmpty() ? 0 : data.requiredZip(zipCode).salesTax;
    }

    private static int months(Call call, String name, int max) throws ApiError {
        call.requiredParam(name);
        return call.intParam(name, 0, 1, max);
    }

    private static double positive(Call call, String name) throws ApiError {
        double value = call.requiredDoubleParam(name, 0, Double.MAX_VALUE);
        if (value <= 0) {
            throw new ApiError(400, name + " must be more than 0: " + value);
        }
        return value;
    }

    private static double optional(Call call, String name, double defaultValue, double min, double max) throws ApiError {
        String value = call.param(name);
        return value == null || value.trim().isEmpty() ? defaultValue : call.requiredDoubleParam(name, min, max);
    }

    private static boolean flag(Call call, String name, boolean defaultValue) throws ApiError {
        String value = call.param(name);
        if (value == null || value.isEmpty()) {
            return defaultValue;
        }
        if (!value.equalsIgnoreCase("true") && !value.equalsIgnoreCase("false")) {
            throw new ApiError(400, name + " must be true or false: " + value);
        }
        return Boolean.parseBoolean(value);
    }

    private static double cents(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    /** One inline parameter's "name:value,name:value" pairs (QuanemexApiUtil.generateInlineParams). */
    private static final class Inline {
        private final String parameter;
        private final Map<String, String> values = new LinkedHashMap<>();

        Inline(String parameter, String flattened) throws ApiError {
            this.parameter = parameter;
            for (String pair : flattened.split(",")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int colon = pair.indexOf(':');
                if (colon <= 0) {
                    throw new ApiError(400, parameter + " holds a pair without a name: " + pair);
                }
                values.put(pair.substring(0, colon).trim(), pair.substring(colon + 1).trim());
            }
        }

        String required(String name) throws ApiError {
            String value = values.get(name);
            if (value == null || value.isEmpty()) {
                throw new ApiError(400, parameter + " needs " + name);
            }
            return value;
        }

        double requiredNumber(String name, double min, double max) throws ApiError {
            return parse(name, required(name), min, max);
        }

        double number(String name, double defaultValue, double min, double max) throws ApiError {
            String value = values.get(name);
            return value == null || value.isEmpty() ? defaultValue : parse(name, value, min, max);
        }

        double positive(String name) throws ApiError {
            double value = requiredNumber(name, 0, Double.MAX_VALUE);
            if (value <= 0) {
                throw new ApiError(400, parameter + ": " + name + " must be more than 0");
            }
            return value;
        }

        /** A term in whole months, 1 to MAX_TERM_MONTHS ("60" or "60.0"). */
        int months(String name) throws ApiError {
            double value = requiredNumber(name, 1, MAX_TERM_MONTHS);
            if (value != Math.rint(value)) {
                throw new ApiError(400, parameter + ": " + name + " must be whole months: " + value);
            }
            return (int) value;
        }

        private double parse(String name, String value, double min, double max) throws ApiError {
            double number;
            try {
                number = Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw new ApiError(400, parameter + ": " + name + " must be a number: " + value);
            }
            if (Double.isNaN(number) || number < min || number > max) {
                String range = max == Double.MAX_VALUE ? min + " or more" : "between " + min + " and " + max;
                throw new ApiError(400, parameter + ": " + name + " must be " + range + ": " + value);
            }
            return number;
        }
    }
}
