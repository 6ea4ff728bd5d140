/*
 * Builds an AddressCollection from a SearchAddressEntity, copying each shared field and rebuilding
 * a nested GeoLocation from the flat latitude and longitude.
 */
package app.address.mapper

import com.cymero.mobile.data.account.entity.AddressCollection
import com.cymero.mobile.data.account.entity.GeoLocation
import com.cymero.mobile.domain.address.entity.SearchAddressEntity
import request.RequestMapper

object SearchToAddressCollectionMapper : RequestMapper<SearchAddressEntity, AddressCollection>() {
    override fun doMap(oldItem: SearchAddressEntity): AddressCollection {
        return AddressCollection().apply {
            documentId = oldItem.documentId
            name = oldItem.name
            note = oldItem.note
            address = oldItem.address
            // A new GeoLocation is created for each call, so every result gets its own coordinates
            // object.
            geoLocation = GeoLocation().apply {
                latitude = oldItem.latitude
                longitude = oldItem.longitude
            }
            isFavourite = oldItem.isFavourite
            isRecent = oldItem.isRecent
            timestamp = oldItem.timestamp
            ranking = oldItem.ranking
            placeId = oldItem.placeId
        }
    }

}
