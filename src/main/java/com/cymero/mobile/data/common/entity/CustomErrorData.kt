/*
 * Holds four optional, mutable text fields, all null by default; @Keep stops shrinking from
 * removing the class.
 */
package com.cymero.mobile.data.common.entity

import androidx.annotation.Keep

@Keep
class CustomErrorData(
        var title: String? = null,
        var message: String? = null,
        var buttonPositive: String? = null,
        var buttonNegative: String? = null
)
