/*
 * Builds the NavDirections objects that pair a global navigation action id with its arguments
 * packed into a Bundle. Callers use only the companion factories: nine of them return a private
 * data class whose arguments getter writes a fresh Bundle under fixed string keys, and three
 * return ActionOnlyNavDirections for actions without arguments. An object argument goes in as
 * Parcelable when its declared class implements Parcelable, otherwise as Serializable. If a
 * required object's class implements neither, reading arguments throws
 * UnsupportedOperationException, while an optional one is simply left out of the Bundle.
 */
package com.quanemex

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quanemex.api.model.CalculatorDataHolder
import com.quanemex.api.model.InventorySearch
import com.quanemex.api.model.InventoryV5Aggregations
import com.quanemex.api.model.InventoryV5CTAVinResponse
import com.quanemex.firebase.model.NotificationDocument
import com.quanemex.storage.model.SubModelDb
import java.io.Serializable

/**
 * The private constructor keeps the class from being instantiated, so it only holds the companion
 * factories.
 */
class MainNavigationDirections private constructor() {
    /**
     * Every parameter is optional, so a call with no arguments still yields a Bundle with the five
     * string keys mapped to null. Search and aggregations are also stored as null if their classes
     * implement either interface. Being a data class, two instances with equal fields compare
     * equal.
     */
    private data class ActionGlobalSearchResultsNavigation(
        public val make: String? = null,
        public val model: String? = null,
        public val year: String? = null,
        public val pubState: String? = null,
        public val search: InventorySearch? = null,
        public val aggregations: InventoryV5Aggregations? = null,
        public val submodelId: String? = null
    ) : NavDirections {
        /**
         * Assigned per instance rather than passed in, so data-class equality and copy ignore it,
         * since it is not a constructor parameter.
         */
        public override val actionId: Int = R.id.action_global_searchResultsNavigation

        /**
         * Computed, not stored: each read builds a new Bundle, so edits made to one returned
         * Bundle never show up in a later read.
         */
        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                result.putString("make", this.make)
                result.putString("model", this.model)
                result.putString("year", this.year)
                result.putString("pubState", this.pubState)
                // The check runs on the declared class, not the runtime object. Parcelable is
                // tried first, so a class implementing both interfaces is written as Parcelable.
                // If neither matches, nothing is put under "search" and, with no else branch, no
                // exception is raised.
                if (Parcelable::class.java.isAssignableFrom(InventorySearch::class.java)) {
                    // The nullable cast lets a null search through, and it is stored as a null
                    // value under the key.
                    result.putParcelable("search", this.search as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(InventorySearch::class.java)) {
                    result.putSerializable("search", this.search as Serializable?)
                }
                // Same branch order as for search; an aggregations class that implements neither
                // interface leaves the key out without any error.
                if (Parcelable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java)) {
                    result.putParcelable("aggregations", this.aggregations as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(InventoryV5Aggregations::class.java)) {
                    result.putSerializable("aggregations", this.aggregations as Serializable?)
                }
                result.putString("submodelId", this.submodelId)
                return result
            }
    }

    /**
     * The one required string is written under "vins"; its non-null type means a Bundle built
     * through the factory never maps "vins" to null.
     */
    private data class ActionGlobalSearchResultsNotificationsFragment(
        public val vins: String
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_searchResultsNotificationsFragment

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                result.putString("vins", this.vins)
                return result
            }
    }

    private data class ActionGlobalPriceDropNotificationResultsFragment(
        public val notificationDocument: NotificationDocument
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_priceDropNotificationResultsFragment

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                // This required argument has an else branch, so if NotificationDocument implements
                // neither interface, reading arguments throws instead of sending a Bundle without
                // the document. The casts are non-null to match the property type.
                if (Parcelable::class.java.isAssignableFrom(NotificationDocument::class.java)) {
                    result.putParcelable("notificationDocument",
                            this.notificationDocument as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NotificationDocument::class.java)) {
                    result.putSerializable("notificationDocument",
                            this.notificationDocument as Serializable)
                } else {
                    throw UnsupportedOperationException(NotificationDocument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Only vin is required: actionGlobalVehicleDetailsFragment("V1") yields vin="V1",
     * imageUrl=null, leadSubmitted=false.
     */
    private data class ActionGlobalVehicleDetailsFragment(
        public val vin: String,
        public val imageUrl: String? = null,
        public val leadSubmitted: Boolean = false
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_vehicleDetailsFragment

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                result.putString("vin", this.vin)
                result.putString("imageUrl", this.imageUrl)
                // putBoolean always stores a value, so "leadSubmitted" is present even when the
                // default false is used.
                result.putBoolean("leadSubmitted", this.leadSubmitted)
                return result
            }
    }

    private data class ActionGlobalPreProdCoreVehicleOverview(
        public val submodel: SubModelDb
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_preProdCoreVehicleOverview

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                // Required like notificationDocument: a SubModelDb class implementing neither
                // interface makes this getter throw, with the class name in the message.
                if (Parcelable::class.java.isAssignableFrom(SubModelDb::class.java)) {
                    result.putParcelable("submodel", this.submodel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SubModelDb::class.java)) {
                    result.putSerializable("submodel", this.submodel as Serializable)
                } else {
                    throw UnsupportedOperationException(SubModelDb::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionGlobalOverviewFragment(
        public val ARGSUBMODEL: SubModelDb,
        public val modelLinkCode: String? = null
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_overviewFragment

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SubModelDb::class.java)) {
                    // The property ARGSUBMODEL is written under the key "ARG_SUBMODEL", with an
                    // underscore, so code reading the Bundle must use that key, not the property
                    // name.
                    result.putParcelable("ARG_SUBMODEL", this.ARGSUBMODEL as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SubModelDb::class.java)) {
                    result.putSerializable("ARG_SUBMODEL", this.ARGSUBMODEL as Serializable)
                } else {
                    throw UnsupportedOperationException(SubModelDb::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Optional string stored after the submodel, so it is never written if the
                // submodel branch throws first.
                result.putString("modelLinkCode", this.modelLinkCode)
                return result
            }
    }

    private data class ActionGlobalCalculatorFragment(
        public val calcData: CalculatorDataHolder,
        public val ctaVinResponse: InventoryV5CTAVinResponse? = null
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_calculatorFragment

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                // calcData is required and throws when unsupported, whereas ctaVinResponse below
                // is optional and is quietly omitted in the same situation.
                if (Parcelable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
                    result.putParcelable("calcData", this.calcData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
                    result.putSerializable("calcData", this.calcData as Serializable)
                } else {
                    throw UnsupportedOperationException(CalculatorDataHolder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(InventoryV5CTAVinResponse::class.java)) {
                    // A null ctaVinResponse, the factory default, is stored as a null value under
                    // the key rather than left out.
                    result.putParcelable("ctaVinResponse", this.ctaVinResponse as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(InventoryV5CTAVinResponse::class.java)) {
                    result.putSerializable("ctaVinResponse", this.ctaVinResponse as Serializable?)
                }
                return result
            }
    }

    /**
     * Shares the "calcData" key with ActionGlobalCalculatorFragment but has its own action id, and
     * calcData may be null. A null is stored under the key, or there is no entry at all if the
     * class implements neither interface.
     */
    private data class ActionGlobalCalculatorFragment1(
        public val calcData: CalculatorDataHolder? = null
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_calculatorFragment1

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
                    result.putParcelable("calcData", this.calcData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
                    result.putSerializable("calcData", this.calcData as Serializable?)
                }
                return result
            }
    }

    /**
     * Both arguments are required here, as in QuanemexDealLeadFormFragmentArgs, so a type that
     * implements neither interface makes reading arguments throw.
     */
    private data class ActionGlobalQuanemexDealLeadFormFragment(
        public val calcData: CalculatorDataHolder,
        public val ctaVinResponse: InventoryV5CTAVinResponse
    ) : NavDirections {
        public override val actionId: Int = R.id.action_global_quanemexDealLeadFormFragment

        public override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
                    result.putParcelable("calcData", this.calcData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CalculatorDataHolder::class.java)) {
                    result.putSerializable("calcData", this.calcData as Serializable)
                } else {
                    throw UnsupportedOperationException(CalculatorDataHolder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Checked only after calcData has been written, so if both classes implement
                // neither interface, the exception names CalculatorDataHolder.
                if (Parcelable::class.java.isAssignableFrom(InventoryV5CTAVinResponse::class.java)) {
                    result.putParcelable("ctaVinResponse", this.ctaVinResponse as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InventoryV5CTAVinResponse::class.java)) {
                    result.putSerializable("ctaVinResponse", this.ctaVinResponse as Serializable)
                } else {
                    throw UnsupportedOperationException(InventoryV5CTAVinResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Parameters and defaults mirror the private constructors, so an omitted optional argument
     * gets the same default whichever way it is built.
     */
    public companion object {
        /**
         * Arguments are forwarded by position, so reordering the parameter list here or in the
         * constructor without the other would swap same-typed strings such as make and model.
         */
        public fun actionGlobalSearchResultsNavigation(
            make: String? = null,
            model: String? = null,
            year: String? = null,
            pubState: String? = null,
            search: InventorySearch? = null,
            aggregations: InventoryV5Aggregations? = null,
            submodelId: String? = null
        ): NavDirections = ActionGlobalSearchResultsNavigation(make, model, year, pubState, search,
                aggregations, submodelId)

        public fun actionGlobalSearchResultsNotificationsFragment(vins: String): NavDirections =
                ActionGlobalSearchResultsNotificationsFragment(vins)

        /**
         * The document is required here, and the Parcelable or Serializable check happens only
         * when arguments is read, not when the directions are created.
         */
        public fun actionGlobalPriceDropNotificationResultsFragment(notificationDocument: NotificationDocument): NavDirections = ActionGlobalPriceDropNotificationResultsFragment(notificationDocument)

        public fun actionGlobalVehicleDetailsFragment(
            vin: String,
            imageUrl: String? = null,
            leadSubmitted: Boolean = false
        ): NavDirections = ActionGlobalVehicleDetailsFragment(vin, imageUrl, leadSubmitted)

        public fun actionGlobalPreProdCoreVehicleOverview(submodel: SubModelDb): NavDirections =
                ActionGlobalPreProdCoreVehicleOverview(submodel)

        /**
         * The parameter keeps the name ARGSUBMODEL, so callers passing it by name must write
         * ARGSUBMODEL = ...
         */
        public fun actionGlobalOverviewFragment(ARGSUBMODEL: SubModelDb, modelLinkCode: String? =
                null): NavDirections = ActionGlobalOverviewFragment(ARGSUBMODEL, modelLinkCode)

        public fun actionGlobalCalculatorFragment(calcData: CalculatorDataHolder, ctaVinResponse:
                InventoryV5CTAVinResponse? = null): NavDirections =
                ActionGlobalCalculatorFragment(calcData, ctaVinResponse)

        /**
         * calcData defaults to null here, so this action can be created with no arguments at all,
         * unlike actionGlobalCalculatorFragment.
         */
        public fun actionGlobalCalculatorFragment1(calcData: CalculatorDataHolder? = null):
                NavDirections = ActionGlobalCalculatorFragment1(calcData)

        /**
         * Neither parameter has a default, so both must be supplied.
         */
        public fun actionGlobalQuanemexDealLeadFormFragment(calcData: CalculatorDataHolder,
                ctaVinResponse: InventoryV5CTAVinResponse): NavDirections =
                ActionGlobalQuanemexDealLeadFormFragment(calcData, ctaVinResponse)

        /**
         * ActionOnlyNavDirections carries just the action id and returns an empty Bundle as its
         * arguments, so no private class is needed for these three actions.
         */
        public fun actionGlobalInsiderSignUpFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_insiderSignUpFragment)

        public fun actionGlobalShopFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_shopFragment)

        public fun actionGlobalMakePickerFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_makePickerFragment)
    }
}
