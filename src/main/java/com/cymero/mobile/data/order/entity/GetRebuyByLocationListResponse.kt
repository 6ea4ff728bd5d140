/*
 * List response holding a count, a list of Data items and a server time as a Long, defaulting to
 * zero, an empty list and zero respectively.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class GetRebuyByLocationListResponse(@SerializedName("count")
                                          val count: Int = 0,
                                          @SerializedName("data")
                                          val data: List<Data> = emptyList(),
                                          @SerializedName("serverTime")
                                          val serverTime: Long = 0L)
