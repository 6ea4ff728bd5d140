/*
 * Converts tracked order-now data into an AFOrderNow. Each order line in the request becomes a
 * NumberItems entry with an empty list name. The first payment's method code is turned into a
 * display name by getPaymentMethodName.
 */
@file:JvmName("AFOrderNowKt")

package com.cymero.mobile.domain.appslayer

fun OrderNowForTrackingEventData.mapToAFOrderNow(): AFOrderNow {
    val items: MutableList<NumberItems> = mutableListOf()
    val data = this.requestData
    // Only the first payment entry is used to pick the payment method name.
    val payment = data?.payment?.get(0)
    data?.orderLines?.forEach {
        items.add(
            NumberItems(
                item_id =  it.menuItemCode,
                item_name = it.name,
                item_category = it.menuGroupCode,
                item_list_name = "",
                quantity = it.quantity
            )
        )
    }
    return AFOrderNow(
        price = this.totalPrice,
        transaction_id = this.resultData.orderId,
        coupon = data?.voucherUserId ?: "",
        shipping = this.deliveryFee,
        shippingMethod = data?.deliveryType ?: "",
        paymentMethod = payment?.paymentMethodCode?.getPaymentMethodName() ?: "",
        items = items
    )
}

/**
 * Any code not listed, for example "XYZ", maps to an empty string and does not fail.
 */
fun String.getPaymentMethodName(): String =
    when (this) {
        "QRO" -> "QRIS"
        "CSH" -> "CASH"
        "DBO" -> "DEBIT"
        "DNA" -> "DANA"
        "CDO" -> "CREDIT"
        "GPY" -> "GOPAY"
        else -> ""
    }
