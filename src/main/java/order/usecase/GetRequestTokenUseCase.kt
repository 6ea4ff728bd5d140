/*
 * Obtains a token String from PaymentApi.getToken, not OrderApi; the argument map is ignored.
 */
package order.usecase

import app.usecase.base.SingleUseCase
import payment.PaymentApi
import io.reactivex.Single

class GetRequestTokenUseCase(private val repository: PaymentApi) : SingleUseCase<String>() {

    override fun build(data: Map<String, Any?>): Single<String> = repository.getToken()
}
