/*
 * Lists the outcomes of checking an address. @Keep keeps the constant names through code
 * shrinking.
 */
package com.cymero.mobile.utils

import androidx.annotation.Keep

@Keep
enum class AddressValidation {
    FAVORITE_MAX_LIMIT,
    NO_STORE_COVERED,
    ADDRESS_NOT_COVER_FOR_DELIVERY_1243,
    ERROR,
    CLOSED_OR_MAINTENANCE_HMD_1248,
    DELIVERY_HOURS_NOT_MATCH_1150,
    ALL_STORE_NOT_AVALIBLE_1157_1159
}
