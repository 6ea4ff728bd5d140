/*
 * Signals this case by type; adds no data beyond the forwarded ErrorResponse.
 */
package com.cymero.mobile.data.common.exceptions

import com.cymero.mobile.data.common.entity.ErrorResponse
import androidx.annotation.Keep

@Keep
class KFCDeliveryException(response: ErrorResponse) : KFCHttpException(response)
