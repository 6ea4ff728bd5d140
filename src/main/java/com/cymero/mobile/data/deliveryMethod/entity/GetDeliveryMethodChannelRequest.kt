/*
 * Request body that nests the outlet code under a data field. The secondary constructor builds
 * that nesting from a bare code.
 */
package com.cymero.mobile.data.deliveryMethod.entity

import androidx.annotation.Keep

@Keep
data class GetDeliveryMethodChannelRequest(val data: Data) {

    constructor(outletCode: String) : this(Data(outletCode))

    @Keep
    data class Data(val outletCode: String)
}
