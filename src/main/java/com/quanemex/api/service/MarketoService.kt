/*
 * Sends a shopper's vehicle lead to a Marketo campaign endpoint as a JSON POST. getLeadResponse
 * picks the campaign name from AppPreferences by whether the inventory is new. It then builds the
 * body with the matching new or used builder and hands the request to the shared RequestQueue,
 * tagged and with caching off. Both builders nest the phone, dealer and vehicle objects into a
 * single lead and serialize that one-element lead array to a string. That string goes under the
 * "my.leads" token, beside the shopper's email. Results and failures reach the caller only through
 * the listeners it passes in.
 */
package com.quanemex.api.service

import android.content.Context

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.quanemex.api.model.MarketoLead
import com.quanemex.api.model.VehiclePSS
import com.quanemex.dagger.Dagger
import com.quanemex.location.LocationManager
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.util.QuanemexHeaderUtil
import com.quanemex.util.MarketoLeadUtils
import com.quanemex.util.SessionManager

import java.util.Date

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MarketoService(override val context: Context,
    val appPreferences: AppPreferences,
    val locationManager: LocationManager,
    val requestQueue: RequestQueue) : CancelingService() {

    /**
     * Fetches the preferences, location manager and queue from Dagger, for callers that have only
     * a Context.
     */
    constructor(context: Context) : this(context,
        Dagger.get(AppPreferences::class.java),
        Dagger.get(LocationManager::class.java),
        Dagger.get(RequestQueue::class.java))

    override val networkTags: Array<String> = arrayOf(NETWORK_TAG.NEW_LEAD.tag, NETWORK_TAG.USED_LEAD.tag)

    private val marketoUrl = "https://intelligent-messaging.example/api/email/v1/marketo/campaigns/"

    enum class NETWORK_TAG(val tag: String) {
        NEW_LEAD("New_Lead"),
        USED_LEAD("Used_Lead")
    }

    /**
     * The three branches on lead.inventory.isNew all test the same flag, so a new lead gets the
     * new campaign, the new body and the NEW_LEAD tag, and a used lead gets the used ones. Nothing
     * is returned; the outcome arrives through listener or errorListener once the queue runs the
     * request.
     */
    fun getLeadResponse(
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener,
        lead: MarketoLead
    ) {
        // Get the marketo campaign name from the new or used lead
        val marketoCampaignName = if (lead.inventory.isNew) {
            appPreferences.getMarketoNewLeadsCampaign()
        } else {
            appPreferences.getMarketoUsedLeadsCampaign()
        }

        // Complete Url for Marketo based on campaign name
        val url = marketoUrl + marketoCampaignName
        // Get the JSON Object body consisting of all tokens and vehicle information
        val json = if (lead.inventory.isNew) {
            createLeadPostBodyForNew(lead)
        } else {
            createLeadPostBodyForUsed(lead)
        }

        // Android's org.json writes "/" as "\/", and inside the string-valued tokens (my.leads,
        // my.vehicleParams) that escape is escaped again to "\\\/". This plain text replace turns
        // each such triple-backslash sequence back into "/", so nested URLs reach the server
        // unescaped.
        val requestBody = json.toString().replace("\\\\\\/", "/")
        var jsonObjReq = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(
            Request.Method.POST,
            url,
            requestBody,
            listener,
            errorListener,
            null)

        // Set the tag that is appropriate based on the type of inventory
        val networkTag: NETWORK_TAG = if (lead.inventory.isNew) {
            NETWORK_TAG.NEW_LEAD
        } else {
            NETWORK_TAG.USED_LEAD
        }

        // The tag is the enum constant itself, set after the request is built and before it is
        // queued.
        jsonObjReq.setTag(networkTag)

        // Do not allow the system to cache this request
        jsonObjReq.setShouldCache(false)

        // Queuing is the last step, so the tag and the no-cache flag are already set when the
        // request can start.
        requestQueue.add(jsonObjReq)
    }

    private fun createLeadPostBodyForNew(lead: MarketoLead): JSONObject {
        val postBody = JSONObject()
        val tokens = JSONObject()

        val vehicle = JSONObject()
        val phone = JSONObject()
        val dealer = JSONObject()
        val attributes = JSONObject()
        val leads = JSONObject()
        val vehicleParams = JSONObject()

        try {
            // An empty guaranteedPrice falls back to msrpPrice, e.g. "" and "32000" give 32000. A
            // value that is not a whole number, such as "32999.99", gives null.
            val guaranteedPrice = if (lead.inventory.guaranteedPrice.isEmpty()) {
                lead.inventory.msrpPrice.toIntOrNull()
            } else {
                lead.inventory.guaranteedPrice.toIntOrNull()
            }

            // Stock photos are not sent as the vehicle photo
            val photoUrl = if("evox|stockphotos".toRegex().containsMatchIn(lead.inventory.defaultVehiclePhoto)) {
                ""
            } else {
                lead.inventory.defaultVehiclePhoto
            }

            // Create json objects
            vehicle.put("vin", lead.inventory.vin)
            vehicle.put("styleName", lead.inventory.styleName)
            // photoUrl is "" when the default photo URL contains "evox" or "stockphotos" anywhere
            // (case-sensitive). Otherwise it is the URL unchanged.
            vehicle.put("photoUrl", photoUrl)
            vehicle.put("exteriorColor", lead.inventory.exteriorColor)
            vehicle.put("stockNumber", lead.inventory.stockNumber)
            // Each price goes as a JSON number when its string parses as an Int, otherwise as an
            // empty string. For example, "32999" gives 32999, while "32999.99" or "" gives "".
            vehicle.put("msrp",lead.inventory.msrpPrice.toIntOrNull() ?: "")
            vehicle.put("bestDealPrice", lead.inventory.bestDealPrice.toIntOrNull() ?: "")
            vehicle.put("guaranteedPrice", guaranteedPrice ?: "")

            // Strip special characters from the phone number
            val phoneWithSpecialMarkRemoved = removePhoneSpecialCharacters(lead.inventory.dealerPhone)

            // Expects 10 characters after stripping, e.g. "5551234567" splits into "555",
            // "123" and "4567". A shorter string gives shorter or empty parts.
            phone.put("areaCode", phoneWithSpecialMarkRemoved.take(3))
            phone.put("prefix", phoneWithSpecialMarkRemoved.drop(3).take(3))
            phone.put("postfix", phoneWithSpecialMarkRemoved.drop(6).take(4))

            dealer.put("name", lead.inventory.dealerName)
            dealer.put("street", lead.inventory.dealerStreetAddress)
            dealer.put("city",lead.inventory.dealerCity)
            dealer.put("state",lead.inventory.dealerState)
            dealer.put("zip",lead.inventory.dealerZip)
            dealer.put("rooftopid", lead.inventory.dealerRooftopId)
            dealer.put("distance", lead.inventory.dealerDistance)
            dealer.put("phone", phone)

            // destinationFee may be null. Null or an unparsable value both give "".
            attributes.put("destinationFee", lead.inventory.destinationFee?.toIntOrNull() ?: "")

            // The flag is sent as the text "true" or "false", not as a JSON boolean.
            if (lead.inventory.hideDestinationFee) {
                attributes.put("hideDestinationFee", "true")
            } else {
                attributes.put("hideDestinationFee", "false")
            }

            leads.put("leadType","inventory")
            leads.put("purchaseVehicle",vehicle)
            leads.put("dealer", dealer)
            leads.put("attributes", attributes)

            // Create array objects for the lead
            val leadsArray = JSONArray()
            leadsArray.put(leads)

            // The array is sent as JSON text inside a token rather than as a nested object. This
            // is why its slashes end up double-escaped before getLeadResponse rewrites them.
            val json = leadsArray.toString()

            // Create a string of the vehicle parameters
            vehicleParams.put("make", lead.inventory.niceMake)
            vehicleParams.put("model", lead.inventory.niceModel)
            // Like the leads array, the make/model pair is stored as a JSON string, for example
            // {"make":"honda","model":"civic"}.
            val vehicleParamsJson = vehicleParams.toString()

            // The trust text is computed from the current time at the moment the body is built.
            val espTrustDate = MarketoLeadUtils.getEspTrustDate(Date())

            // Create the parameter tokens object
            tokens.put("my.make", lead.inventory.make)
            tokens.put("my.model", lead.inventory.model)
            tokens.put("my.year", lead.inventory.year)
            tokens.put("my.trim", lead.inventory.trim)
            tokens.put("my.vehicleParams", vehicleParamsJson)
            tokens.put("my.espTrustText", espTrustDate)
            tokens.put("my.utmCampaign", lead.utmCampaign)
            // Reads the session's visitor ID as it stands when this body is built.
            tokens.put("my.visitorId", SessionManager.visitorID)
            tokens.put("my.leads", json)

            // Create the post body
            postBody.put("email", lead.shopperEmail)
            postBody.put("tokens", tokens)

            return postBody
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return postBody
    }

    private fun createLeadPostBodyForUsed(lead: MarketoLead): JSONObject {
        val postBody = JSONObject()
        val tokens = JSONObject()

        val vehicle = JSONObject()
        val phone = JSONObject()
        val dealer = JSONObject()
        val referringUrls = JSONObject()
        val leads = JSONObject()

        // These four values feed both the referring URL and the tokens.
        val makeNice: String = lead.inventory.niceMake
        val modelNice: String = lead.inventory.niceModel
        val year: String = lead.inventory.year
        val vin: String = lead.inventory.vin

        try {
            val msrpPrice: Int? = lead.inventory.msrpPrice.toIntOrNull()

            vehicle.put("vin", vin)
            // Unlike the new-lead body, the photo URL is sent without the stock-photo filter.
            vehicle.put("photoUrl", lead.inventory.defaultVehiclePhoto)
            vehicle.put("stockNumber", lead.inventory.stockNumber)
            // bestDealPrice here is filled from the parsed msrpPrice, or "" when that is not a
            // whole number.
            vehicle.put("bestDealPrice", msrpPrice ?: "")
            vehicle.put("mileage", lead.inventory.mileage)
            // The type name is "Certified" when the VehiclePSS parsed from inventoryType reports
            // isCpo, and "Used" otherwise.
            vehicle.put("inventoryTypeName",
                if (VehiclePSS.fromStringDefaultNew(lead.inventory.inventoryType).isCpo)
                    "Certified"
                else
                    "Used")

            val phoneWithSpecialMarkRemoved = removePhoneSpecialCharacters(lead.inventory.dealerPhone)

            // Same 3-3-4 split of the cleaned number as in the new-lead body.
            phone.put("areaCode", phoneWithSpecialMarkRemoved.take(3))
            phone.put("prefix", phoneWithSpecialMarkRemoved.drop(3).take(3))
            phone.put("postfix", phoneWithSpecialMarkRemoved.drop(6).take(4))

            dealer.put("name", lead.inventory.dealerName)
            dealer.put("street", lead.inventory.dealerStreetAddress)
            dealer.put("city",lead.inventory.dealerCity)
            dealer.put("state",lead.inventory.dealerState)
            dealer.put("zip",lead.inventory.dealerZip)
            dealer.put("distance",lead.inventory.dealerDistance)
            dealer.put("phone", phone)

            // Builds the vehicle page link from the nice names, for example make "honda", model
            // "civic", year "2019" and VIN "ABC123" give ".../honda/civic/2019/vin/ABC123".
            referringUrls.put("vdp","https://www.autoguide.example/$makeNice/$modelNice/$year/vin/$vin")
            leads.put("leadType","inventory")
            leads.put("purchaseVehicle",vehicle)
            leads.put("dealer", dealer)
            leads.put("referringUrls", referringUrls)

            // Create array objects for the lead
            val leadsArray = JSONArray()
            leadsArray.put(leads)

            val json = leadsArray.toString()

            tokens.put("my.make", lead.inventory.make)
            tokens.put("my.model", lead.inventory.model)
            tokens.put("my.year", year)
            tokens.put("my.style", lead.inventory.styleName)
            tokens.put("my.leads", json)

            postBody.put("email", lead.shopperEmail)
            postBody.put("tokens", tokens)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return postBody
    }

    /**
     * Keeps only the digits, and of a number with a country code only the last ten, so
     * "(555) 123-4567", "555.123.4567" and "+1 555 123 4567" all become "5551234567".
     */
    private fun removePhoneSpecialCharacters(phone: String): String {
        return phone.filter { it.isDigit() }.takeLast(10)
    }

    private fun isDebugBuild(): Boolean {
        return false
    }
}
