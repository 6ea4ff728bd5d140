// The data source of the Places stand-in (stubs/com/google/android/libraries/places), plugged in through
// Places.setDataSource by LocalServer.start(): autocomplete and place details answered from the "places"
// of stubs/backend-data.json.
package stubbackend

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesDataSource
import java.util.Locale

object BackendPlaces : PlacesDataSource() {

    /** The places whose name or address contains the query (case ignored). */
    override fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): List<AutocompletePrediction> {
        val query = request.query.orEmpty().trim().lowercase(Locale.ROOT)
        if (query.isEmpty()) return emptyList()
        return Backend.list("places")
            .filter { p -> listOf("name", "address").any { p.str(it).orEmpty().lowercase(Locale.ROOT).contains(query) } }
            .map { AutocompletePrediction.builder(it.str("placeId")!!).setPrimaryText(it.str("name").orEmpty()).setFullText(it.str("address").orEmpty()).build() }
    }

    /** The place with the request's id, with the fields asked for. */
    override fun fetchPlace(request: FetchPlaceRequest): Place? {
        val place = Backend.list("places").firstOrNull { it.str("placeId") == request.placeId } ?: return null
        val fields = request.placeFields
        return Place.builder()
            .setName(place.str("name").takeIf { Place.Field.NAME in fields })
            .setAddress(place.str("address").takeIf { Place.Field.ADDRESS in fields })
            .setLatLng(LatLng(place.num("lat") ?: 0.0, place.num("lng") ?: 0.0).takeIf { Place.Field.LAT_LNG in fields })
            .build()
    }
}
