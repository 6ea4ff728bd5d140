/*
 * Shows menu groups as a selectable list and reports the group code of a tapped entry. setGroups
 * replaces the whole list. The selection lives on the entities' isSelect flags, which selectGroup
 * rewrites before redrawing every row. A tap first updates the selection and then calls the
 * optional callback.
 */
package com.cymero.mobile.presentation.order.menu

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds
import com.cymero.mobile.R
import com.cymero.mobile.domain.menu.entity.MenuGroupEntity
import com.cymero.mobile.extension.inflate2

class FilterGroupAdapter(
    private val currentSelected: String,
    private val onGroupSelected: ((String) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val groups = mutableListOf<MenuGroupEntity>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FilterGroupViewHolder(parent.inflate2(R.layout.item_filter_menu))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FilterGroupViewHolder) holder.bind(groups[position], position)
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    fun setGroups(data: List<MenuGroupEntity>) {
        groups.clear()
        groups.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Only the entry at position is selected, and all others are cleared. With three groups and
     * position 1, the flags become false, true, false; an out-of-range position such as -1 clears
     * them all.
     */
    fun selectGroup(position: Int) {
        groups.forEachIndexed { index, data ->
            data.isSelect = index == position
        }

        notifyDataSetChanged()
    }

    inner class FilterGroupViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        fun bind(menuGroup: MenuGroupEntity, position: Int) {
            containerView.findViewById<TextView>(ViewIds.tvGroupName).apply {
                text = menuGroup.name
                isSelected = menuGroup.isSelect
            }
            itemView.setOnClickListener {
                // Uses the position captured at bind time. The full refreshes in selectGroup and
                // setGroups rebind every row, which keeps it current.
                selectGroup(position)
                onGroupSelected?.invoke(menuGroup.groupCode)
            }
        }

    }
}
