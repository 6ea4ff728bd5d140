/*
 * Implements the address repository by wrapping Google Places and Firestore callback tasks in
 * RxJava Singles, so each request starts on subscription and emits once from its success, failure
 * or completion listener. Place lookup and autocomplete go through the injected PlacesClient, with
 * responses mapped into app entities. Stored addresses live under the signed-in user's document in
 * the User collection, in its Addresses sub-collection. Without a signed-in user, delete and
 * update emit false, listing emits an empty list, and saving fails with an error.
 */
package com.cymero.mobile.data.address

import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.google.firebase.firestore.Query
import app.address.mapper.FetchPlaceMapper
import app.address.mapper.FirestoreAddressMapper
import app.address.mapper.PredictionToSearchAddressMapper
import com.cymero.mobile.data.account.entity.AddressCollection
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.domain.address.entity.SearchAddressEntity
import com.cymero.mobile.extension.logNetworkEvent
import io.reactivex.Single

class FirebaseAddressRepository(
    private val firebaseFirestore: FirebaseFirestore,
    private val auth: FirebaseAuth,
    private val placesClient: PlacesClient
) : AddressRepository {

    companion object {
        /**
         * Together these names form the path User/{uid}/Addresses, so changing either one moves
         * every stored-address read and write to different data.
         */
        private const val COLLECTION_USER = "User"
        private const val SUB_COLLECTION_ADDRESSES = "Addresses"
    }

    /**
     * Requests only address, coordinates and name, then sets the mapped result's documentId to the
     * place id, so a later saveAddress of this object writes to a document keyed by that place id.
     */
    override fun fetchPlace(placeId: String): Single<AddressCollection> = Single.create { emitter ->
        val placeFields = listOf(Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.NAME)
        val request = FetchPlaceRequest.builder(placeId, placeFields).build()

        placesClient.fetchPlace(request)
            .addOnSuccessListener { response ->
                val addressCollection = FetchPlaceMapper.map(response)
                addressCollection.documentId = placeId
                emitter.onSuccess(addressCollection)
            }
            .addOnFailureListener { e ->
                e.message?.let {
                    logNetworkEvent(it, LogStatus.ERROR, "fetchPlace")
                }
                // Places API failures are reduced to their status code, while other failures keep
                // their message; tryOnError drops the error instead of throwing it globally if the
                // subscriber has already disposed.
                val exception = if (e is ApiException) {
                    Exception("Place not found: ${e.statusCode}")
                } else {
                    Exception(e.message)
                }
                emitter.tryOnError(exception)
            }
    }

    /**
     * Predictions are restricted to the country code "ID", and the session token groups successive
     * queries of one search, so callers should pass the same token while a user keeps typing.
     */
    override fun searchAddresses(query: String, token: AutocompleteSessionToken): Single<List<SearchAddressEntity>> = Single.create { emitter ->
        val request = FindAutocompletePredictionsRequest.builder()
            .setCountry("ID")
            .setSessionToken(token)
            .setQuery(query)
            .build()

        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { response ->
                emitter.onSuccess(PredictionToSearchAddressMapper.map(response.autocompletePredictions))
            }
            .addOnFailureListener { e ->
                e.message?.let {
                    logNetworkEvent(it, LogStatus.ERROR, "findAutocompleteAddresses")
                }
                val exception = if (e is ApiException) {
                    Exception("Place not found: ${e.statusCode}")
                } else {
                    Exception(e.message)
                }
                emitter.tryOnError(exception)
            }
    }

    /**
     * The task outcome is turned into a Boolean, so a failed delete emits false instead of an
     * error and subscribers never see the cause.
     */
    override fun deleteAddress(documentId: String): Single<Boolean> = Single.create { emitter ->
        val currentUser = auth.currentUser
        if (currentUser != null) {
            firebaseFirestore.collection(COLLECTION_USER)
                .document(currentUser.uid)
                .collection(
                    SUB_COLLECTION_ADDRESSES
                )
                .document(documentId)
                .delete()
                .addOnCompleteListener { emitter.onSuccess(it.isSuccessful) }
        } else {
            emitter.onSuccess(false)
        }
    }

    /**
     * Same reporting as deleteAddress; set replaces the whole stored document with the fields of
     * the given address rather than merging them.
     */
    override fun updateAddress(address: AddressCollection): Single<Boolean> = Single.create { emitter ->
        val currentUser = auth.currentUser
        if (currentUser != null) {
            firebaseFirestore.collection(COLLECTION_USER)
                .document(currentUser.uid)
                .collection(
                    SUB_COLLECTION_ADDRESSES
                )
                .document(address.documentId ?: "")
                .set(address)
                .addOnCompleteListener { emitter.onSuccess(it.isSuccessful) }
        } else {
            emitter.onSuccess(false)
        }
    }

    /**
     * Sorts by ranking from highest to lowest, then by name from A to Z among equal rankings; for
     * example, (B,2), (C,5), (A,5) come back as A, C, B. Firestore ordering leaves out documents
     * that lack either field.
     */
    override fun getAddresses(): Single<List<AddressCollection>> = Single.create { emitter ->
        val currentUser = auth.currentUser
        if (currentUser != null) {
            firebaseFirestore.collection(COLLECTION_USER)
                .document(currentUser.uid)
                .collection(SUB_COLLECTION_ADDRESSES)
                .orderBy("ranking", Query.Direction.DESCENDING)
                .orderBy("name", Query.Direction.ASCENDING)
                .get()
                .addOnSuccessListener { result ->
                    val addresses = ArrayList<AddressCollection>()
                    for (document in result.documents) {
                        // Query results hold QueryDocumentSnapshot instances, which is the type
                        // the mapper takes.
                        addresses.add(FirestoreAddressMapper.map(document as QueryDocumentSnapshot))
                    }
                    // A user with no stored addresses gets an empty list here rather than an
                    // error.
                    emitter.onSuccess(addresses)
                }
                .addOnFailureListener { e ->
                    emitter.tryOnError(e)
                }
        } else {
            emitter.onSuccess(emptyList())
        }
    }

    /**
     * Unlike updateAddress, a failed write surfaces as an error; on success it emits the
     * documentId taken from the address itself, not one generated by Firestore.
     */
    override fun saveAddress(address: AddressCollection): Single<String> = Single.create { emitter ->
        val user = auth.currentUser
        if (user != null) {
            firebaseFirestore.collection(COLLECTION_USER)
                .document(user.uid)
                .collection(
                    SUB_COLLECTION_ADDRESSES
                )
                .document(address.documentId ?: "")
                .set(address)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        emitter.onSuccess(address.documentId ?: "")
                    } else {
                        emitter.tryOnError(task.exception ?: Exception("Unknown error"))
                    }
                }
        } else {
            // Treated as an error here, whereas the other stored-address methods emit a neutral
            // value when nobody is signed in.
            emitter.tryOnError(IllegalStateException("No signed-in user"))
        }
    }
}
