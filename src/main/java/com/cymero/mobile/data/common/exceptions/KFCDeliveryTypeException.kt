/*
 * Marks this case by class; ErrorResponse is forwarded to KFCHttpException untouched.
 */
package com.cymero.mobile.data.common.exceptions

import com.cymero.mobile.data.common.entity.ErrorResponse
import androidx.annotation.Keep

@Keep
class KFCDeliveryTypeException(response: ErrorResponse) : KFCHttpException(response)
