/*
 * Signals this case by type, forwarding ErrorResponse unchanged to KFCHttpException.
 */
package com.cymero.mobile.data.common.exceptions

import com.cymero.mobile.data.common.entity.ErrorResponse
import androidx.annotation.Keep

@Keep
class KFCServerException(response: ErrorResponse) : KFCHttpException(response)
