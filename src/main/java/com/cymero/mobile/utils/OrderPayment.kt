package com.cymero.mobile.utils

/**
 * Keys of the order calculation lines; each is compared with a line's key through its name.
 */
@Suppress("EnumEntryName")
enum class OrderPayment {
    totalAmount,
    totalDelivery,
    totalTakeAway,
    totalRestaurantTax,
    totalValueAddedTax,
    totalDeliveryTax,
    totalRounding,
    voucherAmount,
    totalSales,
    storePercentage
}
