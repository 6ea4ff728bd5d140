/*
 * Unwraps a rebuy response into a RebuyEntity. The order, when present, goes through
 * OrderDetailMapper, and the rebuy validation fields are copied one by one into a
 * RebuyValidationEntity. Unavailable menus pass through unchanged.
 */
package app.mapper

import com.cymero.mobile.data.common.base.BaseResponse
import com.cymero.mobile.data.order.entity.RebuyResponse
import com.cymero.mobile.domain.order.entity.RebuyEntity
import request.RequestMapper

internal object RebuyMapper : RequestMapper<BaseResponse<RebuyResponse>, RebuyEntity>() {
    override fun doMap(oldItem: BaseResponse<RebuyResponse>): RebuyEntity {
        val data = oldItem.data
        // A null order or null validation stays null in the entity instead of being mapped.
        val orderDetail = if (data.order != null) OrderDetailMapper.toDetailEntity(data.order) else null
        val rebuyValidation =
            if (data.rebuyValidation != null) com.cymero.mobile.domain.order.entity.RebuyEntity.RebuyValidationEntity(
                data.rebuyValidation.outletCode,
                data.rebuyValidation.storeOpenSchedule,
                data.rebuyValidation.deliverySchedule,
                data.rebuyValidation.invalidOrder
            ) else null
        return com.cymero.mobile.domain.order.entity.RebuyEntity(orderDetail, rebuyValidation, data.unavailableMenus)
    }
}
