/*
 * Requests catering delivery times from OrderApi with a token and request body taken from the
 * argument map.
 */
package order.usecase

import app.order.OrderApi
import app.usecase.base.SingleUseCase
import com.cymero.mobile.data.order.entity.GetCateringDeliveryTimeRequest
import com.cymero.mobile.domain.order.entity.CateringDeliveryTimeEntity
import io.reactivex.Single

class GetCateringDeliveryTimeUseCase(private val repository: OrderApi) : SingleUseCase<CateringDeliveryTimeEntity>() {

    override fun build(data: Map<String, Any?>): Single<CateringDeliveryTimeEntity> {
        // Both casts run in build itself: without a String under "REQUEST_TOKEN" and a request
        // under "REQUEST_BODY", build throws.
        val token = data["REQUEST_TOKEN"] as String
        val body = data["REQUEST_BODY"] as GetCateringDeliveryTimeRequest
        return repository.getCateringDeliveryTime(token, body)
    }
}
