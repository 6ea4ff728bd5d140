/*
 * Turns the payment QR and user library callbacks into observable state. Each callback logs its
 * raw result, then wraps it in a Resource whose status is one of this package's enum values, and
 * posts it on paymentCodeResult, paymentResult or userInfoResult. A successful payment chains into
 * queryBalance. When that query succeeds, it first writes masked account data, the balance and any
 * public id to preferences and the token store, and only then posts. The callbacks assign
 * LiveData.value directly, so they must run on the main thread.
 */
package com.cymero.mobile.presentation.dana

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.common.result.Resource
import app.network.TokenStore
import app.preferences.AppPreferences
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.extension.maskAccountNumber
import com.cymero.mobile.extension.maskDanaId
import com.cymero.mobile.extension.toJsonString
import com.cymero.mobile.presentation.common.base.BaseViewModel
import id.dana.lib.paymentqr.PaymentQR
import id.dana.lib.paymentqr.presentation.PaymentCodeCallback
import id.dana.lib.paymentqr.presentation.PaymentResultCallback
import id.dana.lib.paymentqr.presentation.model.ErrorInfo
import id.dana.lib.paymentqr.presentation.model.PaymentResult
import id.dana.lib.user.UserData
import id.dana.lib.user.presentation.userinfo.UserInfoCallback
import id.dana.lib.user.presentation.userinfo.model.UserInfoResult

class DanaPayViewModel(
    private val context: Context,
    private val sharedPrefs: AppPreferences,
    private val securitySource: TokenStore
) : BaseViewModel() {

    /**
     * On success this carries the QR string. On failure it carries the library default QR with
     * ERROR status, so the screen still has a code to show.
     */
    val paymentCodeResult=MutableLiveData<Resource<Any?>>()
    /**
     * Carries only a status, except ERROR, which carries the error message (possibly null).
     */
    val paymentResult=MutableLiveData<Resource<Any?>>()
    /**
     * On success this carries the whole UserInfoResult; on error, the library error message.
     */
    val userInfoResult=MutableLiveData<Resource<Any?>>()

    private val isLoading=MutableLiveData<Boolean?>()
    private val isEnabled=MutableLiveData<Boolean?>()

    /**
     * Replaced by a new UserData on every queryBalance call.
     */
    private var userData: UserData? = null
    private val balanceResult=MutableLiveData<Resource<Any?>>()
    /**
     * Holds the last non-null public id and stays empty until a query returns one.
     */
    private var publicId: String = ""

    private val paymentCodeCallback: PaymentCodeCallback = object : PaymentCodeCallback {
        override fun onFailed(ex: ErrorInfo?) {
            // Logged only when a message exists; the result below is posted either way.
            ex?.message?.let { logNetworkEvent(it, LogStatus.ERROR, "paymentCodeCallback") }
            paymentCodeResult.value = Resource(
                status = DANAQRPaymentCodeStatus.ERROR,
                data = PaymentQR.getInstance().getDefaultQR()
            )
        }

        override fun onSuccess(result: String?) {
            result?.let { logNetworkEvent(it, LogStatus.RESPONSE, "paymentCodeCallback") }
            paymentCodeResult.value = Resource(status = DANAQRPaymentCodeStatus.SUCCESS, data = result)
        }
    }

    private val paymentResultCallback: PaymentResultCallback = object : PaymentResultCallback {
        override fun onFailed(errorInfo: ErrorInfo?) {
            // toString on a null errorInfo gives the text "null", so this still logs when nothing
            // came back.
            logNetworkEvent(errorInfo.toString(), LogStatus.ERROR, "PaymentResultCallback")
            paymentResult.value = Resource(
                status = DANAQRPaymentResultStatus.ERROR,
                data = errorInfo?.message
            )
        }

        override fun onSuccess(result: PaymentResult?) {
            logNetworkEvent(result.toString(), LogStatus.RESPONSE, "PaymentResultCallback")
            // Maps the library status text. A null result or any status other than these three
            // posts nothing, so observers keep the previous value.
            when (result?.status) {
                "SUCCESS" -> {
                    // Starts the balance refresh before posting SUCCESS; its answer arrives later
                    // on userInfoResult.
                    queryBalance()
                    paymentResult.value = Resource(status = DANAQRPaymentResultStatus.SUCCESS)
                }

                "FAILED" -> paymentResult.value =
                    Resource(status = DANAQRPaymentResultStatus.FAILED)

                "PENDING" -> paymentResult.value =
                    Resource(status = DANAQRPaymentResultStatus.NEED_CHALLENGE)
            }
        }
    }

    /**
     * Masks the same loginId two different ways for the two stored fields. A missing balance or
     * amount stores "0". A null publicId leaves both stored public ids unchanged.
     */
    private fun saveUserInfo(result: UserInfoResult) {
        sharedPrefs.danaId = maskDanaId(result.user.loginId)
        sharedPrefs.setDanaAccountId(maskAccountNumber(result.user.loginId))
        sharedPrefs.danaAmount = result.balance?.amount ?: "0"
        result.user.publicId?.let {
            securitySource.danaPublicId = it
            publicId = it
        }
    }

    fun queryBalance() {
        userData = UserData()
        // Requests the BALANCE scope; every outcome is reported through userInfoResult.
        userData?.queryUserInfo(
            context,
            "BALANCE",
            object : UserInfoCallback {
                override fun onError(errorInfo: id.dana.lib.foundation.base.model.ErrorInfo?) {
                    logNetworkEvent(errorInfo.toString(), LogStatus.ERROR, "queryUserInfo")
                    userInfoResult.value = Resource(
                        status = DANAUserInfoQueryStatus.ERROR,
                        data = errorInfo?.errorMsg
                    )
                }

                override fun onSuccess(userInfo: UserInfoResult?) {
                    // A null userInfo is neither logged, saved nor posted.
                    userInfo?.toJsonString()?.let { logNetworkEvent(it, LogStatus.RESPONSE, "queryUserInfo") }
                    userInfo?.apply {
                        // Preferences are written before the post, so observers reacting to
                        // SUCCESS read the new balance.
                        saveUserInfo(userInfo)
                        userInfoResult.value = Resource(
                            status = DANAUserInfoQueryStatus.SUCCESS,
                            data = userInfo
                        )
                    }
                }
            }
        )
    }

    companion object

}
