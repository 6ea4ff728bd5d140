/*
 * Mutable holder of an order result: checkout link, order id and amount, GoPay identifiers, an
 * optional notification message and Midtrans details.
 */
package com.cymero.mobile.domain.order.entity

import com.cymero.mobile.data.order.entity.CalculatePriceData

import androidx.annotation.Keep

@Keep
class OrderResultEntity(
    var checkoutUrl: String = "",
    var orderId: String = "",
    var orderAmount: Number = 0,
    var gopayMerchantId: String = "",
    var gopayAccountId: String = "",
    var messageNotif: CalculatePriceData.MessageNotif? = null,
    val midtransDetail: MidtransDetailEntity? = null,
)
