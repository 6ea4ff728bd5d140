/*
 * Converts a wrapped list of delivery channel responses into domain entities by overriding doMap
 * of RequestMapper, copying name, delivery type, order and the actual flag field by field with no
 * filtering or sorting.
 */
package app.delivery.mapper

import com.cymero.mobile.data.common.base.ResponseWithResult
import com.cymero.mobile.data.deliveryMethod.entity.DeliveryMethodChannelResponse
import com.cymero.mobile.domain.deliveryMethod.entity.DeliveryMethodChannelEntity
import request.RequestMapper

object DeliveryMethodChannelMapper : RequestMapper<ResponseWithResult<List<DeliveryMethodChannelResponse>>, List<DeliveryMethodChannelEntity>>() {
    override fun doMap(oldItem: ResponseWithResult<List<DeliveryMethodChannelResponse>>): List<DeliveryMethodChannelEntity> {
        val result = arrayListOf<DeliveryMethodChannelEntity>()
        // Output keeps the input order and size, so an empty data list yields an empty result
        // list.
        oldItem.data.forEach{
            result.add(
                DeliveryMethodChannelEntity(
                    name = it.name,
                    deliveryType = it.deliveryType,
                    order = it.order,
                    isActual = it.isActual)
            )
        }
        return result
    }


}
