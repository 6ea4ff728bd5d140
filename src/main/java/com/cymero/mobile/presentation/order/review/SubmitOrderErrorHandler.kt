/*
 * Routes a failed order submission to the view model's event streams by exception type. The
 * blocking flag is cleared first. A when block then takes the first matching type, so branch order
 * matters if any of these exception types extend another. Order-level failures post a
 * SubmitOrderStatus to orderErrorEvent, and network and server failures post an ExceptionStatus to
 * paymentErrorEventLive. Delivery failures use deliveryErrorEvent or paymentErrorEvent, catering
 * failures fire Unit events, and anything unmatched gets a generic error style.
 */
package com.cymero.mobile.presentation.order.review

import com.cymero.mobile.data.common.exceptions.KFCCateringMinQuantityException
import com.cymero.mobile.data.common.exceptions.KFCCateringOrderFailedException
import com.cymero.mobile.data.common.exceptions.KFCCateringOverQuantityException
import com.cymero.mobile.data.common.exceptions.KFCClosedOrMaintenanceExceptionHMD
import com.cymero.mobile.data.common.exceptions.KFCClosedOrMaintenanceExceptionPNP
import com.cymero.mobile.data.common.exceptions.KFCDeliveryException
import com.cymero.mobile.data.common.exceptions.KFCDeliveryOverQuantityException
import com.cymero.mobile.data.common.exceptions.KFCDeliveryTypeException
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.data.common.exceptions.KFCInvalidCateringDeliveryTime
import com.cymero.mobile.data.common.exceptions.KFCMaximumOrderLimitException
import com.cymero.mobile.data.common.exceptions.KFCMenuUnavailableException
import com.cymero.mobile.data.common.exceptions.KFCNetWorkException
import com.cymero.mobile.data.common.exceptions.KFCNotServingDeliveryException
import com.cymero.mobile.data.common.exceptions.KFCReviewOrderDeliveryHoursException
import com.cymero.mobile.data.common.exceptions.KFCReviewOrderOperationalHoursException
import com.cymero.mobile.data.common.exceptions.KFCServerException
import com.cymero.mobile.domain.common.ExceptionStatus
import com.cymero.mobile.presentation.order.review.status.DeliveryMethodErrorStatus
import com.cymero.mobile.presentation.order.review.status.SubmitOrderStatus
import app.rx.ErrorConsumer
import app.common.result.Resource

class SubmitOrderErrorHandler(private val viewModel: ReviewOrderViewModel): ErrorConsumer() {
    override fun onError(it: KFCHttpException) {
        with(viewModel) {
            // Clears the loading flag raised by ShowSubmitLoadingOnSubscribe before any branch
            // runs, so every error type ends the blocking state.
            blocking.postValue(false)
            // errorId is read once and reused as the payload by several branches; the server and
            // fallback branches also test it against 0.
            val errorID = it.errorId

            when (it) {
                is KFCReviewOrderOperationalHoursException -> {
                    // Each of the first five branches sends its status together with errorID as
                    // the payload.
                    orderErrorEvent.postValue(Resource(SubmitOrderStatus.OPERATIONAL_HOURS_NOT_MATCH_1149, errorID))
                }
                is KFCClosedOrMaintenanceExceptionPNP -> {
                    orderErrorEvent.postValue(Resource(SubmitOrderStatus.CLOSED_OR_MAINTENANCE_1158, errorID))
                }
                is KFCClosedOrMaintenanceExceptionHMD -> {
                    orderErrorEvent.postValue(Resource(SubmitOrderStatus.CLOSED_OR_MAINTENANCE_HMD_1248, errorID))
                }
                is KFCNotServingDeliveryException -> {
                    orderErrorEvent.postValue(Resource(SubmitOrderStatus.ADDRESS_NOT_COVER_FOR_DELIVERY_1243, errorID))
                }
                is KFCReviewOrderDeliveryHoursException -> {
                    orderErrorEvent.postValue(Resource(SubmitOrderStatus.DELIVERY_HOURS_NOT_MATCH_1150, errorID))
                }
                is KFCMenuUnavailableException -> {
                    // unavailableMenuCodes is emptied first, so codes from an earlier failure do
                    // not linger. It stays empty when menuItemCodes is null.
                    unavailableMenuCodes.clear()
                    it.unavailableResponse.menuItemCodes?.let { it1 -> unavailableMenuCodes.addAll(it1) }

                    // Unlike the branches above, the payload here is the response message, or an
                    // empty string when it is null, rather than the error id.
                    orderErrorEvent.postValue(Resource(SubmitOrderStatus.MENU_ITEMS_UNAVAILABLE_2103, it.unavailableResponse.message ?: ""))
                }
                is KFCMaximumOrderLimitException -> {
                    // Only the status is sent; this branch carries neither id nor message.
                    orderErrorEvent.postValue(Resource(SubmitOrderStatus.MAXIMUM_ORDER_LIMIT))
                }
                is KFCNetWorkException -> {
                    // Only NO_CONNECTION is posted, without id or message.
                    paymentErrorEventLive.postValue(Resource(ExceptionStatus.NO_CONNECTION))
                }
                is KFCServerException -> {
                    // With errorID 0, the payload is the exception's errorMessage under
                    // SERVER_CONNECTION. With any other id, say 42, the payload is 42 under
                    // SERVER_CONNECTION_RES.
                    paymentErrorEventLive.postValue(if (errorID == 0)
                        Resource(ExceptionStatus.SERVER_CONNECTION, it.errorMessage)
                    else
                        Resource(ExceptionStatus.SERVER_CONNECTION_RES, errorID)
                    )
                }
                is KFCDeliveryTypeException -> {
                    // The error id of this exception goes to deliveryErrorEvent rather than to an
                    // order error event.
                    deliveryErrorEvent.postValue(it.errorId)
                }
                is KFCDeliveryException -> {
                    // paymentErrorEvent is assigned directly rather than posted, with
                    // NOT_AVAILABLE and the error id.
                    paymentErrorEvent.value = Resource(DeliveryMethodErrorStatus.NOT_AVAILABLE, errorID)
                }
                is KFCDeliveryOverQuantityException -> {
                    // The payload here is the exception's error response data, read untyped,
                    // instead of the error id.
                    paymentErrorEvent.value = Resource(DeliveryMethodErrorStatus.OVER_QUANTITY, it.getErrorResponseData<Any>())
                }
                is KFCInvalidCateringDeliveryTime -> {
                    // Each of the next four catering cases fires a Unit event through
                    // setValueSafely, carrying no id or message. Each exception type feeds its own
                    // stream.
                    instantRewardEventLive.setValueSafely(Unit)
                }
                is KFCCateringOverQuantityException -> {
                    goPayLinkEvent.setValueSafely(Unit)
                }
                is KFCCateringMinQuantityException -> {
                    goPayChargeEvent.setValueSafely(Unit)
                }
                is KFCCateringOrderFailedException -> {
                    rewardEventLive.setValueSafely(Unit)
                }
                else -> {
                    // Fallback for any other KFCHttpException, using the same 0 test as the server
                    // branch. With id 0 it sends errorMessage under ERROR_STYLE1, otherwise the id
                    // under ERROR_STYLE1_RES.
                    paymentErrorEventLive.postValue(if (errorID == 0)
                        Resource(ExceptionStatus.ERROR_STYLE1, it.errorMessage)
                    else
                        Resource(ExceptionStatus.ERROR_STYLE1_RES, errorID)
                    )
                }
            }
        }
    }
}
