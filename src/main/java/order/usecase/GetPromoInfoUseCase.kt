package order.usecase

import app.order.OrderApi
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.order.entity.GetPromoInfoEntity
import io.reactivex.Single as u_2

class GetPromoInfoUseCase(private val repository: OrderApi) : SingleUseCase<GetPromoInfoEntity>() {

    /**
     * No key checks or filtering here; the map goes straight to getPromoInfo.
     */
    override fun build(data: Map<String, Any?>): u_2<GetPromoInfoEntity> = repository.getPromoInfo(data)
}
