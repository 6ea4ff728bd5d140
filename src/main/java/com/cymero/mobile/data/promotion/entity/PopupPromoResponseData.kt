/*
 * Holds one popup promotion as read from JSON, with every field nullable and mapped from
 * capitalized keys.
 */
package com.cymero.mobile.data.promotion.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * popupBanner and Active have no defaults, so there is no no-arg constructor; Gson then builds the
 * object without running the constructor, and any absent key reads as null rather than "".
 */
@Keep
class PopupPromoResponseData (
    @SerializedName("ID")
    var id: String? = "",

    @SerializedName("RedirectUrl")
    var redirectUrl: String? = "",

    @SerializedName("PromotionType")
    var promoType: String? = "",

    @SerializedName("PopUpBanner")
    var popupBanner: Boolean?,

    @SerializedName("DescriptionEng")
    var descriptionEng: String? = "",

    @SerializedName("CaptionEng")
    var captionEng: String? = "",

    @SerializedName("PromotionDestinationType")
    var promoDestinationType: String? = "",

    @SerializedName("Name")
    var name: String? = "",

    @SerializedName("Image")
    var image: String? = "",

    @SerializedName("ImagePopUp")
    var ImagePopUp: String? = "",

    @SerializedName("Active")
    var Active: Boolean?,

    @SerializedName("DescriptionId")
    var descriptionId: String? = "",

)
