package promotion

import com.cymero.mobile.data.promotion.entity.PopupBannerRequest
import com.cymero.mobile.data.promotion.entity.PopupPromoResponse
import com.cymero.mobile.data.promotion.entity.PromotionByTypeRequest
import com.cymero.mobile.data.promotion.entity.PromotionDetailRequest
import com.cymero.mobile.data.promotion.entity.PromotionDetailResponse
import com.cymero.mobile.domain.promotion.entity.PromotionByTypeEntity
import io.reactivex.Single

/**
 * Promotions fetched with the user's token: the pop-up promo, promotions of one type and the
 * detail of one promotion.
 */
interface PromotionRepository {

    fun fetchPopupPromo(token: String, request: PopupBannerRequest): Single<PopupPromoResponse>

    fun fetchPromotionByType(token: String, body: PromotionByTypeRequest): Single<List<PromotionByTypeEntity>>

    fun fetchPromotionDetail(token: String, request: PromotionDetailRequest): Single<PromotionDetailResponse>
}
