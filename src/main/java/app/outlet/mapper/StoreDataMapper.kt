/*
 * Maps a single store result to an OutletEntity, replacing null text fields with empty strings and
 * deriving order-type flags.
 */
package app.outlet.mapper

import com.cymero.mobile.data.store.entity.StoreDataResult
import com.cymero.mobile.domain.store.entity.OutletEntity
import request.RequestMapper

object StoreDataMapper : RequestMapper<StoreDataResult, OutletEntity>() {
    override fun doMap(oldItem: StoreDataResult): OutletEntity {
        return OutletEntity().apply {
            address = oldItem.address ?: ""
            // Copied without a fallback, unlike the text fields.
            deliveryCharge = oldItem.deliveryCharge
            name = oldItem.name ?: ""
            areaName = oldItem.areaName ?: ""
            cityName = oldItem.cityName ?: ""
            outletCode = oldItem.outletCode ?: ""
            countryName = oldItem.countryName ?: ""
            // Each exact match of DineIn, DriveThru or TakeAway turns its flag on; a null list
            // leaves the flags untouched.
            oldItem.orderTypes?.forEach {
                when {
                    (it == "DineIn") -> dineIn = true
                    (it == "DriveThru") -> driveThru = true
                    (it == "TakeAway") -> takeAway = true
                }
            }
            isTableService = oldItem.isTableService ?: false
        }
    }
}
