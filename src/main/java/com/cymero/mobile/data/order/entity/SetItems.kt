/*
 * Describes one item entry with quantity, price, tax and item codes. Gson reads it from JSON, and
 * it can move between Android components as a Parcelable or a Java Serializable. writeToParcel and
 * Creator.createFromParcel must keep the same field order, because Parcel reads are positional.
 * CREATOR exposes a Creator instance to Android's Parcelable lookup.
 */
package com.cymero.mobile.data.order.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import androidx.annotation.Keep

/**
 * price and tax are typed Number, so their concrete subclass depends on whatever produced the
 * object, whether Gson, a Parcel or a caller.
 */
class SetItems(
    @SerializedName("isCd")
    val isCd: Boolean = false,
    @SerializedName("quantity")
    val quantity: Int = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("originalItemCode")
    val originalItemCode: String? = null,
    @SerializedName("price")
    val price: Number = 0,
    @SerializedName("menuItemCode")
    val menuItemCode: String? = null,
    @SerializedName("menuSetItemCode")
    val menuSetItemCode: String? = null,
    @SerializedName("menuSetItemName")
    val menuSetItemName: String? = null,
    @SerializedName("isTaxable")
    val isTaxable: Boolean = false,
    @SerializedName("tax")
    val tax: Number = 0,
    @SerializedName("modifierGroupCode")
    val modifierGroupCode: String? = null,
) : Parcelable, Serializable {

    /**
     * Nothing written holds a file descriptor, so the content flags are zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as Int 1 or 0. price and tax go through writeSerializable because
     * Parcel has no writer for a plain Number. The strings may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isCd) 1 else 0)
        parcel.writeInt(quantity)
        parcel.writeString(name)
        parcel.writeString(originalItemCode)
        parcel.writeSerializable(price)
        parcel.writeString(menuItemCode)
        parcel.writeString(menuSetItemCode)
        parcel.writeString(menuSetItemName)
        parcel.writeInt(if (isTaxable) 1 else 0)
        parcel.writeSerializable(tax)
        parcel.writeString(modifierGroupCode)
    }

    @Keep
    class Creator : Parcelable.Creator<SetItems> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them, so any non-zero Int
         * becomes true (isCd true becomes 1 and reads back as true). Each readSerializable result
         * is cast to Number, and the cast throws if the parcel held something else.
         */
        override fun createFromParcel(parcel: Parcel): SetItems {
            return SetItems(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Number,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readSerializable() as Number,
                parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<SetItems?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SetItems> = Creator()
    }
}
