/*
 * Keeps a selected voucher in observable state. Both the mutable holder and its read-only view are
 * private to the class.
 */
package com.cymero.mobile.presentation.common.bottomdialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cymero.mobile.domain.voucher.entity.UserVoucherEntity

class SelectVoucherBottomDialogViewModel : ViewModel() {

    private val _selectedVoucher = MutableLiveData<UserVoucherEntity>()
    private val selectedVoucher: LiveData<UserVoucherEntity> = _selectedVoucher

}
