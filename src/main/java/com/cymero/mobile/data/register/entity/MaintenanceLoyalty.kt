/*
 * Maps the Home and Review entries of a Firestore document to ticker maps; each stays null when
 * absent.
 */
package com.cymero.mobile.data.register.entity

import com.google.firebase.firestore.PropertyName

class MaintenanceLoyalty(
    @get:PropertyName("Home")
    @set:PropertyName("Home")
    var home: TickerMap? = null,
    @get:PropertyName("Review")
    @set:PropertyName("Review")
    var review: TickerMap? = null
)
