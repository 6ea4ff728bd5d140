/*
 * Groups an order request, its result and two amounts into one immutable value for a tracking
 * event.
 */
package com.cymero.mobile.domain.appslayer

import com.cymero.mobile.data.order.entity.ReviewOrderRequestData
import com.cymero.mobile.domain.order.entity.OrderResultEntity

data class OrderNowForTrackingEventData(
    val requestData: ReviewOrderRequestData? = null,
    val resultData: OrderResultEntity = OrderResultEntity(),
    val deliveryFee: Double = 0.0,
    val totalPrice: Double = 0.0
)
