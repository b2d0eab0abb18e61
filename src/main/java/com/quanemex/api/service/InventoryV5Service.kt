/*
 * Builds Volley GET requests for several inventory endpoints and adds them to a shared
 * RequestQueue, tagging each by the kind of call. Search requests go through createUrl, which
 * turns an InventorySearch into a query in one of two formats picked from preferences:
 * ampersand-separated parameters with explicit field and facet selections, or a
 * semicolon-separated filterCriteria string for the mobile endpoint. Multi-VIN lookups join VINs
 * onto a fixed field selection, and the single-VIN call adds the VIN as a path segment. All base
 * URLs are read from AppPreferences once, in property initializers, so later endpoint changes need
 * a new instance.
 */
package com.quanemex.api.service

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.quanemex.api.enums.QuanemexEndpoint
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.api.model.InventoryV5Response
import com.quanemex.dagger.Dagger
import com.quanemex.ui.preference.AppPreferences
import com.quanemex.ui.submodel.inventory.listing.filter.SearchResultsFilterDetailFragment
import com.quanemex.util.QuanemexHeaderUtil
import com.google.gson.Gson
import org.json.JSONObject
import java.net.URLEncoder

class InventoryV5Service @JvmOverloads constructor(
    override val context: Context,
    val requestQueue: RequestQueue = Dagger.get(RequestQueue::class.java)
) : CancelingService() {

    /**
     * Same value as the pageSize fixed in baseVinUrl.
     */
    val maxFindInventory: Int = 40

    private val appPreferences: AppPreferences = Dagger.get(AppPreferences::class.java)
    private val baseUrl: String = QuanemexEndpoint.INVENTORY_SEARCH_RESULTS_PAGE_V5.getFullUrl(appPreferences)
    /**
     * Ends with "vin=", so createVinUrl only appends VINs. Only page 1 of 40 results is ever
     * requested.
     */
    private val baseVinUrl: String = QuanemexEndpoint.INVENTORY_FIND_V5.getFullUrl(appPreferences) +
            "?pageSize=40&fields=vin,vid,publishDate,firstPublishedDate,type,stockNumber," +
            "vehicleInfo(mileage,photo(defaultPhoto),partsInfo.cgf,styleInfo,vehicleColors)," +
            "prices(tmv,guaranteedPrice,displayPrice,guaranteedPriceExpireDate,leasePromise(term,annualMileage))," +
            "dealerInfo(name,phoneNumbers,location,franchiseId,rooftopId,productFeatures,displayInfo)," +
            "computedInfo,thirdPartyInfo.priceValidation&pageNum=1&vin="
    private val mobileUrl: String = QuanemexEndpoint.MOBILE_REST_FILTER_INVENTORY.getFullUrl(appPreferences)
    private val baseVDPUrl: String = QuanemexEndpoint.INVENTORY_CTA_VIN_V5.getFullUrl(appPreferences)

    private val gson = Gson()

    override val networkTags: Array<String> = arrayOf(
        NETWORK_TAG.SRP.tag,
        NETWORK_TAG.VINS.tag,
        NETWORK_TAG.VDP.tag
    )

    enum class NETWORK_TAG(val tag: String) {
        SRP("InventoryV5SRP"),
        BODY_TYPE("InventoryV5BodyTypes"),
        VINS("InventoryVins"),
        VDP("InventoryVDP")
    }

    companion object {
        /**
         * Compared against lowercased facet keys, so entries must stay lowercase.
         */
        val invalidVehicleCategories: Set<String> =
            setOf("crewmax", "koup", "electric (fuel cell)")
    }

    /**
     * The VIN is inserted without URL encoding.
     */
    private fun createCTAVinUrl(vin: String): String {
        return "$baseVDPUrl/$vin"
    }

    private fun createUrl(valueMap: InventorySearch): String {
        // Either flag switches every parameter below to the mobile format.
        val useMobileUrl =
            Dagger.get(AppPreferences::class.java).prefMobileUrlEnabled || appPreferences.mobileRestFilterCallEnabled

        // Mobile form puts every criterion inside filterCriteria, each followed by ";". Web form
        // prefixes each with "&", giving "?&fields=..." right after the base URL.
        var url = (if (useMobileUrl) (mobileUrl + "?filterCriteria=") else baseUrl + "?")
        val selectVariables =
            if (useMobileUrl) "" else "&fields=vin,vid,type,publishDate,firstPublishedDate,stockNumber,vehicleInfo(mileage,photo(defaultPhoto),partsInfo(cgf,engineType,cylinders),styleInfo," +
                    "historyInfo(freeHistoryReport,isOneOwner,noAccidents,buyBackProtection,personalUseOnly),partsInfo.options,vehicleColors)," +
                    "prices(guaranteedPrice,displayPrice,loan,guaranteedPriceExpireDate,leasePromise(term,annualMileage))," +
                    "dealerInfo(name,location,franchiseId,rooftopId,productFeatures),computedInfo,thirdPartyInfo.priceValidation.dealType"

        url += selectVariables
        var isModelFacets = false
        // A model selects model-level facets with RGB color names. Without one, bodyType and
        // generic color names are requested. The flag is also sent to the mobile endpoint at the
        // end.
        if (valueMap.model != null) {
            isModelFacets = true
            url += if (useMobileUrl) "" else "&facets=vehicleInfo(styleInfo(year,trim,subModels.identifier)," +
                "vehicleColors(exterior(name,nameRGB),interior(name,nameRGB))" +
                ",partsInfo(transmission,fuelType,cylinders,driveTrain,options(name),standardFacets,engineType))" +
                ",historyInfo(freeHistoryReport,isOneOwner,noAccidents,buyBackProtection,personalUseOnly)" +
                ",thirdPartyInfo(priceValidation(dealType))" +
                ",dealerInfo.productFeatures.usedVehicleProtectionPlan"
        } else {
            url += if (useMobileUrl) "" else "&facets=vehicleInfo(styleInfo(year,trim,subModels.identifier,bodyType)," +
                "vehicleColors(exterior(genericName),interior(genericName))" +
                ",partsInfo(transmission,fuelType,cylinders,driveTrain,options(name),standardFacets,engineType))" +
                ",historyInfo(freeHistoryReport,isOneOwner,noAccidents,buyBackProtection,personalUseOnly)" +
                ",thirdPartyInfo(priceValidation(dealType))" +
                ",dealerInfo.productFeatures.usedVehicleProtectionPlan"
        }

        val urlSeparator = if (useMobileUrl) ";" else ""
        val urlStartSeparator = if (useMobileUrl) "" else "&"

        // Example in mobile form with make=[Honda]:
        // "filterCriteria=deliveryType=local;make=Honda;...-prices.displayPrice=0;&isModelFacets=false".
        url += urlStartSeparator + "deliveryType=local" + urlSeparator
        for ((key, values) in valueMap.queryParams) {
            // These keys repeat once per value instead of being comma-joined, e.g.
            // options=A&options=B.
            if (key == InventorySearch.InventoryFacetType.CONSUMER_GENERIC_FEATURE.category || key == InventorySearch.InventoryFacetType.OPTIONS.category) {
                for (value in values) {
                    val encodedValue = URLEncoder.encode(value, "UTF-8")
                    url += "$urlStartSeparator$key=$encodedValue$urlSeparator"
                }

            } else if (key == InventorySearch.InventoryFacetType.HISTORY_GENERAL.category) {
                for (value in values) {
                    // Each known history title becomes its own boolean parameter. Titles that
                    // match none of the five cases add nothing.
                    when (value) {
                        SearchResultsFilterDetailFragment.HistoryFilterType.NO_ACCIDENTS.title -> url += "$urlStartSeparator${InventorySearch.InventoryFacetType.NO_ACCIDENTS.category}=true$urlSeparator"
                        SearchResultsFilterDetailFragment.HistoryFilterType.FREE_HISTORY_REPORT.title -> url += "$urlStartSeparator${InventorySearch.InventoryFacetType.FREE_HISTORY_REPORT.category}=true$urlSeparator"
                        SearchResultsFilterDetailFragment.HistoryFilterType.IS_ONE_OWNER.title -> url += "$urlStartSeparator${InventorySearch.InventoryFacetType.IS_ONE_OWNER.category}=true$urlSeparator"
                        SearchResultsFilterDetailFragment.HistoryFilterType.BUY_BACK_PROTECTION.title -> url += "$urlStartSeparator${InventorySearch.InventoryFacetType.BUY_BACK_PROTECTION.category}=true$urlSeparator"
                        SearchResultsFilterDetailFragment.HistoryFilterType.PERSONAL_USE_ONLY.title -> url += "$urlStartSeparator${InventorySearch.InventoryFacetType.PERSONAL_USE_ONLY.category}=true$urlSeparator"
                    }
                }
            } else if (key == InventorySearch.InventoryFacetType.USED_VEHICLE_PROTECTION_PLAN.category || key == InventorySearch.InventoryFacetType.PRODUCT_FEATURES.category) {
                // Only the key's presence matters. Its values are ignored and the key is sent as
                // true.
                url += "$urlStartSeparator$key=true$urlSeparator"

            } else if (key == InventorySearch.InventoryFacetType.COMFORT_CONVENIENCE_FEATURES.category
                || key == InventorySearch.InventoryFacetType.ENGINE_EXTERIOR_FEATURES.category
                || key == InventorySearch.InventoryFacetType.SAFETY_FEATURES.category
                || key == InventorySearch.InventoryFacetType.ENTERTAINMENT_FEATURES.category
            ) {
                // All four feature categories are sent under the single DERIVED_GENERIC_FEATURES
                // key, one entry per value.
                for (value in values) {
                    // URLEncoder then encodes the "%" again, so "a|b" is sent as "a%257Cb".
                    val valueUpdated = value?.replace("|", "%7C")

                    url += "$urlStartSeparator${InventorySearch.InventoryFacetType.DERIVED_GENERIC_FEATURES.category}=${
                        URLEncoder.encode(
                            valueUpdated,
                            "UTF-8"
                        )
                    }$urlSeparator"
                }
            } else {
                // Remaining keys send all values comma-joined in one parameter, e.g. [Honda,
                // Toyota] becomes "Honda%2CToyota".
                val encodedValue = URLEncoder.encode(values.joinToString(","), "UTF-8")
                url += "$urlStartSeparator$key=$encodedValue$urlSeparator"
            }
        }

        if (valueMap.pageSize != null) {
            // Added only when set. Parameter names here are lowercase.
            url += "${urlStartSeparator}pagesize=${valueMap.pageSize}$urlSeparator"
        }

        if (valueMap.pageNumber != null) {
            url += "$urlStartSeparator${"pagenum="}${valueMap.pageNumber}$urlSeparator"
        }

        // Both criteria are always appended after the caller's parameters. "+" stands for a space
        // in the encoded query.
        url += "${urlStartSeparator}-dealerInfo.name=Not+Available$urlSeparator"

        url += "${urlStartSeparator}-prices.displayPrice=0${urlSeparator}"

        // Outside filterCriteria, so it is joined with "&" in both formats, but only the mobile
        // form sends it.
        url += if (useMobileUrl) "&isModelFacets=$isModelFacets" else ""

        return url
    }

    /**
     * Produces "vin=A,B,C". An empty list leaves the URL ending in "vin=". VINs are not encoded.
     */
    private fun createVinUrl(vins: List<String>): String {
        var url = baseVinUrl
        for (vin in vins) {
            url += "$vin,"
        }
        return url.removeSuffix(",")
    }

    //returns the sorted vehicle category facet values, without the invalid categories
    fun getInventoryBodyTypeResponse(
        listener: Response.Listener<Map<InventorySearch.InventoryFacetType, List<String>>>,
        errorListener: Response.ErrorListener
    ) {
        // Only the aggregation is needed, so one result with a single field is requested.
        val request = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(
            "$baseUrl?fields=vin&pagesize=1&pagenum=1&facets=vehicleInfo(styleInfo(bodyType))",
            { response ->
                val json = gson.fromJson(response.toString(), InventoryV5Response::class.java)
                // Keys are sorted first, then filtered case-insensitively. For example, [SUV,
                // Koup, Coupe] becomes [Coupe, Koup, SUV] and then [Coupe, SUV].
                val facets = json.aggregations?.vehicleCategories
                    ?.keys?.sorted()
                    ?.filter { it.lowercase() !in invalidVehicleCategories }
                // With no vehicleCategories aggregation, neither listener is called.
                if (facets != null) {
                    listener.onResponse(
                        mutableMapOf(InventorySearch.InventoryFacetType.VEHICLE_CATEGORIES to facets)
                    )
                }
            },
            errorListener
        )
        request.setTag(NETWORK_TAG.BODY_TYPE.tag)
        requestQueue.add(request)
    }

    fun getInventoryResponse(
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener,
        inventorySearch: InventorySearch
    ) {
        // The page size defaults to 25 when unset. For example, page 5 gives 125 possible results.
        val totalPossible: Int = (inventorySearch.pageSize ?: 25) * inventorySearch.pageNumber

        // When the requested page would pass the configured cap, no request is sent.
        if (totalPossible > appPreferences.maxSearchresultspageInventory) {
            // The reply holds only totalNumber set to the cap, so callers see a count with no
            // vehicles.
            listener.onResponse(JSONObject("{\"inventories\":{\"totalNumber\":${appPreferences.maxSearchresultspageInventory}}}"))
            return
        }

        // The raw JSONObject goes straight to the caller without Gson parsing.
        val request = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(
            createUrl(inventorySearch),
            listener, errorListener
        )
        // Uses the SRP tag, one of the tags listed in networkTags.
        request.setTag(NETWORK_TAG.SRP.tag)
        requestQueue.add(request)
    }

    fun getInventoryVDPResponse(
        listener: Response.Listener<InventoryV5CTAVinResponse>,
        errorListener: Response.ErrorListener,
        vin: String
    ) {
        // The response is re-serialized to a string and parsed with Gson before reaching the
        // listener.
        val request = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(
            createCTAVinUrl(vin),
            { response ->
                listener.onResponse(
                    gson.fromJson(
                        response.toString(),
                        InventoryV5CTAVinResponse::class.java
                    )
                )
            },
            errorListener
        )
        request.setTag(NETWORK_TAG.VDP.tag)
        requestQueue.add(request)
    }

    fun getInventoryVinResponse(
        listener: Response.Listener<JSONObject>,
        errorListener: Response.ErrorListener,
        vins: List<String>
    ) {
        // Returns the raw JSON, so callers parse the inventory list themselves.
        val request = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(
            createVinUrl(vins),
            listener, errorListener
        )
        request.setTag(NETWORK_TAG.VINS.tag)
        requestQueue.add(request)
    }
}
