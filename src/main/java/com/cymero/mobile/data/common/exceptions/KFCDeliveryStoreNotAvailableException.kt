/*
 * A typed marker for this case; ErrorResponse passes unchanged to KFCHttpException, with no fields
 * added.
 */
package com.cymero.mobile.data.common.exceptions

import com.cymero.mobile.data.common.entity.ErrorResponse
import androidx.annotation.Keep

@Keep
class KFCDeliveryStoreNotAvailableException(response: ErrorResponse) : KFCHttpException(response)
