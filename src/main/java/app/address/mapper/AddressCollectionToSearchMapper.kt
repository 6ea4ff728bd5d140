/*
 * Converts a stored AddressCollection into a SearchAddressEntity by copying each field across and
 * flattening its nested geoLocation into separate latitude and longitude values.
 */
package app.address.mapper

import com.cymero.mobile.data.account.entity.AddressCollection
import com.cymero.mobile.domain.address.entity.SearchAddressEntity
import request.RequestMapper

object AddressCollectionToSearchMapper : RequestMapper<AddressCollection, SearchAddressEntity>() {
    override fun doMap(oldItem: AddressCollection): SearchAddressEntity {

        // Any SearchAddressEntity property not named here, isSearchResult among them, keeps
        // whatever value the entity gives it by default.
        return SearchAddressEntity(
            documentId = oldItem.documentId,
            name = oldItem.name,
            note = oldItem.note,
            address = oldItem.address,
            latitude = oldItem.geoLocation.latitude,
            longitude = oldItem.geoLocation.longitude,
            isFavourite = oldItem.isFavourite,
            isRecent = oldItem.isRecent,
            timestamp = oldItem.timestamp,
            ranking = oldItem.ranking,
            placeId = oldItem.placeId
        )
    }
}
