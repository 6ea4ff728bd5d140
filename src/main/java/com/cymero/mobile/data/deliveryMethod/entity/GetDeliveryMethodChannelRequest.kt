package com.cymero.mobile.data.deliveryMethod.entity

import androidx.annotation.Keep as k_2

/**
 * With Gson's default naming, GetDeliveryMethodChannelRequest("A01") serializes as
 * {"data":{"outletCode":"A01"}}.
 */
@k_2
data class GetDeliveryMethodChannelRequest(val data: Data) {

    constructor(outletCode: String) : this(Data(outletCode))

    @k_2
    data class Data(val outletCode: String)
}
