/*
 * Firestore latitude and longitude pair. When a document lacks a coordinate, the fixed default
 * below is kept.
 */
package com.cymero.mobile.data.account.entity

import com.google.firebase.firestore.PropertyName

class GeoLocation {
    @get:PropertyName("latitude")
    @set:PropertyName("latitude")
    var latitude: Double = -6.210179

    @get:PropertyName("longitude")
    @set:PropertyName("longitude")
    var longitude: Double = 106.849806
}
