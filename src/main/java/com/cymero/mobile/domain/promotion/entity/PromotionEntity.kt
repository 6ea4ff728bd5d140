/*
 * Carries one promotion's details and makes them Parcelable so Android can pass them between
 * components. writeToParcel and Creator.createFromParcel must handle the fields in the same order.
 * Nullable Long and Boolean fields travel as a 0/1 presence flag followed by the value.
 */
package com.cymero.mobile.domain.promotion.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

data class PromotionEntity(
    val id: String,
    val imageUrl: String?,
    val name: String?,
    val description: String?,
    val redirectionUrl: String?,
    val startDate: Long?,
    val endDate: Long?,
    val isDisplay: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(redirectionUrl)
        // A null date writes only flag 0, so the reader skips readLong; a date of 1000 writes 1
        // and then 1000.
        if (startDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startDate)
        }
        if (endDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endDate)
        }
        if (isDisplay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int and read back as value != 0.
            parcel.writeInt(if (isDisplay) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    @Keep
    class Creator : Parcelable.Creator<PromotionEntity> {
        override fun createFromParcel(parcel: Parcel): PromotionEntity {
            // Reads follow the write order exactly; the !! throws if id was null in the parcel.
            return PromotionEntity(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PromotionEntity?> {
            return arrayOfNulls(size)
        }
    }

    @Keep
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PromotionEntity> = Creator()

        const val COLLECTION_NAME = "Promotion"

        const val PROMOID = "ID"

        const val START_DATE = "StartDate"

        const val END_DATE = "EndDate"

        const val ACTIVE = "Active"

        const val IS_DISPLAY = "Display"

    }
}
