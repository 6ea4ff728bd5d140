/*
 * Lists menu groups as tappable names, where a tap highlights one group and reports its groupCode.
 * Selection lives in each entity's isSelect flag. These are the same objects the caller passed to
 * submitGroups, so the caller also sees the changes. Every change redraws all rows.
 */
package com.cymero.mobile.presentation.order.menu

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cymero.mobile.R
import com.cymero.mobile.domain.menu.entity.MenuGroupEntity
import com.cymero.mobile.extension.inflate2
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_menu_group.*

class MenuGroupAdapter(private val selectCallback: ((groupCode: String) -> Unit)? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val groups = mutableListOf<MenuGroupEntity>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MenuGroupViewHolder) {
            holder.bindMenuGroup(groups[position], position)
        }
    }

    override fun getItemCount() = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MenuGroupViewHolder(parent.inflate2(R.layout.item_menu_group))
    }

    // For three groups, selectGroup(1) sets isSelect to false, true and false. An out-of-range
    // position clears every flag.
    fun selectGroup(position: Int) {
        groups.forEachIndexed { index, group ->
            group.isSelect = index == position
        }
        notifyDataSetChanged()
    }

    // Whatever isSelect values the supplied entities carry are shown as given; no selection is set
    // here.
    fun submitGroups(data: List<MenuGroupEntity>) {
        groups.clear()
        groups.addAll(data)
        notifyDataSetChanged()
    }

    inner class MenuGroupViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        // use 'position' to get the menu position back again.
        fun bindMenuGroup(menuGroup: MenuGroupEntity, position: Int) {
            with(itemView) {
                tvMenuGroupName.text = menuGroup.name
                tvMenuGroupName.isSelected = menuGroup.isSelect
                // Position is captured when the row is bound. Every list or selection change calls
                // notifyDataSetChanged, which rebinds the rows.
                setOnClickListener {
                    // The selection is updated first, so the callback runs with the new highlight
                    // already applied.
                    selectGroup(position)
                    selectCallback?.invoke(menuGroup.groupCode)
                }
            }
        }
    }
}
