/*
 * Receives the user's vouchers and clears deliveryMethodState. Each voucher's name is set in place
 * from nameID when the app language is "in", otherwise from nameEN, before the list is published.
 * The voucher whose voucherUserID equals orderNote is then reselected.
 */
package com.cymero.mobile.presentation.order.review

import androidx.lifecycle.MutableLiveData
import com.cymero.mobile.domain.voucher.entity.UserVoucherEntity

class UserVouchersLoadedHandler(private val viewModel: ReviewOrderViewModel): Function1<ArrayList<UserVoucherEntity>, Unit> {
    override fun invoke(userVouchers: ArrayList<UserVoucherEntity>) {
        with(viewModel) {
            deliveryMethodState.value = false
            userVouchers.forEach {
                it.name = if (sharedPrefsValue.appLanguage == "in") it.nameID else it.nameEN
            }

            (userVouchersResult as MutableLiveData<ArrayList<UserVoucherEntity>>).setValue(userVouchers)
            // Nothing is selected when orderNote is null or no voucher matches; with duplicate ids
            // only the first match is used.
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
