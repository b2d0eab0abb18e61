/*
 * SearchQuery holds a saved vehicle search as flat, nullable strings, each bound to a JSON key by
 * SerializedName. It converts that data into two forms: a JSONObject that leaves out empty fields,
 * and an InventorySearch request. For the request, private getters turn the strings into typed
 * values: ranges such as "min-max" (with "*" for an open end) become bounds, comma lists become
 * facet items, and a sort name becomes a SortOrder. These getters re-parse the fields on every
 * access and cache nothing, so the result reflects the field values at the time of the call.
 * Parcelling writes the whole object as one Gson JSON string and reads it back the same way.
 */
package com.quanemex.firebase.model

import android.os.Parcel
import android.os.Parcelable
import com.quanemex.api.model.InventorySearch
import com.quanemex.ui.submodel.inventory.listing.filter.SearchResultsFilterDetailFragment
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

/**
 * Parcelize uses the companion Parceler below instead of writing each property, so the parcel
 * content is exactly the Gson JSON of the declared fields.
 */
@Parcelize
class SearchQuery : Parcelable {

  @SerializedName("cgf")
  var cgf: String? = null

  @SerializedName("enginetype")
  var enginetype: String? = null

  @SerializedName("cylinder")
  var cylinder: String? = null

  @SerializedName("dealtype")
  var dealtype: String? = null

  @SerializedName("drivetrain")
  var drivetrain: String? = null

  @SerializedName("extcolor")
  var extcolor: String? = null

  @SerializedName("fueltype")
  var fueltype: String? = null

  /**
   * Only five known keys produce facets in userSelectedFacets; any other comma-separated key is
   * ignored there.
   */
  @SerializedName("historyinfo")
  var historyinfo: String? = null

  @SerializedName("intcolor")
  var intcolor: String? = null

  /**
   * Comma list read by types; "new" and "used" are matched in any letter case, and every other
   * token becomes CPO.
   */
  @SerializedName("inventorytype")
  var inventorytype: String? = null

  @SerializedName("make")
  var make: String? = null

  @SerializedName("model")
  var model: String? = null

  @SerializedName("loan")
  var loan: String? = null

  @SerializedName("options")
  var options: String? = null

  @SerializedName("paymenttype")
  var paymenttype: String? = null

  /**
   * A range such as "5000-20000", with "*" on an open side, parsed by splitRange into minPrice and
   * maxPrice.
   */
  @SerializedName("price")
  var price: String? = null

  @SerializedName("mileage")
  var mileage: String? = null

  @SerializedName("productfeature")
  var productfeature: String? = null

  /**
   * Converted with toInt in toInventorySearch, so an empty or non-numeric value throws
   * NumberFormatException there, not when it is set.
   */
  @SerializedName("radius")
  var radius: String? = null

  /**
   * Compared against each SortOrder's universalProfileName by sortOrder; unset means BEST_MATCH.
   */
  @SerializedName("sort")
  var sort: String? = null

  @SerializedName("submodelid")
  var submodelid: String? = null

  @SerializedName("transmission")
  var transmission: String? = null

  @SerializedName("trim")
  var trim: String? = null

  @SerializedName("type")
  var type: String? = null

  /**
   * A "from-to" pair with "*" for an open end; userSelectedFacets turns it into YEAR facets rather
   * than numeric bounds.
   */
  @SerializedName("year")
  var year: String? = null

  @SerializedName("zip")
  var zip: String? = null

  @SerializedName("comfortConvenienceFeatures")
  var comfortConvenienceFeatures: String? = null

  @SerializedName("engineExteriorFeatures")
  var engineExteriorFeatures: String? = null

  @SerializedName("safetyFeatures")
  var safetyFeatures: String? = null

  @SerializedName("entertainmentFeatures")
  var entertainmentFeatures: String? = null

  /**
   * Splits on "-" and keeps a side only when it is not "*", so "5000-*" gives {min=5000},
   * "*-20000" gives {max=20000} and "" gives an empty map. A non-empty value needs a hyphen; a
   * value without one fails on values[1], and a non-numeric side throws NumberFormatException.
   */
  private fun splitRange(range: String): HashMap<String, Int> {
    var rangeMap = HashMap<String, Int>()
    if (range.isNotEmpty()) {
      val values = range.split("-")
      if (values[0] != "*") {
        rangeMap["min"] = values[0].toInt()
      }
      if (values[1] != "*") {
        rangeMap["max"] = values[1].toInt()
      }
    }
    return rangeMap
  }

  /**
   * Null when price is unset or its lower side is "*"; otherwise the parsed lower bound, e.g.
   * "5000-20000" gives 5000. maxPrice below reads the upper side the same way.
   */
  private val minPrice: Int?
    get() {
      if (!(price.isNullOrEmpty())) {
        val priceMap = splitRange(price!!)
        if (priceMap.containsKey("min")) {
          return priceMap["min"]
        }
      }
      return null
    }

  private val maxPrice: Int?
    get() {
      if (!(price.isNullOrEmpty())) {
        val priceMap = splitRange(price!!)
        if (priceMap.containsKey("max")) {
          return priceMap["max"]
        }
      }
      return null
    }

  /**
   * Same range logic as the price getters, applied to mileage; "*-60000" gives null here and 60000
   * from maxMileage.
   */
  private val minMileage: Int?
    get() {
      if (!(mileage.isNullOrEmpty())) {
        val mileageMap = splitRange(mileage!!)
        if (mileageMap.containsKey("min")) {
          return mileageMap["min"]
        }
      }
      return null
    }

  private val maxMileage: Int?
    get() {
      if (!(mileage.isNullOrEmpty())) {
        val mileageMap = splitRange(mileage!!)
        if (mileageMap.containsKey("max")) {
          return mileageMap["max"]
        }
      }
      return null
    }

  /**
   * Only an empty or null sort gives BEST_MATCH. A value matching none of the listed names,
   * including PUBLISH_DESCENDING's own name, falls through to PUBLISH_DESCENDING.
   */
  private val sortOrder: InventorySearch.SortOrder
    get() {
      when {
        sort.isNullOrEmpty() -> return InventorySearch.SortOrder.BEST_MATCH
        sort == InventorySearch.SortOrder.BEST_DEAL.universalProfileName -> return InventorySearch.SortOrder.BEST_DEAL
        sort == InventorySearch.SortOrder.DISTANCE.universalProfileName -> return InventorySearch.SortOrder.DISTANCE
        sort == InventorySearch.SortOrder.PRICE_ASCENDING.universalProfileName -> return InventorySearch.SortOrder.PRICE_ASCENDING
        sort == InventorySearch.SortOrder.PRICE_DESCENDING.universalProfileName -> return InventorySearch.SortOrder.PRICE_DESCENDING
        sort == InventorySearch.SortOrder.MILEAGE_ASCENDING.universalProfileName -> return InventorySearch.SortOrder.MILEAGE_ASCENDING
        sort == InventorySearch.SortOrder.MILEAGE_DESCENDING.universalProfileName -> return InventorySearch.SortOrder.MILEAGE_DESCENDING
        sort == InventorySearch.SortOrder.PUBLISH_ASCENDING.universalProfileName -> return InventorySearch.SortOrder.PUBLISH_ASCENDING
      }
      return InventorySearch.SortOrder.PUBLISH_DESCENDING
    }

  /**
   * Null means no type filter. Each comma token is lowercased before matching, so "New,USED,x"
   * gives NEW, USED and CPO, and repeated tokens collapse in the set.
   */
  private val types: Set<InventorySearch.InventoryType>?
    get() {
      if (inventorytype.isNullOrEmpty()) {
        return null
      } else {
        val inventory = inventorytype!!.split(",")
        val inventoryTypes = mutableListOf<InventorySearch.InventoryType>()
        for (inventoryType in inventory) {
          when {
            inventoryType.lowercase() == "new" -> inventoryTypes.add(InventorySearch.InventoryType.NEW)
            inventoryType.lowercase() == "used" -> inventoryTypes.add(InventorySearch.InventoryType.USED)
            else -> inventoryTypes.add(InventorySearch.InventoryType.CPO)
          }
        }
        return inventoryTypes.toMutableSet()
      }
    }


  /**
   * Builds the facet list in a fixed order of fields, year first and the four feature groups last,
   * with every count set to 0. Each access rebuilds the list from the current field values.
   */
  private val userSelectedFacets: ArrayList<InventorySearch.InventoryFacetItem>
    get() {
      val facets = mutableListOf<InventorySearch.InventoryFacetItem>()

      if (year != null && year!!.isNotEmpty()) {
        val years = year!!.split("-")
        // Only two-part values are used. "2020-2020" adds one facet, "2018-2020" adds 2018, 2019
        // and 2020, "*-2020" or "2020-*" adds just the bound given, and "*-*" adds nothing.
        if (years.size == 2) {
          if (years[0] == years[1] && years[0] != "*") {
            facets.add(
              InventorySearch.InventoryFacetItem(
                type = InventorySearch.InventoryFacetType.YEAR,
                name = years[0],
                0
              )
            )
          } else if ((years[0] != "*") && (years[1] != "*")) {
            // If the first year is greater than the second, the range is empty and no YEAR facets
            // are added; a non-numeric year throws NumberFormatException.
            for (yearTemp in years[0].toInt()..years[1].toInt()) {
              facets.add(
                InventorySearch.InventoryFacetItem(
                  type = InventorySearch.InventoryFacetType.YEAR,
                  name = yearTemp.toString(),
                  0
                )
              )
            }
          } else if ((years[0] == "*") && (years[1] != "*")) {
            facets.add(
              InventorySearch.InventoryFacetItem(
                type = InventorySearch.InventoryFacetType.YEAR,
                name = years[1],
                0
              )
            )
          } else if ((years[0] != "*") && (years[1] == "*")) {
            facets.add(
              InventorySearch.InventoryFacetItem(
                type = InventorySearch.InventoryFacetType.YEAR,
                name = years[0],
                0
              )
            )
          }
        }
      }
      if (trim != null && trim!!.isNotEmpty()) {
        // A plain split, so a trailing or doubled comma yields a facet with an empty name.
        for (trimTemp in trim!!.split(",")) {
          facets.add(
            InventorySearch.InventoryFacetItem(
              type = InventorySearch.InventoryFacetType.TRIM,
              name = trimTemp,
              0
            )
          )
        }
      }
      if (cgf != null && cgf!!.isNotEmpty()) {
        // Quoted values may contain commas, so they are matched as a whole
        val regexSelectionCheck = "\"[^\"]*\"|[^,]+".toRegex()
        val regexResults = regexSelectionCheck.findAll(cgf!!)
        for (result in regexResults) {
          facets.add(
            InventorySearch.InventoryFacetItem(
              type = InventorySearch.InventoryFacetType.CONSUMER_GENERIC_FEATURE,
              name = result.value.replace("\"", ""),
              0
            )
          )
        }
      }
      if (options != null && options!!.isNotEmpty()) {
        for (option in options!!.split(",")) {
          facets.add(
            InventorySearch.InventoryFacetItem(
              type = InventorySearch.InventoryFacetType.OPTIONS,
              name = option,
              0
            )
          )
        }
      }
      if (extcolor != null && extcolor!!.isNotEmpty()) {
        // A quoted color spans three comma-separated parts that are joined back into one value
        val extColors = extcolor!!.split(",")
        // The flag is set while a quoted group is being collected. For '"Red,Blue,Green",Black',
        // the pieces are Red, Blue and Green", which become one facet "Red,Blue,Green", and Black
        // becomes a generic facet.
        var currentValuesSelected = false
        var currentValuesList = mutableListOf<String>()
        for (color in extColors) {
          if (color.contains("\"")) {
            currentValuesSelected = true
            currentValuesList.add(color.replace("\"", ""))
            // A group is emitted only when its third piece arrives on a quoted part; pieces of a
            // group that never reaches that point are not added by the end of the loop.
            if (currentValuesList.size == 3) {
              // The model-specific type is chosen only when make and model are both non-null; an
              // empty string still counts as set here.
              if (make != null && model != null) {
                facets.add(
                  InventorySearch.InventoryFacetItem(
                    type = InventorySearch.InventoryFacetType.EXTERIOR_COLOR,
                    name = currentValuesList.joinToString(","),
                    0
                  )
                )
              } else {
                facets.add(
                  InventorySearch.InventoryFacetItem(
                    type = InventorySearch.InventoryFacetType.EXTERIOR_COLOR_GENERIC,
                    name = currentValuesList.joinToString(","),
                    0
                  )
                )
              }
              // Resetting both the flag and the list lets the next quoted group start fresh.
              currentValuesSelected = false
              currentValuesList = mutableListOf()
            }
          } else {
            if (currentValuesSelected) {
              currentValuesSelected = true
              currentValuesList.add(color)
            } else {
              // Unquoted colors outside a group are always sent as generic facets, whatever make
              // and model hold.
              facets.add(
                InventorySearch.InventoryFacetItem(
                  type = InventorySearch.InventoryFacetType.EXTERIOR_COLOR_GENERIC,
                  name = color,
                  0
                )
              )
            }
          }
        }
      }
      // Same three-piece quoted grouping as the exterior colors, producing INTERIOR_COLOR or
      // INTERIOR_COLOR_GENERIC facets.
      if (intcolor != null && intcolor!!.isNotEmpty()) {
        val intColors = intcolor!!.split(",")
        var currentValuesSelected = false
        var currentValuesList = mutableListOf<String>()
        for (color in intColors) {
          if (color.contains("\"")) {
            currentValuesSelected = true
            currentValuesList.add(color.replace("\"", ""))
            if (currentValuesList.size == 3) {
              if (make != null && model != null) {
                facets.add(
                  InventorySearch.InventoryFacetItem(
                    type = InventorySearch.InventoryFacetType.INTERIOR_COLOR,
                    name = currentValuesList.joinToString(","),
                    0
                  )
                )
              } else {
                facets.add(
                  InventorySearch.InventoryFacetItem(
                    type = InventorySearch.InventoryFacetType.INTERIOR_COLOR_GENERIC,
                    name = currentValuesList.joinToString(","),
                    0
                  )
                )
              }
              currentValuesSelected = false
              currentValuesList = mutableListOf()
            }
          } else {
            if (currentValuesSelected) {
              currentValuesSelected = true
              currentValuesList.add(color)
            } else {
              facets.add(
                InventorySearch.InventoryFacetItem(
                  type = InventorySearch.InventoryFacetType.INTERIOR_COLOR_GENERIC,
                  name = color,
                  0
                )
              )
            }
          }
        }
      }
      if (transmission != null && transmission!!.isNotEmpty()) {
        for (tran in transmission!!.split(",")) {
          facets.add(
            InventorySearch.InventoryFacetItem(
              type = InventorySearch.InventoryFacetType.TRANSMISSION,
              name = tran,
              0
            )
          )
        }
      }
      if (fueltype != null && fueltype!!.isNotEmpty()) {
        // The same quote-aware match as cgf, so a quoted fuel type keeps its commas.
        val regexSelectionCheck = "\"[^\"]*\"|[^,]+".toRegex()
        val regexResults = regexSelectionCheck.findAll(fueltype!!)
        for (result in regexResults) {
          facets.add(
            InventorySearch.InventoryFacetItem(
              type = InventorySearch.InventoryFacetType.FUEL_TYPE,
              name = result.value.replace("\"", ""),
              0
            )
          )
        }
      }
      if (enginetype != null && enginetype!!.isNotEmpty()) {
        for (etype in enginetype!!.split(",")) {
          facets.add(
            InventorySearch.InventoryFacetItem(
              type = InventorySearch.InventoryFacetType.ENGINE_TYPE,
              name = etype,
              0
            )
          )
        }
      }
      if (cylinder != null && cylinder!!.isNotEmpty()) {
        for (c in cylinder!!.split(",")) {
          facets.add(
            InventorySearch.InventoryFacetItem(
              type = InventorySearch.InventoryFacetType.CYLINDER_COUNT,
              name = c,
              0
            )
          )
        }
      }
      if (drivetrain != null && drivetrain!!.isNotEmpty()) {
        // Quote-aware in the same way as fueltype.
        val regexSelectionCheck = "\"[^\"]*\"|[^,]+".toRegex()
        val regexResults = regexSelectionCheck.findAll(drivetrain!!)
        for (result in regexResults) {
          facets.add(
            InventorySearch.InventoryFacetItem(
              type = InventorySearch.InventoryFacetType.DRIVE_TRAIN,
              name = result.value.replace("\"", ""),
              0
            )
          )
        }
      }
      // Each id becomes a BODYTYPE facet, unchanged.
      if (submodelid != null && submodelid!!.isNotEmpty()) {
        for (sub in submodelid!!.split(",")) {
          facets.add(
            InventorySearch.InventoryFacetItem(
              type = InventorySearch.InventoryFacetType.BODYTYPE,
              name = sub,
              0
            )
          )
        }
      }
      // Each token becomes a VEHICLE_CATEGORIES facet.
      if (type != null && type!!.isNotEmpty()) {
        for (t in type!!.split(",")) {
          facets.add(
            InventorySearch.InventoryFacetItem(
              type = InventorySearch.InventoryFacetType.VEHICLE_CATEGORIES,
              name = t,
              0
            )
          )
        }
      }
      if (productfeature != null && productfeature!!.isNotEmpty()) {
        for (feature in productfeature!!.split(",")) {
          // Only this key is recognised, and the facet name is the title from ProductFeatureType,
          // not the raw key.
          if (feature == "usedVehicleProtectionPlan") {
            facets.add(
              InventorySearch.InventoryFacetItem(
                type = InventorySearch.InventoryFacetType.PRODUCT_FEATURES,
                name = SearchResultsFilterDetailFragment.ProductFeatureType.USED_VEHICLE_PROTECTION_PLAN.title,
                0
              )
            )
          }
        }
      }

      if (historyinfo != null && historyinfo!!.isNotEmpty()) {
        for (history in historyinfo!!.split(",")) {
          // Each known key is replaced by its HistoryFilterType title; unknown keys fall out of
          // the when with no facet.
          when (history) {
            "noAccidents" -> {
              facets.add(
                InventorySearch.InventoryFacetItem(
                  type = InventorySearch.InventoryFacetType.HISTORY_GENERAL,
                  name = SearchResultsFilterDetailFragment.HistoryFilterType.NO_ACCIDENTS.title,
                  0
                )
              )
            }
            "isOneOwner" -> {
              facets.add(
                InventorySearch.InventoryFacetItem(
                  type = InventorySearch.InventoryFacetType.HISTORY_GENERAL,
                  name = SearchResultsFilterDetailFragment.HistoryFilterType.IS_ONE_OWNER.title,
                  0
                )
              )
            }
            "personalUseOnly" -> {
              facets.add(
                InventorySearch.InventoryFacetItem(
                  type = InventorySearch.InventoryFacetType.HISTORY_GENERAL,
                  name = SearchResultsFilterDetailFragment.HistoryFilterType.PERSONAL_USE_ONLY.title,
                  0
                )
              )
            }
            "buyBackProtection" -> {
              facets.add(
                InventorySearch.InventoryFacetItem(
                  type = InventorySearch.InventoryFacetType.HISTORY_GENERAL,
                  name = SearchResultsFilterDetailFragment.HistoryFilterType.BUY_BACK_PROTECTION.title,
                  0
                )
              )
            }
            "freeHistoryReport" -> {
              facets.add(
                InventorySearch.InventoryFacetItem(
                  type = InventorySearch.InventoryFacetType.HISTORY_GENERAL,
                  name = SearchResultsFilterDetailFragment.HistoryFilterType.FREE_HISTORY_REPORT.title,
                  0
                )
              )
            }
          }
        }
      }
      // These four feature groups pass type, name and count by position; empty pieces from the
      // split still become facets.
      if (comfortConvenienceFeatures != null && comfortConvenienceFeatures!!.isNotEmpty()) {
        for (item in comfortConvenienceFeatures!!.split(",")) {
          facets.add(
            InventorySearch.InventoryFacetItem(
              InventorySearch.InventoryFacetType.COMFORT_CONVENIENCE_FEATURES,
              item,
              0
            )
          )
        }
      }
      if (engineExteriorFeatures != null && engineExteriorFeatures!!.isNotEmpty()) {
        for (item in engineExteriorFeatures!!.split(",")) {
          facets.add(
            InventorySearch.InventoryFacetItem(
              InventorySearch.InventoryFacetType.ENGINE_EXTERIOR_FEATURES,
              item,
              0
            )
          )
        }
      }
      if (safetyFeatures != null && safetyFeatures!!.isNotEmpty()) {
        for (item in safetyFeatures!!.split(",")) {
          facets.add(
            InventorySearch.InventoryFacetItem(
              InventorySearch.InventoryFacetType.SAFETY_FEATURES,
              item,
              0
            )
          )
        }
      }
      if (entertainmentFeatures != null && entertainmentFeatures!!.isNotEmpty()) {
        for (item in entertainmentFeatures!!.split(",")) {
          facets.add(
            InventorySearch.InventoryFacetItem(
              InventorySearch.InventoryFacetType.ENTERTAINMENT_FEATURES,
              item,
              0
            )
          )
        }
      }
      // Copied into an ArrayList because the property is declared with that type.
      return ArrayList(facets)
    }


  /**
   * No file descriptors are written, so the flags are 0.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object : Parceler<SearchQuery> {
    /**
     * Gson serialises the declared fields under their SerializedName keys and leaves out null
     * ones. The computed getters have no backing fields, so they are not written.
     */
    override fun SearchQuery.write(parcel: Parcel, flags: Int) {
      parcel.writeString(Gson().toJson(this))
    }

    override fun create(parcel: Parcel): SearchQuery {
      // Rebuilds the object from the JSON string written above, restoring only the string fields.
      return Gson().fromJson(parcel.readString(), SearchQuery::class.java)
    }
  }

  /**
   * Adds only fields that are non-null and non-empty, using the same keys as the SerializedName
   * annotations. A JSONException is printed, and the object is returned with whatever keys were
   * added before it.
   */
  fun toJsonObject(): JSONObject {
    val jo = JSONObject()

    try {
      if (!cgf.isNullOrEmpty()) {
        jo.put("cgf", cgf)
      }
      if (!enginetype.isNullOrEmpty()) {
        jo.put("enginetype", enginetype)
      }
      if (!cylinder.isNullOrEmpty()) {
        jo.put("cylinder", cylinder)
      }
      if (!dealtype.isNullOrEmpty()) {
        jo.put("dealtype", dealtype)
      }
      if (!drivetrain.isNullOrEmpty()) {
        jo.put("drivetrain", drivetrain)
      }
      if (!extcolor.isNullOrEmpty()) {
        jo.put("extcolor", extcolor)
      }
      if (!fueltype.isNullOrEmpty()) {
        jo.put("fueltype", fueltype)
      }
      if (!historyinfo.isNullOrEmpty()) {
        jo.put("historyinfo", historyinfo)
      }
      if (!intcolor.isNullOrEmpty()) {
        jo.put("intcolor", intcolor)
      }
      if (!inventorytype.isNullOrEmpty()) {
        jo.put("inventorytype", inventorytype)
      }
      if (!make.isNullOrEmpty()) {
        jo.put("make", make)
      }
      if (!model.isNullOrEmpty()) {
        jo.put("model", model)
      }
      if (!loan.isNullOrEmpty()) {
        jo.put("loan", loan)
      }
      if (!options.isNullOrEmpty()) {
        jo.put("options", options)
      }
      if (!paymenttype.isNullOrEmpty()) {
        jo.put("paymenttype", paymenttype)
      }
      if (!price.isNullOrEmpty()) {
        jo.put("price", price)
      }
      if (!mileage.isNullOrEmpty()) {
        jo.put("mileage", mileage)
      }
      if (!productfeature.isNullOrEmpty()) {
        jo.put("productfeature", productfeature)
      }
      if (!radius.isNullOrEmpty()) {
        jo.put("radius", radius)
      }
      if (!sort.isNullOrEmpty()) {
        jo.put("sort", sort)
      }
      if (!submodelid.isNullOrEmpty()) {
        jo.put("submodelid", submodelid)
      }
      if (!transmission.isNullOrEmpty()) {
        jo.put("transmission", transmission)
      }
      if (!trim.isNullOrEmpty()) {
        jo.put("trim", trim)
      }
      if (!type.isNullOrEmpty()) {
        jo.put("type", type)
      }
      if (!year.isNullOrEmpty()) {
        jo.put("year", year)
      }
      if (!zip.isNullOrEmpty()) {
        jo.put("zip", zip)
      }
      if (!comfortConvenienceFeatures.isNullOrEmpty()) {
        jo.put("comfortConvenienceFeatures", comfortConvenienceFeatures)
      }
      if (!engineExteriorFeatures.isNullOrEmpty()) {
        jo.put("engineExteriorFeatures", engineExteriorFeatures)
      }
      if (!safetyFeatures.isNullOrEmpty()) {
        jo.put("safetyFeatures", safetyFeatures)
      }
      if (!entertainmentFeatures.isNullOrEmpty()) {
        jo.put("entertainmentFeatures", entertainmentFeatures)
      }
    } catch (e: JSONException) {
      e.printStackTrace()
    }

    return jo
  }

  /**
   * All derived getters run here, so a bad radius, price, mileage or year value surfaces as an
   * exception from this call. The trailing positional arguments are fixed constants, not taken
   * from the query.
   */
  fun toInventorySearch(): InventorySearch {
    return InventorySearch(
      make = this.make,
      model = this.model,
      zipCode = this.zip,
      sortOrder = this.sortOrder,
      radius = this.radius?.toInt(),
      types = this.types,
      userSelectedFacets = this.userSelectedFacets,
      minMileage = this.minMileage,
      maxMileage = this.maxMileage,
      minDisplayPrice = this.minPrice,
      maxDisplayPrice = this.maxPrice,
      1,
      25,
      null
    )
  }
}
