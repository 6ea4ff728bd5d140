/*
 * Holds a promo's eligibility, id, reward value and mutable list of reward menu items.
 */
package com.cymero.mobile.domain.order.entity

import androidx.annotation.Keep

@Keep
data class PromoSchemaEntity(
    var isEligible: Boolean = false,
    var id: Int = NULL,
    var rewardValue: String = "",
    var rewardMenu: MutableList<RewardMenuEntity> = mutableListOf()
) {
    @Keep
    companion object {
        /**
         * Default for id, so an unset id reads as 0.
         */
        const val NULL = 0
    }
}
