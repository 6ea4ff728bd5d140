/*
 * Lets callers catch this case by type; ErrorResponse goes straight to KFCHttpException.
 */
package com.cymero.mobile.data.common.exceptions

import com.cymero.mobile.data.common.entity.ErrorResponse
import androidx.annotation.Keep

@Keep
class KFCNotServingDeliveryException(response: ErrorResponse) : KFCHttpException(response)
