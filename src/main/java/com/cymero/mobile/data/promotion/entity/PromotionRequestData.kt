/*
 * Request body that Gson writes with the keys phone and id, both defaulting to empty strings.
 */
package com.cymero.mobile.data.promotion.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class PromotionRequestData(
    @field:SerializedName(value = "phone") var phone: String = "",
    @field:SerializedName(value = "id") var id: String? = ""
)
