/*
 * Nests the coordinates under a "data" key for the getPlaceId request.
 */
package com.cymero.mobile.data.address.entity

import com.google.gson.annotations.SerializedName

class GetPlaceIdRequest(@SerializedName("data") var data: GetPlaceIdData) {}
