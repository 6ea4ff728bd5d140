/*
 * Copies promo details from the response into a fresh promo info entity, deriving availability
 * from the id.
 */
package app.mapper

import com.cymero.mobile.data.order.entity.GetPromoInfoResponse
import com.cymero.mobile.domain.order.entity.GetPromoInfoEntity
import request.RequestMapper

object GetPromoInfoMapper : RequestMapper<GetPromoInfoResponse, GetPromoInfoEntity>() {
    override fun doMap(oldItem: GetPromoInfoResponse): GetPromoInfoEntity {
        val newItem = GetPromoInfoEntity()
        oldItem.data?.let {
            newItem.id = it.id
            // Availability is read back from the id just assigned: an id of 0 means no promo, and
            // any other id, such as 12, means available.
            newItem.isPromoAvailable = newItem.id !=0
            newItem.name = it.name.toString()
            newItem.description = it.description.toString()
            newItem.descriptionEng = it.descriptionEng.toString()
        }
        return newItem
    }
}
