/*
 * Lists the ways a delivery method can fail: not available or over quantity.
 */
package com.cymero.mobile.presentation.order.review.status

enum class DeliveryMethodErrorStatus {
    NOT_AVAILABLE,
    OVER_QUANTITY,
}
