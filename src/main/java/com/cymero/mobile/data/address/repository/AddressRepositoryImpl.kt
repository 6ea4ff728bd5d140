/*
 * Looks up an address for a coordinate pair through a functions endpoint, and passes every other
 * address operation straight to an injected address API. fetchPlaceDetail builds and logs the
 * request, parses the body's result field and maps it to a SearchAddressEntity. When asked, it
 * stores that address in preferences before emitting it.
 */
package com.cymero.mobile.data.address.repository

import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.gson.Gson
import com.cymero.mobile.data.account.entity.AddressCollection
import com.cymero.mobile.data.address.AddressRepository as AddressApi
import com.cymero.mobile.data.address.entity.AddressResponse
import com.cymero.mobile.data.address.entity.GetPlaceIdData
import com.cymero.mobile.data.address.entity.GetPlaceIdRequest
import com.cymero.mobile.data.common.LogStatus
import com.cymero.mobile.data.common.entity.ErrorResponse
import com.cymero.mobile.data.common.exceptions.KFCHttpException
import com.cymero.mobile.domain.address.entity.SearchAddressEntity
import com.cymero.mobile.extension.authTokenHeaders
import com.cymero.mobile.extension.extractResultField
import com.cymero.mobile.extension.logNetworkEvent
import com.cymero.mobile.extension.toJsonString
import com.cymero.mobile.utils.isNonBlank
import address.AddressRepository
import api.FunctionsApi
import io.reactivex.Single
import app.address.mapper.AddressResponseMapper
import app.network.ResponseParser
import org.json.JSONObject
import app.preferences.AppPreferences

class AddressRepositoryImpl  (
    private val api: AddressApi,
    private val funcApi: FunctionsApi,
    private val sharedPrefs: AppPreferences): AddressRepository {

    /**
     * Emits the mapped address, or fails with a KFCHttpException when parsing yields an exception
     * or anything other than a JSON object; saveAble true also rewrites the stored location first.
     */
    override fun fetchPlaceDetail(token:String, lat: Double,
                                  lng: Double, saveAble:Boolean): Single<SearchAddressEntity> {
        val headers = authTokenHeaders(token)
        // only header names are logged, the token itself stays out of the log
        headers.keys.toString().logNetworkEvent(LogStatus.REQUEST, "AuthToken")
        val req = GetPlaceIdRequest(data = GetPlaceIdData(lat, lng))
        req.toJsonString().logNetworkEvent(LogStatus.REQUEST, "/getPlaceId")
        // Parsing and saving run inside flatMap, only after the call emits a body; a failed call
        // passes its error through untouched.
        return funcApi.getPlaceId(headers, req)
            .flatMap { responseBody ->
                val s = responseBody.string()
                s.logNetworkEvent(LogStatus.RESPONSE, "/getPlaceId")

                // parseResponse yields a JSONObject or a KFCHttpException here; the when below
                // handles both and turns any other result into an "Unknown error".
                val resultParsed = ResponseParser.parseResponse(s.extractResultField())
                when (resultParsed) {
                    is JSONObject -> {
                        val resp = Gson().fromJson<AddressResponse>(
                            resultParsed.toString(), AddressResponse::class.java
                        )
                        // If the mapper returns another type the cast throws, and RxJava delivers
                        // that exception as the Single's error.
                        val address = AddressResponseMapper.map(resp) as SearchAddressEntity
                        // With saveAble false the preferences are left alone and the address is
                        // still emitted, even a blank one.
                        if(saveAble) {
                            //pass address to sharedPrefs
                            if (address.name.isNonBlank() && address.address.isNonBlank()) {
                                sharedPrefs.setLocationAddress(address.toJsonString())
                                // Preferences hold Floats, so a value like 106.849812345 keeps
                                // only about seven significant digits.
                                sharedPrefs.deviceLongitude = address.longitude.toFloat()
                                sharedPrefs.deviceLatitude = address.latitude.toFloat()
                            } else {
                                // no usable address: fall back to the default coordinates
                                sharedPrefs.deviceLatitude = -6.210179F
                                sharedPrefs.deviceLongitude = 106.84981F
                                sharedPrefs.setLocationAddress("")
                            }
                        }
                        Single.just(address)
                    }
                    is KFCHttpException -> Single.error(resultParsed)
                    else -> Single.error(KFCHttpException(ErrorResponse("Unknown error")))
                }
            }
    }

    override fun fetchAddress(placeId: String): Single<AddressCollection> {
        // Each remaining method returns the API's Single unchanged, with no logging or error
        // mapping.
        return api.fetchPlace(placeId)
    }

    override fun removeAddress(documentId: String): Single<Boolean> {
        return api.deleteAddress(documentId)
    }

    override fun saveAddress(address: AddressCollection): Single<Boolean> {
        return api.updateAddress(address)
    }

    override fun getAddresses(): Single<List<AddressCollection>> {
        return api.getAddresses()
    }

    /**
     * Uses the API's saveAddress, whereas saveAddress above calls updateAddress.
     */
    override fun getAddressKey(address: AddressCollection): Single<String> {
        return api.saveAddress(address)
    }

    override fun searchAddresses(query: String, token: AutocompleteSessionToken): Single<List<SearchAddressEntity>> {
        return api.searchAddresses(query, token)
    }

}
