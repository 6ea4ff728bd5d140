/*
 * Wraps exactly one of two payloads, chosen by constructor, and leaves the other null. The text
 * getters and errorId read only ErrorResponse, so an exception built from ErrorResponseWithData
 * reports null text and errorId 0. getErrorResponseData reads only the data payload. Subclasses
 * differ by type.
 */
package com.cymero.mobile.data.common.exceptions

import com.cymero.mobile.data.common.entity.ErrorResponse
import com.cymero.mobile.data.common.entity.ErrorResponseWithData

open class KFCHttpException : Exception {

    companion object {
        const val CODE_UNAUTHORIZED = "401"
        const val CODE_FORBIDDEN = "403"
        const val CODE_BAD_REQUEST = "400"
        const val CODE_SERVER_ERROR = "500"

        const val ERROR_EMAIL_ALREADY_IN_USE = "ERROR_EMAIL_ALREADY_IN_USE"
        const val ERROR_CREDENTIAL_ALREADY_IN_USE = "ERROR_CREDENTIAL_ALREADY_IN_USE"
        const val ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL =
            "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL"

        const val UNKNOWN_ERROR = "Unknown error"
    }

    private var errorResponse: ErrorResponse? = null
    private var errorResponseWithData: ErrorResponseWithData<*>? = null

    /**
     * super() gets no message, so Throwable.message stays null; callers read errorMessage instead.
     */
    constructor(errorResponse: ErrorResponse) : super() {
        this.errorResponse = errorResponse
    }

    constructor(errorResponseWithData: ErrorResponseWithData<*>) : super() {
        this.errorResponseWithData = errorResponseWithData
    }

    val errorCode: String?
        get() = errorResponse?.code

    val errorTitle: String?
        get() = errorResponse?.title

    val errorMessage: String?
        get() = errorResponse?.message

    val errorButton: String?
        get() = errorResponse?.button

    /**
     * The fallback 0 for a data-built exception matches ErrorResponse's default stringResId.
     */
    val errorId: Int
        get() = errorResponse?.stringResId ?: 0

    /**
     * The cast is unchecked because T is erased, so only the wrapper type is checked; a wrong T
     * fails later, when data is used.
     */
    fun <T> getErrorResponseData(): ErrorResponseWithData<T>? {
        return errorResponseWithData as? ErrorResponseWithData<T>
    }
}
