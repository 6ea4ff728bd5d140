/*
 * Promotion details nested as the data of GetPromoInfoResponse; id defaults to 0, while name,
 * description and descriptionEng default to null when missing.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class GetPromoInfoBody(@SerializedName("id")
                       val id: Int = 0,
                       @SerializedName("name")
                       val name: String? = null,
                       @SerializedName("description")
                       val description: String? = null,
                       @SerializedName("descriptionEng")
                       val descriptionEng: String? = null)
