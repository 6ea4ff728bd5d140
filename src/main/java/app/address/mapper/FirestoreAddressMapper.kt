package app.address.mapper

import com.google.firebase.firestore.DocumentSnapshot
import com.cymero.mobile.data.account.entity.AddressCollection
import com.cymero.mobile.data.account.entity.GeoLocation
import com.cymero.mobile.extension.asDoubleOrDefault
import com.cymero.mobile.extension.asLongOrDefault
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
            // longitude key falls back to asDoubleOrDefault's default instead of failing.
            val tempGeoLocation = createGeolocation(
                latitude = (geoLocation as HashMap<String, Double>)["latitude"].asDoubleOrDefault(),
                longitude = geoLocation["longitude"].asDoubleOrDefault()
            )

            location.latitude = tempGeoLocation.latitude.toDouble()
            location.longitude = tempGeoLocation.longitude.toDouble()
            this.geoLocation = location
            isRecent = oldItem.getLong("isRecent").asLongOrDefault()
            isFavourite = oldItem.getLong("isFavourite").asLongOrDefault()
            timestamp = oldItem.getLong("timestamp").asLongOrDefault()
            ranking = oldItem.getLong("ranking").asLongOrDefault()
            // name and note must exist on the document, or these non-null assertions throw;
            // placeId below is optional and becomes an empty string.
            name = oldItem.getString("name")!!
            note = oldItem.getString("note")!!
            placeId = oldItem.getString("placeId").orEmpty()
        }
    }
}
