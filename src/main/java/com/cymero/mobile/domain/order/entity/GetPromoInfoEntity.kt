/*
 * Mutable promo details with every field defaulted, so it can be built empty.
 */
package com.cymero.mobile.domain.order.entity

import androidx.annotation.Keep

@Keep
data class GetPromoInfoEntity (
    var id: Int = NULL,
    var name: String = "",
    var description: String = "",
    var descriptionEng: String = "",
    var language: String = "",
    var isPromoAvailable: Boolean = false
) {
    @Keep
    companion object {
        /**
         * Default for id, so a no-argument construction yields id zero.
         */
        const val NULL: Int = 0
    }
}
