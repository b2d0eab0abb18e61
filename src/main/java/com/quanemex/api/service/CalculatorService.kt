/*
 * Turns a CalculatorDataHolder into requests for five calculator endpoints: loan payment, loan
 * APR, lease payment, lease terms and offer disclaimer. Each public get method builds its URL with
 * a private create helper, plus a JSON body for lease terms. It then wraps the URL in a
 * header-carrying JSON request, tags it and adds it to the Volley queue. Replies reach the
 * listener already parsed by Gson, except the APR reply, which is reshaped by
 * deserializeAPRResponse. Base URLs are read once at construction and no per-request state is
 * kept, so the get methods may be called in any order.
 */
package com.quanemex.api.service

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.quanemex.api.enums.QuanemexEndpoint
import com.quanemex.api.model.CalculatorAPRResponse
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.CalculatorDisclaimerResponse
import com.quanemex.api.model.CalculatorLeaseResponse
import com.quanemex.api.model.CalculatorLeaseTermsResponse
import com.quanemex.api.model.CalculatorLoanResponse
import com.quanemex.dagger.Dagger
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.util.QuanemexHeaderUtil
import com.google.gson.Gson
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap
import org.json.JSONObject

/**
 * Builds calculator request URLs and payloads from a CalculatorDataHolder, sends them on the
 * Volley queue with Quanemex headers, and maps JSON replies onto response models with Gson.
 * Optional inputs that are null are left out of the request.
 */
class CalculatorService : CancelingService {

    /**
     * Each outgoing request carries one of these tag strings, so all requests of one kind can be
     * cancelled together through Volley's tag-based cancelAll.
     */
    enum class NETWORK_TAG(val tag: String) {
        LOAN("CalculatorLoan"),
        LEASE("CalculatorLease"),
        LOAN_APR("CalculatorLoanAPR"),
        LEASE_TERMS("CalculatorLeaseTerms"),
        DISCLAIMER("CalculatorDisclaimer")
    }

    override val context: Context
    val requestQueue: RequestQueue
    /**
     * Holds only the LOAN, LEASE and LOAN_APR tag strings, and networkTags is exactly this
     * list.
     */
    override val networkTags: Array<String> = arrayOf(
            NETWORK_TAG.LOAN.tag,
            NETWORK_TAG.LEASE.tag,
            NETWORK_TAG.LOAN_APR.tag
    )
    private val appPreferences: AppPreferences = Dagger.get(AppPreferences::class.java)
    /**
     * These base URLs are computed once from appPreferences while the object is built. A later
     * endpoint change in preferences reaches only services created after it.
     */
    private val baseLoanUrl: String = QuanemexEndpoint.CALCULATORS_LOAN_PAYMENT_V2.getFullUrl(appPreferences)
    private val baseAPRUrl: String = QuanemexEndpoint.CAR_BUYING_LOAN_TERMS_V1.getFullUrl(appPreferences)
    private val baseLeaseUrl: String = QuanemexEndpoint.CALCULATORS_LEASE_PAYMENT_V2.getFullUrl(appPreferences)
    private val baseLeaseTermsUrl: String = QuanemexEndpoint.CAR_BUYING_LEASE_TERMS_V1.getFullUrl(appPreferences)
    private val baseDisclaimerUrl: String = QuanemexEndpoint.INVENTORY_OFFER_DISCLAIMER_V5.getFullUrl(appPreferences)
    /**
     * One Gson instance maps the replies of every request this service sends.
     */
    private val gson: Gson = Gson()

    /**
     * Takes the shared RequestQueue from Dagger; the two-argument constructor accepts an explicit
     * queue instead.
     */
    constructor(context: Context) : this(context, Dagger.get(RequestQueue::class.java))

    constructor(context: Context, requestQueue: RequestQueue) : super() {
        this.context = context
        this.requestQueue = requestQueue
    }

    private fun createDisclaimerUrl(calcData: CalculatorDataHolder): String {
        // Starts with "?" so each optional parameter can be appended with a leading "&". With no
        // inputs the URL holds only the two fixed parameters added at the end.
        var disclaimerUrl: String = baseDisclaimerUrl + "?"
        if (calcData.vin != null) {
            disclaimerUrl += "&vin=" + calcData.vin
        }
        if (calcData.dueAtSigning != null) {
            disclaimerUrl += "&dueAtSigning=" + calcData.dueAtSigning!!.toDouble()
        }
        if (calcData.annualMileage != null) {
            // Mileage and term are truncated by toInt, so 36.9 is sent as 36.
            disclaimerUrl += "&mileage=" + calcData.annualMileage!!.toInt()
        }
        if (calcData.termLease != null) {
            disclaimerUrl += "&term=" + calcData.termLease!!.toInt()
        }
        if (calcData.monthlyPaymentWithTaxesLease != null) {
            disclaimerUrl += "&paymentWithTaxes=" + calcData.monthlyPaymentWithTaxesLease!!.toDouble()
        }
        if (calcData.downPayment != null) {
            disclaimerUrl += "&downPayment=" + calcData.downPayment!!.toDouble()
        }
        if (calcData.leaseTerms != null && calcData.leaseTerms!!.securityDeposit != null) {
            disclaimerUrl += "&securityDeposit=" + calcData.leaseTerms!!.securityDeposit!!.toDouble()
        }
        if (calcData.combinedSalesTaxLease != null) {
            disclaimerUrl += "&salesTaxAmount=" + calcData.combinedSalesTaxLease!!.toDouble()
        }
        // Both non-capitalized amounts are always sent as 0, whatever the holder contains.
        disclaimerUrl += "&nonCapitalizedTaxes=0&nonCapitalizedFees=0"
        return disclaimerUrl
    }

    private fun createLeaseTermsPayload(calcData: CalculatorDataHolder): JSONObject {
        val payload = JSONObject()
        if (calcData.vin != null) {
            payload.put("vin", calcData.vin)
        }
        if (calcData.styleId != null) {
            // styleId is sent as a string of its integer value, so 401.0 becomes "401".
            payload.put("styleId", "" + calcData.styleId!!.toInt())
        }
        if (calcData.zip != null) {
            payload.put("zipCode", calcData.zip)
        }
        // The credit score in this body is fixed; calcData.creditScore is read only by the APR
        // URL.
        payload.put("creditScore", 800)
        // With org.json, putting null removes the key, so the sent body has no
        // incentiveConditionals field.
        payload.put("incentiveConditionals", null)
        return payload
    }

    private fun createLeaseTermsUrl(): String {
        // The lease-terms URL does not depend on the input; all vehicle data travels in the POST
        // body built by createLeaseTermsPayload.
        return baseLeaseTermsUrl + "?leaseLite=true"
    }

    private fun createLeaseUrl(calcData: CalculatorDataHolder): String {
        // The capitalization flags and withTaxesAndFees are fixed. Every later parameter is
        // appended only when its input, or the leaseTerms object holding it, is non-null.
        var leaseFullURL: String = baseLeaseUrl + "?firstMonthCapitalized=false&docFeeCapitalized=true&acquisitionFeeCapitalized=true&tradeInOwedCapitalized=false&withTaxesAndFees=true"

        if (calcData.leaseMSRP != null) {
            leaseFullURL += "&msrp=" + calcData.leaseMSRP!!.toDouble()
        }

        if (calcData.leaseTerms != null && calcData.leaseTerms!!.residual != null) {
            // The residual is held as a fraction and sent as a percentage, so 0.5 becomes 50.0.
            leaseFullURL += "&residualValuePercentage=" + calcData.leaseTerms!!.residual!!.toDouble() * 100
        }
        if (calcData.marketValue != null) {
            leaseFullURL += "&benchmarkPrice=" + calcData.marketValue!!.toDouble()
        }
        if (calcData.termLease != null) {
            leaseFullURL += "&term=" + calcData.termLease!!.toInt()
        }

        if (calcData.annualMileage != null) {
            leaseFullURL += "&annualMileage=" + calcData.annualMileage!!.toInt()
        }

        if (calcData.leaseTerms != null && calcData.leaseTerms!!.moneyFactor != null) {
            // money factor is sent rounded up to 5 decimal places
            val moneyFactor = BigDecimal(calcData.leaseTerms!!.moneyFactor!!.toDouble().toString()).setScale(5, RoundingMode.CEILING)
            // For example, 0.000123 is sent as 0.00013. Going through Double.toString first gives
            // BigDecimal the short decimal form rather than the double's full binary expansion.
            leaseFullURL += "&moneyFactor=" + moneyFactor
        }

        if (calcData.downPayment != null) {
            leaseFullURL += "&downPayment=" + calcData.downPayment!!.toDouble()
        }

        if (calcData.incentives != null && calcData.incentives!!.estimateLeasePromise != null) {
            // Sums only the non-null incentive amounts, so 500 and 1000 give 1500.0. An empty or
            // all-null list still sends incentivesAmount=0.0, but a null estimateLeasePromise
            // leaves the parameter out.
            var totalIncentivesAmount = 0.0
            for (incentive in calcData.incentives!!.estimateLeasePromise!!) {
                if (incentive.amount != null) {
                    totalIncentivesAmount += incentive.amount!!.toDouble()
                }
            }
            leaseFullURL += "&incentivesAmount=$totalIncentivesAmount"
        }

        if (calcData.leaseTerms != null && calcData.leaseTerms!!.securityDeposit != null) {
            leaseFullURL += "&securityDeposit=" + calcData.leaseTerms!!.securityDeposit!!.toDouble()
        }

        if (calcData.leaseTerms != null && calcData.leaseTerms!!.acquisitionFee != null) {
            leaseFullURL += "&acquisitionFee=" + calcData.leaseTerms!!.acquisitionFee!!.toDouble()
        }


        if (calcData.leaseTerms != null && calcData.leaseTerms!!.docFee != null) {
            leaseFullURL += "&docFee=" + calcData.leaseTerms!!.docFee!!.toDouble()
        }


        if (calcData.tradeInValue != null) {
            leaseFullURL += "&tradeInValue=" + calcData.tradeInValue!!.toDouble()
        }
        if (calcData.vin != null) {
            leaseFullURL += "&vin=" + calcData.vin
        }
        if (calcData.zip != null) {
            leaseFullURL += "&zipCode=" + calcData.zip
        }
        if (calcData.styleId != null) {
            leaseFullURL += "&styleId=" + calcData.styleId!!.toInt()
        }

        return leaseFullURL
    }

    private fun createLoanAPRUrl(calcData: CalculatorDataHolder): String {
        // Uses the same leading "?" pattern as the disclaimer URL. The keys here are styleid and
        // zip, not the styleId and zipCode used by the loan and lease URLs.
        var urlAPR: String = baseAPRUrl + "?"
        if (calcData.styleId != null) {
            urlAPR += "&styleid=" + calcData.styleId!!.toInt()
        }
        if (calcData.zip != null) {
            urlAPR += "&zip=" + calcData.zip
        }
        if (calcData.creditScore != null) {
            urlAPR += "&creditScore=" + calcData.creditScore!!.toInt()
        }
        if (calcData.mileage != null) {
            urlAPR += "&mileage=" + calcData.mileage!!.toInt()
        }
        if (calcData.vehicleAge != null) {
            urlAPR += "&vehicleAge=" + calcData.vehicleAge!!.toInt()
        }
        if (calcData.type != null) {
            // type is appended as given, with no number conversion.
            urlAPR += "&type=" + calcData.type
        }

        return urlAPR
    }

    private fun createLoanUrl(calcData: CalculatorDataHolder): String {
        // applyLimits=true is always present, so every optional parameter follows with "&".
        var loanFullURL: String = baseLoanUrl + "?applyLimits=true"

        if (calcData.loanMSRP != null) {
            loanFullURL += "&msrp=" + calcData.loanMSRP!!.toDouble()
        }

        // An edited loan price wins over vehiclePrice: with editedVehiclePriceLoan 25000 and
        // vehiclePrice 27000, salesPrice=25000.0 is sent. If both are null, salesPrice is left
        // out.
        if (calcData.editedVehiclePriceLoan != null) {
            loanFullURL += "&salesPrice=" + calcData.editedVehiclePriceLoan!!.toDouble()
        } else {
            if (calcData.vehiclePrice != null) {
                loanFullURL += "&salesPrice=" + calcData.vehiclePrice!!.toDouble()
            }
        }
        if (calcData.marketValue != null) {
            loanFullURL += "&marketValue=" + calcData.marketValue!!.toDouble()
        }

        if (calcData.termLoan != null) {
            loanFullURL += "&numberOfMonths=" + calcData.termLoan!!.toInt()
        }
        if (calcData.interestRate != null) {
            loanFullURL += "&financeRate=" + calcData.interestRate!!.toDouble()
        }
        if (calcData.downPayment != null) {
            loanFullURL += "&downPayment=" + calcData.downPayment!!.toDouble()
        }
        if (calcData.tradeInValue != null) {
            loanFullURL += "&tradeIn=" + calcData.tradeInValue!!.toDouble()
        }
        if (calcData.zip != null) {
            loanFullURL += "&zipCode=" + calcData.zip
        }
        if (calcData.styleId != null) {
            loanFullURL += "&styleId=" + calcData.styleId!!.toInt()
        }

        if (calcData.primaryIncentiveAmount != null) {
            loanFullURL += "&primaryIncentiveAmount=0.0"
        }

        if (calcData.docFee != null) {
            loanFullURL += "&docFee=" + calcData.docFee!!.toDouble()
        }

        return loanFullURL
    }

    /**
     * Sends a GET for the disclaimer URL and hands the Gson-mapped CalculatorDisclaimerResponse to
     * listener; request failures go straight to errorListener.
     */
    fun getDisclaimerResponse(listener: Response.Listener<CalculatorDisclaimerResponse>, errorListener: Response.ErrorListener, calcData: CalculatorDataHolder) {
        val url = createDisclaimerUrl(calcData)
        val jsonObjectRequest = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(url, Response.Listener { response -> listener.onResponse(gson.fromJson(response.toString(), CalculatorDisclaimerResponse::class.java)) }, errorListener)
        jsonObjectRequest.setTag(NETWORK_TAG.DISCLAIMER.tag)
        requestQueue.add(jsonObjectRequest)
    }

    /**
     * Sends the lease payment URL from createLeaseUrl and maps the reply onto
     * CalculatorLeaseResponse.
     */
    fun getLeaseCalculatorResponse(listener: Response.Listener<CalculatorLeaseResponse>, errorListener: Response.ErrorListener, calcData: CalculatorDataHolder) {
        val url = createLeaseUrl(calcData)
        val jsonObjectRequest = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(url, Response.Listener { response -> listener.onResponse(gson.fromJson(response.toString(), CalculatorLeaseResponse::class.java)) }, errorListener)
        jsonObjectRequest.setTag(NETWORK_TAG.LEASE.tag)
        requestQueue.add(jsonObjectRequest)
    }

    /**
     * Unlike the other calls, this sends a POST whose body is the JSON payload built from
     * calcData, to a URL that never varies.
     */
    fun getLeaseTermsCalculatorResponse(listener: Response.Listener<CalculatorLeaseTermsResponse>, errorListener: Response.ErrorListener, calcData: CalculatorDataHolder) {
        val url = createLeaseTermsUrl()
        val payload = createLeaseTermsPayload(calcData)
        val jsonObjectRequest = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(Request.Method.POST, url, payload.toString(), Response.Listener { response -> listener.onResponse(gson.fromJson(response.toString(), CalculatorLeaseTermsResponse::class.java)) }, errorListener)
        jsonObjectRequest.setTag(NETWORK_TAG.LEASE_TERMS.tag)
        // Caching is off because the URL is fixed and only the POST body varies. A reply cached by
        // URL could otherwise be served for a different vehicle.
        jsonObjectRequest.setShouldCache(false)
        requestQueue.add(jsonObjectRequest)
    }

    /**
     * The suppression covers casting Gson's untyped result to a map of lists of maps. Gson reads
     * JSON numbers in untyped mode as Double, which matches the declared value type. If the reply
     * has another shape, the generic cast does not fail here, and the error surfaces when
     * deserializeAPRResponse reads the entries.
     */
    @Suppress("UNCHECKED_CAST")
    fun getLoanAPRResponse(listener: Response.Listener<CalculatorAPRResponse>, errorListener: Response.ErrorListener, calcData: CalculatorDataHolder) {
        val url = createLoanAPRUrl(calcData)
        // the response is a map of term length to a list of { "apr": value } objects
        val jsonObjectRequest = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(url, Response.Listener { response -> listener.onResponse(deserializeAPRResponse(gson.fromJson(response.toString(), Any::class.java) as MutableMap<String, List<MutableMap<String, Double>>>)) }, errorListener)
        jsonObjectRequest.setTag(NETWORK_TAG.LOAN_APR.tag)
        requestQueue.add(jsonObjectRequest)
    }

    /**
     * Sends the loan payment URL from createLoanUrl and maps the reply onto
     * CalculatorLoanResponse.
     */
    fun getLoanCalculatorResponse(listener: Response.Listener<CalculatorLoanResponse>, errorListener: Response.ErrorListener, calcData: CalculatorDataHolder) {
        val url = createLoanUrl(calcData)
        val jsonObjectRequest = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(url, Response.Listener { response -> listener.onResponse(gson.fromJson(response.toString(), CalculatorLoanResponse::class.java)) }, errorListener)
        jsonObjectRequest.setTag(NETWORK_TAG.LOAN.tag)
        requestQueue.add(jsonObjectRequest)
    }

    /**
     * Keeps only the apr of the first object in each term's list, keyed by the term string. For
     * example, {"60": [{"apr": 4.9}, {"apr": 5.2}]} yields termLengths["60"].apr == 4.9.
     */
    private fun deserializeAPRResponse(response: Map<String, List<Map<String, Double>>>): CalculatorAPRResponse {
        val rv = CalculatorAPRResponse()
        val termLengths = HashMap<String, CalculatorAPRResponse.CalculatorAPR>()

        for ((key, value) in response) {
            // An empty list for a term throws IndexOutOfBoundsException inside the response
            // listener. A first object without "apr" stores a null apr.
            val apr = value[0]["apr"]
            val termLength = CalculatorAPRResponse.CalculatorAPR()
            termLength.apr = apr

            termLengths.put(key, termLength)
        }

        // An empty response map produces a CalculatorAPRResponse whose termLengths map is empty,
        // not null.
        rv.termLengths = termLengths

        return rv
    }
}
