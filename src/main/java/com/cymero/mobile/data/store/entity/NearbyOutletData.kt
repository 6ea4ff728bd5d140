/*
 * Holds one outlet entry from a nearby-outlet reply and maps its JSON keys to fields. Every
 * parameter has a default, so Kotlin emits a no-arg constructor that Gson can use, and keys
 * missing from the reply keep those defaults.
 */
package com.cymero.mobile.data.store.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * A missing openStatus reads as true, a missing distance, beginHour or endHour reads as zero, and
 * every other absent field stays null.
 */
@Keep
class NearbyOutletData(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("outletCode")
    var outletCode: String? = null,
    @SerializedName("outletName")
    var outletName: String? = null,
    @SerializedName("distance")
    var distance: Double = 0.0,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("areaName")
    var areaName: String? = null,
    @SerializedName("cityName")
    var cityName: String? = null,
    @SerializedName("zipCode")
    var zipCode: String? = null,
    @SerializedName("deliveryCharge")
    var deliveryCharge: Double? = null,
    @SerializedName("deliveryTypes")
    var deliveryTypes: List<String>? = null,
    @SerializedName("rscCode")
    var rscCode: String? = null,
    @SerializedName("openStatus")
    var openStatus: Boolean = true,
    @SerializedName("beginHour")
    var beginHour: Int = 0,
    @SerializedName("endHour")
    var endHour: Int = 0,
    @SerializedName("orderTypes")
    var orderTypes: List<String>? = null,
    @SerializedName("isTableService")
    var isTableService: Boolean? = null
)
