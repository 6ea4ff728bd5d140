/*
 * Maps ticker JSON keys onto nullable fields, and every parameter defaults to null. Kotlin
 * therefore emits a no-arg constructor for Gson, and any absent keys stay null.
 */
package com.cymero.mobile.data.setting.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class TickerRemoteData(
    @SerializedName("ContentEn")
    var contentEn: String? = null,
    @SerializedName("TitleEn")
    var titleEn: String? = null,
    @SerializedName("ContentID")
    var contentID: String? = null,
    @SerializedName("TitleID")
    var titleID: String? = null,
    @SerializedName("Active")
    var active: Boolean? = null
)
