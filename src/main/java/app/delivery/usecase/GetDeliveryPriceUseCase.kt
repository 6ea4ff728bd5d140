/*
 * Reads a token and price request from the parameter map and asks DeliveryService for the delivery
 * price, returning its Single.
 */
package app.delivery.usecase

import app.usecase.base.SingleUseCase
import com.cymero.mobile.data.deliveryMethod.entity.GetDeliveryPriceRequest
import com.cymero.mobile.domain.deliveryMethod.entity.DeliveryPriceEntity
import delivery.DeliveryService
import io.reactivex.Single

class GetDeliveryPriceUseCase(private val repository : DeliveryService
): SingleUseCase<DeliveryPriceEntity>() {

    /**
     * Both keys are required; a null or mistyped value makes the cast throw while building.
     */
    override fun build(data: Map<String, Any?>): Single<DeliveryPriceEntity> {
        return repository.getDeliveryPrice(
            data["REQUEST_TOKEN"] as String,
            data["REQUEST_BODY"] as GetDeliveryPriceRequest
        )
    }
}
