/*
 * Ignores the parameter map and returns the repository's list of user vouchers as a Single, so
 * callers may pass any map.
 */
package voucher

import app.usecase.base.SingleUseCase
import app.voucher.VoucherRepository
import com.cymero.mobile.domain.voucher.entity.UserVoucherEntity
import io.reactivex.Single

class VoucherListFetcher(private val repository: VoucherRepository) :
    SingleUseCase<ArrayList<UserVoucherEntity>>() {
    override fun build(data: Map<String, Any?>): Single<ArrayList<UserVoucherEntity>> {
        return repository.getUserVouchers()
    }
}
