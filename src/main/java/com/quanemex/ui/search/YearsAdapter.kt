/*
 * Builds a sectioned RecyclerView list of model years. The constructor sorts years into
 * pre-production, new and used groups, orders each group with sortedDescending and puts a String
 * title before it. All of this goes into one flat dataSource. getItemViewType tells titles from
 * year entries by their runtime type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it and sends taps on year rows to clickListener.
 */
package com.quanemex.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quanemex.R
import com.quanemex.api.model.ModelPublicationState
import com.quanemex.api.model.ModelYear
import com.quanemex.api.viewmodels.ModelYearItemViewModel

/**
 * years is read only in init, so changing it later does not change what the list shows.
 */
class YearsAdapter(
  val years: ArrayList<ModelYear>,
  val clickListener: (modelYearItem: ModelYearItemViewModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private val typeSectionHeader = 1
  /**
   * Header rows use 1 and year rows use 0; the two values only need to differ.
   */
  private var typeItem = 0
  // Section titles (String) interleaved with year items (ModelYearItemViewModel)
  private var dataSource: ArrayList<Any> = ArrayList()

  init {
    // A group with no matching years adds no title, so when no year has PRE_PROD the list begins
    // at "New Years" or "Used Years".
    val preProdYears: List<ModelYear> = years.filter {
      it.publicationStates.contains(ModelPublicationState.PRE_PROD)
    }.sortedDescending()

    if (preProdYears.isNotEmpty()) {
      dataSource.add("Upcoming")
      // Each item carries its section's state, so a year listed as both NEW and USED gives two
      // rows whose click callbacks receive different states.
      dataSource.addAll(preProdYears.map { ModelYearItemViewModel(ModelPublicationState.PRE_PROD, it) })
    }

    val newYears: List<ModelYear> = years.filter {
      it.publicationStates.contains(ModelPublicationState.NEW)
    }.sortedDescending()

    if (newYears.isNotEmpty()) {
      dataSource.add("New Years")
      dataSource.addAll(newYears.map { ModelYearItemViewModel(ModelPublicationState.NEW, it) })
    }

    val usedYears = years.filter {
      it.publicationStates.contains(ModelPublicationState.USED)
    }.sortedDescending()

    if (usedYears.isNotEmpty()) {
      dataSource.add("Used Years")
      dataSource.addAll(usedYears.map { ModelYearItemViewModel(ModelPublicationState.USED, it) })
    }
  }

  override fun getItemCount(): Int {
    return dataSource.size
  }

  override fun getItemViewType(position: Int): Int {
    // Any String in dataSource is treated as a header, and every other element as a year item.
    return when (dataSource[position] is String) {
      true -> typeSectionHeader
      else -> typeItem
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder.itemViewType) {
      typeSectionHeader -> {
        (holder as SectionViewHolder).sectionTitleTextView.text = dataSource[position] as String

      }
      typeItem -> {
        val yearViewHolder = (holder as YearItemViewHolder)
        val model = dataSource[position] as ModelYearItemViewModel
        yearViewHolder.yearTextView.text = model.modelYear.year.toString()
        // The listener is set again on every bind, so a recycled row reports the model at its
        // current position.
        yearViewHolder.itemView.setOnClickListener {
          clickListener.invoke(model)
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Any viewType other than the header type gets the year item layout.
    if (viewType == typeSectionHeader) {
      val sectionHeaderView = LayoutInflater.from(parent.context)
        .inflate(R.layout.list_item_mmy_picker_header, parent, false)
      return SectionViewHolder(sectionHeaderView)
    }

    val layout = LayoutInflater.from(parent.context).inflate(R.layout.list_item_model_year, parent, false)

    return YearItemViewHolder(layout)
  }

  class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val sectionTitleTextView: TextView = itemView.findViewById(R.id.list_item_mmy_picker_section_header_text_view)
  }

  class YearItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val yearTextView: TextView = itemView.findViewById(R.id.year_picker_year_text_view)
  }
}
