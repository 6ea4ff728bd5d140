/*
 * Keeps a QR payment screen's status, amount and table number as private String LiveData, each
 * starting with no value.
 */
package com.cymero.mobile.presentation.home.qr

import androidx.lifecycle.MutableLiveData
import app.preferences.AppPreferences
import com.cymero.mobile.presentation.common.base.BaseViewModel

class QRPayFragmentViewModel constructor(
        private val sharedPrefs: AppPreferences
) : BaseViewModel() {
    private var payStatus = MutableLiveData<String>()
    private var paymentAmount = MutableLiveData<String>()
    private var tableNumber = MutableLiveData<String>()

    companion object

}
