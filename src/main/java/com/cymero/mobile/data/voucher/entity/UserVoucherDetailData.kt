/*
 * Gson-mapped detail of one user voucher, with ID and EN text pairs, quota and purchase limits,
 * dates, platform list and nested voucher type, per-user state and reward menus. Because every
 * constructor parameter has a default, Kotlin also generates a no-argument constructor, so unset
 * fields keep these defaults. RewardMenu can travel in a Parcel: writeToParcel writes seven
 * strings, an item count, then each SetItems, and its Creator reads them back in exactly that
 * order.
 */
package com.cymero.mobile.data.voucher.entity

import android.os.Parcel
import android.os.Parcelable
import com.cymero.mobile.data.order.entity.SetItems
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
class UserVoucherDetailData(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("voucherNameID")
    var voucherNameID: String? = null,

    @SerializedName("voucherNameEN")
    var voucherNameEN: String? = null,

    @SerializedName("kuota")
    var kuota: Int = 0,

    @SerializedName("minPurchase")
    var minPurchase: Int = 0,

    @SerializedName("redeemLimit")
    var redeemLimit: Int = 0,

    @SerializedName("activeDate")
    var activeDate: String? = null,

    @SerializedName("expiredDate")
    var expiredDate: String? = null,

    @SerializedName("descriptionID")
    var descriptionID: String? = null,

    @SerializedName("descriptionEN")
    var descriptionEN: String? = null,

    @SerializedName("validity")
    var validity: Int = 0,

    @SerializedName("termConditionID")
    var termConditionID: String? = null,

    @SerializedName("termConditionEN")
    var termConditionEN: String? = null,

    @SerializedName("howToUseID")
    var howToUseID: String? = null,

    @SerializedName("howToUseEN")
    var howToUseEN: String? = null,

    @SerializedName("isActive")
    var isActive: Boolean = false,

    @SerializedName("platform")
    var platform: List<String> = emptyList(),

    @SerializedName("outlet")
    var outlet: String? = null,

    @SerializedName("image")
    var image: String? = null,

    @SerializedName("voucherType")
    var voucherType: VoucherType? = null,

    @SerializedName("voucherUser")
    var voucherUser: VoucherUser? = null,

    @SerializedName("rewardMenu")
    var rewardMenu: ArrayList<RewardMenu>? = null,

    @SerializedName("isCombine")
    val isCombine: Boolean = false,

    @SerializedName("promotionId")
    val promotionId: List<Int> = emptyList()
) {
    // Inner class, so each instance holds a reference to an enclosing UserVoucherDetailData; only
    // the type's name is mapped.
    @Keep
    inner class VoucherType(
        @SerializedName("name")
        var name: String? = null
    )

    // Per-user state of this voucher: its own id, the voucher it points to, eligibility and its
    // own expiry date. It is open, so it can be subclassed, and inner, so it is tied to an outer
    // instance.
    @Keep
    open inner class VoucherUser(
        @SerializedName("id")
        var id: String? = null,

        @SerializedName("voucherID")
        var voucherID: String? = null,

        @SerializedName("eligible")
        var eligible: Boolean = false,

        @SerializedName("expiredDate")
        var expiredDate: String? = null,
    )

    // Reward menu entry whose Parcel layout is positional. A new field must be written and read at
    // the same position in writeToParcel and Creator, or every later value is read into the wrong
    // field.
    data class RewardMenu(
        @SerializedName("code")
        var code: String? = null,

        @SerializedName("name")
        var name: String? = null,

        @SerializedName("image")
        var image: String? = null,

        @SerializedName("imageURL")
        var imageURL: String? = null,

        @SerializedName("label")
        var label: String? = null,

        @SerializedName("description")
        var description: String? = null,

        @SerializedName("menuGroupCode")
        var menuGroupCode: String? = null,

        @SerializedName("items")
        var items: ArrayList<SetItems> = arrayListOf()
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                parcel.writeString(code)
                parcel.writeString(name)
                parcel.writeString(image)
                parcel.writeString(imageURL)
                parcel.writeString(label)
                parcel.writeString(description)
                parcel.writeString(menuGroupCode)
                // The count goes first so the reader knows how many SetItems follow. An empty list
                // writes 0, and the reader then reads no items.
                parcel.writeInt(items.size)
                items.forEach {
                    // Each item writes itself into the same parcel, so SetItems.CREATOR must read
                    // back exactly what SetItems.writeToParcel writes.
                    it.writeToParcel(this, flags)
                }
            }
        }

        override fun describeContents(): Int = 0

        @Keep
        class Creator : Parcelable.Creator<RewardMenu> {
            /**
             * Mirrors writeToParcel: seven readString calls in field order, then the count. For
             * example, a count of 2 makes the loop call SetItems.CREATOR twice.
             */
            override fun createFromParcel(parcel: Parcel): RewardMenu {
                return RewardMenu(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    arrayListOf<SetItems>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(SetItems.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<RewardMenu?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RewardMenu> = Creator()
        }
    }
}
