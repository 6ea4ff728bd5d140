/*
 * Gson model of a schedule window given as begin/end pairs for date, day and hour. Each bound is a
 * nullable Long that stays null when its key is absent.
 */
package com.cymero.mobile.data.menu.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class StoreMenuSchedules(

        @SerializedName("begin_date")
        var beginDate: Long? = null,

        @SerializedName("end_date")
        var endDate: Long? = null,

        @SerializedName("begin_day")
        var beginDay: Long? = null,

        @SerializedName("end_day")
        var endDay: Long? = null,

        @SerializedName("begin_hour")
        var beginHour: Long? = null,

        @SerializedName("end_hour")
        var endHour: Long? = null

)
