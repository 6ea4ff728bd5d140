package com.cymero.mobile.presentation.order.detail

import tf.k_2

@k_2
enum class OrderPointsDetailStatus {
    HIDE,
    DAILY_LIMIT,
    PARTIAL_DAILY_LIMIT,
    MONTHLY_LIMIT,
    PARTIAL_MONTHLY_LIMIT,
}
