package com.cymero.mobile.data.voucher.entity

import android.os.Parcel
import android.os.Parcelable
import com.cymero.mobile.data.order.entity.SetItems
import com.google.gson.annotations.SerializedName as c_2
import androidx.annotation.Keep as k_2

@k_2
class UserVoucherDetailData(
    @c_2("id")
    var id: String? = null,

    @c_2("voucherNameID")
    var voucherNameID: String? = null,

    @c_2("voucherNameEN")
    var voucherNameEN: String? = null,

    @c_2("kuota")
    var kuota: Int = 0,

    @c_2("minPurchase")
    var minPurchase: Int = 0,

    @c_2("redeemLimit")
    var redeemLimit: Int = 0,

    @c_2("activeDate")
    var activeDate: String? = null,

    @c_2("expiredDate")
    var expiredDate: String? = null,

    @c_2("descriptionID")
    var descriptionID: String? = null,

    @c_2("descriptionEN")
    var descriptionEN: String? = null,

    @c_2("validity")
    var validity: Int = 0,

    @c_2("termConditionID")
    var termConditionID: String? = null,

    @c_2("termConditionEN")
    var termConditionEN: String? = null,

    @c_2("howToUseID")
    var howToUseID: String? = null,

    @c_2("howToUseEN")
    var howToUseEN: String? = null,

    @c_2("isActive")
    var isActive: Boolean = false,

    @c_2("platform")
    var platform: List<String> = emptyList(),

    @c_2("outlet")
    var outlet: String? = null,

    @c_2("image")
    var image: String? = null,

    @c_2("voucherType")
    var voucherType: VoucherType? = null,

    @c_2("voucherUser")
    var voucherUser: VoucherUser? = null,

    @c_2("rewardMenu")
    var rewardMenu: ArrayList<RewardMenu>? = null,

    @c_2("isCombine")
    val isCombine: Boolean = false,

    @c_2("promotionId")
    val promotionId: List<Int> = emptyList()
) {
    /**
     * Being inner, each VoucherType holds a reference to an outer UserVoucherDetailData instance
     * and cannot exist without one.
     */
    @k_2
    inner class VoucherType(
        @c_2("name")
        var name: String? = null
    )

    @k_2
    open inner class VoucherUser(
        @c_2("id")
        var id: String? = null,

        @c_2("voucherID")
        var voucherID: String? = null,

        @c_2("eligible")
        var eligible: Boolean = false,

        @c_2("expiredDate")
        var expiredDate: String? = null,
    )

    /**
     * Nested rather than inner, so Creator can build it without an outer instance.
     */
    data class RewardMenu(
        @c_2("code")
        var code: String? = null,

        @c_2("name")
        var name: String? = null,

        @c_2("image")
        var image: String? = null,

        @c_2("imageURL")
        var imageURL: String? = null,

        @c_2("label")
        var label: String? = null,

        @c_2("description")
        var description: String? = null,

        @c_2("menuGroupCode")
        var menuGroupCode: String? = null,

        @c_2("items")
        var items: ArrayList<SetItems> = arrayListOf()
    ) : Parcelable {

        /**
         * Field order is shared with createFromParcel below: seven strings, then the item count,
         * then each item. Changing the order on one side only corrupts every later read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                parcel.writeString(code)
                parcel.writeString(name)
                parcel.writeString(image)
                parcel.writeString(imageURL)
                parcel.writeString(label)
                parcel.writeString(description)
                parcel.writeString(menuGroupCode)
                // The count is written before the items so the reader knows how many to read. An
                // empty list writes 0.
                parcel.writeInt(items.size)
                items.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }

        override fun describeContents(): Int = 0

        @k_2
        class Creator : Parcelable.Creator<RewardMenu> {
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
                        // A zero or negative count gives an empty list, since the range is then
                        // empty.
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            // This must read the same SetItems format that writeToParcel emits
                            // above.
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
            /**
             * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs.
             * A companion getter would not be found.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<RewardMenu> = Creator()
        }
    }
}
