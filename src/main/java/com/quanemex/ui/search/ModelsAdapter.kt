/*
 * Builds a model-picker list for a RecyclerView from a flat list of Model objects. The init block
 * sorts the models into two name-grouped sections: current models (NEW or PRE_PROD) first, then a
 * "Discontinued Models" header followed by models that are only USED. The result is one mixed
 * list, dataSource, whose element class picks the view type, layout and binding. Tapping a group
 * row with several models expands or collapses it by inserting or removing
 * ExpandedModelItemViewModel rows directly below it. Tapping a single-model row or an expanded row
 * passes its Model to clickListener.
 */
package com.quanemex.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quanemex.R
import com.quanemex.api.model.Model
import com.quanemex.api.model.ModelPublicationState
import com.quanemex.api.viewmodels.ExpandedModelItemViewModel
import com.quanemex.api.viewmodels.ModelItemViewModel

class ModelsAdapter(val models: ArrayList<Model>, val isPreProdDisabled : Boolean, val clickListener: (Model) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val typeItem = 0
    private val expandedItemType = 1
    private val typeSectionHeader = 2

    /**
     * Holds three element kinds: a String header, ModelItemViewModel group rows and
     * ExpandedModelItemViewModel child rows. Its order is current groups, the optional header,
     * then old groups, with child rows placed right after their parent while it is expanded.
     */
    private var dataSource: ArrayList<Any> = ArrayList()

    init {
        // Build Data Source
        // Filter for Current Models
        val currentModels = java.util.ArrayList(models.filter { it.publicationStates.contains(ModelPublicationState.NEW) || it.publicationStates.contains(
                ModelPublicationState.PRE_PROD) })

        // Convert to Map for Faster Processing
        val currentMappedModels = HashMap<String, ArrayList<Model>>()

        // Groups by modelName. A map entry is created only when a model is kept, so every group
        // ends up with at least one model.
        currentModels.forEach {
            val currentModelsByName: ArrayList<Model> = currentMappedModels[it.modelName] ?: ArrayList()

            // Only a model whose sole state is PRE_PROD is dropped when pre-prod is disabled. One
            // with {NEW, PRE_PROD} is still kept.
            if ((it.publicationStates.singleOrNull() == ModelPublicationState.PRE_PROD) && isPreProdDisabled) {
                //discard car
            } else {
                currentModelsByName.add(it)
                currentMappedModels[it.modelName] = currentModelsByName
            }
        }

        // Add Current Model Items if Any
        val currentModelItems = ArrayList<ModelItemViewModel>()

        // HashMap iteration order is unspecified, so the sorted() call below sets the display
        // order.
        currentMappedModels.forEach { (key, value) ->
            currentModelItems.add(ModelItemViewModel(key, value))
        }

        if (currentModelItems.isNotEmpty()) {
            dataSource.addAll(currentModelItems.sorted())
        }

        // Filter for Old Models
        val oldModels = java.util.ArrayList(models.filter { it.publicationStates == setOf(ModelPublicationState.USED)})

        // Convert to Map for Faster Processing
        val oldMappedModels = HashMap<String, ArrayList<Model>>()

        oldModels.forEach {
            val currentModelsByName: ArrayList<Model> = oldMappedModels[it.modelName] ?: ArrayList()

            currentModelsByName.add(it)

            oldMappedModels[it.modelName] = currentModelsByName
        }

        // Add Section Header if Old Models Data Source Has Items
        val oldModelItems = ArrayList<ModelItemViewModel>()

        oldMappedModels.forEach { (key, value) ->
            oldModelItems.add(ModelItemViewModel(key, value))
        }

        if (oldModelItems.isNotEmpty()) {
            // The header is added only when old groups exist. Any String in dataSource is rendered
            // as a section header.
            dataSource.add("Discontinued Models")

            dataSource.addAll(oldModelItems.sorted())
        }
    }

    override fun getItemCount(): Int = dataSource.count()

    /**
     * The view type comes from the runtime class of each element, so dataSource must hold only the
     * three kinds listed above.
     */
    override fun getItemViewType(position: Int): Int = when(dataSource[position]) {
        is String -> typeSectionHeader
        is ModelItemViewModel -> typeItem
        is ExpandedModelItemViewModel -> expandedItemType
        else -> throw Exception("Unexpected View Type Data Type")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            typeSectionHeader -> {
                val viewHolder = holder as SectionViewHolder

                viewHolder.sectionTitleTextView.text = dataSource[position] as String
            }
            typeItem -> {
                val viewHolder = holder as ModelItemViewHolder
                val modelItem = dataSource[position] as ModelItemViewModel

                viewHolder.modelNameTextView.text = modelItem.modelDisplayName
                viewHolder.modelNameTextView.setTextColor(modelItem.textColor)

                if (modelItem.isExpandable) {
                    (holder).itemView.setOnClickListener {
                        // The index is looked up when the tap happens rather than taken from the
                        // bind position, because expanding or collapsing other groups shifts rows
                        // after this one was bound.
                        val currentIndex = dataSource.indexOf(modelItem)

                        if (modelItem.isExpanded) {
                            modelItem.isExpanded = false
                            
                            // Collapsing assumes this group's child rows are still directly below
                            // it. For a group at index 3 with 2 models, index 4 is removed twice,
                            // and notifyItemRangeRemoved(4, 2) reports it.
                            val numItems = modelItem.models.count()

                            for (i in 0 until numItems) {
                                dataSource.removeAt(currentIndex + 1)
                            }

                            // Rebinds the parent row so it reflects the new isExpanded value.
                            notifyItemChanged(currentIndex)
                            notifyItemRangeRemoved(currentIndex + 1, numItems)
                        } else {
                            modelItem.isExpanded = true

                            val expandedItems = modelItem.models.map { model ->
                                ExpandedModelItemViewModel(model)
                            }

                            // Child rows go directly after the parent. A group at index 3 with 2
                            // models fills indices 4 and 5, and rows that were below it shift down
                            // by 2.
                            dataSource.addAll(currentIndex + 1, expandedItems)

                            notifyItemChanged(currentIndex)
                            notifyItemRangeInserted(currentIndex + 1, expandedItems.count())
                        }
                    }
                } else {
                    (holder).itemView.setOnClickListener {
                        // A non-expandable group opens its first model directly. Groups built in
                        // init are never empty.
                        clickListener(modelItem.models.first())
                    }
                }
            }
            expandedItemType -> {
                val viewHolder = holder as ExpandedModelItemViewHolder
                val modelItem = dataSource[position] as ExpandedModelItemViewModel

                viewHolder.modelNameTextView.text = modelItem.modelDisplayName

                (holder).itemView.setOnClickListener {
                    clickListener(modelItem.model)
                }
            }
        }
    }

    /**
     * Each view type inflates its own layout, without attaching it to the parent, as RecyclerView
     * requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        typeSectionHeader -> SectionViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_mmy_picker_header,
                        parent,
                        false
                )
        )
        typeItem -> ModelItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_model,
                        parent,
                        false
                )
        )
        expandedItemType -> ExpandedModelItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_expanded_model,
                        parent,
                        false
                )
        )
        else -> throw Exception("Unexpected View Holder Data Type")
    }

    /**
     * The header, group and child holders each cache the single TextView that onBindViewHolder
     * writes into.
     */
    class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sectionTitleTextView: TextView = itemView.findViewById<View>(R.id.list_item_mmy_picker_section_header_text_view) as TextView
    }

    class ModelItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val modelNameTextView: TextView = itemView.findViewById<View>(R.id.model_picker_model_text_view) as TextView
    }

    class ExpandedModelItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val modelNameTextView: TextView = itemView.findViewById<View>(R.id.model_picker_expanded_model_text_view) as TextView
    }
}
