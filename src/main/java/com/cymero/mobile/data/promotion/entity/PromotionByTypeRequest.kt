/*
 * Requests promotions by a list of type strings, nested under "data".
 */
package com.cymero.mobile.data.promotion.entity

import androidx.annotation.Keep

@Keep
data class PromotionByTypeRequest(
    val data: Data
) {
    @Keep
    data class Data(
        val type: List<String>
    )
}
