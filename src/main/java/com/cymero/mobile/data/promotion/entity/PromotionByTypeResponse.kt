/*
 * Describes one promotion returned for a type query, with its schedule, display flags, texts in
 * two languages and redirect targets.
 */
package com.cymero.mobile.data.promotion.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin emits a no-arg constructor and Gson leaves a missing key
 * at its default. An absent StartDate or EndDate reads as 0L, and an absent PopUpBanner, Display
 * or Active reads as false. Dates arrive as Long values while StartHour and EndHour arrive as
 * strings. Because this is a data class, two responses with the same fields compare equal.
 */
@Keep
data class PromotionByTypeResponse(
    @SerializedName("CreatedAt")
    val createdAt: Long = 0L,
    @SerializedName("Description")
    val description: String = "",
    @SerializedName("PromotionDestinationType")
    val promotionDestinationType: String = "",
    @SerializedName("StartDate")
    val startDate: Long = 0L,
    @SerializedName("UpdatedAt")
    val updatedAt: Long = 0L,
    @SerializedName("StartHour")
    val startHour: String = "",
    @SerializedName("PromotionDestinationPage")
    val promotionDestinationPage: String = "",
    @SerializedName("CaptionId")
    val captionId: String = "",
    @SerializedName("PopUpBanner")
    val popUpBanner: Boolean = false,
    @SerializedName("DescriptionEn")
    val descriptionEn: String = "",
    @SerializedName("PromotionType")
    val promotionType: String = "",
    @SerializedName("RedirectUrl")
    val redirectUrl: String = "",
    @SerializedName("Name")
    val name: String = "",
    @SerializedName("EndDate")
    val endDate: Long = 0L,
    @SerializedName("VoucherType")
    val voucherType: String = "",
    @SerializedName("ID")
    val id: String = "",
    @SerializedName("Display")
    val display: Boolean = false,
    @SerializedName("Active")
    val active: Boolean = false,
    @SerializedName("EndHour")
    val endHour: String = "",
    @SerializedName("CaptionEn")
    val captionEn: String = "",
    @SerializedName("Image")
    val image: String = ""
)
