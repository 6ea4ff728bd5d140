/*
 * Holds one promotion as Gson reads it from the backend's capitalized JSON keys. Title, content
 * and showButton carry no SerializedName, so Gson maps them to keys with those exact names. The
 * caption and description each come in two variants under separate keys.
 */
package com.cymero.mobile.data.promotion.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps these
 * defaults for keys absent from the JSON; an explicit JSON null still replaces them.
 */
@Keep
class PromotionResponseData(
    @field:SerializedName(value = "ID") var id: String? = "",
    @field:SerializedName(value = "CaptionEn") var captionEN: String? = "",
    @field:SerializedName(value = "CaptionId") var captionID: String? = "",
    @field:SerializedName(value = "Image") var image: String? = "",
    @field:SerializedName(value = "Description") var description: String? = "",
    @field:SerializedName(value = "DescriptionEn") var descriptionEn: String? = "",
    @field:SerializedName(value = "RedirectUrl") var redirectUrl: String? = "",
    @field:SerializedName(value = "Name") var name: String? = "",
    @field:SerializedName(value = "PromotionType") var promotionType: String? = "",
    var title: String? = "",
    var content: String? = "",
    var showButton :Boolean = true
)
