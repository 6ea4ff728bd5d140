package com.cymero.mobile.data.common.entity

import androidx.annotation.Keep

/**
 * stringResId defaults to 0, the same value KFCHttpException reports when errorResponse is absent.
 */
@Keep
class ErrorResponse(
        var code: String? = null,
        var title: String? = null,
        var message: String? = null,
        var button: String? = null,
        var data: List<String>? = null,
        var stringResId: Int = 0
)
