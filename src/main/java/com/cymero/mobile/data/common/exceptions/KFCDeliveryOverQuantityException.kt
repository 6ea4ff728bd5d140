/*
 * Uses the ErrorResponseWithData constructor, so errorCode, errorTitle, errorMessage and
 * errorButton are null and errorId is 0; read the payload with getErrorResponseData.
 */
package com.cymero.mobile.data.common.exceptions

import com.cymero.mobile.data.common.entity.ErrorResponseWithData
import com.cymero.mobile.data.deliveryMethod.entity.DeliveryOverQuantityResponse
import androidx.annotation.Keep

@Keep
class KFCDeliveryOverQuantityException(response: ErrorResponseWithData<DeliveryOverQuantityResponse>) : KFCHttpException(response)
