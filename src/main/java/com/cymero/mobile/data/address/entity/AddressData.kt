package com.cymero.mobile.data.address.entity

import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields default to null, so any absent key leaves that field unset.
 */
class AddressData (@c_2(value = "formatted_address") var address: String? = null,
                   @c_2("short_name") var name: String? = null,
                   @c_2(value = "place_id") var placeId: String? = null,
                   @c_2(value = "long_name") var longName: String? = null,
                   @c_2(value = "latlng") var latlng: Latlng? = null)
