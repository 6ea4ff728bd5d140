/*
 * Wraps one order id, read from JSON key order_id and defaulting to empty.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class OrderDetail(@SerializedName("order_id")
                  var orderId: String = "")
