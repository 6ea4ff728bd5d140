/*
 * Closed result type: Success always carries data, while Cancelled can carry partial data or none,
 * since its data defaults to null.
 */
package com.cymero.mobile.presentation.common

sealed class OperationResult<T> {
    data class Success<T>(val data: T) : OperationResult<T>()
    data class Cancelled<T>(val data: T? = null) : OperationResult<T>()
}
