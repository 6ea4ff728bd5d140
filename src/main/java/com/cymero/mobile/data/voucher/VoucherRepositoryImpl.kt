/*
 * Adapts VoucherApi to the VoucherRepository contract. It unwraps the detail response to its data
 * and maps the voucher list response to entities. Redeeming passes straight through to the QR
 * call. Any error from the API Single skips these mappers and reaches the subscriber unchanged.
 */
package com.cymero.mobile.data.voucher

import com.cymero.mobile.data.voucher.entity.UserVoucherDetailData
import com.cymero.mobile.data.voucher.entity.UserVoucherDetailResponse
import com.cymero.mobile.data.voucher.entity.UserVoucherRequest
import com.cymero.mobile.data.voucher.entity.UserVouchersResponse
import com.cymero.mobile.domain.voucher.entity.UserVoucherEntity
import io.reactivex.Single
import app.voucher2.UserVoucherMapper
import app.voucher.VoucherRepository

class VoucherRepositoryImpl(private val api: VoucherApi) : VoucherRepository {
    override fun getVoucherDetail(
        token: String,
        request: UserVoucherRequest
    ): Single<UserVoucherDetailData> {
        val observable = api.getUserVoucherDetail(token, request)
        // Only the response's data field reaches callers, so any other response fields are dropped
        // here.
        return observable.flatMap(VoucherDetailDataMapper)
    }

    override fun getUserVouchers(): Single<ArrayList<UserVoucherEntity>> {
        val observable = api.getUserVouchers()
        return observable.flatMap(VoucherListMapper)
    }

    /**
     * Redeeming a voucher means processing its QR data, and the result passes through with no
     * mapping.
     */
    override fun redeemVoucher(data: Map<String, Any?>): Single<Unit> = api.processQrVoucher(data)

    private object VoucherDetailDataMapper : (UserVoucherDetailResponse) -> Single<UserVoucherDetailData> {
        override fun invoke(response: UserVoucherDetailResponse): Single<UserVoucherDetailData> {
            return Single.just(response.data)
        }
    }

    private object VoucherListMapper : (UserVouchersResponse) -> Single<ArrayList<UserVoucherEntity>> {
        override fun invoke(response: UserVouchersResponse): Single<ArrayList<UserVoucherEntity>> {
            // UserVoucherMapper converts the whole response, and the repository only wraps its
            // list in a Single.
            val mapped = UserVoucherMapper.map(response)
            return Single.just(mapped)
        }
    }
}
