/*
 * Distinguishes this case by class alone; ErrorResponse is handed unchanged to KFCHttpException.
 */
package com.cymero.mobile.data.common.exceptions

import com.cymero.mobile.data.common.entity.ErrorResponse
import androidx.annotation.Keep

@Keep
class KFCCateringOverQuantityException(response: ErrorResponse) : KFCHttpException(response)
