/*
 * Loads a single AddressCollection from the repository by the place id passed under PLACE_ID.
 */
package app.address

import address.AddressRepository
import app.usecase.base.SingleUseCase
import com.cymero.mobile.data.account.entity.AddressCollection
import io.reactivex.Single

class PlaceAddressUseCase(private val repository: AddressRepository) :
    SingleUseCase<AddressCollection>() {

    override fun build(data: Map<String, Any?>): Single<AddressCollection> {
        // A missing or non-String entry makes this cast throw.
        val place = data["PLACE_ID"] as String
        return repository.fetchAddress(place)
    }
}
