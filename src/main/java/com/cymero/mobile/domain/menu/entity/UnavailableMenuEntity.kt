/*
 * Plain value of a menu item's code, name and type strings.
 */
package com.cymero.mobile.domain.menu.entity

import androidx.annotation.Keep

@Keep
data class UnavailableMenuEntity(
    val menuItemCode: String,
    val menuItemName: String,
    val type: String
)
