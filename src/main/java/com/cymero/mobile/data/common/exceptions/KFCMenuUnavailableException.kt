/*
 * Adds a required OrderMenuUnavailableResponse, exposed as unavailableResponse; the base getters
 * never read it, only the ErrorResponse.
 */
package com.cymero.mobile.data.common.exceptions

import com.cymero.mobile.data.common.entity.ErrorResponse
import com.cymero.mobile.data.order.entity.OrderMenuUnavailableResponse
import androidx.annotation.Keep

@Keep
class KFCMenuUnavailableException(response: ErrorResponse, val unavailableResponse: OrderMenuUnavailableResponse) : KFCHttpException(response)
