/*
 * Maps a failed order submission to a screen event by exception type, after the voucher loading
 * flag is cleared. Network failures, server failures, unavailable menu items, delivery-type errors
 * and all other errors each go to their own event.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.data.common.exceptions.KFCDeliveryTypeException
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.common.exceptions.KFCMenuUnavailableException
import com.cymero.mobile.data.common.exceptions.KFCNetWorkException
import com.cymero.mobile.data.common.exceptions.KFCServerException
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.presentation.order.review.status.SubmitOrderStatus
import app.common.result.Resource
import app.rx.ErrorConsumer

internal class SubmitErrorHandler(val viewModel: ReviewOrderViewModel) : ErrorConsumer() {
    public override fun onError(it: KFCHttpException) {
        viewModel.apply {
            voucherLiveLoading.value = false
            // errorId is read once here and reused below to choose between a text message (id 0)
            // and an id-based resource.
            when (val errorId = it.errorId) {
                else -> when (it) {
                    is KFCNetWorkException -> {
                        orderResultEvent.setValue(Resource(ExceptionStatus.NO_CONNECTION))
                    }
                    is KFCServerException -> {
                        orderResultEvent.setValue(
                            when (errorId) {
                                // An id of 0 carries the server's errorMessage as data, and any
                                // other id is sent as the data itself.
                                0 -> Resource(
                                    ExceptionStatus.SERVER_CONNECTION,
                                    data = it.errorMessage
                                )
                                else -> Resource(ExceptionStatus.SERVER_CONNECTION_RES, errorId)
                            }
                        )
                    }
                    is KFCMenuUnavailableException -> {
                        // The list is cleared first so codes from an earlier failure do not remain
                        // when the response has none.
                        unavailableMenuCodes.clear()
                        it.unavailableResponse.menuItemCodes?.let { codes -> unavailableMenuCodes.addAll(codes) }
                        orderErrorEvent.setValue(
                            Resource(
                                SubmitOrderStatus.MENU_ITEMS_UNAVAILABLE_2103,
                                it.unavailableResponse.message ?: ""
                            )
                        )
                    }
                    is KFCDeliveryTypeException -> {
                        // The exception's errorId is sent directly, not wrapped in a Resource.
                        deliveryErrorEvent.setValue(it.errorId)
                    }
                    else -> {
                        // Same rule as the server case: id 0 sends the message text, other ids
                        // send the id.
                        paymentErrorEventLive.setValue(
                            when (errorId) {
                                0 -> Resource(
                                    ExceptionStatus.ERROR_STYLE1,
                                    data = it.errorMessage
                                )
                                else -> Resource(ExceptionStatus.ERROR_STYLE1_RES, errorId)
                            }
                        )
                    }
                }
            }
        }
    }
}
