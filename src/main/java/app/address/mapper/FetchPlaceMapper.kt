package app.address.mapper

import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.cymero.mobile.data.account.entity.AddressCollection
import com.cymero.mobile.extension.toDoubleOrDefault
import request.RequestMapper

object FetchPlaceMapper : RequestMapper<FetchPlaceResponse, AddressCollection>() {
    override fun doMap(oldItem: FetchPlaceResponse): AddressCollection {
        // documentId, placeId and the other fields keep AddressCollection's defaults.
        return AddressCollection().apply {
            val place = oldItem.place
            name = place.name
            address = place.address
            geoLocation.latitude = place.latLng?.latitude.toDoubleOrDefault()
            geoLocation.longitude = place.latLng?.longitude.toDoubleOrDefault()
        }
    }
}
