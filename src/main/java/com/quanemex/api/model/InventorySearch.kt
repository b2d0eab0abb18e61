/*
 * Holds the criteria of an inventory search and turns them into two outputs: a map of query
 * parameters (queryParams) and a SearchQuery (toSearchQuery). Each selected facet is an
 * InventoryFacetItem tagged with an InventoryFacetType. That type's category string keys the query
 * map and picks the SearchQuery field; universalProfileName gives the form written into
 * SearchQuery. Both outputs are rebuilt from the current mutable fields on every call, so changing
 * a field needs no cache reset. In both paths mileage and price ranges are written as "min-max",
 * with "*" for an open end.
 */
package com.quanemex.api.model

import android.os.Parcelable
import com.quanemex.firebase.model.SearchQuery
import com.quanemex.ui.submodel.inventory.listing.filter.SearchResultsFilterDetailFragment.HistoryFilterType
import com.quanemex.util.QuanemexFormattingUtils
import com.quanemex.util.NiceName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Inventory search params, converted into query params and into a [SearchQuery].
 */

@Parcelize
class InventorySearch(
    var make: String?,
    var model: String?,
    var zipCode: String?,
    var sortOrder: SortOrder?,
    var radius: Int?,
    var types: Set<InventoryType>?,
    var userSelectedFacets: MutableList<InventoryFacetItem>?,
    var minMileage: Int?,
    var maxMileage: Int?,
    var minDisplayPrice: Int?,
    var maxDisplayPrice: Int?,
    var pageNumber: Int = 1,
    var pageSize: Int?,
    var searchId: String?
) : Parcelable {
    /**
     * Declared in the class body rather than the primary constructor, so Parcelize does not write
     * it and it is lost when the object is parcelled and restored. It also takes no part in equals
     * or hashCode.
     */
    var localSearchId : String? = null

    /**
     * value is the wire string used in two places: the "type" entry of queryParams and the
     * comma-joined inventorytype of SearchQuery.
     */
    enum class InventoryType(val value: String) {
        NEW("NEW"),
        USED("USED"),
        CPO("CPO");
    }

    // Canonical InventoryFacetType : UniversalProfile field
    enum class InventoryFacetType(val category: String) {
        /**
         * Every category string here is distinct, so the category comparisons elsewhere in this
         * class pick out exactly one enum constant. createQueryParams uses the category itself as
         * the query-parameter key, so renaming one changes the parameter that is sent.
         */
        YEAR("vehicleInfo.styleInfo.year"),
        TRIM("trim"),
        CONSUMER_GENERIC_FEATURE("vehicleInfo.partsInfo.standardFacets"),
        OPTIONS("vehicleInfo.partsInfo.options.name.nicename"),
        EXTERIOR_COLOR("vehicleInfo.vehicleColors.exterior.name"),
        EXTERIOR_COLOR_WITH_RGB("vehicleInfo.vehicleColors.exterior.nameRGB"),
        EXTERIOR_COLOR_GENERIC("vehicleInfo.vehicleColors.exterior.genericName"),
        INTERIOR_COLOR("vehicleInfo.vehicleColors.interior.name"),
        INTERIOR_COLOR_WITH_RGB("vehicleInfo.vehicleColors.interior.nameRGB"),
        INTERIOR_COLOR_GENERIC("vehicleInfo.vehicleColors.interior.genericName"),
        TRANSMISSION("vehicleInfo.partsInfo.transmission"),
        FUEL_TYPE("vehicleInfo.partsInfo.fuelType"),
        ENGINE_TYPE("vehicleInfo.partsInfo.engineType"),
        CYLINDER_COUNT("vehicleInfo.partsInfo.cylinders"),
        DRIVE_TRAIN("vehicleInfo.partsInfo.driveTrain"),
        BODYTYPE("vehicleInfo.styleInfo.subModels.identifier"),
        USED_VEHICLE_PROTECTION_PLAN("dealerInfo.productFeatures.usedVehicleProtectionPlan"),
        PRODUCT_FEATURES("dealerInfo.productFeatures"),
        NO_ACCIDENTS("historyInfo.noAccidents"),
        FREE_HISTORY_REPORT("historyInfo.freeHistoryReport"),
        IS_ONE_OWNER("historyInfo.isOneOwner"),
        BUY_BACK_PROTECTION("historyInfo.buyBackProtection"),
        PERSONAL_USE_ONLY("historyInfo.personalUseOnly"),
        HISTORY_GENERAL("historyInfo"),
        VEHICLE_CATEGORIES("vehicleInfo.styleInfo.bodyType"),
        DERIVED_GENERIC_FEATURES("derivedGenericFeatures.fullFeatureName"),
        COMFORT_CONVENIENCE_FEATURES("comfort_convenience"),
        ENGINE_EXTERIOR_FEATURES("engine_exterior"),
        SAFETY_FEATURES("safety"),
        ENTERTAINMENT_FEATURES("entertainment")

    }

    /**
     * order feeds the "sortby" query parameter in createQueryParams, universalProfileName feeds
     * SearchQuery.sort in toSearchQuery, and displayName is the label text.
     */
    enum class SortOrder(val order: String, val displayName: String, val universalProfileName: String) {
        BEST_MATCH("sortOrders.tier:ASC,_geo:ASC,onePerDealer:ASC", "Best Match", ""),
        BEST_DEAL("computedInfo.savingsPercent:DESC", "Best Deal", "bestDeal:desc"),
        DISTANCE("_geo", "Distance (Nearest)", "distance:asc"),
        PRICE_ASCENDING("displayPrice:ASC", "Price (Low to High)", "price:asc"),
        PRICE_DESCENDING("displayPrice:DESC", "Price (High to Low)", "price:desc"),
        MILEAGE_ASCENDING("mileage:ASC", "Mileage (Low to High)", "mileage:ASC"),
        MILEAGE_DESCENDING("mileage:DESC", "Mileage (High to Low)", "mileage:DESC"),
        PUBLISH_ASCENDING("firstPublishedDate:ASC", "Date added (Oldest first)", "firstPublishedDate:ASC"),
        PUBLISH_DESCENDING("firstPublishedDate:DESC", "Date added (Newest first)", "firstPublishedDate:DESC")
    }

    /**
     * count is carried and parcelled but is ignored by equals and hashCode, which compare only
     * universalProfileName.
     */
    @Parcelize
    data class InventoryFacetItem (
        var type: InventoryFacetType,
        var name: String,
        var count: Int
    ) : Parcelable {

        // Universal Profile Value - vehicle search field naming means converting some of the facet values to different representation when trying to query Universal Profile.
        @IgnoredOnParcel
        val universalProfileName : String = when (type) {
                // universalProfileName is a val computed once in the initializer. Changing type or
                // name later leaves it stale, and so also leaves equals and hashCode stale.
                // Parcelize restores objects through the constructor, so the value is recomputed
                // after unparcelling even though it is not written.
                InventoryFacetType.COMFORT_CONVENIENCE_FEATURES -> {
                    name
                }
                InventoryFacetType.ENGINE_EXTERIOR_FEATURES -> {
                    name
                }
                InventoryFacetType.SAFETY_FEATURES -> {
                    name
                }
                InventoryFacetType.ENTERTAINMENT_FEATURES -> {
                    name
                }
                // Named colours are always wrapped in double quotes. The generic-colour types fall
                // through to else and stay unquoted, although both kinds end up in the same
                // extcolor or intcolor list.
                InventoryFacetType.EXTERIOR_COLOR,
                InventoryFacetType.INTERIOR_COLOR -> {
                    '\"' + name + '\"'
                }
                InventoryFacetType.CONSUMER_GENERIC_FEATURE,
                InventoryFacetType.FUEL_TYPE,
                InventoryFacetType.DRIVE_TRAIN -> {
                    // Quotes are added only when the value holds a comma, because
                    // mapFacetsToSearchQuery joins values with commas. For example, a drive train
                    // named "a,b" becomes "\"a,b\"", while "awd" stays "awd".
                    if (name.contains(",")) '\"' + name + '\"' else name
                }
                InventoryFacetType.HISTORY_GENERAL -> {
                    when {
                        // Maps the HistoryFilterType title shown in the filter UI to the field
                        // key. Any name that matches none of the four titles, including a misspelt
                        // one, becomes "personalUseOnly".
                        name == HistoryFilterType.NO_ACCIDENTS.title -> "noAccidents"
                        name == HistoryFilterType.FREE_HISTORY_REPORT.title -> "freeHistoryReport"
                        name == HistoryFilterType.IS_ONE_OWNER.title -> "isOneOwner"
                        name == HistoryFilterType.BUY_BACK_PROTECTION.title -> "buyBackProtection"
                        else -> "personalUseOnly"
                    }
                }
                // Every product-feature facet maps to the same key, whatever its name. Two such
                // facets therefore compare equal and collapse in any set.
                InventoryFacetType.PRODUCT_FEATURES -> {
                    "usedVehicleProtectionPlan"
                }
                InventoryFacetType.OPTIONS,
                InventoryFacetType.TRIM,
                InventoryFacetType.VEHICLE_CATEGORIES -> {
                    // Trim, options and vehicle categories are normalised through
                    // NiceName.getNiceName. Equality then follows the normalised value, not the
                    // raw name.
                    NiceName.getNiceName(name)

                }
                else -> {
                    name
                }
            }

        /**
         * Returns the label for display. Colour facets go through getNameFromV5ColorString and the
         * four additional-feature groups through getNameFromAdditionalFeaturesString. Every other
         * type returns name unchanged. createQueryParams also uses this value for the two
         * named-colour parameters.
         */
        fun getDisplayableName() : String {
            return when (type) {
                InventoryFacetType.EXTERIOR_COLOR,
                InventoryFacetType.INTERIOR_COLOR,
                InventoryFacetType.EXTERIOR_COLOR_GENERIC,
                InventoryFacetType.INTERIOR_COLOR_GENERIC -> {
                    QuanemexFormattingUtils.getNameFromV5ColorString(name)
                }
                InventoryFacetType.COMFORT_CONVENIENCE_FEATURES,
                InventoryFacetType.ENGINE_EXTERIOR_FEATURES,
                InventoryFacetType.SAFETY_FEATURES,
                InventoryFacetType.ENTERTAINMENT_FEATURES -> {
                    QuanemexFormattingUtils.getNameFromAdditionalFeaturesString(name)
                }
                else -> {
                    name
                }
            }
        }
        /**
         * Identity is universalProfileName alone; type and count are ignored. For example,
         * ENGINE_TYPE "V6" and CYLINDER_COUNT "V6" both fall to the else branch with
         * universalProfileName "V6", so they are equal.
         */
        override fun equals(o: Any?): Boolean {
            if (o == null || javaClass != o.javaClass) return false
            val other = o as InventoryFacetItem?
            // this ends up being the unique representation, so can use that in equality check.
            return universalProfileName == other!!.universalProfileName
        }

        /**
         * Uses the same single field as equals, which keeps the equals/hashCode contract for
         * hashed collections.
         */
        override fun hashCode(): Int {
            return universalProfileName.hashCode()

        }
    }



    /**
     * Pre-fills one empty list for every facet group. The `?.apply` lookups in
     * mapFacetsToSearchQuery therefore always find a list. Every matching SearchQuery field is
     * then assigned, even when no facet of that group was selected.
     */
    private fun createFacetMap(): MutableMap<String, MutableList<String>> {
        val facetMap: MutableMap<String, MutableList<String>> = HashMap()
        facetMap["trim"] = ArrayList()
        facetMap["cgf"] = ArrayList() //consumer generic features
        facetMap["options"] = ArrayList()
        facetMap["extcolor"] = ArrayList()
        facetMap["intcolor"] = ArrayList()
        facetMap["transmission"] = ArrayList()
        facetMap["fueltype"] = ArrayList()
        facetMap["enginetype"] = ArrayList()
        facetMap["cylinder"] = ArrayList()
        facetMap["drivetrain"] = ArrayList()
        facetMap["submodelid"] = ArrayList() //body type field
        facetMap["productfeature"] = ArrayList()
        facetMap["historyinfo"] = ArrayList()
        facetMap["type"] = ArrayList()
        facetMap["comfortConvenienceFeatures"] = ArrayList()
        facetMap["engineExteriorFeatures"] = ArrayList()
        facetMap["safetyFeatures"] = ArrayList()
        facetMap["entertainmentFeatures"] = ArrayList()

        return facetMap
    }


    /**
     * The getter ignores the backing field and calls createQueryParams on each read. The result
     * always reflects the current values, and each caller gets a fresh map it may mutate.
     */
    @IgnoredOnParcel
    var queryParams: HashMap<String, ArrayList<String>> = createQueryParams()
    get() {
        return createQueryParams()
    }

    /**
     * Scalar criteria each become a one-element list. Facets are grouped by category, with one
     * list entry per selected facet; duplicates are kept. Absent (null) criteria produce no key at
     * all.
     */
    private fun createQueryParams(): HashMap<String, ArrayList<String>> {
        val params: HashMap<String, ArrayList<String>> = HashMap()
        make?.apply {
            params["make"] =  arrayListOf(this)
        }

       model?.apply {
           params["model"] =  arrayListOf(this)
       }
        zipCode?.apply {
            params["zip"] =  arrayListOf(this)
        }
        sortOrder?.apply {
            params["sortby"] = arrayListOf(this.order)
        }
        radius?.apply {
            params["radius"] =  arrayListOf(this.toString())
        }
        types?.apply {
            params["type"] =  ArrayList(map { it.value})
        }

        // When a category is already present, the facet is appended to that list; otherwise a new
        // list is created. The two branches apply identical value choices, so a change to one must
        // be copied to the other.
        userSelectedFacets?.forEach{
            if (params.containsKey(it.type.category)) {
                // Named colours send the display form from getDisplayableName rather than the raw
                // name.
                if (it.type.category.equals(InventoryFacetType.INTERIOR_COLOR.category) || it.type.category.equals(InventoryFacetType.EXTERIOR_COLOR.category)) {
                    params[it.type.category]?.add(it.getDisplayableName())
                } else if ((it.type.category.equals(InventoryFacetType.CONSUMER_GENERIC_FEATURE.category) ||
                           (it.type.category.equals(InventoryFacetType.DRIVE_TRAIN.category) ||
                           (it.type.category.equals(InventoryFacetType.FUEL_TYPE.category))) && it.name.contains(","))) {
                    params[it.type.category]?.add(it.universalProfileName)
                } else {
                    params[it.type.category]?.add(it.name)
                }
            } else {
                if (it.type.category.equals(InventoryFacetType.INTERIOR_COLOR.category) || it.type.category.equals(InventoryFacetType.EXTERIOR_COLOR.category)) {
                    params[it.type.category] = arrayListOf(it.getDisplayableName())
                } else if ((it.type.category.equals(InventoryFacetType.CONSUMER_GENERIC_FEATURE.category) ||
                            (it.type.category.equals(InventoryFacetType.DRIVE_TRAIN.category) ||
                                    (it.type.category.equals(InventoryFacetType.FUEL_TYPE.category))) && it.name.contains(","))) {
                    params[it.type.category] = arrayListOf(it.universalProfileName)
                } else {
                    params[it.type.category] = arrayListOf(it.name)
                }
            }
        }

        // Local copies let the compiler smart-cast the mutable properties to non-null. Example:
        // minMileage 10000 and maxMileage null gives "10000-*"; both set, 0 and 50000, gives
        // "0-50000".
        val minMileage = minMileage
        val maxMileage = maxMileage
        if (minMileage != null && maxMileage != null ) {
            params["mileage"] =  arrayListOf("$minMileage-$maxMileage")
        } else if (minMileage != null ) {
            params["mileage"] =  arrayListOf("$minMileage-*")
        } else if ( maxMileage != null) {
            params["mileage"] =  arrayListOf("*-$maxMileage")
        }

        // Same encoding as mileage. Example: only maxDisplayPrice 25000 gives "*-25000".
        val minDisplayPrice = minDisplayPrice
        val maxDisplayPrice = maxDisplayPrice
        if (minDisplayPrice != null && maxDisplayPrice != null ) {
            params["displayPrice"] =  arrayListOf("$minDisplayPrice-$maxDisplayPrice")
        } else if (minDisplayPrice != null ) {
            params["displayPrice"] =  arrayListOf("$minDisplayPrice-*")
        } else if ( maxDisplayPrice != null) {
            params["displayPrice"] =  arrayListOf("*-$maxDisplayPrice")
        }

        return params
    }

    /**
     * Collects each facet's value into the list for its group and writes every list into the
     * matching SearchQuery field joined by commas. Year facets are instead reduced to one
     * inclusive range. Most groups write universalProfileName; engine type, cylinder count and
     * body type write the raw name. YEAR categories take part only in the range.
     */
    private fun mapFacetsToSearchQuery(searchQuery: SearchQuery): SearchQuery {

        val facets = userSelectedFacets
        val facetMap = createFacetMap()
        // A value of 0 marks "no year seen yet". Year names must parse as integers, or
        // Integer.parseInt throws NumberFormatException out of toSearchQuery.
        var minYear = 0
        var maxYear = 0

        facets?.forEach { facet ->

            if (facet.type.category == InventoryFacetType.YEAR.category) {

                // Tracks the smallest and largest year. Example: selected 2019, 2016 and 2021 give
                // minYear 2016 and maxYear 2021, so the range "2016-2021" also covers the
                // unselected years in between.
                if (minYear == 0 && maxYear == 0)  {
                    // init
                    minYear = Integer.parseInt(facet.name)
                    maxYear = Integer.parseInt(facet.name)
                } else {
                    if (minYear > Integer.parseInt(facet.name)) {
                        minYear =  Integer.parseInt(facet.name)
                    }
                    if (maxYear < Integer.parseInt(facet.name)) {
                        maxYear =  Integer.parseInt(facet.name)
                    }
                }

            } else if (facet.type.category == InventoryFacetType.TRIM.category) {
                // Any facet whose category matches no branch below, such as TRIM's neighbours
                // BUY_BACK_PROTECTION or NO_ACCIDENTS, is silently dropped from the SearchQuery.
                // It is still sent by createQueryParams.
                facetMap["trim"]?.apply {
                    add(facet.universalProfileName)
                    facetMap["trim"] = this
                }
            } else if (facet.type.category == InventoryFacetType.CONSUMER_GENERIC_FEATURE.category) {
                facetMap["cgf"]?.apply {
                    add(facet.universalProfileName)
                    facetMap["cgf"] = this
                }
            } else if (facet.type.category == InventoryFacetType.OPTIONS.category) {
                facetMap["options"]?.apply {
                    add(facet.universalProfileName)
                    facetMap["options"] = this
                }
            } else if ((facet.type.category == InventoryFacetType.EXTERIOR_COLOR.category) ||(facet.type.category == InventoryFacetType.EXTERIOR_COLOR_GENERIC.category)) {
                facetMap["extcolor"]?.apply {
                    add(facet.universalProfileName)
                    facetMap["extcolor"] = this
                }
            } else if ((facet.type.category == InventoryFacetType.INTERIOR_COLOR.category)  || (facet.type.category == InventoryFacetType.INTERIOR_COLOR_GENERIC.category)) {
                facetMap["intcolor"]?.apply {
                    add(facet.universalProfileName)
                    facetMap["intcolor"] = this
                }
            } else if (facet.type.category == InventoryFacetType.TRANSMISSION.category) {
                facetMap["transmission"]?.apply {
                    add(facet.universalProfileName)
                    facetMap["transmission"] = this
                }
            } else if (facet.type.category == InventoryFacetType.FUEL_TYPE.category) {
                facetMap["fueltype"]?.apply {
                    add(facet.universalProfileName)
                    facetMap["fueltype"] = this
                }
            } else if (facet.type.category == InventoryFacetType.ENGINE_TYPE.category) {
                // Engine type adds the raw name. Its universalProfileName would be identical
                // anyway, since ENGINE_TYPE falls to the else branch.
                facetMap["enginetype"]?.apply {
                    add(facet.name)
                    facetMap["enginetype"] = this
                }
            } else if (facet.type.category == InventoryFacetType.CYLINDER_COUNT.category) {
                facetMap["cylinder"]?.apply {
                    add(facet.name)
                    facetMap["cylinder"] = this
                }
            } else if (facet.type.category == InventoryFacetType.DRIVE_TRAIN.category) {
                facetMap["drivetrain"]?.apply {
                    add(facet.universalProfileName)
                    facetMap["drivetrain"] = this
                }
            } else if (facet.type.category == InventoryFacetType.BODYTYPE.category) {
                // Body-type facets send the raw name. The separate VEHICLE_CATEGORIES group, fed
                // by setBodyTypes, goes to searchQuery.type.
                facetMap["submodelid"]?.apply {
                    add(facet.name)
                    facetMap["submodelid"] = this
                }
            } else if (facet.type.category == InventoryFacetType.PRODUCT_FEATURES.category) {
                facetMap["productfeature"]?.apply {
                    add(facet.universalProfileName)
                    facetMap["productfeature"] = this
                }
            } else if (facet.type.category == InventoryFacetType.HISTORY_GENERAL.category) {
                facetMap["historyinfo"]?.apply {
                    add(facet.universalProfileName)
                    facetMap["historyinfo"] = this
                }
            } else if (facet.type.category == InventoryFacetType.VEHICLE_CATEGORIES.category) {
                facetMap["type"]?.apply {
                    add(facet.universalProfileName)
                    facetMap["type"] = this
                }
            } else if (facet.type.category == InventoryFacetType.COMFORT_CONVENIENCE_FEATURES.category) {
                facetMap["comfortConvenienceFeatures"]?.apply {
                    add(facet.universalProfileName)
                    facetMap["comfortConvenienceFeatures"] = this
                }
            } else if (facet.type.category == InventoryFacetType.ENGINE_EXTERIOR_FEATURES.category) {
                facetMap["engineExteriorFeatures"]?.apply {
                    add(facet.universalProfileName)
                    facetMap["engineExteriorFeatures"] = this
                }
            } else if (facet.type.category == InventoryFacetType.SAFETY_FEATURES.category) {
                facetMap["safetyFeatures"]?.apply {
                    add(facet.universalProfileName)
                    facetMap["safetyFeatures"] = this
                }
            } else if (facet.type.category == InventoryFacetType.ENTERTAINMENT_FEATURES.category) {
                facetMap["entertainmentFeatures"]?.apply {
                    add(facet.universalProfileName)
                    facetMap["entertainmentFeatures"] = this
                }
            }
        }

        // The year is set only when at least one year facet was seen; otherwise searchQuery.year
        // keeps whatever value it had.
        if (minYear !=0 && maxYear != 0 ) {
            searchQuery.year = "$minYear-$maxYear"
        }

        // Values are joined with plain commas. This is why comma-bearing names were quoted in
        // universalProfileName.
        facetMap["trim"]?.apply {
            searchQuery.trim = this.joinToString(",")
        }
        facetMap["cgf"]?.apply {
            searchQuery.cgf = this.joinToString(",")
        }
        facetMap["options"]?.apply {
            searchQuery.options = this.joinToString(",")
        }
        facetMap["extcolor"]?.apply {
            searchQuery.extcolor = this.joinToString(",")
        }
        facetMap["intcolor"]?.apply {
            searchQuery.intcolor = this.joinToString(",")
        }
        facetMap["transmission"]?.apply {
            searchQuery.transmission = this.joinToString(",")
        }
        facetMap["fueltype"]?.apply {
            searchQuery.fueltype = this.joinToString(",")
        }
        facetMap["enginetype"]?.apply {
            searchQuery.enginetype = this.joinToString(",")
        }
        facetMap["cylinder"]?.apply {
            searchQuery.cylinder = this.joinToString(",")
        }
        facetMap["drivetrain"]?.apply {
            searchQuery.drivetrain = this.joinToString(",")
        }
        facetMap["submodelid"]?.apply {
            searchQuery.submodelid = this.joinToString(",")
        }
        facetMap["productfeature"]?.apply {
            searchQuery.productfeature = this.joinToString(",")
        }
        facetMap["historyinfo"]?.apply {
            searchQuery.historyinfo = this.joinToString(",")
        }
        facetMap["type"]?.apply {
            searchQuery.type = this.joinToString(",")
        }
        facetMap["comfortConvenienceFeatures"]?.apply {
            searchQuery.comfortConvenienceFeatures = this.joinToString(",")
        }
        facetMap["engineExteriorFeatures"]?.apply {
            searchQuery.engineExteriorFeatures = this.joinToString(",")
        }
        facetMap["safetyFeatures"]?.apply {
            searchQuery.safetyFeatures= this.joinToString(",")
        }
        facetMap["entertainmentFeatures"]?.apply {
            searchQuery.entertainmentFeatures= this.joinToString(",")
        }
        return searchQuery
    }


    /**
     * Compares search criteria only: pageNumber, pageSize, searchId and localSearchId do not take
     * part. Facet lists are compared through InventoryFacetItem.equals, i.e. by
     * universalProfileName, so counts are ignored.
     */
    override fun equals(other: Any?): Boolean {

        if (other == null || javaClass != other.javaClass) return false
        val otherSearch = other as InventorySearch
        val facets = userSelectedFacets
        val otherFacets = otherSearch.userSelectedFacets
        var facetsEquals = false
        // setOf wraps each list as a single element, so this comparison amounts to comparing the
        // two lists (or two nulls) directly.
        if (setOf(facets) == setOf(otherFacets))    {
            facetsEquals = true
        }
        return make == otherSearch.make &&
                model == otherSearch.model &&
                zipCode == otherSearch.zipCode &&
                sortOrder == otherSearch.sortOrder &&
                radius == otherSearch.radius &&
                types == otherSearch.types &&
                facetsEquals &&
                minMileage == otherSearch.minMileage &&
                maxMileage == otherSearch.maxMileage &&
                minDisplayPrice == otherSearch.minDisplayPrice &&
                maxDisplayPrice == otherSearch.maxDisplayPrice



    }

    /**
     * Hashes exactly the fields that equals compares. Facets contribute through
     * InventoryFacetItem.hashCode, so counts do not change the hash.
     */
    override fun hashCode(): Int {
        return listOf(make, model, zipCode, sortOrder, radius, types, userSelectedFacets,
                minMileage, maxMileage, minDisplayPrice, maxDisplayPrice).hashCode()
    }

    /**
     * Get latest year from existing year facets
     *
     * @return latest selected year
     */
    fun getLatestYear(): Int {
        // Returns 0 when there is no year facet or the list is null. As in mapFacetsToSearchQuery,
        // a non-numeric year name throws NumberFormatException.
        var latestYear = 0
        val facets = userSelectedFacets
        facets?.forEach {
            if (it.type.category == InventoryFacetType.YEAR.category) {
                val year = Integer.parseInt(it.name)
                if (year > latestYear) {
                    latestYear = year
                }

            }
        }

       return latestYear
    }



    /**
     * Appends one VEHICLE_CATEGORIES facet with count 0 per name and creates the list if it is
     * null. Existing facets are not cleared, so repeated calls can add duplicates. A null argument
     * leaves everything unchanged.
     */
    fun setBodyTypes(bodyTypes: List<String>?) {
        bodyTypes?.apply {
            if (userSelectedFacets == null) {
                userSelectedFacets = ArrayList()
            }
            for (bodyType in bodyTypes) {
                userSelectedFacets?.apply {
                    add(InventoryFacetItem(InventoryFacetType.VEHICLE_CATEGORIES, bodyType, 0))
                }
            }
        }
    }

    /**
     * Returns the raw names of VEHICLE_CATEGORIES facets in list order, or an empty list when
     * there are none. It is the read side of setBodyTypes.
     */
    fun getBodyTypes(): List<String> {
        val bodyTypes  = mutableListOf<String>()
        val facets = userSelectedFacets
        facets?.forEach {
            if (it.type.category ==  InventoryFacetType.VEHICLE_CATEGORIES.category) {
                bodyTypes.add(it.name)
            }
        }
        return bodyTypes
    }

    /**
     * Fills the scalar fields from the set properties, skipping nulls, then hands the object to
     * mapFacetsToSearchQuery for year and facet groups. Sort uses SortOrder.universalProfileName
     * here, not the order string used by queryParams.
     */
    fun toSearchQuery(): SearchQuery {

        val searchQuery = SearchQuery()
        // add make and model and zip code to searchQuery object
        make?.apply {
            searchQuery.make = this
        }
        model?.apply {
            searchQuery.model = this
        }
        zipCode?.apply {
            searchQuery.zip = this
        }
        radius?.apply {
            searchQuery.radius = this.toString()
        }
        sortOrder?.apply {
            searchQuery.sort = this.universalProfileName
        }
        // build up the type param query, there can potentially be multiple selected
        types?.apply {
            // Trace for NEW, USED, CPO: the first type stores "NEW". The second strips any
            // trailing comma and gives "NEW,USED,", and the third gives "NEW,USED,CPO,". The step
            // below then trims the result to "NEW,USED,CPO". Output order follows the set's
            // iteration order.
            for (type: InventoryType in this) {
                if (searchQuery.inventorytype == null) {
                    searchQuery.inventorytype = type.value
                } else {
                    searchQuery.inventorytype = searchQuery.inventorytype?.removeSuffix(",") + "," + type.value + ","
                }
            }
            searchQuery.apply {
                // drops the trailing comma left by the loop above
                if (inventorytype!= null && inventorytype?.contains(",") == true) {
                    // A single type yields "NEW" with no comma, so nothing is dropped. Two or more
                    // always end with the comma added by the loop, which this step removes. An
                    // empty set leaves inventorytype untouched.
                    inventorytype = inventorytype?.dropLast(1)
                }
            }
        }

        // Same "min-max", "min-*" and "*-max" encoding as createQueryParams. When both limits are
        // null, the mileage field is left as SearchQuery created it.
        minMileage?.let { minMileage ->
           this@InventorySearch.maxMileage?.let { maxMileage->
                searchQuery.mileage = "$minMileage-$maxMileage"
            } ?: run{
                searchQuery.mileage = "$minMileage-*"
            }
        } ?: run {
            this@InventorySearch.maxMileage?.let { maxMileage ->
                searchQuery.mileage = "*-$maxMileage"
            }
        }

        // Price follows the same three cases. Example: minDisplayPrice 15000 with no maximum gives
        // "15000-*".
        minDisplayPrice?.let { minPrice ->
            maxDisplayPrice?.let { maxPrice ->
                searchQuery.price = "$minPrice-$maxPrice"
            } ?: run {
                searchQuery.price = "$minPrice-*"
            }
        } ?: run {
            maxDisplayPrice?.let { maxPrice ->
                searchQuery.price = "*-$maxPrice"
            }
        }

        // Facets are applied last. They only set year (when a year facet exists) and the facet
        // group fields, none of which are touched above, so this order does not overwrite earlier
        // values.
        return mapFacetsToSearchQuery(searchQuery)
    }
}
