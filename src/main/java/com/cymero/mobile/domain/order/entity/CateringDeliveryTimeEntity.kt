/*
 * Wraps a single Date value holding the minimum delivery time.
 */
package com.cymero.mobile.domain.order.entity

import java.util.Date
import androidx.annotation.Keep

@Keep
data class CateringDeliveryTimeEntity(
    val minimumDeliveryTime: Date,
)
