/*
 * Holds the state of a QR loyalty screen in private MutableLiveData fields. A QR bitmap and an
 * action result are wrapped in Resource and start with no value. The constructor takes
 * preferences, Firebase auth and four use cases.
 */
package com.cymero.mobile.presentation.home.qr

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.google.firebase.auth.FirebaseAuth
import app.account.action.CheckPendingActionUseCase
import app.account.action.ObserveLoyaltyUseCase
import app.common.result.Resource
import loyalty.GetBalanceUseCase
import loyalty.GetLocalLoyaltyUseCase
import app.preferences.AppPreferences
import com.cymero.mobile.presentation.common.base.BaseViewModel

class QRLoyaltyFragmentViewModel constructor(
    private val sharedPrefs: AppPreferences,
    private val auth: FirebaseAuth,
    private val getLocalLoyaltyUseCase: GetLocalLoyaltyUseCase,
    private val loyaltyInfoListenerUseCase: ObserveLoyaltyUseCase,
    private val getBalanceUseCase: GetBalanceUseCase,
    private val getDeviceLanguageUseCase: CheckPendingActionUseCase
) : BaseViewModel() {
    private val qrBitmap = MutableLiveData<Resource<Bitmap>>()
    private val actionResult = MutableLiveData<Resource<Any>>()

    /**
     * Both point counters start at 0 rather than empty, so a new observer receives an Int at once.
     */
    private val pointsBalance = MutableLiveData(0)
    private val loyaltyPoints = MutableLiveData(0)
    /**
     * Both flags start false, so their value is never null before the first update.
     */
    private val isLoading = MutableLiveData(false)
    private val isLoyaltyActive = MutableLiveData(false)

}
