/*
 * Firestore document model for a saved address in the "Addresses" collection. Each property is
 * bound to its stored field name through @PropertyName on both getter and setter, so renaming a
 * Kotlin property keeps the stored name. Favourite and recent flags are stored as Long 0 or 1
 * using the companion constants, and ranking defaults to 1. The no-argument constructor and
 * defaults let Firestore create instances and fill them one field at a time.
 */
package com.cymero.mobile.data.account.entity

import com.google.firebase.firestore.PropertyName

class AddressCollection {
    @get:PropertyName("documentId")
    @set:PropertyName("documentId")
    var documentId: String? = ""

    @get:PropertyName("name")
    @set:PropertyName("name")
    var name: String? = ""

    @get:PropertyName("note")
    @set:PropertyName("note")
    var note: String? = ""

    @get:PropertyName("address")
    @set:PropertyName("address")
    var address: String? = ""

    @get:PropertyName("geoLocation")
    @set:PropertyName("geoLocation")
    var geoLocation: GeoLocation = GeoLocation()

    @get:PropertyName("ranking")
    @set:PropertyName("ranking")
    var ranking: Long = ADDRESS_DEFAULT_RANKING

    @get:PropertyName("placeId")
    @set:PropertyName("placeId")
    var placeId: String? = ""

    @get:PropertyName(ADDRESS_IS_FAVOURITE)
    @set:PropertyName(ADDRESS_IS_FAVOURITE)
    var isFavourite: Long = ADDRESS_NOT_FAVOURITE

    @get:PropertyName(ADDRESS_IS_RECENT)
    @set:PropertyName(ADDRESS_IS_RECENT)
    var isRecent: Long = ADDRESS_NOT_RECENT

    /**
     * Stays 0 if the document has no timestamp field.
     */
    @get:PropertyName(TIMESTAMP)
    @set:PropertyName(TIMESTAMP)
    var timestamp: Long = 0

    companion object {
        const val COLLECTION_NAME = "Addresses"
        const val ADDRESS_NAME = "name"
        const val ADDRESS_DEFAULT_RANKING = 1L
        const val ADDRESS_RANKING = "ranking"
        const val ADDRESS_IS_FAVOURITE = "isFavourite"
        const val ADDRESS_NOT_FAVOURITE = 0L
        const val ADDRESS_FAVOURITE = 1L
        const val ADDRESS_IS_RECENT = "isRecent"
        const val ADDRESS_NOT_RECENT = 0L
        const val ADDRESS_RECENT = 1L
        const val TIMESTAMP = "timestamp"
    }
}
