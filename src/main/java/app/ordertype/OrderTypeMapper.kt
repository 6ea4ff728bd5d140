/*
 * Unwraps a response holding a list of order types and maps each element into an OrderTypeEntity.
 * It copies code, availability, visibility, name and group, keeps the order and count of elements,
 * and maps an empty list to an empty list.
 */
package app.ordertype

import com.cymero.mobile.data.common.base.BaseResponse
import com.cymero.mobile.data.ordertype.entity.OrderTypeResponse
import com.cymero.mobile.domain.ordertype.entity.OrderTypeEntity
import request.RequestMapper

internal object OrderTypeMapper :
    RequestMapper<BaseResponse<List<OrderTypeResponse>>, List<OrderTypeEntity>>() {
    override fun doMap(oldItem: BaseResponse<List<OrderTypeResponse>>): List<OrderTypeEntity> {
        return oldItem.data.map {
            OrderTypeEntity(
                code = it.code,
                available = it.available,
                isShown = it.isShown,
                name = it.name,
                orderTypeGroup = it.orderTypeGroup
            )
        }
    }
}
