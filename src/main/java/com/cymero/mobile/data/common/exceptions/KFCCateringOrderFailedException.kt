/*
 * A typed subclass of KFCHttpException with no fields of its own; ErrorResponse passes straight
 * through.
 */
package com.cymero.mobile.data.common.exceptions

import com.cymero.mobile.data.common.entity.ErrorResponse
import androidx.annotation.Keep

@Keep
class KFCCateringOrderFailedException(response: ErrorResponse) : KFCHttpException(response)
