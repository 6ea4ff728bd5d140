/*
 * Holds the voucher list and the chosen voucher for the selection screen as LiveData, which
 * observers read and which changes only through the two post methods. selectedVoucher is a
 * separate plain field, and those methods leave it untouched.
 */
package com.cymero.mobile.presentation.voucher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cymero.mobile.domain.voucher.entity.UserVoucherEntity
import com.cymero.mobile.presentation.common.base.BaseViewModel
import com.cymero.mobile.utils.NetworkUtils

class SelectVoucherViewModel : BaseViewModel() {

    var selectedVoucher: UserVoucherEntity? = null

    /**
     * Whether the device was online when the screen opened; false shows the no-connection view.
     */
    val isConnected: LiveData<Boolean> = MutableLiveData(NetworkUtils.isConnected())

    private val vouchersData = MutableLiveData<List<UserVoucherEntity>>()
    val vouchersLive: LiveData<List<UserVoucherEntity>> = vouchersData

    private val selectedVoucherData = MutableLiveData<UserVoucherEntity?>()
    val selectedVoucherLive: LiveData<UserVoucherEntity?> = selectedVoucherData

    /**
     * postValue hands the value to the main thread later. If several posts arrive before it runs,
     * observers see only the last one.
     */
    fun postSelectedVoucher(voucher: UserVoucherEntity?) {
        selectedVoucherData.postValue(voucher)
    }

    fun postVouchers(vouchers: List<UserVoucherEntity>) {
        vouchersData.postValue(vouchers)
    }
}
