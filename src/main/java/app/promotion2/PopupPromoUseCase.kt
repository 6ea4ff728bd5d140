/*
 * Builds a Single that fetches the popup promotion from the promotion repository, using a token
 * and a PopupBannerRequest read from the use case's input map.
 */
package app.promotion2

import app.usecase.base.SingleUseCase
import com.cymero.mobile.data.promotion.entity.PopupBannerRequest
import com.cymero.mobile.data.promotion.entity.PopupPromoResponse
import io.reactivex.Single
import javax.inject.Inject
import promotion.PromotionRepository

class PopupPromoUseCase @Inject constructor(
    private val promotionRepository: PromotionRepository
) : SingleUseCase<PopupPromoResponse>() {
    override fun build(data: Map<String, Any?>): Single<PopupPromoResponse> {
        // A missing key or a value of another type makes these casts throw before any request is
        // made.
        val token = data["REQUEST_TOKEN"] as String
        val requestBody = data["REQUEST_BODY"] as PopupBannerRequest
        return promotionRepository.fetchPopupPromo(token, requestBody)
    }
}
