/*
 * Holds one address row for a RecyclerView list, tagged by viewType with one of the companion
 * constants. DIFF_UTIL lets a list adapter match rows by documentId and redraw a row only when any
 * of its constructor fields changes.
 */
package com.cymero.mobile.domain.address.entity

import androidx.recyclerview.widget.DiffUtil
import androidx.annotation.Keep

@Keep
data class SearchAddressEntity(
    var viewType: Int = 0,
    var documentId: String? = "",
    var name: String? = "",
    var note: String? = "",
    var address: String? = "",
    var latitude: Double = -6.210179,
    var longitude: Double = 106.849806,
    var isFavourite: Long = 0,
    var isRecent: Long = 0,
    var timestamp: Long = 0,
    var ranking: Long = 1,
    var placeId: String? = "",
    var titleNameId: Int = 0,
    var isSearchResult: Boolean = false
) {
    companion object {
        const val SEARCH_TYPE = 0
        const val RECENT_SAVE_REMIND = 1
        const val FAVORITE_TYPE = 2
        const val RECENT_TYPE = 3
        const val VIEW_TYPE_HEADER_SEARCH = 4
        val DIFF_UTIL: DiffUtil.ItemCallback<SearchAddressEntity> =
            object : DiffUtil.ItemCallback<SearchAddressEntity>() {
                override fun areItemsTheSame(
                    oldItem: SearchAddressEntity,
                    newItem: SearchAddressEntity
                ): Boolean {
                    // Two rows whose documentId is null count as the same item, because null ==
                    // null is true in Kotlin.
                    return oldItem.documentId == newItem.documentId
                }

                override fun areContentsTheSame(
                    oldItem: SearchAddressEntity,
                    newItem: SearchAddressEntity
                ): Boolean {
                    // Data-class equality compares all fourteen constructor properties, so any
                    // change, even to timestamp or ranking alone, triggers a rebind.
                    return oldItem == newItem
                }
            }
    }
}
