/*
 * Reads the same getVoucherFileName entry, passes it to PaymentApi.getOrder and returns that
 * Single unchanged.
 */
package voucher

import app.usecase.base.SingleUseCase
import io.reactivex.Single
import payment.PaymentApi

class VoucherFileNameFetcher(private val repository: PaymentApi) : SingleUseCase<String>() {
    override fun build(data: Map<String, Any?>): Single<String> {
        val fileName = data["getVoucherFileName"] as String
        return repository.getOrder(fileName)
    }
}
