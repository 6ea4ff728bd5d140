/*
 * Declares the address operations the app relies on: place lookup and autocomplete search, plus
 * deleting, updating, listing and saving stored addresses, each returned as an RxJava Single that
 * emits one result or an error.
 */
package com.cymero.mobile.data.address

import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.cymero.mobile.data.account.entity.AddressCollection
import com.cymero.mobile.domain.address.entity.SearchAddressEntity
import io.reactivex.Single

interface AddressRepository {
    fun fetchPlace(placeId: String): Single<AddressCollection>
    fun searchAddresses(query: String, token: AutocompleteSessionToken): Single<List<SearchAddressEntity>>
    fun deleteAddress(documentId: String): Single<Boolean>
    fun updateAddress(address: AddressCollection): Single<Boolean>
    fun getAddresses(): Single<List<AddressCollection>>
    fun saveAddress(address: AddressCollection): Single<String>
}
