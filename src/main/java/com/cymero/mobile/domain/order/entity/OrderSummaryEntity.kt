/*
 * Summary row with an integer label, a numeric value and optional tax text, made Parcelable by
 * hand and paired with a DiffUtil callback using full equality. A boolean travels as 1 or 0, and a
 * null tax string survives the round trip.
 */
package com.cymero.mobile.domain.order.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.recyclerview.widget.DiffUtil

import androidx.annotation.Keep

data class OrderSummaryEntity(
    val label: Int,
    val value: Number,
    val isTax: Boolean = false,
    val tax: String? = ""
) :
    Parcelable {

    /**
     * Field order here must match createFromParcel exactly; a mismatch shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(label)
        // Number has no typed Parcel method, so it is written as Serializable and cast back on
        // read.
        parcel.writeSerializable(value)
        parcel.writeInt(if (isTax) 1 else 0)
        parcel.writeString(tax)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Keep
    class Creator : Parcelable.Creator<OrderSummaryEntity> {
        override fun createFromParcel(parcel: Parcel): OrderSummaryEntity = OrderSummaryEntity(
            parcel.readInt(),
            parcel.readSerializable() as Number,
            parcel.readInt() != 0,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<OrderSummaryEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderSummaryEntity> = Creator()
        val DIFF_UTIL = object : DiffUtil.ItemCallback<OrderSummaryEntity>() {
            override fun areItemsTheSame(oldItem: OrderSummaryEntity, newItem: OrderSummaryEntity): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: OrderSummaryEntity, newItem: OrderSummaryEntity): Boolean =
                oldItem == newItem
        }
    }
}
