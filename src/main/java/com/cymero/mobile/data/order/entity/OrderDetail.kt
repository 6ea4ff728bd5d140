package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep as Keep2

/**
 * Sent under the key order_id; orderId defaults to an empty string when unset.
 */
@Keep2
class OrderDetail(@SerializedName("order_id")
                  var orderId: String = "")
