/*
 * One of two closed-or-maintenance classes; this one adds nothing beyond ErrorResponse forwarding.
 */
package com.cymero.mobile.data.common.exceptions

import com.cymero.mobile.data.common.entity.ErrorResponse
import androidx.annotation.Keep

@Keep
class KFCClosedOrMaintenanceExceptionHMD(response: ErrorResponse) : KFCHttpException(response)
