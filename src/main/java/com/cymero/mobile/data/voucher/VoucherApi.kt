/*
 * Declares the three voucher calls the data layer needs: one voucher's detail for a bearer token,
 * the user's voucher list, and processing a scanned QR voucher.
 */
package com.cymero.mobile.data.voucher

import com.cymero.mobile.data.voucher.entity.UserVoucherDetailResponse
import com.cymero.mobile.data.voucher.entity.UserVoucherRequest
import com.cymero.mobile.data.voucher.entity.UserVouchersResponse
import io.reactivex.Single

interface VoucherApi {
    fun getUserVoucherDetail(token: String, request: UserVoucherRequest): Single<UserVoucherDetailResponse>
    fun getUserVouchers(): Single<UserVouchersResponse>
    fun processQrVoucher(data: Map<String, Any?>): Single<Unit>
}
