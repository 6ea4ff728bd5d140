/*
 * Holds one outlet's data for a list row and carries it between Android components as a
 * Parcelable. writeToParcel writes the 25 properties in constructor order, and
 * Creator.createFromParcel reads them back in that same order, so any added, removed or reordered
 * property must change both together. Booleans travel as 1/0 ints. DIFF_UTIL uses outletCode to
 * match rows and the hand-written equals to detect changed content, and hashCode combines the same
 * 25 properties so the two stay consistent.
 */
package com.cymero.mobile.domain.store.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import androidx.annotation.Keep

/**
 * Every property has a default, so OutletEntity() builds an empty record; the explicit equals and
 * hashCode below replace the ones a data class would otherwise generate.
 */
data class OutletEntity(
    var viewType: Int = 0,
    var name: String = "",
    var address: String = "",
    var outletDistance: Double = 0.0,
    var distance: String = "",
    var outletCode: String = "",
    var areaName: String = "",
    var cityName: String = "",
    var zipCode: String = "",
    var countryName: String = "Indonesia",
    var deliveryCharge: Double = 0.0,
    var deliveryTypes: MutableList<String?> = mutableListOf(),
    var rscCode: String = "",
    var openStatus: Boolean = true,
    var isTableService: Boolean = false,
    var beginHour: String = "",
    var endHour: String = "",
    var operationalHours: String = "",
    var dineIn: Boolean = false,
    var takeAway: Boolean = false,
    var driveThru: Boolean = false,
    var voucherUserId: String = "",
    var rawBeginHour: Int = 0,
    var rawEndHour: Int = 0,
    var tableId: String = ""
) : Parcelable {
    companion object {
        const val TYPE_NEARBY_LABEL = 0
        const val TYPE_NO_DATA = 1
        const val TYPE_OUTLET = 2
        const val TYPE_SEARCH = 3
        const val TYPE_SCAN = 4

        const val DINE_IN = "DineIn"
        const val TAKE_AWAY = "TakeAway"
        const val DRIVE_THRU = "DriveThru"

        const val RSC_JKT = "001"
        /**
         * Item callback for list diffing: it first pairs old and new rows by identity, then
         * compares only the paired rows for content changes.
         */
        val DIFF_UTIL = object : DiffUtil.ItemCallback<OutletEntity>() {
            override fun areItemsTheSame(oldItem: OutletEntity, newItem: OutletEntity): Boolean {
                // Identity is outletCode alone, so an outlet whose distance or open status changed
                // is still the same row and is rebound in place, not removed and re-inserted.
                return oldItem.outletCode == newItem.outletCode
            }

            override fun areContentsTheSame(
                oldItem: OutletEntity,
                newItem: OutletEntity
            ): Boolean {
                // Goes through the overridden equals, so a difference in any of the 25 properties,
                // viewType included, marks the row as changed.
                return oldItem == newItem
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OutletEntity> = Creator()
    }

    @Keep
    class Creator : Parcelable.Creator<OutletEntity> {
        /**
         * Reads values in exactly the order writeToParcel writes them, and readInt() != 0 turns
         * the stored 1/0 back into a Boolean. Each !! throws if a null string is read.
         */
        override fun createFromParcel(parcel: Parcel) =
            OutletEntity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )

        /**
         * Only allocates an array of nulls of the requested size; callers fill it.
         */
        override fun newArray(size: Int): Array<OutletEntity?> {
            return arrayOfNulls(size)
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(viewType)
            writeString(name)
            writeString(address)
            writeDouble(outletDistance)
            writeString(distance)
            writeString(outletCode)
            writeString(areaName)
            writeString(cityName)
            writeString(zipCode)
            writeString(countryName)
            writeDouble(deliveryCharge)
            // Writes the list size followed by each element; createStringArrayList reads it back
            // as an ArrayList.
            writeStringList(deliveryTypes)
            writeString(rscCode)
            writeInt(if (openStatus) 1 else 0)
            writeInt(if (isTableService) 1 else 0)
            writeString(beginHour)
            writeString(endHour)
            writeString(operationalHours)
            writeInt(if (dineIn) 1 else 0)
            writeInt(if (takeAway) 1 else 0)
            writeInt(if (driveThru) 1 else 0)
            writeString(voucherUserId)
            writeInt(rawBeginHour)
            writeInt(rawEndHour)
            writeString(tableId)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {

        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutletEntity) return false

        if (viewType != other.viewType) return false
        if (name != other.name) return false
        if (address != other.address) return false
        // compareTo is used instead of == for doubles: it treats NaN as equal to NaN and tells 0.0
        // from -0.0. This matches Double.hashCode, so equal objects still hash alike.
        if (outletDistance.compareTo(other.outletDistance) != 0) return false
        if (distance != other.distance) return false
        if (outletCode != other.outletCode) return false
        if (areaName != other.areaName) return false
        if (cityName != other.cityName) return false
        if (zipCode != other.zipCode) return false
        if (countryName != other.countryName) return false
        if (deliveryCharge.compareTo(other.deliveryCharge) != 0) return false
        // List equality checks the elements one by one and in order, so ["DineIn","TakeAway"]
        // differs from ["TakeAway","DineIn"].
        if (deliveryTypes != other.deliveryTypes) return false
        if (rscCode != other.rscCode) return false
        if (openStatus != other.openStatus) return false
        if (isTableService != other.isTableService) return false
        if (beginHour != other.beginHour) return false
        if (endHour != other.endHour) return false
        if (operationalHours != other.operationalHours) return false
        if (dineIn != other.dineIn) return false
        if (takeAway != other.takeAway) return false
        if (driveThru != other.driveThru) return false
        if (voucherUserId != other.voucherUserId) return false
        if (rawBeginHour != other.rawBeginHour) return false
        if (rawEndHour != other.rawEndHour) return false
        if (tableId != other.tableId) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from viewType and folds in each property as 31 * result + h. For example,
        // viewType 2 gives 2, then 62 + name.hashCode(), and so on; Int overflow simply wraps
        // around.
        var result = viewType
        result = 31 * result + name.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + outletDistance.hashCode()
        result = 31 * result + distance.hashCode()
        result = 31 * result + outletCode.hashCode()
        result = 31 * result + areaName.hashCode()
        result = 31 * result + cityName.hashCode()
        result = 31 * result + zipCode.hashCode()
        result = 31 * result + countryName.hashCode()
        result = 31 * result + deliveryCharge.hashCode()
        result = 31 * result + deliveryTypes.hashCode()
        result = 31 * result + rscCode.hashCode()
        result = 31 * result + (if (openStatus) 1 else 0)
        result = 31 * result + (if (isTableService) 1 else 0)
        result = 31 * result + beginHour.hashCode()
        result = 31 * result + endHour.hashCode()
        result = 31 * result + operationalHours.hashCode()
        result = 31 * result + (if (dineIn) 1 else 0)
        result = 31 * result + (if (takeAway) 1 else 0)
        result = 31 * result + (if (driveThru) 1 else 0)
        result = 31 * result + voucherUserId.hashCode()
        result = 31 * result + rawBeginHour
        result = 31 * result + rawEndHour
        result = 31 * result + tableId.hashCode()
        return result
    }


}
