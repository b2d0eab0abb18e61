/*
 * Holds twenty-nine optional maps from string keys to integers, filled by Gson from a JSON object
 * whose member names are given in the SerializedName annotations. Each property is its own map,
 * and a property stays null when its key is missing from the JSON. The companion object moves the
 * whole instance through an Android Parcel. It writes the properties in the fixed order of one
 * list and reads them back in that same order, so both directions share that list as their layout.
 */
package com.quanemex.api.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
class InventoryV5Aggregations : Parcelable {

    @SerializedName("comfort_convenience")
    var comfortConvenienceFeatures: Map<String, Int>? = null

    @SerializedName("engine_exterior")
    var engineExteriorFeatures: Map<String, Int>? = null

    @SerializedName("entertainment")
    var entertainmentFeatures: Map<String, Int>? = null

    @SerializedName("safety")
    var safetyFeatures: Map<String, Int>? = null

    /**
     * Gson matches a SerializedName value as one literal member name, so this key must contain the
     * dots itself; Gson does not follow it as a path into nested objects.
     */
    @SerializedName("vehicleInfo.styleInfo.bodyType")
    var vehicleCategories: Map<String, Int>? = null

    @SerializedName("vehicleInfo.partsInfo.engineType")
    var engineTypes: Map<String, Int>? = null

    @SerializedName("vehicleInfo.partsInfo.cylinders")
    var cylinders: Map<String, Int>? = null

    @SerializedName("historyInfo.freeHistoryReport")
    var freeHistoryReport: Map<String, Int>? = null

    @SerializedName("vehicleInfo.partsInfo.options.name")
    var options: Map<String, Int>? = null

    @SerializedName("dealerInfo.productFeatures.ppInventory")
    var ppInventory: Map<String, Int>? = null

    @SerializedName("dealerInfo.productFeatures.upInventory")
    var upInventory: Map<String, Int>? = null

    @SerializedName("dealerInfo.productFeatures.usedVehicleProtectionPlan")
    var usedVehicleProtectionPlan: Map<String, Int>? = null

    @SerializedName("historyInfo.isOneOwner")
    var isOneOwner: Map<String, Int>? = null

    @SerializedName("historyInfo.buyBackProtection")
    var buyBackProtection: Map<String, Int>? = null

    @SerializedName("historyInfo.personalUseOnly")
    var personalUseOnly: Map<String, Int>? = null

    @SerializedName("historyInfo.noAccidents")
    var noAccidents: Map<String, Int>? = null

    @SerializedName("vehicleInfo.styleInfo.year")
    var year: Map<String, Int>? = null

    @SerializedName("vehicleInfo.vehicleColors.interior.name")
    var interiorName: Map<String, Int>? = null

    @SerializedName("vehicleInfo.vehicleColors.interior.nameRGB")
    var interiorNameRGB: Map<String, Int>? = null

    @SerializedName("vehicleInfo.vehicleColors.interior.genericName")
    var interiorGenericName: Map<String, Int>? = null

    @SerializedName("vehicleInfo.vehicleColors.exterior.name")
    var exteriorName: Map<String, Int>? = null

    @SerializedName("vehicleInfo.vehicleColors.exterior.nameRGB")
    var exteriorNameRGB: Map<String, Int>? = null

    @SerializedName("vehicleInfo.vehicleColors.exterior.genericName")
    var exteriorGenericName: Map<String, Int>? = null

    @SerializedName("vehicleInfo.partsInfo.fuelType")
    var fuelType: Map<String, Int>? = null

    @SerializedName("vehicleInfo.partsInfo.transmission")
    var transmission: Map<String, Int>? = null

    @SerializedName("vehicleInfo.styleInfo.trim")
    var trim: Map<String, Int>? = null

    @SerializedName("vehicleInfo.styleInfo.subModels.identifier")
    var identifier: Map<String, Int>? = null

    @SerializedName("vehicleInfo.partsInfo.driveTrain")
    var driveTrain: Map<String, Int>? = null

    @SerializedName("vehicleInfo.partsInfo.standardFacets")
    var standardFacets: Map<String, Int>? = null

    /**
     * Parcelize defers to this Parceler instead of generating code, and the class declares no
     * constructor properties, so these two methods are the only way its state crosses a Parcel.
     */
    companion object : Parceler<InventoryV5Aggregations> {
        /**
         * This list fixes the wire order for both write and create. Any property left out is never
         * written and is still null after create. Reordering it breaks Parcels written with the
         * old order.
         */
        private val parcelFields = listOf(
            InventoryV5Aggregations::comfortConvenienceFeatures, InventoryV5Aggregations::engineExteriorFeatures,
            InventoryV5Aggregations::entertainmentFeatures, InventoryV5Aggregations::safetyFeatures,
            InventoryV5Aggregations::vehicleCategories, InventoryV5Aggregations::engineTypes,
            InventoryV5Aggregations::cylinders, InventoryV5Aggregations::freeHistoryReport,
            InventoryV5Aggregations::options, InventoryV5Aggregations::ppInventory,
            InventoryV5Aggregations::upInventory, InventoryV5Aggregations::usedVehicleProtectionPlan,
            InventoryV5Aggregations::isOneOwner, InventoryV5Aggregations::buyBackProtection,
            InventoryV5Aggregations::personalUseOnly, InventoryV5Aggregations::noAccidents,
            InventoryV5Aggregations::year, InventoryV5Aggregations::interiorName,
            InventoryV5Aggregations::interiorNameRGB, InventoryV5Aggregations::interiorGenericName,
            InventoryV5Aggregations::exteriorName, InventoryV5Aggregations::exteriorNameRGB,
            InventoryV5Aggregations::exteriorGenericName, InventoryV5Aggregations::fuelType,
            InventoryV5Aggregations::transmission, InventoryV5Aggregations::trim,
            InventoryV5Aggregations::identifier, InventoryV5Aggregations::driveTrain,
            InventoryV5Aggregations::standardFacets
        )

        override fun InventoryV5Aggregations.write(parcel: Parcel, flags: Int) {
            // writeValue puts a type tag before each value, so a null property becomes a null
            // marker and reads back as null. Each map may hold only types writeValue supports;
            // String keys and Int values qualify.
            parcelFields.forEach { parcel.writeValue(it.get(this)) }
        }

        @Suppress("UNCHECKED_CAST")
        override fun create(parcel: Parcel): InventoryV5Aggregations {
            // A new instance starts with every property null; the loop then sets each property in
            // parcelFields from the Parcel.
            val result = InventoryV5Aggregations()
            // readValue uses this loader to rebuild the values it reads.
            val loader = InventoryV5Aggregations::class.java.classLoader
            // The cast is unchecked because generics are erased at run time, so a map holding
            // other key or value types would only fail later, where an entry is used.
            parcelFields.forEach { it.set(result, parcel.readValue(loader) as Map<String, Int>?) }
            return result
        }
    }

}
