/*
 * Signals this case by type; ErrorResponse is forwarded unchanged to KFCHttpException.
 */
package com.cymero.mobile.data.common.exceptions

import com.cymero.mobile.data.common.entity.ErrorResponse
import androidx.annotation.Keep

@Keep
class KFCInvalidCateringDeliveryTime(response: ErrorResponse) : KFCHttpException(response)
