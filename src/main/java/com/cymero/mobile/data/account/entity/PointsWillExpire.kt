/*
 * Nested Firestore value held in LoyaltyInfoCollection.pointsWillExpire. Either field keeps its
 * zero default when the stored map lacks it.
 */
package com.cymero.mobile.data.account.entity

import com.google.firebase.firestore.PropertyName

class PointsWillExpire(
    @get:PropertyName("ExpirationDate")
    @set:PropertyName("ExpirationDate")
    var expirationDate: Long = 0,

    @get:PropertyName("TotalWillExpired")
    @set:PropertyName("TotalWillExpired")
    var totalWillExpired: Long = 0,
)
