/*
 * Builds JSON bodies for dealer lead submissions and posts them as uncached Volley requests on a
 * shared RequestQueue. getLeadResponse chooses between one v2 endpoint and three v1 endpoints by a
 * preference flag, and each has its own body builder. Calculator-deal leads take two calls:
 * getLeadShortUrlResponse shortens the deal link built by createDealUrl, then getTEDLeadResponse
 * posts the deal, using that short link if the caller passes it and the full link otherwise.
 * Endpoint URLs are resolved once, when the service is constructed, and every request carries one
 * of the four tag strings that networkTags hands to CancelingService.
 */
package com.quanemex.api.service

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.google.gson.Gson
import com.quanemex.api.enums.QuanemexEndpoint
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.CalculatorDisclaimerResponse
import com.quanemex.api.model.InventoryLead
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.api.model.ShortUrlResponse
import com.quanemex.api.model.TEDLeadResponse
import com.quanemex.api.model.VehiclePSS
import com.quanemex.dagger.Dagger
import com.quanemex.location.LocationManager
import com.quanemex.ui.calculator.CalculatorFragment
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.util.QuanemexHeaderUtil
import com.quanemex.util.SessionManager
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * Dependencies are passed in explicitly here; the secondary constructor below fetches the same
 * four from Dagger, and both paths end up in this primary constructor.
 */
class LeadService(
    override val context: Context,
    val appPreferences: AppPreferences,
    val locationManager: LocationManager,
    val requestQueue: RequestQueue
) : CancelingService() {
    /**
     * Each request method sets exactly one of these strings as its Volley tag: LEAD for inventory
     * leads, USED_PLUS_THANKS for the thank-you lookup, SHORT_URL for link shortening and TED_LEAD
     * for calculator deals.
     */
    enum class NETWORK_TAG(val tag: String) {
        LEAD("Lead"),
        USED_PLUS_THANKS("UsedPlusThanks"),
        SHORT_URL("LeadShortUrl"),
        TED_LEAD("TEDLead")
    }

    /**
     * Lists every tag used in this class, so the base class sees all four.
     */
    override val networkTags = arrayOf(
        NETWORK_TAG.LEAD.tag,
        NETWORK_TAG.USED_PLUS_THANKS.tag,
        NETWORK_TAG.SHORT_URL.tag,
        NETWORK_TAG.TED_LEAD.tag
    )

    /**
     * These initializers run once, at construction, so a later change to the server settings in
     * appPreferences does not reach these URLs; createDealUrl, by contrast, reads the base server
     * URL on every call.
     */
    private val newLeadUrl = QuanemexEndpoint.LEAD_NEW_V1.getFullUrl(appPreferences)
    private val usedLeadUrl = QuanemexEndpoint.LEAD_USED_V1.getFullUrl(appPreferences)
    private val usedPlusUrl = QuanemexEndpoint.LEAD_USED_PLUS_V1.getFullUrl(appPreferences)
    private val usedPlusThankYouUrl = QuanemexEndpoint.LEAD_THANK_YOU_V1.getFullUrl(appPreferences)
    private val leadsV2Url = QuanemexEndpoint.LEADS_V2.getFullUrl(appPreferences)
    private val shortUrlUrl = QuanemexEndpoint.LEAD_SHORT_URL_V1.getFullUrl(appPreferences)
    private val tedLeadUrl = QuanemexEndpoint.LEAD_TED_V1.getFullUrl(appPreferences)
    private val gson = Gson()

    constructor(context: Context) : this(
        context,
        Dagger.get(AppPreferences::class.java),
        Dagger.get(LocationManager::class.java),
        Dagger.get(RequestQueue::class.java)
    )

    /**
     * Builds the v1 lead body. The phone must have at least ten characters after stripping, or
     * substring throws StringIndexOutOfBoundsException, which the JSONException catch does not
     * handle. Example: "(555) 123-4567" strips to "5551234567", giving area "555", prefix "123"
     * and suffix "4567", while the raw string still goes into "phone".
     */
    private fun createLeadPostBody(lead: InventoryLead): JSONObject {
        val jsonObject = JSONObject()
        val userInfoDto = JSONObject()
        val inventoryInfoDto = JSONObject()

        try {
            val phone = removePhoneSpecialCharacters(lead.phone)
            userInfoDto.put("firstname", lead.firstName)
            userInfoDto.put("lastname", lead.lastName)
            userInfoDto.put("email", lead.email)
            userInfoDto.put("area", phone.substring(0, 3))
            userInfoDto.put("phonePrefix", phone.substring(3, 6))
            userInfoDto.put("phoneSuffix", phone.substring(6, 10))

            lead.inventory.inventoryId?.let {
                inventoryInfoDto.put("inventoryId", it)
            }

            // The guaranteed-price expiration date is written twice: at the top level as
            // gpExpirationDate and inside inventoryInfoDto as gpExDate.
            lead.inventory.gpexperiationDate?.let {
                jsonObject.put("gpExpirationDate", it)
                inventoryInfoDto.put("gpExDate", it)
            }

            lead.inventory.guaranteedPrice?.let {
                inventoryInfoDto.put("gpPrice", it)
            }

            // The zip comes from the LocationManager that Dagger provides, not from the
            // constructor field.
            jsonObject.put("zipcode", Dagger.get(LocationManager::class.java).getUserZipCode())
            jsonObject.put("cookie", SessionManager.visitorID)
            jsonObject.put("session", SessionManager.sessionID)
            jsonObject.put("sourceType", "ma2003")
            jsonObject.put("bannerCode", "undefined")
            jsonObject.put("phone", lead.phone)
            jsonObject.put("isMobile", true)
            jsonObject.put("comments", "")

            lead.inventory.dealerLocationId?.let {
                jsonObject.put("locationid", it)
            }

            // If inventoryType is null, neither branch runs, so the body has no window-sticker
            // flag and no warranty flags. Any value other than "NEW" counts as used.
            lead.inventory.inventoryType?.let {
                if (it == "NEW") {
                    jsonObject.put("displayWindowSticker", "true")
                    lead.inventory.gpexperiationDate?.let { gpExpirationDate ->
                        jsonObject.put("gpExpirationDate", gpExpirationDate)
                    }
                } else {
                    // The flags are sent as the strings "true" and "false", not as JSON booleans.
                    inventoryInfoDto.put("hasWarranty", lead.inventory.isHasUsedVehicleProtectionPlan.toString())
                    inventoryInfoDto.put("warrantyV2Flag", "false")
                    inventoryInfoDto.put("usedExclusiveOffer", "false")
                }
            }

            // The nested objects are attached last. If a JSONException is thrown earlier, the
            // method returns the top-level object without userInfoDto or inventoryInfoDto.
            jsonObject.put("userInfoDto", userInfoDto)
            jsonObject.put("inventoryInfoDto", inventoryInfoDto)
            jsonObject.put("skipEmail", true)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Builds the v2 body: one vehicle inquiry wrapped in a one-element vehicleInquiries array,
     * plus userInfo and submissionInfo. It has the same ten-character phone precondition as the v1
     * body.
     */
    private fun createLeadV2PostBody(lead: InventoryLead): JSONObject {
        val jsonObject = JSONObject()
        val vehicleInquiries = JSONArray()
        val vehicleInquiry = JSONObject()
        val userInfo = JSONObject()
        val submissionInfo = JSONObject()

        try {
            val locationManager = Dagger.get(LocationManager::class.java)

            vehicleInquiry.put("comments", "")

            lead.inventory.dealerRooftopId?.let {
                vehicleInquiry.put("rooftopId", it)
            }

            lead.inventory.vin?.let {
                vehicleInquiry.put("vin", it)
            }

            vehicleInquiry.put("styleId", lead.inventory.styleId)
            // The enum name is uppercased with Locale.ROOT so that the result does not depend on
            // the device locale, for example a Turkish dotless i.
            val vehicleStatus = VehiclePSS
                .fromStringDefaultNew(lead.inventory.inventoryType)
                .name
                .toUpperCase(Locale.ROOT)
            vehicleInquiry.put("vehicleStatus", vehicleStatus)

            vehicleInquiries.put(vehicleInquiry)

            val phone = removePhoneSpecialCharacters(lead.phone)
            userInfo.put("firstName", lead.firstName)
            userInfo.put("lastName", lead.lastName)
            userInfo.put("email", lead.email)
            userInfo.put("areaCode", phone.substring(0, 3))
            userInfo.put("phonePrefix", phone.substring(3, 6))
            userInfo.put("phoneSuffix", phone.substring(6, 10))
            // In v2 the zip sits inside userInfo, not at the top level as in v1.
            userInfo.put("zipCode", locationManager.getUserZipCode())

            submissionInfo.put("referringUrl", "https://www.autos.example")
            submissionInfo.put("sessionId", SessionManager.sessionID)
            submissionInfo.put("visitorId", SessionManager.visitorID)
            submissionInfo.put("sourceType", "ma2003")
            submissionInfo.put("tags", JSONArray()) // empty; never set
            // Matches the single inquiry placed in vehicleInquiries above.
            submissionInfo.put("totalLeadsDisplayed", 1)

            jsonObject.put("vehicleInquiries", vehicleInquiries)
            jsonObject.put("submissionInfo", submissionInfo)
            jsonObject.put("userInfo", userInfo)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * The link to the deal that is shortened and sent with a calculator-deal lead: the vehicle's
     * VIN page on the base server with the deal's terms as query parameters. Null values are left
     * out. Example: ".../vin/1FA6P8CF0L5100001/?type=LOAN&zip=90404&term=60&downPayment=2000.0".
     */
    private fun createDealUrl(calcData: CalculatorDataHolder): String {
        val isLease = calcData.currentCalcTab == CalculatorFragment.CalculatorTab.LEASE
        // The tab decides the type parameter and also which term and payment fields are appended
        // below. Values are appended as their toString text, for example a Double down payment of
        // 2000 as "2000.0".
        var dealUrl = appPreferences.getBaseServerUrl() + "/vin/" + calcData.vin + "/?type=" +
            if (isLease) "LEASE" else "LOAN"
        calcData.zip?.let { dealUrl += "&zip=$it" }
        (if (isLease) calcData.termLease else calcData.termLoan)?.let { dealUrl += "&term=$it" }
        calcData.downPayment?.let { dealUrl += "&downPayment=$it" }
        calcData.tradeInValue?.let { dealUrl += "&tradeIn=$it" }
        // Lease links carry mileage, and loan links carry apr. Each picks the monthly payment that
        // matches its own tab.
        if (isLease) {
            calcData.annualMileage?.let { dealUrl += "&mileage=$it" }
            calcData.monthlyPaymentWithTaxesLease?.let { dealUrl += "&monthlyPayment=$it" }
        } else {
            calcData.interestRate?.let { dealUrl += "&apr=$it" }
            calcData.monthlyPaymentWithTaxesLoan?.let { dealUrl += "&monthlyPayment=$it" }
        }
        return dealUrl
    }

    /**
     * Builds the body of a calculator-deal lead. The contact comes from the values the lead form
     * saved to appPreferences just before submitting; the vehicle and dealer from the CTA response;
     * the terms from the calculator. As in the other bodies, a JSONException leaves a partial
     * object.
     */
    private fun createTEDLeadPostBody(
        calcData: CalculatorDataHolder,
        ctaVinResponse: InventoryV5CTAVinResponse,
        shortUrlResponse: ShortUrlResponse?,
        disclaimerResponse: CalculatorDisclaimerResponse?
    ): JSONObject {
        val jsonObject = JSONObject()
        val userInfo = JSONObject()
        val vehicleInquiry = JSONObject()
        val deal = JSONObject()
        val submissionInfo = JSONObject()

        try {
            val phone = removePhoneSpecialCharacters(appPreferences.phoneNumber ?: "")
            userInfo.put("firstName", appPreferences.firstName)
            userInfo.put("lastName", appPreferences.lastName)
            userInfo.put("email", appPreferences.email)
            // The form only submits a phone of ten digits, saved without separators.
            userInfo.put("areaCode", phone.substring(0, 3))
            userInfo.put("phonePrefix", phone.substring(3, 6))
            userInfo.put("phoneSuffix", phone.substring(6, 10))
            // The zip entered in the calculator wins over the device location, and the location is
            // used only when calcData.zip is null.
            userInfo.put("zipCode", calcData.zip ?: locationManager.getUserZipCode())

            // Falls back to the calculator's VIN when the CTA response has none.
            vehicleInquiry.put("vin", ctaVinResponse.vin ?: calcData.vin)
            ctaVinResponse.dealerInfo?.rooftopId?.let {
                vehicleInquiry.put("rooftopId", it)
            }
            calcData.styleId?.let {
                vehicleInquiry.put("styleId", it)
            }
            // The status comes from the CTA response's type, not from the calculator data, and is
            // uppercased with Locale.ROOT as in the v2 body.
            val vehicleStatus = VehiclePSS
                .fromStringDefaultNew(ctaVinResponse.type)
                .name
                .toUpperCase(Locale.ROOT)
            vehicleInquiry.put("vehicleStatus", vehicleStatus)

            // Any tab other than LEASE is a loan, as on the form itself.
            if (calcData.currentCalcTab == CalculatorFragment.CalculatorTab.LEASE) {
                deal.put("type", "LEASE")
                deal.put("term", calcData.termLease)
                deal.put("monthlyPayment", calcData.monthlyPaymentWithTaxesLease)
                deal.put("dueAtSigning", calcData.dueAtSigning)
                deal.put("annualMileage", calcData.annualMileage)
                // With org.json, putting a null value removes the key, so a missing lease term
                // such as moneyFactor, or a null leaseTerms, is left out of the deal instead of
                // being sent as null.
                deal.put("moneyFactor", calcData.leaseTerms?.moneyFactor)
                deal.put("msrp", calcData.leaseMSRP)
            } else {
                deal.put("type", "LOAN")
                deal.put("term", calcData.termLoan)
                deal.put("monthlyPayment", calcData.monthlyPaymentWithTaxesLoan)
                deal.put("apr", calcData.interestRate)
                deal.put("msrp", calcData.loanMSRP)
            }
            // These four fields apply to both deal types and are written after the branch.
            deal.put("vehiclePrice", calcData.vehiclePrice)
            deal.put("downPayment", calcData.downPayment)
            deal.put("tradeInValue", calcData.tradeInValue)
            deal.put("creditScore", calcData.creditScore)
            // Without a short URL the dealer gets the full link.
            deal.put("dealUrl", shortUrlResponse?.shortUrl ?: createDealUrl(calcData))
            // A missing disclaimer response or text leaves the key out of the deal.
            deal.put("disclaimer", disclaimerResponse?.disclaimerText)

            submissionInfo.put("sessionId", SessionManager.sessionID)
            submissionInfo.put("visitorId", SessionManager.visitorID)
            submissionInfo.put("sourceType", "ma2003")

            jsonObject.put("userInfo", userInfo)
            jsonObject.put("vehicleInquiry", vehicleInquiry)
            jsonObject.put("deal", deal)
            jsonObject.put("submissionInfo", submissionInfo)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Strips parentheses, spaces and hyphens only when the input is longer than ten characters;
     * shorter or ten-character input comes back unchanged. Example: "555-123-4567" (12) becomes
     * "5551234567", while "5551234567" (10) is returned as it is. No other characters are removed.
     */
    private fun removePhoneSpecialCharacters(phone: String): String {
        return if (phone.length > 10) {
            phone
                .replace("(", "")
                .replace(")", "")
                .replace(" ", "")
                .replace("-", "")
        } else {
            phone
        }
    }

    fun getLeadResponse(listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener, lead: InventoryLead) {
        // The v2 flag is read on each call, so switching the preference changes both the endpoint
        // and the body shape for the next lead. The v2 URL does not depend on the lead type.
        val (url, jsonObject) = if (appPreferences.leadsV2Enabled) {
            leadsV2Url to createLeadV2PostBody(lead)
        } else {
            // The when must cover every InventoryLeadType value; a new type has to be added here
            // before it will compile.
            val leadUrl = when (lead.type) {
                InventoryLead.InventoryLeadType.NEW -> newLeadUrl
                InventoryLead.InventoryLeadType.USED -> usedLeadUrl
                InventoryLead.InventoryLeadType.USED_PLUS -> usedPlusUrl
            }
            leadUrl to createLeadPostBody(lead)
        }

        val jsonObjectRequest =
            QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(
                Request.Method.POST,
                url,
                jsonObject,
                listener,
                errorListener
            )

        // The listener gets the raw JSONObject with no parsing, unlike the short-URL and deal
        // methods below.
        jsonObjectRequest.setTag(NETWORK_TAG.LEAD.tag)
        jsonObjectRequest.setShouldCache(false)
        requestQueue.add(jsonObjectRequest)
    }

    /**
     * The Kotlin template writes a null leadId as the literal text "null" in the query string.
     */
    fun getUsedPlusThankYouResponse(listener: Response.Listener<JSONArray>, errorListener: Response.ErrorListener, leadId: String?) {
        val jsonArrayRequest = QuanemexHeaderUtil.getJsonArrayRequestWithHeaders(
            "$usedPlusThankYouUrl?leadId=$leadId",
            listener,
            errorListener
        )
        jsonArrayRequest.tag = NETWORK_TAG.USED_PLUS_THANKS.tag
        jsonArrayRequest.setShouldCache(false)
        requestQueue.add(jsonArrayRequest)
    }

    /**
     * Posts {"url": dealUrl} and converts the reply into a ShortUrlResponse with Gson before
     * calling the listener. If building the body throws JSONException, an empty object is posted.
     * Its result is meant to be passed on as shortUrlResponse to getTEDLeadResponse.
     */
    fun getLeadShortUrlResponse(listener: Response.Listener<ShortUrlResponse>, errorListener: Response.ErrorListener, calcData: CalculatorDataHolder) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("url", createDealUrl(calcData))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val jsonObjectRequest = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(
            Request.Method.POST,
            shortUrlUrl,
            jsonObject,
            Response.Listener { response -> listener.onResponse(gson.fromJson(response.toString(), ShortUrlResponse::class.java)) },
            errorListener
        )
        jsonObjectRequest.setTag(NETWORK_TAG.SHORT_URL.tag)
        jsonObjectRequest.setShouldCache(false)
        requestQueue.add(jsonObjectRequest)
    }

    /**
     * The body is built eagerly, when this is called, so the contact values read from
     * appPreferences and the short URL are the ones present at that moment. Pass shortUrlResponse
     * only after getLeadShortUrlResponse has answered, or pass null to send the full deal link.
     */
    fun getTEDLeadResponse(
        listener: Response.Listener<TEDLeadResponse>,
        errorListener: Response.ErrorListener,
        calcData: CalculatorDataHolder,
        ctaVinResponse: InventoryV5CTAVinResponse,
        shortUrlResponse: ShortUrlResponse?,
        disclaimerResponse: CalculatorDisclaimerResponse?
    ) {
        val jsonObjectRequest = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(
            Request.Method.POST,
            tedLeadUrl,
            createTEDLeadPostBody(calcData, ctaVinResponse, shortUrlResponse, disclaimerResponse),
            Response.Listener { response -> listener.onResponse(gson.fromJson(response.toString(), TEDLeadResponse::class.java)) },
            errorListener
        )
        jsonObjectRequest.setTag(NETWORK_TAG.TED_LEAD.tag)
        // Like the other leads, a deal lead is a POST that is never answered from Volley's cache.
        jsonObjectRequest.setShouldCache(false)
        requestQueue.add(jsonObjectRequest)
    }
}
