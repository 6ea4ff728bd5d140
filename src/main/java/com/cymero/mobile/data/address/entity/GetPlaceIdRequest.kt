package com.cymero.mobile.data.address.entity

import com.google.gson.annotations.SerializedName as c_2

/**
 * Sole wrapper around the coordinates; fetchPlaceDetail builds it from lat and lng.
 */
class GetPlaceIdRequest(@c_2("data") var data: GetPlaceIdData) {}
