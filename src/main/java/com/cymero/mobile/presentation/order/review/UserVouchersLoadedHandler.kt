package com.cymero.mobile.presentation.order.review

import androidx.lifecycle.b0_2
import com.cymero.mobile.domain.voucher.entity.UserVoucherEntity

class UserVouchersLoadedHandler(private val viewModel: ReviewOrderViewModel): Function1<ArrayList<UserVoucherEntity>, Unit> {
    override fun invoke(userVouchers: ArrayList<UserVoucherEntity>) {
        with(viewModel) {
            deliveryMethodState.m(false)
            userVouchers.forEach {
                // Language "in" picks nameID. Any other language setting uses nameEN.
                it.name = if (sharedPrefsValue.getLanguage() == "in") it.nameID else it.nameEN
            }

            (userVouchersResult as b0_2<ArrayList<UserVoucherEntity>>).m(userVouchers)
            // This reselects the voucher whose voucherUserID equals orderNote. If none matches,
            // nothing is selected.
            if (orderNote != null) {
                val userVoucherData =
                    userVouchers.firstOrNull { voucher -> voucher.voucherUserID == orderNote }
                userVoucherData?.let { voucher ->
                    selectUserVoucher(voucher)
                }
            }
        }
    }
}
