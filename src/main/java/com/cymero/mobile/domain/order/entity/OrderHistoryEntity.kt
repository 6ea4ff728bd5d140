package com.cymero.mobile.domain.order.entity

import annotations.Keep

/**
 * totalCount is set apart from orderHistoryItems and need not match its size.
 */
@Keep
class OrderHistoryEntity (
    var totalCount: Int = 0,
    var orderHistoryItems: List<OrderHistoryDetailEntity> = mutableListOf()
)
