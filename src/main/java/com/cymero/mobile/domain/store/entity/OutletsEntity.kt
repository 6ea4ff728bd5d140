/*
 * Groups a list of outlets with a warning flag, a distance limit and an input-location flag.
 */
package com.cymero.mobile.domain.store.entity

import androidx.annotation.Keep

@Keep
class OutletsEntity(
    var showWarning: Boolean = false,
    var distanceLimit: String = "",
    var outlets: MutableList<OutletEntity> = mutableListOf(),
    var isFromInputLocation: Boolean = false
)
