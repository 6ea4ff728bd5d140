/*
 * Fetches one voucher's details by taking a token and a request body from the parameter map and
 * passing both to the repository.
 */
package voucher

import app.usecase.base.SingleUseCase
import app.voucher.VoucherRepository
import com.cymero.mobile.data.voucher.entity.UserVoucherDetailData
import com.cymero.mobile.data.voucher.entity.UserVoucherRequest
import io.reactivex.Single

class VoucherDetailFetcher(private val repository: VoucherRepository) :
    SingleUseCase<UserVoucherDetailData>() {
    override fun build(data: Map<String, Any?>): Single<UserVoucherDetailData> {
        // Both entries are required: if a key is missing or holds a value of another type, these
        // casts throw before the repository is called.
        val token = data["REQUEST_TOKEN"] as String
        val request = data["REQUEST_BODY"] as UserVoucherRequest
        return repository.getVoucherDetail(token, request)
    }
}
