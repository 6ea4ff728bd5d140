/*
 * Declares the delivery contract: each call takes a token plus a request object and returns a
 * Single, giving either a price or the list of delivery channels.
 */
package delivery

import com.cymero.mobile.data.deliveryMethod.entity.GetDeliveryMethodChannelRequest
import com.cymero.mobile.data.deliveryMethod.entity.GetDeliveryPriceRequest
import com.cymero.mobile.domain.deliveryMethod.entity.DeliveryMethodChannelEntity
import com.cymero.mobile.domain.deliveryMethod.entity.DeliveryPriceEntity
import io.reactivex.Single

interface DeliveryService {

    fun getDeliveryPrice(token: String, data: GetDeliveryPriceRequest): Single<DeliveryPriceEntity>

    fun getDeliveryMethodChannels(token: String, data: GetDeliveryMethodChannelRequest): Single<List<DeliveryMethodChannelEntity>>

}
