/*
 * Declares the two delivery lookups: the price for a request and the list of delivery channels.
 * Each takes an auth token and a request body, and returns a single-value Rx result.
 */
package com.cymero.mobile.data.deliveryMethod

import com.cymero.mobile.data.deliveryMethod.entity.GetDeliveryMethodChannelRequest
import com.cymero.mobile.data.deliveryMethod.entity.GetDeliveryPriceRequest
import com.cymero.mobile.domain.deliveryMethod.entity.DeliveryMethodChannelEntity
import com.cymero.mobile.domain.deliveryMethod.entity.DeliveryPriceEntity
import io.reactivex.Single

interface DeliveryMethodDataSource {
    fun getDeliveryPrice(
        token: String,
        body: GetDeliveryPriceRequest
    ): Single<DeliveryPriceEntity>

    fun getDeliveryMethodChannel(
        token: String,
        body: GetDeliveryMethodChannelRequest
    ): Single<List<DeliveryMethodChannelEntity>>

}
