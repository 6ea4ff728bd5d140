/*
 * Reads the file name stored under getVoucherFileName and returns the Single from
 * PaymentApi.getStatus for it; the cast throws if the entry is missing.
 */
package voucher

import app.usecase.base.SingleUseCase
import io.reactivex.Single
import payment.PaymentApi

class VoucherFileFetcher(private val repository: PaymentApi) : SingleUseCase<String>() {
    override fun build(data: Map<String, Any?>): Single<String> {
        val fileName = data["getVoucherFileName"] as String
        return repository.getStatus(fileName)
    }
}
