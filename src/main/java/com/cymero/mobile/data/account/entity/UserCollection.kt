/*
 * Maps a user Firestore document onto Kotlin properties. The all-default constructor parameters
 * provide the no-argument constructor that Firestore requires.
 */
package com.cymero.mobile.data.account.entity

import com.google.firebase.firestore.PropertyName

/**
 * isActive defaults to true, so a document without IsActive reads as active, while the numeric
 * fields default to 0.
 */
class UserCollection(
    @get:PropertyName("FirstLogin")
    @set:PropertyName("FirstLogin")
    var firstLogin: String = "",

    @get:PropertyName("IsActive")
    @set:PropertyName("IsActive")
    var isActive: Boolean = true,

    @get:PropertyName("LUP")
    @set:PropertyName("LUP")
    var lup: Long = 0,

    @get:PropertyName("Phone")
    @set:PropertyName("Phone")
    var phone: String = "",

    @get:PropertyName("RegisteredDate")
    @set:PropertyName("RegisteredDate")
    var registeredDate: Long = 0,

    @get:PropertyName("UserMerchantID")
    @set:PropertyName("UserMerchantID")
    var userMerchantId: String = ""
) {
    companion object {
        const val COLLECTION_NAME = "User"
        const val ORDER_STATUS_UPDATE_TIME = "OrderStatusUpdateTime"
    }
}
