/*
 * Two mutable flags: rating submission defaults to true and redirect defaults to false.
 */
package com.cymero.mobile.domain.order.entity

import androidx.annotation.Keep

@Keep
data class FeedbackEntity(
    var isSubmitRating: Boolean = true,
    var isRedirect: Boolean = false
)
