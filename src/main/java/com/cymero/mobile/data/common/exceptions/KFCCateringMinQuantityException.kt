/*
 * Lets callers catch this case by type; the ErrorResponse goes unchanged to KFCHttpException.
 */
package com.cymero.mobile.data.common.exceptions

import com.cymero.mobile.data.common.entity.ErrorResponse
import androidx.annotation.Keep

@Keep
class KFCCateringMinQuantityException(response: ErrorResponse) : KFCHttpException(response)
