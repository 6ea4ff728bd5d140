/*
 * Passes the whole parameter map, unchanged, to the repository's redeemVoucher and returns its
 * Single.
 */
package voucher

import app.usecase.base.SingleUseCase
import app.voucher.VoucherRepository
import io.reactivex.Single

class VoucherInfoFetcher(private val repository: VoucherRepository) : SingleUseCase<Unit>() {
    override fun build(data: Map<String, Any?>): Single<Unit> {
        return repository.redeemVoucher(data)
    }
}
