package com.cymero.mobile.domain.store.entity

import androidx.annotation.Keep as Keep2

/**
 * Wrapper for one outlet lookup result: the outlet list plus display flags.
 */
@Keep2
class OutletsEntity(
    var showWarning: Boolean = false,
    var distanceLimit: String = "",
    var outlets: MutableList<OutletEntity> = mutableListOf(),
    var isFromInputLocation: Boolean = false
)
