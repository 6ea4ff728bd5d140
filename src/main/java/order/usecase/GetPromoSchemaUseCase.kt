package order.usecase

import app.order.OrderApi
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.order.entity.PromoSchemaEntity
import io.reactivex.Single as u_2

class GetPromoSchemaUseCase(private val repository: OrderApi) : SingleUseCase<PromoSchemaEntity>() {

    /**
     * Keys are not validated here; getPromoSchema receives the map as given.
     */
    override fun build(data: Map<String, Any?>): u_2<PromoSchemaEntity> = repository.getPromoSchema(data)
}
