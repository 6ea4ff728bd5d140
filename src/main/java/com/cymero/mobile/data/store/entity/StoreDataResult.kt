/*
 * Holds one store record read from JSON by Gson. Every parameter has a default, so Kotlin also
 * generates a no-argument constructor, and keys missing from the JSON keep these defaults.
 */
package com.cymero.mobile.data.store.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StoreDataResult(
    @SerializedName("address") var address: String? = null,
    @SerializedName("deliveryCharge") var deliveryCharge: Double = 0.0,
    @SerializedName("name") var name: String? = null,
    @SerializedName("areaName") var areaName: String? = null,
    @SerializedName("cityName") var cityName: String? = null,
    @SerializedName("stateName") var stateName: String? = null,
    @SerializedName("countryName") var countryName: String? = null,
    @SerializedName("outletCode") var outletCode: String? = null,
    @SerializedName("taxPercentage") var taxPercentage: Double = 0.0,
    @SerializedName("firebaseCallStatus") var firebaseCallStatus: String = "",
    @SerializedName("orderTypes") var orderTypes: List<String>? = null,
    @SerializedName("isTableService") var isTableService: Boolean? = null

)
