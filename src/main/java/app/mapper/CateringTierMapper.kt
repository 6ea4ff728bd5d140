/*
 * Converts catering tier records into domain tier entities with the same minimum and maximum
 * quantities, one entity per record, in the original order.
 */
package app.mapper

import com.cymero.mobile.data.register.entity.CateringTier
import com.cymero.mobile.domain.order.entity.CateringTierEntity
import request.RequestMapper

object CateringTierMapper : RequestMapper<List<CateringTier>, List<CateringTierEntity>>() {

    override fun doMap(oldItem: List<CateringTier>): List<CateringTierEntity> {
        return oldItem.toEntities()
    }

    /**
     * Private extension on the input list; the result is presized to the receiver's size, and an
     * empty input yields an empty list.
     */
    private fun List<CateringTier>.toEntities(): List<CateringTierEntity> {
        val mappedTiers = ArrayList<CateringTierEntity>(size)
        forEach{ item ->
            val oldItem = CateringTierEntity(
                item.minQuantity,
                item.maxQuantity
            )
            mappedTiers.add(oldItem)
        }
        return mappedTiers
    }
}
