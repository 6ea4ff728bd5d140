/*
 * Reads a token and request body from the use-case parameter map and asks DeliveryService for the
 * matching delivery method channels.
 */
package app.delivery.usecase

import app.usecase.base.SingleUseCase
import com.cymero.mobile.data.deliveryMethod.entity.GetDeliveryMethodChannelRequest
import com.cymero.mobile.domain.deliveryMethod.entity.DeliveryMethodChannelEntity
import delivery.DeliveryService
import io.reactivex.Single

class GetDeliveryMethodChannelUseCase(private val repository : DeliveryService
): SingleUseCase<List<DeliveryMethodChannelEntity>>() {
    /**
     * REQUEST_TOKEN must be a String and REQUEST_BODY a GetDeliveryMethodChannelRequest; a missing
     * key or wrong type makes the cast throw inside build, before any Single exists.
     */
    override fun build(data: Map<String, Any?>): Single<List<DeliveryMethodChannelEntity>> {
        return repository.getDeliveryMethodChannels(
            data["REQUEST_TOKEN"] as String,
            data["REQUEST_BODY"] as GetDeliveryMethodChannelRequest
        )
    }
}
