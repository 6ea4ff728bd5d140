/*
 * Maps a BaseResponse that wraps promotion responses into a list of PromotionByTypeEntity, one
 * entity per response item, in the same order.
 */
package app.promotion

import com.cymero.mobile.data.common.base.BaseResponse
import com.cymero.mobile.data.promotion.entity.PromotionByTypeResponse
import com.cymero.mobile.domain.promotion.entity.PromotionByTypeEntity
import request.RequestMapper

object PromotionMapper :
    RequestMapper<BaseResponse<List<PromotionByTypeResponse>>, List<PromotionByTypeEntity>>() {

    override fun doMap(oldItem: BaseResponse<List<PromotionByTypeResponse>>): List<PromotionByTypeEntity> {
        return oldItem.data.map {
            // Arguments are positional: the fourth is always null and the rest are copied from the
            // response, so reordering the entity's parameters could misassign values of the same
            // type without a compile error.
            PromotionByTypeEntity(
                it.id,
                it.image,
                it.name,
                null,
                it.captionId,
                it.captionEn,
                it.description,
                it.redirectUrl,
                it.startDate,
                it.endDate,
                it.display
            )
        }
    }
}
