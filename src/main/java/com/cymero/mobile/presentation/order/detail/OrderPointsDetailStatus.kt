/*
 * Five order-points detail states; @Keep preserves their names under code shrinking.
 */
package com.cymero.mobile.presentation.order.detail

import androidx.annotation.Keep

@Keep
enum class OrderPointsDetailStatus {
    HIDE,
    DAILY_LIMIT,
    PARTIAL_DAILY_LIMIT,
    MONTHLY_LIMIT,
    PARTIAL_MONTHLY_LIMIT,
}
