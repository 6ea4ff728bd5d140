/*
 * Carries an optional email beside the ErrorResponse; email defaults to null when omitted.
 */
package com.cymero.mobile.data.common.exceptions

import com.cymero.mobile.data.common.entity.ErrorResponse
import androidx.annotation.Keep

@Keep
class KFCLinkingFailedException(response: ErrorResponse, val email: String? = null) : KFCHttpException(response)
