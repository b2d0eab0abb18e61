/*
 * Fills a RecyclerView with one incentive row per entry of incentiveList, hiding rows that should
 * not be shown instead of removing them. For each entry it first looks in incentiveViewModelList
 * for a view model with the same numeric id. When one is found, its prepared texts are shown and
 * the info icon passes its restrictions, amount and dates to clickListener. Otherwise the row is
 * built from the raw incentive's name, amount and expiry time. Both lists are public vars, so
 * replacing them only takes effect once the adapter is notified.
 */
package com.quanemex.ui.submodel.inventory.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.quanemex.R
import com.quanemex.api.model.InventoryV5Incentive
import com.quanemex.api.viewmodels.IncentiveViewModel
import com.quanemex.util.CalendarUtil
import java.text.NumberFormat
import java.util.Locale

/**IncentivesAdapter
 *
 * This adapter class provides views for the recycle view list
 *
 */

class IncentivesAdapter(
    var incentiveList: List<InventoryV5Incentive>,
    var incentiveViewModelList: List<IncentiveViewModel>,
    val clickListener: (String, String, String, String) -> Unit
) :
    RecyclerView.Adapter<IncentivesAdapter.IncentivesViewHolder>() {

    /**
     * US currency with no fraction digits; the amount is already truncated to an Int before
     * formatting, e.g. 1500.75 becomes 1500 and then "$1,500".
     */
    private val numberFormatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US).apply {
        maximumFractionDigits = 0
    }

    private val calendarUtil = CalendarUtil()

    override fun onBindViewHolder(holder: IncentivesViewHolder, position: Int) {
        val incentiveItem = incentiveList[position]
        val matchedIncentive = matchedIncentive(incentiveItem)
        // Views are recycled, so visibility is reset first; otherwise a row hidden for an earlier
        // item would stay hidden for this one.
        holder.layoutIncentiveCell.visibility = View.VISIBLE

        if (matchedIncentive != null) {
            // An expired matched incentive hides the whole row and skips setting any texts.
            if (matchedIncentive.isExpired) {
                holder.layoutIncentiveCell.visibility = View.GONE
                return
            }

            holder.incentiveName.text = matchedIncentive.name
            holder.incentiveAmount.text = matchedIncentive.incentiveAmount
            holder.incentiveExpDate.text = matchedIncentive.expirationDateText
            holder.incentiveInfoIcon.visibility = View.VISIBLE
            holder.incentiveInfoIcon.setOnClickListener {
                clickListener(
                    matchedIncentive.restrictions,
                    matchedIncentive.incentiveAmount,
                    matchedIncentive.startDateText,
                    matchedIncentive.endDateText
                )
            }
        } else { // this might be a full V5 Incentive Object
            // expireDate is compared as milliseconds against the current time; a past value hides
            // the row, and a missing value hides it as well.
            incentiveItem.expireDate?.let { expirationTime ->
                if (expirationTime.toLong() > System.currentTimeMillis()) {
                    holder.incentiveExpDate.text = "Expires ${
                        calendarUtil.getDayMonthFromLong(expirationTime.toLong())
                    }"
                    // The icon is gone on this path, so only rows backed by a view model can
                    // invoke clickListener.
                    holder.incentiveInfoIcon.visibility = View.GONE

                    incentiveItem.name?.let {
                        // Underscores become spaces, e.g. "LOYALTY_CASH" shows as "LOYALTY CASH";
                        // a null name shows "Incentive".
                        holder.incentiveName.text = it.replace("_", " ")
                    } ?: run {
                        holder.incentiveName.text = "Incentive"
                    }

                    // The amount is truncated to whole units and prefixed with a minus, e.g.
                    // 2500.9 shows as "-$2,500"; a null amount shows "N/A".
                    incentiveItem.amount?.let { amount ->
                        holder.incentiveAmount.text = "-" + numberFormatter.format(amount.toDouble().toInt())
                    } ?: run {
                        holder.incentiveAmount.text = "N/A"
                    }
                } else {
                    holder.layoutIncentiveCell.visibility = View.GONE
                }
            } ?: run {
                holder.layoutIncentiveCell.visibility = View.GONE
                return
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncentivesViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.dealer_price_incentive_cell, parent, false)
        return IncentivesViewHolder(view)
    }

    override fun getItemCount(): Int {
        return incentiveList.size
    }

    /**
     * Linear scan that returns the first view model whose id as Int equals the incentive's. It
     * returns null when the incentive's id is null or nothing matches; a view model with a null id
     * never matches.
     */
    private fun matchedIncentive(incentive: InventoryV5Incentive): IncentiveViewModel? {
        incentive.id?.let { id ->
            incentiveViewModelList.forEach {
                if (id.toInt() == it.id?.toInt()) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * Looks up the row's views once per holder, so binding only sets texts, visibility and the
     * click listener.
     */
    inner class IncentivesViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val incentiveName: TextView = view.findViewById(R.id.textViewIncentiveTitle)
        val incentiveAmount: TextView = view.findViewById(R.id.textViewIncentiveAmount)
        val incentiveExpDate: TextView = view.findViewById(R.id.textViewIncentiveExpDate)
        val incentiveInfoIcon: ImageView = view.findViewById(R.id.imageViewIncentiveInfo)
        val layoutIncentiveCell: ConstraintLayout = view.findViewById(R.id.layoutIncentiveCell)
    }
}
