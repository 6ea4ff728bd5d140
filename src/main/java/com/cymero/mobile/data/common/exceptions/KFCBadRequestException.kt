/*
 * A typed marker for this error case that only forwards ErrorResponse to KFCHttpException.
 */
package com.cymero.mobile.data.common.exceptions

import com.cymero.mobile.data.common.entity.ErrorResponse
import androidx.annotation.Keep

@Keep
class KFCBadRequestException(response: ErrorResponse) : KFCHttpException(response)
