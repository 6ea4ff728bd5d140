/*
 * Uploads an order result by forwarding the argument map unchanged to OrderApi.uploadOrderResult
 * and returning its OrderUploadSuccessResponse Single.
 */
package order.usecase

import app.order.OrderApi
import app.usecase.base.SingleUseCase
import com.cymero.mobile.data.order.entity.OrderUploadSuccessResponse
import io.reactivex.Single

class UploadOrderUseCase(private val repository: OrderApi) : SingleUseCase<OrderUploadSuccessResponse>() {

    override fun build(data: Map<String, Any?>): Single<OrderUploadSuccessResponse> =
            repository.uploadOrderResult(data)
}
