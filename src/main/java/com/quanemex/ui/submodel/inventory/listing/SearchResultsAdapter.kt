/*
 * Binds a list of inventory view models to the rows of a RecyclerView and handles each row's tap
 * and save-heart button. onCreateViewHolder inflates srp_cell once per holder, and
 * onBindViewHolder refills that holder for whatever item it shows next, so every visibility,
 * listener and badge is set again on each bind. Tapping a row sends the vehicle's VIN and the row
 * view to clickListener. The heart button reads and changes the saved state through
 * UniversalProfile and IdentityService, sends tracking events, then calls favoriteListener. All
 * rows read the adapter's inventoryList and context.
 */
package com.quanemex.ui.submodel.inventory.listing

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.quanemex.R
import com.quanemex.api.model.Inventory
import com.quanemex.api.viewmodels.InventoryItemViewModel
import com.quanemex.firebase.IdentityService
import com.quanemex.firebase.model.UniversalProfile
import com.quanemex.firebase.model.UniversalProfileMakeModel
import com.quanemex.firebase.model.UniversalProfileVIN
import com.quanemex.tracking.v2.TrackingEvent
import com.quanemex.tracking.v2.TrackingEventType
import com.quanemex.tracking.v2.TrackingService
import com.quanemex.util.QuanemexFormattingUtils
import com.quanemex.util.ImageHelper

import java.util.Locale

/**
 * inventoryList is a var that getItemCount and onBindViewHolder read on every call, so reassigning
 * it does not redraw rows that are already bound.
 */
class SearchResultsAdapter(
    var inventoryList: List<InventoryItemViewModel>,
    val context: Context,
    val clickListener: (vin: String, tappedTileView: View) -> Unit,
    val favoriteListener: () -> Unit
) : RecyclerView.Adapter<SearchResultsAdapter.SearchResultsViewHolder>() {

    /**
     * Declared inner so the holder can use the adapter's context and favoriteListener. The
     * findViewById lookups run once per holder and are reused across every bind.
     */
    inner class SearchResultsViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val srpVehicleImage: ImageView = view.findViewById(R.id.srpVehicleImage)
        val textViewSrpMakeModel: TextView = view.findViewById(R.id.textViewSrpMakeModel)
        val textViewSrpTrim: TextView = view.findViewById(R.id.textViewSrpTrim)
        val dealTypeImage: ImageView = view.findViewById(R.id.dealTypeImage)
        val textViewDealType: TextView = view.findViewById(R.id.dealTypeTextView)
        val textViewSrpLoan: TextView = view.findViewById(R.id.textViewSrpLoan)
        val srpExteriorColorTile: View = view.findViewById(R.id.srpExteriorColorTile)
        val srpInteriorColorTile: View = view.findViewById(R.id.srpInteriorColorTile)
        val textViewSrpUsedMiles: TextView = view.findViewById(R.id.textViewSrpUsedMiles)
        val textViewSrpPrice: TextView = view.findViewById(R.id.textViewSrpPrice)
        val textViewSrpPriceType: TextView = view.findViewById(R.id.textViewSrpPriceType)
        val textViewSrpDealerLabel: TextView = view.findViewById(R.id.textViewSrpDealerLabel)
        val textViewSrpDealerDistance: TextView = view.findViewById(R.id.textViewSrpDealerDistance)
        val buttonInventoryFavorite: ImageButton = view.findViewById(R.id.buttonInventoryFavorite)
        /**
         * Passed as the page name for both tracking events sent from the heart button.
         */
        private var pageName: String = "mobile_app_model_car_inventory_srp"

        /**
         * Shown only after a save, never after a removal.
         */
        private fun showFavoriteConfirmation() {
            val toast = Toast.makeText(context, "Saved to Dashboard", Toast.LENGTH_LONG)
            toast.setGravity(Gravity.BOTTOM, 0, 0)
            toast.show()
        }

        /**
         * Sends one event for every toggle with "saved" set to the new state as "true" or "false",
         * plus the vehicle's make, model, year, type, VIN and id; a missing year becomes null
         * rather than text.
         */
        private fun trackSaved(isSaved: Boolean, inventory: Inventory) {
            val properties = HashMap<String, String?>()
            properties["saved"] = isSaved.toString()
            val event = TrackingEvent(
                pageName,
                TrackingEventType.LinkClick,
                parameters = properties,
                make = inventory.make,
                model = inventory.model,
                year = inventory.year?.toString(),
                publicationState = inventory.type,
                vin = inventory.vin,
                inventoryId = inventory.id
            )
            TrackingService.trackEvent(event)
        }

        private fun trackSavedVIN(isSaved: Boolean, inventory: Inventory) {
            // only track VIN save call if the save call is "on" (not toggled off)
            if (!isSaved) {
                return
            }

            val properties = HashMap<String, String?>()
            properties["action_name"] = "save_vehicle"
            properties["subaction_name"] = "save_vin"
            properties["action_category"] = "user"
            properties["action_cause"] = "link_click"
            properties["creative_id"] = "authenticated_save_vin"
            // The string template turns the VIN into its text form.
            properties["value"] = "${inventory.vin}"

            val event = TrackingEvent(
                pageName,
                TrackingEventType.ActionCompleted,
                parameters = properties
            )
            TrackingService.trackEvent(event)
        }

        /**
         * Sets the heart icon from the stored state at bind time, then installs a new click
         * listener that replaces the one from the item this recycled holder showed before. The
         * listener captures this bind's vin and inventoryItem.
         */
        fun initFavoriteButton(inventoryItem: InventoryItemViewModel) {
            val vin = inventoryItem.vin
            // An item without a VIN always shows the empty heart, and its taps do nothing.
            if ((vin != null) && UniversalProfile.isVehicleFavorited(vin)) {
                buttonInventoryFavorite.setImageResource(R.drawable.heart_on)
            } else {
                buttonInventoryFavorite.setImageResource(R.drawable.heart_off)
            }

            buttonInventoryFavorite.setOnClickListener {
                if (vin == null) {
                    return@setOnClickListener
                }

                // The state is read again at tap time instead of reusing the bind-time value, so a
                // change made elsewhere since binding is honoured.
                val isVehicleFavorited = UniversalProfile.isVehicleFavorited(vin)
                if (isVehicleFavorited) {
                    buttonInventoryFavorite.setImageResource(R.drawable.heart_off)
                    // Creates the shared service on first use, passing the application context
                    // rather than the adapter's context.
                    if (IdentityService.sharedInstance == null) {
                        IdentityService.getSharedInstance(context.applicationContext)
                    }
                    IdentityService.sharedInstance.deleteInventory(vin)
                } else {
                    // A save needs a year; returning here skips the icon change, the tracking and
                    // favoriteListener.
                    if (inventoryItem.year == null) {
                        return@setOnClickListener
                    }
                    buttonInventoryFavorite.setImageResource(R.drawable.heart_on)
                    if (IdentityService.sharedInstance == null) {
                        IdentityService.getSharedInstance(context.applicationContext)
                    }
                    // The VIN record is stored first; the make and model record below is an extra
                    // save on top of it.
                    if (inventoryItem.vin != null && inventoryItem.year != null) {
                        val vinModel = UniversalProfileVIN()
                        vinModel.setData(inventoryItem.inventory)
                        IdentityService.sharedInstance.saveInventory(vin, vinModel, "srp")
                        // The model record is saved only when make, model and sub model are all
                        // present; otherwise only the VIN is saved.
                        if ((inventoryItem.getMake() != null) && (inventoryItem.getModel() != null) && (inventoryItem.subModel != null)) {
                            val modelModel = UniversalProfileMakeModel()
                            modelModel.make = inventoryItem.getMake()
                            modelModel.model = inventoryItem.getModel()
                            modelModel.year = inventoryItem.year
                            modelModel.subModel = inventoryItem.subModel
                            if (inventoryItem.type != null) {
                                val carAgeList: MutableList<String> = ArrayList()
                                // Locale.ROOT keeps lowercasing independent of the device
                                // language. For example, "CPO" or "cpo" maps to "NearNew", while
                                // any other type such as "USED" goes through
                                // capitalizeFirstLetterOfString.
                                if (inventoryItem.type?.toLowerCase(Locale.ROOT) == "cpo") {
                                    carAgeList.add("NearNew")
                                } else {
                                    carAgeList.add(QuanemexFormattingUtils.capitalizeFirstLetterOfString(inventoryItem.type))
                                }
                                modelModel.carAge = carAgeList
                            }
                            IdentityService.sharedInstance.saveModel(modelModel, "srp")
                        }
                    }
                    showFavoriteConfirmation()
                }

                // Both events get the new state. If the vehicle was saved, both receive false:
                // trackSaved records "saved" as "false", and trackSavedVIN returns without sending
                // anything.
                trackSaved(!isVehicleFavorited, inventoryItem.inventory)
                trackSavedVIN(!isVehicleFavorited, inventoryItem.inventory)
                // Runs after every tap with a VIN, whether the vehicle was saved or removed, except
                // a save skipped because the year is missing.
                favoriteListener.invoke()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultsViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.srp_cell, parent, false)
        return SearchResultsViewHolder(view)
    }

    override fun getItemCount(): Int = inventoryList.size

    override fun onBindViewHolder(holder: SearchResultsViewHolder, position: Int) {
        val inventoryItem = inventoryList[position]

        // The heart button is set up first so that its listener always matches the item bound at
        // this position.
        holder.initFavoriteButton(inventoryItem)

        // Hidden up front so a recycled row cannot keep the badge of the vehicle it showed before;
        // only a matching pricingValidation below shows it again.
        holder.textViewDealType.visibility = View.GONE
        holder.dealTypeImage.visibility = View.GONE
        holder.textViewSrpDealerLabel.text = inventoryItem.getDealerDetailDisplayText()
        holder.textViewSrpDealerDistance.text = inventoryItem.dealerDistanceDisplayText
        val exteriorColor = inventoryItem.exteriorColor
        // INVISIBLE keeps the tile's space when there is no colour, so the row layout does not
        // shift.
        if (exteriorColor != null) {
            holder.srpExteriorColorTile.visibility = View.VISIBLE
            changeBackgroundColor(holder.srpExteriorColorTile, exteriorColor)
        } else {
            holder.srpExteriorColorTile.visibility = View.INVISIBLE
        }
        val interiorColor = inventoryItem.interiorColor
        if (interiorColor != null) {
            holder.srpInteriorColorTile.visibility = View.VISIBLE
            changeBackgroundColor(holder.srpInteriorColorTile, interiorColor)
        } else {
            holder.srpInteriorColorTile.visibility = View.INVISIBLE
        }
        holder.textViewSrpUsedMiles.text = inventoryItem.getMileageDisplayText()

        // This is an exact, case-sensitive match, unlike the lowercased check in the heart
        // handler. Any other value, including null, shows the "List" label.
        if (inventoryItem.type == "NEW") {
            holder.textViewSrpPriceType.visibility = View.GONE
        } else {
            holder.textViewSrpPriceType.visibility = View.VISIBLE
            holder.textViewSrpPriceType.text = "List"
        }
        holder.textViewSrpPrice.text = inventoryItem.getPriceDisplayText()
        // The loan line is removed from the layout entirely when there is no loan text.
        if (inventoryItem.getLoanDisplayText() != null) {
            holder.textViewSrpLoan.text = inventoryItem.getLoanDisplayText()
            holder.textViewSrpLoan.visibility = View.VISIBLE
        } else {
            holder.textViewSrpLoan.visibility = View.GONE
        }
        holder.textViewSrpMakeModel.text = inventoryItem.getMakeModelYearTypeDisplayText()
        holder.textViewSrpTrim.text = inventoryItem.getTrimDisplayText()

        if (inventoryItem.inventory.pricingValidation != null) {
            // Only the exact strings "Fair", "Good" and "Great" show a badge; any other value
            // leaves it hidden from the reset above.
            when (inventoryItem.inventory.pricingValidation) {
                "Fair" -> {
                    holder.textViewDealType.setText(R.string.fair_deal_text)
                    holder.textViewDealType.setTextColor(holder.view.resources.getColor(R.color.fair_deal))
                    holder.dealTypeImage.setImageResource(R.drawable.ic_lrg_fair_deal)
                    holder.textViewDealType.visibility = View.VISIBLE
                    holder.dealTypeImage.visibility = View.VISIBLE
                }
                "Good" -> {
                    holder.textViewDealType.setText(R.string.good_deal_text)
                    holder.textViewDealType.setTextColor(holder.view.resources.getColor(R.color.good_deal))
                    holder.dealTypeImage.setImageResource(R.drawable.lrg_good_deal)
                    holder.textViewDealType.visibility = View.VISIBLE
                    holder.dealTypeImage.visibility = View.VISIBLE
                }
                "Great" -> {
                    holder.textViewDealType.setText(R.string.great_deal_text)
                    holder.textViewDealType.setTextColor(holder.view.resources.getColor(R.color.great_deal))
                    holder.dealTypeImage.setImageResource(R.drawable.ic_lrg_great_deal)
                    holder.textViewDealType.visibility = View.VISIBLE
                    holder.dealTypeImage.visibility = View.VISIBLE
                }
            }
        }

        val vin = inventoryItem.vin
        // The photo is requested on every bind, so a recycled image view gets this item's picture.
        ImageHelper.load(inventoryItem.getPhotoUrl(), holder.srpVehicleImage)

        // The listener is cleared when there is no VIN, so a recycled row never opens the previous
        // vehicle.
        if (vin != null) {
            holder.view.setOnClickListener {
                clickListener.invoke(vin, holder.view)
            }
        } else {
            holder.view.setOnClickListener(null)
        }
    }

    /**
     * Tints the existing background drawable of a colour tile with an ARGB int. mutate() gives
     * this view its own drawable state, so drawables shared through the layout resource are not
     * recoloured in other rows. A null background, or any drawable type other than the three
     * below, is left unchanged.
     */
    private fun changeBackgroundColor(view: View, color: Int) {
        val background = view.background?.mutate()
        if (background is ShapeDrawable) {
            background.paint.color = color
        } else if (background is GradientDrawable) {
            background.setColor(color)
        } else if (background is ColorDrawable) {
            background.color = color
        }
    }

    /**
     * An out-of-range position throws, just as the list index does.
     */
    fun getItem(position: Int): InventoryItemViewModel {
        return inventoryList[position]
    }
}
