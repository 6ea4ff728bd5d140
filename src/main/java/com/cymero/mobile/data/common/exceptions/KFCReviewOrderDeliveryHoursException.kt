/*
 * A typed marker for this case; ErrorResponse passes unchanged to KFCHttpException.
 */
package com.cymero.mobile.data.common.exceptions

import com.cymero.mobile.data.common.entity.ErrorResponse
import androidx.annotation.Keep

@Keep
class KFCReviewOrderDeliveryHoursException(response: ErrorResponse) : KFCHttpException(response)
