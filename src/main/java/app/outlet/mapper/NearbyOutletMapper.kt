/*
 * Turns a nearby-outlet response into an OutletsEntity by building one OutletEntity per returned
 * item, in response order. Each entity gets copied text fields with fallbacks for nulls, the
 * distance and opening hours in both raw and formatted form, and order-type flags.
 */
package app.outlet.mapper

import com.cymero.mobile.data.store.entity.NearbyOutletData
import com.cymero.mobile.data.store.entity.NearbyOutletResponse
import com.cymero.mobile.domain.store.entity.OutletEntity
import com.cymero.mobile.domain.store.entity.OutletsEntity
import com.cymero.mobile.extension.formatDistance
import com.cymero.mobile.utils.TimeUtils
import request.RequestMapper

object NearbyOutletMapper : RequestMapper<NearbyOutletResponse, OutletsEntity>() {
    override fun doMap(oldItem: NearbyOutletResponse): OutletsEntity {
        val tempData = OutletsEntity()
        val mapData = oldItem.data as List<NearbyOutletData>
        // An empty list yields an OutletsEntity whose outlets list gets nothing added.
        if (mapData.isNotEmpty()) {
            for (rawData: NearbyOutletData in mapData) {
                tempData.outlets.add(
                    OutletEntity().apply {
                        viewType = 2
                        name = rawData.outletName.orEmpty()
                        address = rawData.address.orEmpty()
                        outletDistance = rawData.distance
                        distance = formatDistance(rawData.distance)
                        outletCode = rawData.outletCode.orEmpty()
                        // Missing area, city and zip code fall back to fixed literals rather than
                        // empty strings, unlike name and address.
                        areaName = rawData.areaName ?: "Jakarta"
                        cityName = rawData.cityName ?: "Jakarta"
                        zipCode = rawData.zipCode ?: "12810"
                        deliveryCharge = rawData.deliveryCharge ?: 0.0
                        // A null list of delivery types becomes an empty list; otherwise the items
                        // are copied into a new mutable list.
                        this.deliveryTypes = rawData.deliveryTypes?.toMutableList<String?>() ?: arrayListOf()
                        rscCode = rawData.rscCode ?: ""
                        openStatus = rawData.openStatus
                        rawBeginHour = rawData.beginHour
                        rawEndHour = rawData.endHour
                        // The raw hours are kept alongside the TimeUtils-formatted ones and the
                        // combined range string.
                        beginHour = TimeUtils.formatTime(rawData.beginHour)
                        endHour = TimeUtils.formatTime(rawData.endHour)
                        operationalHours =
                            TimeUtils.formatTimeRange(rawData.beginHour, rawData.endHour)
                        // Only the three exact, case-sensitive strings set a flag; other values
                        // are ignored, and flags are only ever set to true, never cleared.
                        rawData.orderTypes?.forEach {
                            when {
                                (it == "DineIn") -> dineIn = true
                                (it == "DriveThru") -> driveThru = true
                                (it == "TakeAway") -> takeAway = true
                            }
                        }
                        isTableService = rawData.isTableService ?: false
                    }
                )
            }
        }
        return tempData
    }
}
