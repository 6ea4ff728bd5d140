/*
 * Reads an id and coordinates from the map and passes them to the repository's fetchPlaceDetail.
 */
package app.address

import address.AddressRepository
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.address.entity.SearchAddressEntity
import io.reactivex.Single

class SearchAddressByLocationUseCase(private val repository: AddressRepository) :
    SingleUseCase<SearchAddressEntity>() {

    override fun build(data: Map<String, Any?>): Single<SearchAddressEntity> {
        val placeId = data["REQUEST_TOKEN"] as String
        // lat and lng must be Doubles: an Int 3 rather than 3.0 fails the cast.
        val latitude = data["lat"] as Double
        val longitude = data["lng"] as Double

        return repository.fetchPlaceDetail(placeId, latitude, longitude)
    }
}
