/*
 * A typed marker for this case; ErrorResponse passes unchanged to KFCHttpException.
 */
package com.cymero.mobile.data.common.exceptions

import com.cymero.mobile.data.common.entity.ErrorResponse
import androidx.annotation.Keep

@Keep
class KFCMaximumOrderLimitException(response: ErrorResponse) : KFCHttpException(response)
