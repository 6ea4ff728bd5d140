/*
 * Binds promotion entries to view-binding rows that show an image, a name, a caption and two
 * buttons. Row identity and change detection come from PromotionByTypeEntity.DIFF_UTIL. Each
 * button passes the bound entity to its own constructor callback.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.PromotionsAndRewardsItemBinding
import com.bumptech.glide.Glide
import com.cymero.mobile.domain.promotion.entity.PromotionByTypeEntity
import com.cymero.mobile.extension.clickWithDebounce

class PromotionAdapter(
    private val onViewDetailClick: (PromotionByTypeEntity) -> Unit,
    private val onStartOrderClick: (PromotionByTypeEntity) -> Unit
) : ListAdapter<PromotionByTypeEntity, PromotionAdapter.ViewHolder>(PromotionByTypeEntity.DIFF_UTIL) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false for attachToParent leaves attaching to RecyclerView. Attaching here would
        // make RecyclerView fail later, because the view would already have a parent when it is
        // added.
        val binding = PromotionsAndRewardsItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: PromotionsAndRewardsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Glide's into() clears any earlier request on imagePromotion before it starts the new
         * load. A recycled row therefore does not end up showing the previous promotion's image.
         */
        fun bind(data: PromotionByTypeEntity) {
            // Load promotion image
            Glide.with(binding.root)
                .load(data.imageUrl)
                .into(binding.imagePromotion)

            // Set title and description
            binding.textViewPromotionTitle.text = data.name
            binding.textViewPromotionDescription.text = data.caption

            // Set click listeners
            binding.buttonStartOrder.clickWithDebounce(1000) { onStartOrderClick(data) }
            binding.buttonViewDetails.clickWithDebounce(1000) { onViewDetailClick(data) }
        }
    }
}
