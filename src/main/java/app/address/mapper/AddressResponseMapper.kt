package app.address.mapper

import com.cymero.mobile.data.address.entity.AddressResponse
import com.cymero.mobile.domain.address.entity.SearchAddressEntity
import com.cymero.mobile.extension.toDoubleOrDefault
import com.cymero.mobile.utils.isNonBlank
import request.RequestMapper

object AddressResponseMapper : RequestMapper<AddressResponse, SearchAddressEntity>() {

    // Builds a short name from at most the first three words of the address, without commas.
    private fun shortenAddress(address: String?): String {
        if (address == null) {
            return ""
        }

        val addresses = address.split(" ")
        if (addresses.isEmpty()) {
            return ""
        }

        var shortened = ""
        // Fewer than three words are joined back with single spaces, so "Harbour View" stays
        // "Harbour View".
        if (addresses.size < 3) {
            addresses.forEach {
                shortened = if (shortened.isNonBlank()) {
                    "$shortened $it"
                } else {
                    it
                }
            }

        } else {
            // Three or more words keep only the first three, so "12 Main St, Springfield" becomes
            // "12 Main St," here and ends as "12 Main St" once commas are stripped.
            shortened = "${addresses[0]} ${addresses[1]} ${addresses[2]}"
        }

        return shortened.replace(",", "")
    }

    override fun doMap(oldItem: AddressResponse): SearchAddressEntity {
        val addressData = oldItem.data
        return SearchAddressEntity(
            documentId = addressData.placeId,
            name = if (addressData.name.isNonBlank()) {
                addressData.name
            } else {
                // This is used when the response name is null or blank by isNonBlank's test.
                shortenAddress(addressData.address)
            },
            note = "",
            address = addressData.address,
            latitude = addressData.latlng?.lat.toDoubleOrDefault(),
            longitude = addressData.latlng?.lng.toDoubleOrDefault(),
            placeId = addressData.placeId
        )
    }
}
