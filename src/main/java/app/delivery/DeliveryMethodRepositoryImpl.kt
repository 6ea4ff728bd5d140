/*
 * Implements DeliveryService by passing each call, with its token and request body unchanged,
 * straight to the injected DeliveryMethodDataSource and returning its Single as is.
 */
package app.delivery

import com.cymero.mobile.data.deliveryMethod.DeliveryMethodDataSource
import com.cymero.mobile.data.deliveryMethod.entity.GetDeliveryMethodChannelRequest
import com.cymero.mobile.data.deliveryMethod.entity.GetDeliveryPriceRequest
import com.cymero.mobile.domain.deliveryMethod.entity.DeliveryMethodChannelEntity
import com.cymero.mobile.domain.deliveryMethod.entity.DeliveryPriceEntity
import io.reactivex.Single
import delivery.DeliveryService

internal class DeliveryMethodRepositoryImpl(
    private val api: DeliveryMethodDataSource
) : DeliveryService {

    override fun getDeliveryPrice(
        token: String,
        body: GetDeliveryPriceRequest
    ): Single<DeliveryPriceEntity> {
        // Nothing is mapped, cached or caught here, so any error from the data source reaches the
        // subscriber unchanged.
        return api.getDeliveryPrice(token, body)
    }

    override fun getDeliveryMethodChannels(
        token: String,
        body: GetDeliveryMethodChannelRequest
    ): Single<List<DeliveryMethodChannelEntity>> {
        // The service method name is plural and the data source one singular, but both produce the
        // same list type.
        return api.getDeliveryMethodChannel(token, body)
    }

}
