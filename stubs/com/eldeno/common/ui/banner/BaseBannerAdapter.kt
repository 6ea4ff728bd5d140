// Stand-in for the banner fork's BaseBannerAdapter (zhpan BannerViewPager under com.eldeno, not served): one
// page per item, each inflated from getItemLayout and bound through bindItem.
package com.eldeno.common.ui.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBannerAdapter<T, VH : BaseBannerViewHolder<T>> : RecyclerView.Adapter<VH>() {

    private val items = mutableListOf<T>()

    abstract fun getItemLayout(position: Int): Int

    abstract fun createViewHolder(itemView: View, position: Int): VH

    abstract fun bindItem(holder: VH?, item: T?, itemCount: Int, position: Int)

    internal fun setData(data: List<T>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /** Each page is its own view type, so getItemLayout and createViewHolder get the page's position. */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        createViewHolder(LayoutInflater.from(parent.context).inflate(getItemLayout(viewType), parent, false), viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        bindItem(holder, items[position], items.size, position)
    }
}
