/*
 * Key/value pair in which value is a generic Number; value defaults to 0 and key to an empty
 * string.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class OrderCalculation(@SerializedName("value")
                       val value: Number = 0,
                       @SerializedName("key")
                       val key: String = "")
