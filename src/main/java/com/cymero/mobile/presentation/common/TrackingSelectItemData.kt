/*
 * A mutable pair of id and name for one selected item; both have defaults and can be changed after
 * creation.
 */
package com.cymero.mobile.presentation.common

data class TrackingSelectItemData(
    var itemId: String = "",
    var itemName: String = ""
)
