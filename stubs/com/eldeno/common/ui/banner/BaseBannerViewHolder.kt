// Stand-in for the banner fork's BaseBannerViewHolder (zhpan BannerViewPager under com.eldeno, not served):
// a page's view holder, bound with its item.
package com.eldeno.common.ui.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBannerViewHolder<T>(open val containerView: View) : RecyclerView.ViewHolder(containerView) {

    abstract fun bind(item: T?, itemCount: Int, position: Int)
}
