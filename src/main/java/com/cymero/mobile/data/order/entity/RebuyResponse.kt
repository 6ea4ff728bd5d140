/*
 * Gson response for a rebuy call, with nullable order details, a validation block and a map of
 * unavailable menus. The nested type holds the validation flags and is reached only through
 * rebuyValidation.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class RebuyResponse(
    @SerializedName("order")
    val order: OrderDetailData?,
    @SerializedName("rebuyValidation")
    val rebuyValidation: RebuyValidationResponse?,
    @SerializedName("unavailableMenus")
    val unavailableMenus: Map<String, String>?,
) {
    /**
     * Holds the outlet code and three server-reported Boolean flags covering the store open
     * schedule, the delivery schedule and whether the order is invalid.
     */
    @Keep
    data class RebuyValidationResponse(
        @SerializedName("outletCode")
        val outletCode: String,
        @SerializedName("storeOpenSchedule")
        val storeOpenSchedule: Boolean,
        @SerializedName("deliverySchedule")
        val deliverySchedule: Boolean,
        @SerializedName("invalidOrder")
        val invalidOrder: Boolean,
    )
}
