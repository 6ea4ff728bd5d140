/*
 * Flattens a wrapped delivery price response into a DeliveryPriceEntity, copying price, discount
 * and price after discount directly and rebuilding the nested eta from its total, hours and
 * minutes.
 */
package app.delivery.mapper

import com.cymero.mobile.data.common.base.ResponseWithResult
import com.cymero.mobile.data.deliveryMethod.entity.DeliveryPriceResponse
import com.cymero.mobile.domain.deliveryMethod.entity.DeliveryPriceEntity
import request.RequestMapper

object DeliveryPriceMapper : RequestMapper<ResponseWithResult<DeliveryPriceResponse>, DeliveryPriceEntity>() {
    /**
     * priceAfterDiscount is copied as received and is not computed here from price and discount.
     */
    override fun doMap(oldItem: ResponseWithResult<DeliveryPriceResponse>): DeliveryPriceEntity =
        DeliveryPriceEntity(
            price = oldItem.data.price,
            eta = DeliveryPriceEntity.Eta(
                total = oldItem.data.eta.total,
                hours = oldItem.data.eta.hours,
                minutes = oldItem.data.eta.minutes
            ),
            discount = oldItem.data.discount,
            priceAfterDiscount = oldItem.data.priceAfterDiscount
        )
}
