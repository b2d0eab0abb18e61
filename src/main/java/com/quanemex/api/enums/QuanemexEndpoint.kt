/*
 * Lists backend endpoints as enum constants, each holding a path relative to the server root,
 * grouped under /gateway/api, /api and /mobilerest. getFullUrl joins the base URL from
 * AppPreferences to a constant's path. It reads the base on each call rather than storing it in
 * the enum, so a change to the stored base shows up in the next URL built.
 */
package com.quanemex.api.enums

import com.quanemex.ui.preference.AppPreferences

/**
 * This file contains all paths to Quanemex Endpoint.
 */
enum class QuanemexEndpoint(val path: String) {

    /**
     * Vehicle
     */
    CONFIGURATOR("/gateway/api/configurator"),

    TMV_USED_V2("/gateway/api/v2/usedtmv"),

    /**
     * Driving costs calculators
     * start
     */
    CALCULATORS_LOAN_PAYMENT_V2("/gateway/api/calculators/v2/loanpayment"),
    CALCULATORS_LEASE_PAYMENT_V2("/gateway/api/calculators/v2/leasepayment"),
    CAR_BUYING_LOAN_TERMS_V1("/gateway/api/car-buying/v1/loan-terms"),
    CAR_BUYING_LEASE_TERMS_V1("/gateway/api/car-buying/v1/lease-terms"),
    /**
     * Driving costs calculators
     * end
     */

    /**
     * Pricing
     * start
     */
    INVENTORY_PRICING_STYLE_V1("/gateway/api/inventory-pricing/v1/style"),
    VEHICLE_CALCULATE_OPTION_PRICE_V3("/gateway/api/vehicle/v3/calculateoptionprice"),
    VEHICLE_GRADE_V2("/gateway/api/vehicle/v2/grade"),
    /**
     * Pricing
     * end
     */

    /**
     * Dealer detail page
     * start
     */
    VEHICLE_MAKES_V4("/gateway/api/vehicle/v4/makes"),
    DEALERS_REVIEW_V2("/gateway/api/dealerreviews/v2/dealers"),
    /**
     * Dealer detail page
     * end
     */

    /**
     * Dealer Search
     * start
     */
    INVENTORY_SEARCH_RESULTS_PAGE_V5("/gateway/api/inventory/v5/searchresultspage"),
    INVENTORY_FIND_V5("/gateway/api/inventory/v5/find"),
    INVENTORY_CTA_VIN_V5("/gateway/api/inventory/v5/ctavin"),
    INVENTORY_AGGREGATE_V5("/gateway/api/inventory/v5/aggregate"),
    DEALER_FRANCHISES_V5("/gateway/api/dealer/v5/franchises"),
    INCENTIVES_V2("/gateway/api/incentives/v2"),
    ZIP_V2("/gateway/api/zip/v2"),
    /**
     * Dealer Search
     * end
     */

    /**
     * Vehicle Profile
     * start
     */
    VEHICLE_SUBMODELS_V3("/gateway/api/vehicle/v3/submodels"),
    /**
     * This path, like MEDIA_V2_STYLES, USED_APRS_V1 and LEADS_V2, ends in a slash. The full URL
     * therefore already ends with one, and anything appended follows it directly.
     */
    TOTAL_COST_OF_OWN_V3("/gateway/api/tco/v3/styles/"),
    MEDIA_V2_STYLES("/gateway/api/media/v2/styles/"),
    USED_APRS_V1("/gateway/api/usedaprs/v1/"),
    /**
     * Vehicle Profile
     * end
     */

    /**
     * for Content
     * start
     */
    FIND_CITY_BY_ZIP("/api/region/regionrepository/findcitybyzip"),
    SUBMODELS_REVIEWS_V2("/api/vehiclereviews/v2/submodels"),
    GET_INVENTORY_BY_ID("/api/uinventory/getvehicleinventoriesforids"),
    /**
     * for Content
     * end
     */

    FIND_REGION_BY_ZIP_TYPE("/api/region/regionrepository/findregionsByziptype"),

    WTF_ROUTE_V1("/api/wtf/v1/route"),

    /**
     * These constants sit under /api rather than /gateway/api, yet getFullUrl puts the same base
     * in front of them, so both path roots resolve against one server.
     */
    INVENTORY_V1("/api/inventory/v1"),
    INVENTORY_V3("/api/inventory/v3"),
    INVENTORY_OFFER_DISCLAIMER_V5("/api/inventory/v5/offerdisclaimer"),
    INVENTORY_FIND_ZIP("/api/inventory/findzip"),

    /**
     * Truemarket value
     */
    TMV_FIND_CERTIFIED_PRICE_FOR_STYLE("/api/tmv/tmvservice/findcertifiedpriceforstyle"),
    TMV_CALCULATE_USED("/api/tmv/tmvservice/calculateusedtmv"),
    TMV_CALCULATE_NEW("/api/tmv/tmvservice/calculatenewtmv"),

    /**
     * Leads
     */
    LEAD_NEW_V1("/api/lead/v1/new"),
    LEAD_USED_V1("/api/lead/v1/used"),
    LEAD_USED_PLUS_V1("/api/lead/v1/usedplus"),
    LEAD_THANK_YOU_V1("/api/lead/v1/thankyou"),
    LEADS_V2("/api/leaddelivery/v2/digitalreferrals/"),
    LEAD_SHORT_URL_V1("/api/lead/v1/shorturl"),
    LEAD_TED_V1("/api/lead/v1/ted"),

    /**
     * Android
     */
    MOBILE_REST_VEHICLE_V1("/mobilerest/vehicle/v1"),
    MOBILE_REST_FILTER_INVENTORY("/mobilerest/mobile-rest-filter-inventory/filter"),
    /**
     * The semicolon closes the constant list, and Kotlin requires it here because a function
     * follows the constants.
     */
    MOBILE_REST_MOBILE_REVIEWS("/mobilerest/mobile-rest-reviews");

    /**
     * The join is plain concatenation with no separator handling. Every path starts with a slash,
     * so a base of B gives B/gateway/api/configurator for CONFIGURATOR, while a base that already
     * ends in a slash would give a double slash.
     */
    fun getFullUrl(appPreferences: AppPreferences): String {
        return appPreferences.getBaseServerUrl() + path
    }
}
