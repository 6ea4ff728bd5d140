/*
 * Pairs a total order count with a mutable list of history rows.
 */
package com.cymero.mobile.domain.order.entity

import androidx.annotation.Keep

@Keep
class OrderHistoryEntity (
    var totalCount: Int = 0,
    var orderHistoryItems: MutableList<OrderHistoryDetailEntity> = mutableListOf()
)
