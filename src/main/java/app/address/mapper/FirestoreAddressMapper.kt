/*
 * Reads one Firestore address document into an AddressCollection, taking its id from the snapshot
 * and every other field by key. Coordinates come from a nested geoLocation map, pass through
 * createGeolocation and are then copied into a fresh GeoLocation. Numeric fields fall back through
 * toLongOrDefault when absent, and placeId becomes empty when missing, while name and note are
 * required.
 */
package app.address.mapper

import com.google.firebase.firestore.DocumentSnapshot
import com.cymero.mobile.data.account.entity.AddressCollection
import com.cymero.mobile.data.account.entity.GeoLocation
import com.cymero.mobile.extension.toDoubleOrDefault
import com.cymero.mobile.extension.toLongOrDefault
import com.cymero.mobile.utils.createGeolocation
import request.RequestMapper

object FirestoreAddressMapper : RequestMapper<DocumentSnapshot, AddressCollection>() {
    override fun doMap(oldItem: DocumentSnapshot): AddressCollection {
        return AddressCollection().apply {
            documentId = oldItem.id
            address = oldItem.getString("address")

            val location = GeoLocation()
            val geoLocation = oldItem.get("geoLocation")

            // The stored geoLocation field must be present and a map; a missing latitude or
            // longitude key falls back to toDoubleOrDefault's default instead of failing.
            val tempGeoLocation = createGeolocation(
                latitude = (geoLocation as HashMap<String, Double>)["latitude"].toDoubleOrDefault(),
                longitude = geoLocation["longitude"].toDoubleOrDefault()
            )

            location.latitude = tempGeoLocation.latitude.toDouble()
            location.longitude = tempGeoLocation.longitude.toDouble()
            this.geoLocation = location
            // isRecent and isFavourite are read as Longs rather than booleans and are stored in
            // Long-typed fields.
            isRecent = oldItem.getLong("isRecent").toLongOrDefault()
            isFavourite = oldItem.getLong("isFavourite").toLongOrDefault()
            timestamp = oldItem.getLong("timestamp").toLongOrDefault()
            ranking = oldItem.getLong("ranking").toLongOrDefault()
            // A document that lacks name or note throws a NullPointerException here, and the whole
            // mapping fails.
            name = oldItem.getString("name")!!
            note = oldItem.getString("note")!!
            placeId = oldItem.getString("placeId").orEmpty()
        }
    }
}
