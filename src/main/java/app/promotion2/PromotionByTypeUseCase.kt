/*
 * Builds a Single that fetches the list of promotions of one type from the promotion repository,
 * using a token and a PromotionByTypeRequest from the input map.
 */
package app.promotion2

import app.usecase.base.SingleUseCase
import com.cymero.mobile.data.promotion.entity.PromotionByTypeRequest
import com.cymero.mobile.domain.promotion.entity.PromotionByTypeEntity
import io.reactivex.Single
import javax.inject.Inject
import promotion.PromotionRepository

class PromotionByTypeUseCase @Inject constructor(
    private val repository: PromotionRepository
) : SingleUseCase<List<PromotionByTypeEntity>>() {
    override fun build(data: Map<String, Any?>): Single<List<PromotionByTypeEntity>> {
        // Both keys must hold values of exactly these types, or the casts throw before the
        // repository is called.
        val token = data["REQUEST_TOKEN"] as String
        val requestBody = data["REQUEST_BODY"] as PromotionByTypeRequest
        return repository.fetchPromotionByType(token, requestBody)
    }
}
