/*
 * Fetches promo information by forwarding the argument map unchanged to OrderApi.getPromoInfo; no
 * keys are read or checked here.
 */
package order.usecase

import app.order.OrderApi
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.order.entity.GetPromoInfoEntity
import io.reactivex.Single

class GetPromoInfoUseCase(private val repository: OrderApi) : SingleUseCase<GetPromoInfoEntity>() {

    override fun build(data: Map<String, Any?>): Single<GetPromoInfoEntity> = repository.getPromoInfo(data)
}
