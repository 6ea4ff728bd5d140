/*
 * Chooses the order limit for an order type from stored capacities, treating a stored 0 as unset.
 * Unset limits default to 20 for "HMD", 100000 for "CAT" and 100 for any other type.
 */
package com.cymero.mobile.utils

import app.preferences.AppPreferences

internal fun resolveOrderLimit(
    sharedPrefs: AppPreferences,
    orderType: String
): Int {
    val deliveryLimit = if (sharedPrefs.deliveryCapacity == 0) 20 else sharedPrefs.deliveryCapacity
    val pnpLimit = if (sharedPrefs.pnpCapacity == 0) 100 else sharedPrefs.pnpCapacity
    val cateringLimit = if (sharedPrefs.maxCateringCapacity == 0) 100000 else sharedPrefs.maxCateringCapacity
    return when (orderType) {
        "HMD" -> deliveryLimit
        "CAT" -> cateringLimit
        else -> pnpLimit
    }
}
