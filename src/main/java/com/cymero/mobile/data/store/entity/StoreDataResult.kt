package com.cymero.mobile.data.store.entity

import androidx.annotation.Keep as Keep2
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every property has a default, so a payload missing any field still yields an instance;
 * deliveryCharge and taxPercentage then read as 0.0.
 */
@Keep2
data class StoreDataResult(
    @JsonName("address") var address: String? = null,
    @JsonName("deliveryCharge") var deliveryCharge: Double = 0.0,
    @JsonName("name") var name: String? = null,
    @JsonName("areaName") var areaName: String? = null,
    @JsonName("cityName") var cityName: String? = null,
    @JsonName("stateName") var stateName: String? = null,
    @JsonName("countryName") var countryName: String? = null,
    @JsonName("outletCode") var outletCode: String? = null,
    @JsonName("taxPercentage") var taxPercentage: Double = 0.0,
    @JsonName("firebaseCallStatus") var firebaseCallStatus: String = "",
    @JsonName("orderTypes") var orderTypes: List<String>? = null,
    @JsonName("isTableService") var isTableService: Boolean? = null

)
