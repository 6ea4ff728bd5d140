/*
 * Turns an error Resource into a dialog chosen by its status, and each dialog's callback hands the
 * same Resource to the optional RetryListener. handleError is the public entry point. The status
 * picks both the DialogHelper call and how data is read: as a message String, as a
 * CustomErrorData, or as a string resource id.
 */
package com.cymero.mobile.presentation.common.base

import android.app.Activity
import android.content.res.Resources
import app.common.result.Resource
import com.cymero.mobile.data.common.entity.CustomErrorData
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.extension.DialogHelper
import com.cymero.mobile.utils.NonBlankChecker

class ErrorHandlerDelegate(
    private val activity: Activity, private val listener: RetryListener? = null
) {

    private val resources: Resources = activity.resources

    interface RetryListener {
        fun onRetry(data: Resource<Any>)
    }

    private fun showError(data: Resource<Any>) {
        when {
            // The dialog is shown even when data isn't a String, with null passed as the message.
            data.status == ExceptionStatus.DISPLAY_ERROR -> {
                DialogHelper.showErrorDialog(
                    activity, data.data as? String, {
                        // Retry hands back the original Resource, so the listener can tell which
                        // error it came from.
                        listener?.onRetry(data)
                    })
            }
            data.status == ExceptionStatus.NO_CONNECTION -> {
                DialogHelper.showNoConnectionDialog(activity, {
                    listener?.onRetry(data)
                })
            }
            data.status == ExceptionStatus.ERROR_STYLE1 -> {
                val message = data.data as? String
                // A dialog appears only when the message is non-blank; otherwise this status shows
                // nothing.
                if (NonBlankChecker.isNonBlank(message)) {
                    DialogHelper.showErrorDialog(activity, message, {
                        listener?.onRetry(data)
                    })
                }
            }
            data.status == ExceptionStatus.ERROR_STYLE1_CUSTOM -> {
                val custom = data.data as? CustomErrorData
                if (NonBlankChecker.isNonBlank(custom?.message)) {
                    // A null title or button text becomes the literal string "null" through
                    // toString.
                    DialogHelper.showCustomErrorDialog(
                        activity,
                        custom?.title.toString(),
                        custom?.message.toString(),
                        custom?.buttonPositive.toString(),
                        { listener?.onRetry(data) })
                }
            }
            data.status == ExceptionStatus.ERROR_STYLE1_RES -> {
                (data.data as? Int)?.let {
                    DialogHelper.showErrorDialog(activity, activity.getString(it), { listener?.onRetry(data) })
                }
            }
            data.status == ExceptionStatus.ERROR_STYLE2_RES || data.status == ExceptionStatus.SERVER_CONNECTION_RES -> {

                (data.data as? Int)?.let {
                    DialogHelper.showSecondaryErrorDialog(activity, resources.getString(it),
                        { listener?.onRetry(data) })
                }
            }
            else -> {
                // For any other status, an Int is treated as a string resource id and anything
                // else as the message, which becomes null if it isn't a String.
                if (data.data is Int) {
                    DialogHelper.showErrorDialog(
                        activity, resources.getString(data.data as Int),
                        { listener?.onRetry(data) })
                } else {
                    DialogHelper.showErrorDialog(activity, data.data as? String,
                        { listener?.onRetry(data) })
                }
            }
        }
    }

    fun handleError(data: Resource<Any>) {
        showError(data)
    }
}
