/*
 * Signals this case by type; ErrorResponse goes straight to KFCHttpException, with no fields
 * added.
 */
package com.cymero.mobile.data.common.exceptions

import com.cymero.mobile.data.common.entity.ErrorResponse
import androidx.annotation.Keep

@Keep
class KFCDeviceOutsideTimezone(response: ErrorResponse) : KFCHttpException(response)
