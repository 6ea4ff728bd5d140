/*
 * Declares voucher operations as RxJava Singles: redeeming from a free-form map body, listing the
 * user's vouchers, and fetching one voucher's detail by id together with a request body.
 */
package app.voucher

import com.cymero.mobile.data.voucher.entity.UserVoucherDetailData
import com.cymero.mobile.data.voucher.entity.UserVoucherRequest
import com.cymero.mobile.domain.voucher.entity.UserVoucherEntity
import io.reactivex.Single
import java.util.ArrayList

interface VoucherRepository {

    /**
     * Single<Unit> reports only success or error.
     */
    fun redeemVoucher(body: Map<String, Any?>): Single<Unit>
    fun getUserVouchers(): Single<ArrayList<UserVoucherEntity>>
    fun getVoucherDetail(id: String, body: UserVoucherRequest): Single<UserVoucherDetailData>
}
