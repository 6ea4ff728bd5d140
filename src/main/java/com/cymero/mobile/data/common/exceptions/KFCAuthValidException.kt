/*
 * Signals one error case by type; forwards its ErrorResponse to KFCHttpException unchanged.
 */
package com.cymero.mobile.data.common.exceptions

import com.cymero.mobile.data.common.entity.ErrorResponse
import androidx.annotation.Keep

@Keep
class KFCAuthValidException(response: ErrorResponse) : KFCHttpException(response)
