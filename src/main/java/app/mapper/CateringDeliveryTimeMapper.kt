/*
 * Parses the minimum delivery time string from a result-wrapped response into a date and wraps it
 * in a catering delivery time entity.
 */
package app.mapper

import com.cymero.mobile.data.common.base.ResponseWithResult
import com.cymero.mobile.data.order.entity.GetCateringDeliveryTimeResponse
import com.cymero.mobile.domain.order.entity.CateringDeliveryTimeEntity
import com.cymero.mobile.extension.parseDate
import request.RequestMapper

object CateringDeliveryTimeMapper : RequestMapper<ResponseWithResult<GetCateringDeliveryTimeResponse>, CateringDeliveryTimeEntity>() {
    override fun doMap(oldItem: ResponseWithResult<GetCateringDeliveryTimeResponse>): CateringDeliveryTimeEntity {
        // The !! throws whenever parseDate returns null, so a string it cannot parse fails the
        // whole mapping.
        return CateringDeliveryTimeEntity(oldItem.data.minimumDeliveryTime
            .parseDate("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")!!)
    }
}
