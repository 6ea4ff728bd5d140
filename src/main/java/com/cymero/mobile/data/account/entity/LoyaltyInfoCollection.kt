/*
 * Maps a loyalty Firestore document onto Kotlin properties. Each @PropertyName pair binds both the
 * getter and the setter to the capitalised stored field, so reads and writes use the same key.
 */
package com.cymero.mobile.data.account.entity

import com.google.firebase.firestore.PropertyName

/**
 * Every parameter has a default, so the JVM class gets a no-argument constructor that Firestore
 * can use to build it from a snapshot.
 */
class LoyaltyInfoCollection(
    @get:PropertyName("PointsWillExpire")
    @set:PropertyName("PointsWillExpire")
    var pointsWillExpire: PointsWillExpire = PointsWillExpire(),

    @get:PropertyName("RowVersion")
    @set:PropertyName("RowVersion")
    var rowVersion: Long = 0,

    @get:PropertyName("TotalBalance")
    @set:PropertyName("TotalBalance")
    var totalBalance: Long = 0,

    @get:PropertyName("ReferralCode")
    @set:PropertyName("ReferralCode")
    var referralCode: String = "",

    @get:PropertyName("ReferralCodeUsed")
    @set:PropertyName("ReferralCodeUsed")
    var referralCodeUsed: String = "",

    @get:PropertyName("Token")
    @set:PropertyName("Token")
    var token: String = "",

    @get:PropertyName("DailyPoint")
    @set:PropertyName("DailyPoint")
    var dailyPoint: Long? = 0,

    @get:PropertyName("MonthlyPoint")
    @set:PropertyName("MonthlyPoint")
    var monthlyPoint: Long? = 0

) {
    companion object {
        const val COLLECTION_NAME = "LoyaltyInfo"
    }
}
