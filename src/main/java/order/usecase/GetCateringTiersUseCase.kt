/*
 * Exposes catering tiers as an Observable straight from OrderApi.getCateringTiers; the argument
 * map is ignored, so callers may pass an empty one.
 */
package order.usecase

import app.order.OrderApi
import app.usecase.base.ObservableUseCase
import com.cymero.mobile.domain.order.entity.CateringTierEntity
import io.reactivex.Observable

class GetCateringTiersUseCase(private val orderRepository: OrderApi) : ObservableUseCase<List<CateringTierEntity>>() {

    override fun build(data: Map<String, Any?>): Observable<List<CateringTierEntity>> = orderRepository.getCateringTiers()
}
