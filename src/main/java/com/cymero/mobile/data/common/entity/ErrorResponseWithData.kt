/*
 * Pairs an Int messageRes with a payload of type T, covariant in T.
 */
package com.cymero.mobile.data.common.entity

import androidx.annotation.Keep

@Keep
data class ErrorResponseWithData<out T>(
    val messageRes: Int,
    val data: T
)
