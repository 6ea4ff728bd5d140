/*
 * Lists the outcomes of submitting an order: success, or one of the named failure cases.
 */
package com.cymero.mobile.presentation.order.review.status

enum class SubmitOrderStatus {
    SUCCESS,
    MENU_ITEMS_UNAVAILABLE_2103,
    CLOSED_OR_MAINTENANCE_1158,
    OPERATIONAL_HOURS_NOT_MATCH_1149,
    CLOSED_OR_MAINTENANCE_HMD_1248,
    DELIVERY_HOURS_NOT_MATCH_1150,
    ADDRESS_NOT_COVER_FOR_DELIVERY_1243,
    MAXIMUM_ORDER_LIMIT
}
