package com.cymero.mobile.data.promotion.entity

import androidx.annotation.Keep as Keep2

@Keep2
data class PromotionByTypeRequest(
    val data: Data
) {
    @Keep2
    data class Data(
        val type: List<String>
    )
}
