/*
 * Fetches the promo schema by passing the argument map unchanged to OrderApi.getPromoSchema; no
 * keys are read here.
 */
package order.usecase

import app.order.OrderApi
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.order.entity.PromoSchemaEntity
import io.reactivex.Single

class GetPromoSchemaUseCase(private val repository: OrderApi) : SingleUseCase<PromoSchemaEntity>() {

    override fun build(data: Map<String, Any?>): Single<PromoSchemaEntity> = repository.getPromoSchema(data)
}
