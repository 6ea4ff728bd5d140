/*
 * Builds a Single that fetches one promotion's detail from the promotion repository, using the
 * token and PromotionDetailRequest passed in the input map.
 */
package app.promotion2

import app.usecase.base.SingleUseCase
import com.cymero.mobile.data.promotion.entity.PromotionDetailRequest
import com.cymero.mobile.data.promotion.entity.PromotionDetailResponse
import io.reactivex.Single
import javax.inject.Inject
import promotion.PromotionRepository

class PromotionDetailUseCase @Inject constructor(
    private val promotionRepository: PromotionRepository
) : SingleUseCase<PromotionDetailResponse>() {
    override fun build(data: Map<String, Any?>): Single<PromotionDetailResponse> {
        // If either key is absent or holds another type, the cast throws and no request is sent.
        val token = data["REQUEST_TOKEN"] as String
        val requestBody = data["REQUEST_BODY"] as PromotionDetailRequest
        return promotionRepository.fetchPromotionDetail(token, requestBody)
    }
}
