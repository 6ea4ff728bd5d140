/*
 * Converts a list of Places autocomplete predictions into search-result entities, one for each
 * prediction in the same order, and marks each with isSearchResult.
 */
package app.address.mapper

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.cymero.mobile.domain.address.entity.SearchAddressEntity
import request.RequestMapper

object PredictionToSearchAddressMapper : RequestMapper<List<AutocompletePrediction>, List<SearchAddressEntity>>() {
    override fun doMap(oldItem: List<AutocompletePrediction>): List<SearchAddressEntity> {
        if (oldItem.isEmpty()) {
            return arrayListOf()
        }

        val temp = arrayListOf<SearchAddressEntity>()
        oldItem.forEach {
            temp.add(
                SearchAddressEntity().apply {
                    isSearchResult = true
                    // The prediction's placeId fills both documentId and placeId, and the
                    // coordinates are left unset.
                    documentId = it.placeId
                    placeId = it.placeId
                    // Passing null as the character style returns the primary and full text
                    // without styling spans.
                    name = it.getPrimaryText(null).toString()
                    address = it.getFullText(null).toString()
                }
            )
        }

        return temp
    }
}
