/*
 * Declares address operations as RxJava Singles, each emitting one result or an error: listing,
 * fetching, saving and removing saved addresses, deriving a key for an address, and searching
 * places and looking up place details.
 */
package address

import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.cymero.mobile.data.account.entity.AddressCollection
import com.cymero.mobile.domain.address.entity.SearchAddressEntity
import io.reactivex.Single

interface AddressRepository {
  fun getAddresses(): Single<List<AddressCollection>>
  fun fetchAddress(id: String): Single<AddressCollection>
  fun saveAddress(address: AddressCollection): Single<Boolean>
  fun removeAddress(id: String): Single<Boolean>
  fun getAddressKey(address: AddressCollection): Single<String>
  fun searchAddresses(query: String, sessionToken: AutocompleteSessionToken): Single<List<SearchAddressEntity>>
  fun fetchPlaceDetail(id: String, lat: Double, lng: Double, cache: Boolean = false): Single<SearchAddressEntity>
}
