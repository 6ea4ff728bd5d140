/*
 * Twin of the HMD class; only the type differs, and ErrorResponse goes straight to
 * KFCHttpException.
 */
package com.cymero.mobile.data.common.exceptions

import com.cymero.mobile.data.common.entity.ErrorResponse
import androidx.annotation.Keep

@Keep
class KFCClosedOrMaintenanceExceptionPNP(response: ErrorResponse) : KFCHttpException(response)
