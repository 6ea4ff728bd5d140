/*
 * Shows promotion images as banners, one item_promotion_banner row for each PromotionByTypeEntity,
 * with diffing from PromotionByTypeEntity.DIFF_UTIL. Binding sets only the image: no text and no
 * click handling.
 */
package app.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cymero.mobile.R
import com.cymero.mobile.domain.promotion.entity.PromotionByTypeEntity
import com.cymero.mobile.extension.inflate2
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_promotion_banner.*

class PromotionBannerAdapter() :
    ListAdapter<PromotionByTypeEntity, PromotionBannerAdapter.ViewHolder>(PromotionByTypeEntity.DIFF_UTIL) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate2(R.layout.item_promotion_banner))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bind(data: PromotionByTypeEntity) {
            containerView.apply {
                // Glide.with(itemView) ties the request to the lifecycle of whatever hosts that
                // view. into() replaces any load still pending on the recycled banner image view.
                Glide.with(itemView)
                    .load(data.imageUrl)
                    .into(imageViewPromotionBanner)
            }
        }
    }
}
