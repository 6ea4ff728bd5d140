/*
 * A single mutable flag, askFeedback, that defaults to false.
 */
package com.cymero.mobile.domain.order.entity

import androidx.annotation.Keep

@Keep
data class CheckFeedbackEntity(
    var askFeedback: Boolean = false
)
