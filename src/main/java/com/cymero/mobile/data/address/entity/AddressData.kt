/*
 * Gson-mapped address record whose JSON keys differ from the property names; every field is
 * nullable and defaults to null, so missing keys stay null.
 */
package com.cymero.mobile.data.address.entity

import com.google.gson.annotations.SerializedName

class AddressData (@SerializedName(value = "formatted_address") var address: String? = null,
                   @SerializedName("short_name") var name: String? = null,
                   @SerializedName(value = "place_id") var placeId: String? = null,
                   @SerializedName(value = "long_name") var longName: String? = null,
                   @SerializedName(value = "latlng") var latlng: Latlng? = null)
