/*
 * Passes a query string and Places autocomplete session token from the map to the repository's
 * searchAddresses.
 */
package app.address

import address.AddressRepository
import app.usecase.base.SingleUseCase
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.cymero.mobile.domain.address.entity.SearchAddressEntity
import io.reactivex.Single

class SearchPlacesUseCase(private val repository: AddressRepository) :
    SingleUseCase<List<SearchAddressEntity>>() {

    override fun build(data: Map<String, Any?>): Single<List<SearchAddressEntity>> {
        // Both entries are required; a null or wrongly typed value throws at the cast.
        val query = data["PLACE_QUERY"] as String
        val token = data["PLACE_TOKEN"] as AutocompleteSessionToken
        return repository.searchAddresses(query, token)
    }
}
