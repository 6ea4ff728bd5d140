/*
 * Distinguishes this case by class alone; ErrorResponse is handed to KFCHttpException unchanged.
 */
package com.cymero.mobile.data.common.exceptions

import com.cymero.mobile.data.common.entity.ErrorResponse
import androidx.annotation.Keep

@Keep
class KFCReviewOrderOperationalHoursException(response: ErrorResponse) : KFCHttpException(response)
