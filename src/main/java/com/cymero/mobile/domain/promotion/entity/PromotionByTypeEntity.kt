/*
 * Describes one promotion entry and supplies the DiffUtil callback that list adapters use to
 * compare entries.
 */
package com.cymero.mobile.domain.promotion.entity

import androidx.recyclerview.widget.DiffUtil
import androidx.annotation.Keep

@Keep
data class PromotionByTypeEntity(
        val id: String,
        val imageUrl: String?,
        val name: String?,
        var caption: String?,
        val captionId: String?,
        val captionEn: String,
        val description: String?,
        val redirectionUrl: String?,
        val startDate: Long?,
        val endDate: Long?,
        val isDisplay: Boolean?
) {
    companion object {
        /**
         * Rows count as the same item when their ids match; contents are compared with data-class
         * equality over every constructor field, including the mutable caption.
         */
        val DIFF_UTIL = object : DiffUtil.ItemCallback<PromotionByTypeEntity>() {
            override fun areItemsTheSame(oldItem: PromotionByTypeEntity, newItem: PromotionByTypeEntity) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: PromotionByTypeEntity, newItem: PromotionByTypeEntity) = oldItem == newItem
        }
    }
}
