package app.address.mapper

import com.google.firebase.firestore.w_2
import com.cymero.mobile.data.account.entity.AddressCollection
import com.cymero.mobile.data.account.entity.GeoLocation
import com.cymero.mobile.extension.asDoubleOrDefault
import com.cymero.mobile.extension.asLongOrDefault
import com.cymero.mobile.utils.createGeolocation
import request.RequestMapper

object FirestoreAddressMapper : RequestMapper<w_2, AddressCollection>() {
    override fun convert(oldItem: w_2): AddressCollection {
        return AddressCollection().apply {
            documentId = oldItem.j()
            address = oldItem.o("address")

            val location = GeoLocation()
            val geoLocation = oldItem.f("geoLocation")

            // The stored geoLocation field must be present and a map; a missing latitude or
            // longitude key falls back to asDoubleOrDefault's default instead of failing.
            val tempGeoLocation = createGeolocation(
                latitude = (geoLocation as HashMap<String, Double>)["latitude"].asDoubleOrDefault(),
                longitude = geoLocation["longitude"].asDoubleOrDefault()
            )

            location.latitude = tempGeoLocation.latitude.toDouble()
            location.longitude = tempGeoLocation.longitude.toDouble()
            this.geoLocation = location
            isRecent = oldItem.l("isRecent").asLongOrDefault()
            isFavourite = oldItem.l("isFavourite").asLongOrDefault()
            timestamp = oldItem.l("timestamp").asLongOrDefault()
            ranking = oldItem.l("ranking").asLongOrDefault()
            // name and note must exist on the document, or these non-null assertions throw;
            // placeId below is optional and becomes an empty string.
            name = oldItem.o("name")!!
            note = oldItem.o("note")!!
            placeId = oldItem.o("placeId").orEmpty()
        }
    }
}
