/*
 * Describes one reward menu entry that can be flattened to a Parcel by writeToParcel and rebuilt
 * by the nested Creator. The Creator must read the fields in exactly the order they were written.
 * The item list is stored as a count followed by each SetItems. DIFF_UTIL lets a list diff match
 * entries by code and flag them as changed when any property differs.
 */
package com.cymero.mobile.domain.order.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.cymero.mobile.data.order.entity.SetItems
import java.io.Serializable
import androidx.annotation.Keep

data class RewardMenuEntity(
        var code: String = "",
        var name: String = "",
        var label: String = "",
        var description: String = "",
        var quantity: Int = 0,
        var quantityDescription: String = "",
        var priceDescription: String = "",
        var imageURL: String = "",
        var thumbnailURL: String = "",
        var menuGroupCode: String = "",
        var items: List<SetItems> = emptyList(),
        var viewType: Int = VIEW_TYPE_PICK_INSTANT_REWARD_MENU
) : Parcelable, Serializable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(name)
        writeString(label)
        writeString(description)
        writeInt(quantity)
        writeString(quantityDescription)
        writeString(priceDescription)
        writeString(imageURL)
        writeString(thumbnailURL)
        writeString(menuGroupCode)
        // Writing the size first tells createFromParcel how many SetItems to read back; for
        // example, 2 items give the int 2 followed by two SetItems blocks.
        writeInt(items.size)
        for(item in items) {
            item.writeToParcel(this, flags)
        }
        writeInt(viewType)
    }

    @Keep
    class Creator : Parcelable.Creator<RewardMenuEntity> {
        /**
         * Arguments are read by position in the same order writeToParcel wrote them, and each !!
         * throws a NullPointerException if the parcel holds a null string.
         */
        override fun createFromParcel(source: Parcel): RewardMenuEntity = RewardMenuEntity(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                ArrayList<SetItems>().apply {
                    // A size of 0 yields an empty ArrayList, the same as the emptyList default.
                    source.readInt().also { size ->
                        for (i in 0 until size) {
                            add(SetItems.CREATOR.createFromParcel(source))
                        }
                    }
                },
                source.readInt()
        )

        override fun newArray(size: Int): Array<RewardMenuEntity?> = arrayOfNulls(size)
    }

    companion object {
        const val VIEW_TYPE_PICK_INSTANT_REWARD_MENU: Int = 0
        const val VIEW_TYPE_SHOW_INSTANT_REWARD_MENU: Int = 1
        const val VIEW_TYPE_SHOW_VOUCHER_MENU: Int = 2
        const val VIEW_TYPE_SHOW_INSTANT_REWARD_ORDER_DETAIL: Int = 3
        @JvmField
        val CREATOR: Parcelable.Creator<RewardMenuEntity> = Creator()
        val DIFF_UTIL: DiffUtil.ItemCallback<RewardMenuEntity> = object : DiffUtil.ItemCallback<RewardMenuEntity>() {
            override fun areItemsTheSame(oldItem: RewardMenuEntity, newItem: RewardMenuEntity): Boolean = oldItem.code == newItem.code
            // Data class equality compares every constructor property, so a change to quantity or
            // items alone marks the entry as changed while code keeps its identity.
            override fun areContentsTheSame(oldItem: RewardMenuEntity, newItem: RewardMenuEntity): Boolean = oldItem == newItem
        }
    }
}
