/*
 * Wraps the DANA SDK to link the user's wallet, read the balance, and open the cashier and top-up
 * pages in the DANA web container. Binding takes the phone number, public IP and coordinates from
 * AppPreferences. openCashier binds first when there is no session and then calls itself again.
 * The container listeners write isInsideDana, isDanaCashOpened and a pay timestamp to those same
 * preferences when a page opens, and clear them when it closes. SDK results reach callers only
 * through the lambdas passed in, which the two private callback classes adapt.
 */
package com.cymero.mobile.utils

import android.content.Context
import android.os.Bundle
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.extension.stripPlusFromPhone
import com.cymero.mobile.extension.resetMessage
import com.cymero.mobile.extension.toJsonString
import com.cymero.mobile.extension.toKfcEmail
import com.cymero.mobile.presentation.app.App
import app.preferences.AppPreferences
import id.dana.lib.appcontainer.DANAH5Listener
import id.dana.lib.bind.UserBinder
import id.dana.lib.bind.model.UserBindingResult
import id.dana.lib.commonpage.DANACommonPage
import id.dana.lib.foundation.base.model.ErrorInfo
import id.dana.lib.initialization.DanaApiKit
import id.dana.lib.user.UserData
import id.dana.lib.user.presentation.userinfo.UserInfoCallback
import id.dana.lib.user.presentation.userinfo.model.UserInfoResult

class DanaAccount (
    private val merchantId: String = "",
    private val context: Context = App.getApp()) {
    /**
     * Preferences shared by every method here: they supply the phone, IP and location for binding,
     * and they hold the in-DANA flags.
     */
    private val sp = AppPreferences(context)

    fun bindAccount(bindSuccessInvoke: () -> Unit, errorMessageInvoke: (String) -> Unit) {
        val phoneNumber = sp.userPhoneNumber.stripPlusFromPhone()
        // An empty or blank stored phone skips the SDK entirely and reports an empty error
        // message.
        if (phoneNumber.isNonBlank()) {
            UserBinder.Builder(
                "YOUR_DANA_CLIENT_ID",
                merchantId,
                "62",
                phoneNumber,
                BindCallback(bindSuccessInvoke, errorMessageInvoke)
            )
                .setUserRegistrationIp(
                    if (sp.publicIp.isNonBlank()) sp.publicIp else getLocalIpAddress()
                )
                .setMerchantUserEmail(phoneNumber.toKfcEmail())
                .apply {
                    // A coordinate of exactly 0.0 counts as unknown. Location is sent only when
                    // both values are non-zero, so a device at latitude 0 sends none.
                    if (sp.deviceLatitude != 0.0f && sp.deviceLongitude != 0.0f) {
                        setUserRegistrationLatitude(sp.deviceLatitude.toString())
                        setUserRegistrationLongitude(sp.deviceLongitude.toString())
                    }
                }
                .build().start()
        } else {
            errorMessageInvoke("")
        }
    }

    fun queryBalance(successInvoke: (UserInfoResult) -> Unit, errorMessageInvoke: (String?) -> Unit) {
        // Each call makes a fresh UserData and hands it to QueryCallback, which disposes it after
        // either outcome.
        with(UserData()) {
            queryUserInfo(
                context,
                "BALANCE", QueryCallback(errorMessageInvoke, this, successInvoke)
            )
        }
    }

    fun openCashier(cashierUrl: String, danaScreenClosed: () -> Unit, errorMessageInvoke: (String) -> Unit) {
        // Without a session the account is bound first. The bind-success lambda calls openCashier
        // again, which re-checks the session before opening the URL.
        if (DanaApiKit.hasSession()) {
            DANACommonPage.openUrl(cashierUrl, object : DANAH5Listener {
                // These values are set on open and cleared in onContainerDestroyed. The timestamp
                // is the open time in epoch milliseconds as a string, and it is reset to an empty
                // string on close.
                override fun onContainerCreated(bundle: Bundle?) {
                    context.resetMessage()
                    sp.isInsideDana = true
                    sp.isDanaCashOpened = true
                    sp.setDanaPayTimestamp(System.currentTimeMillis().toString())

                }

                override fun onContainerDestroyed(bundle: Bundle?) {
                    sp.isInsideDana = false
                    sp.isDanaCashOpened = false
                    sp.setDanaPayTimestamp("")
                    danaScreenClosed()
                }

            })
        } else {
            bindAccount({openCashier(cashierUrl, danaScreenClosed, errorMessageInvoke)}, errorMessageInvoke)
        }
    }

    /**
     * Opens the top-up page without a session check and toggles only isInsideDana, unlike
     * openCashier.
     */
    fun openTopUp(topUpDone: () -> Unit) {
        DANACommonPage.openTopUp(object : DANAH5Listener {
            override fun onContainerCreated(bundle: Bundle?) {
                context.resetMessage()
                sp.isInsideDana = true
            }

            override fun onContainerDestroyed(bundle: Bundle?) {
                sp.isInsideDana = false
                topUpDone()
            }
        })

    }

    companion object {
    }

    /**
     * Adapts the SDK bind callback and logs each result. A result whose isSuccess is false is
     * still reported as an error with an empty message, while onFailed passes the SDK's error
     * text.
     */
    private class BindCallback(
        private val bindSuccess: () -> Unit,
        private val bindError: (String) -> Unit, ) : UserBinder.UserBindingCallback {

        override fun onSuccess(result: UserBindingResult) {
            result.toString().logNetworkEvent(LogStatus.RESPONSE, "Dana bind")
            when {
                result.isSuccess -> {
                    bindSuccess()
                }

                else -> {
                    bindError("")
                }
            }
        }

        override fun onFailed(errorInfo: ErrorInfo) {
            bindError(errorInfo.errorMsg)
        }

    }

    /**
     * Adapts the balance query callback and disposes the owning UserData after an error or a
     * success. A null success result calls neither lambda.
     */
    private class QueryCallback(
        private val errorInvoke: (String?) -> Unit,
        private val userData: UserData,
        private val successInvoke: (UserInfoResult) -> Unit
    ) :  UserInfoCallback {

        override fun onError(info: ErrorInfo?) {
            // A null info is logged as "null" and passes a null message on.
            info.toString().logNetworkEvent(LogStatus.ERROR, "queryUserInfo")
            errorInvoke(info?.errorMsg)
            userData.disposeUserInfo()
        }

        override fun onSuccess(result: UserInfoResult?) {
           result?.toJsonString()?.let {
               it.logNetworkEvent(LogStatus.RESPONSE, "queryUserInfo")
            }
            result?.let { successInvoke(it) }
            userData.disposeUserInfo()
        }
    }
}
