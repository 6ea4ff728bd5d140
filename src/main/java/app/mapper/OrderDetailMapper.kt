package app.mapper

import com.cymero.mobile.R
import com.cymero.mobile.data.order.entity.OrderDetailData
import com.cymero.mobile.data.order.entity.OrderDetailResponse
import com.cymero.mobile.data.order.entity.PaymentData
import com.cymero.mobile.domain.order.entity.OrderDetailEntity
import com.cymero.mobile.extension.getOrderStatusResId
import com.cymero.mobile.extension.parseDate
import com.cymero.mobile.extension.shortenAddress
import com.cymero.mobile.extension.splitTriplet
import com.cymero.mobile.utils.NonBlankChecker
import request.RequestMapper

/**
 * Maps [OrderDetailResponse] to [OrderDetailEntity].
 * Most null values are replaced with defaults.
 */
object OrderDetailMapper : RequestMapper<OrderDetailResponse, OrderDetailEntity>() {

    /**
     * Determines whether an order status history entry should be shown.
     *
     * Some statuses are skipped depending on the order type and payment method.
     *
     * @param orderStatusNumber mapped integer status from `getOrderStatusResId`; 0 hides the entry
     * @param serveType         order type code of the order
     * @param orderStatus       raw status string (e.g. "INIT", "PREPARED", "TRANSFERRED")
     * @param paymentMethod     payment method code of the first payment
     */
    private fun shouldIncludeHistory(orderStatusNumber: Int, serveType: String?, orderStatus: String?, paymentMethod: String): Boolean {
        // && binds tighter than ||, so each clause hides one status for one case. Example: "DRT"
        // with "TRANSFERRED" is hidden; "CAT" paid "CSH" keeps "INIT". A null serveType matches
        // none of the codes, so only the cash rule can hide its entries.
        return orderStatusNumber != 0 &&
            // Hide "TRANSFERRED" for PNP and DRT orders
            (serveType != "PNP" && serveType != "DRT" || orderStatus != "TRANSFERRED") &&
            // PNP orders skip "PREPARED"
            (serveType != "PNP" || orderStatus != "PREPARED") &&
            // Cash payments on non-CAT orders hide "INIT" and "PAYMENT_SUCCESS"
            (serveType == "CAT" || paymentMethod != "CSH" || orderStatus != "INIT" && orderStatus != "PAYMENT_SUCCESS")
    }

    /**
     * Converts [OrderDetailData] into an [OrderDetailEntity].
     */
    fun toDetailEntity(data: OrderDetailData): OrderDetailEntity {
        // A new entity is built on every call, so the clear() calls below empty only its initial
        // lists and nothing from an earlier mapping.
        val orderDetailEntity = OrderDetailEntity()
        orderDetailEntity.voucherLines = data.voucherLines ?: ArrayList()
        orderDetailEntity.cancelReason = data.cancelReason ?: ""
        orderDetailEntity.cancelStatus = data.cancelStatus ?: ""
        orderDetailEntity.cancelTime = data.cancelTime ?: ""
        orderDetailEntity.createdTime = data.createdDate
        orderDetailEntity.caseOfCancellation = data.caseOfCancellation ?: ""
        orderDetailEntity.orderId = data.orderId ?: ""
        orderDetailEntity.checkoutUrl = data.checkoutUrl ?: ""
        orderDetailEntity.transferStatus = data.transferStatus ?: ""
        orderDetailEntity.deliveryStatus = data.deliveryStatus ?: ""
        orderDetailEntity.deliveryType = data.deliveryType ?: ""
        // Missing numeric fields default to 0, like orderAmount.
        orderDetailEntity.serverTime = data.serverTime ?: 0
        // loyaltyPoints is copied as-is, without a default.
        orderDetailEntity.loyaltyPoints = data.loyaltyPoints
        orderDetailEntity.pointBlockedReason = data.pointBlockedReason ?: ""
        orderDetailEntity.notes = data.notes ?: ""
        orderDetailEntity.orderTypes = data.orderType ?: ""
        // A missing status counts as "INIT", matching the default used for history entries.
        orderDetailEntity.orderStatus = data.orderStatus ?: "INIT"
        orderDetailEntity.merchantId = data.merchantId ?: ""
        orderDetailEntity.accountId = data.accountId ?: ""
        orderDetailEntity.orderAmount = data.orderAmount ?: 0
        orderDetailEntity.serveType = data.serveType ?: ""
        orderDetailEntity.refundStatus = data.refundStatus ?: ""

        // Voucher info — fully defaulted; hasVoucher may also be set to true
        // if a VCH payment method is found later in the payment data loop.
        val voucher = data.voucher
        orderDetailEntity.voucherNameEN = voucher?.voucherNameEN ?: ""
        orderDetailEntity.voucherNameID = voucher?.voucherNameID ?: ""
        orderDetailEntity.voucherImage = voucher?.voucherImage ?: ""
        orderDetailEntity.voucherType = voucher?.voucherType ?: ""
        orderDetailEntity.voucherUserId = voucher?.voucherUserId ?: ""
        orderDetailEntity.voucherId = voucher?.voucherId ?: ""
        // This only sets the starting value; the payment loop can turn it on but never off.
        orderDetailEntity.hasVoucher = !voucher?.voucherUserId.isNullOrEmpty()

        orderDetailEntity.companyName = data.companyName ?: ""
        orderDetailEntity.deliveryTime = data.deliveryTime?.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
        orderDetailEntity.bankTransferProof = data.bankTransferProof
        // A missing table-service flag is treated as false.
        orderDetailEntity.isTableService = data.isTableService ?: false
        orderDetailEntity.supportDeliveryTypes = data.supportDeliveryTypes ?: ArrayList()

        // When deliveryInfo is null, the entity keeps whatever DeliveryInfo it was constructed
        // with. The same holds for destinationStore, deliveryAddress and cateringTier.
        data.deliveryInfo?.let {
            orderDetailEntity.deliveryInfo = OrderDetailEntity.DeliveryInfo(
                bookingAt = it.bookingAt ?: 0,
                driverName = it.driverName ?: "",
                driverPhoto = it.driverPhoto ?: "",
                orderId = it.orderID ?: "",
                phoneNumber = it.phoneNumber ?: "",
                liveTrackingURL = it.liveTrackingURL ?: ""
            )
        }

        data.destinationStore?.let {
            orderDetailEntity.orderStoreDestination = OrderDetailEntity.OrderStoreDestination(
                storeName = it.storeName ?: "",
                outletCode = it.outletCode ?: "",
                storeAddress = it.storeAddress ?: "",
                deliveryCharge = it.deliveryChargeAmount
            )
        }

        // The distance is formatted to one decimal plus "km", so 2.345 gives "2.3km" and a missing
        // distance gives "0.0km". String.format uses the default locale, so the separator may be a
        // comma.
        data.deliveryAddress?.let {
            // Fall back to a shortened form of the address when the name does not pass the check.
            val name = if (!NonBlankChecker.isNonBlank(it.name)) shortenAddress(it.address) else it.name

            // Default coordinates used when geolocation is missing.
            orderDetailEntity.deliveryAddress = OrderDetailEntity.DeliveryAddress(
                address = it.address ?: "",
                notes = it.notes ?: "",
                name = name ?: "",
                cityName = it.cityName ?: "",
                areaName = it.areaName ?: "",
                stateName = it.stateName ?: "",
                zipCode = it.zipCode ?: "",
                lat = it.geolocation?.latitude ?: -6.210179,
                long = it.geolocation?.longitude ?: 106.849806,
                distance = "${"%.1f".format(it.distance?.toDouble() ?: 0.0)}km",
                plateNumber = it.plateNumber ?: ""
            )
        }

        // Payments — iterate payment data to build payment list and detect VCH presence;
        // the hasVoucher flag lets voucher groups/items be located during line-item mapping.
        orderDetailEntity.payments.clear()
        data.paymentData?.forEach { item: PaymentData ->
            if (item.paymentMethodCode == "VCH") {
                // Voucher detected — set hasVoucher so the item mapping below can identify
                // which lines are voucher-redeemed (free) items.
                orderDetailEntity.hasVoucher = true
                // Each VCH payment overwrites the group and item IDs, so the last VCH entry wins.
                // hasVoucher stays true even when the split yields nothing.
                val parts = splitTriplet(item.reffno)
                if (parts.isNotEmpty()) {
                    // Index 1 = menu group code, index 2 = menu item code,
                    // used to match voucher-redeemed order lines later.
                    orderDetailEntity.voucherGroupID = parts[1]
                    orderDetailEntity.voucherItemID = parts[2]
                }
            } else {
                // Each non-VCH payment overwrites the logo, so the last such payment decides it,
                // while the status history uses the first payment's code.
                orderDetailEntity.paymentLogo = when (item.paymentMethodCode) {
                    "CSH" -> {
                        R.drawable.ic_payment_method_cash
                    }

                    "QRO", "QMA" -> {
                        R.drawable.ic_qris
                    }

                    "GPY" -> {
                        R.drawable.ic_payment_logo_gopay
                    }

                    "DNA" -> {
                        R.drawable.ic_dana_logo_typography_2
                    }

                    "DBO", "CDO" -> {
                        R.drawable.ic_payment_method_card
                    }

                    else -> {
                        // 0 means no drawable for an unknown or null method code.
                        0
                    }
                }
                // A null method code is stored as "CSH", yet its logo stays 0 because the when saw
                // the null.
                orderDetailEntity.payments.add(
                    OrderDetailEntity.Payment(
                        paymentAmount = item.paymentAmount,
                        paymentMethodCode = item.paymentMethodCode ?: "CSH"
                    )
                )
            }
        }

        // Order lines + reward lines — mapped identically; voucher-redeemed items are
        // detected within each list and copied into voucherNameEN/voucherQty/voucherImage.
        orderDetailEntity.orderLines.clear()
        orderDetailEntity.rewardLines.clear()

        // This must run after the payment loop, which sets hasVoucher and the voucher group and
        // item IDs this check reads. The map result is discarded; it runs only for its side
        // effects. A matching line is left out of orderLines. If several lines match, the last
        // one's name, quantity and image win.
        data.orderLines?.map {
            val setItems = ArrayList<OrderDetailEntity.OrderItem.OrderSetItem>()
            it.setItems?.map { item ->
                setItems.add(OrderDetailEntity.OrderItem.OrderSetItem(
                    isCd = item.isCd,
                    quantity = item.quantity,
                    name = item.name ?: "",
                    originalItemCode = item.originalItemCode ?: "",
                    price = item.price,
                    menuSetItemCode = item.menuItemCode ?: "",
                    modifierGroupCode = item.modifierGroupCode ?: ""
                ))
            }
            // Detect if this line item was paid via voucher (free item):
            // - The order uses voucher payment (hasVoucher == true)
            // - The line's menu group/item code matches the voucher's redeemed item
            // - The price is zero (free)
            // - The item name contains the word "free"
            // When all conditions match, the voucher summary fields are filled
            // instead of adding the line to the order lines list.
            if (orderDetailEntity.hasVoucher && it.menuGroupCode == orderDetailEntity.voucherGroupID && it.menuItemCode == orderDetailEntity.voucherItemID && it.price.toInt() == 0 && it.name?.lowercase()?.contains("free") == true) {
                // This replaces the voucherNameEN and voucherImage taken from data.voucher above.
                orderDetailEntity.voucherNameEN = it.name ?: ""
                orderDetailEntity.voucherQty = it.quantity.toString()
                orderDetailEntity.voucherImage = it.imageURL ?: ""
            } else {
                orderDetailEntity.orderLines.add(OrderDetailEntity.OrderItem(
                    isCustomized = it.isCustomized,
                    quantity = it.quantity,
                    name = it.name ?: "",
                    price = it.price,
                    itemPrice = it.itemPrice?.toDouble() ?: 0.0,
                    menuGroupCode = it.menuGroupCode ?: "",
                    menuItemCode = it.menuItemCode ?: "",
                    description = it.description ?: "",
                    imageURL = it.imageURL ?: "",
                    setItems = setItems
                ))
            }
        }

        // Reward lines share the voucher fields with order lines, so a matching reward line
        // overwrites values set by a matching order line.
        data.rewardLines?.map {
            val setItems = ArrayList<OrderDetailEntity.OrderItem.OrderSetItem>()
            it.setItems?.map { item ->
                setItems.add(OrderDetailEntity.OrderItem.OrderSetItem(
                    isCd = item.isCd,
                    quantity = item.quantity,
                    name = item.name ?: "",
                    originalItemCode = item.originalItemCode ?: "",
                    price = item.price,
                    menuSetItemCode = item.menuItemCode ?: "",
                    modifierGroupCode = item.modifierGroupCode ?: ""
                ))
            }
            // Same voucher-free-item detection as order lines above, applied to reward lines.
            if (orderDetailEntity.hasVoucher && it.menuGroupCode == orderDetailEntity.voucherGroupID && it.menuItemCode == orderDetailEntity.voucherItemID && it.price.toInt() == 0 && it.name?.lowercase()?.contains("free") == true) {
                orderDetailEntity.voucherNameEN = it.name ?: ""
                orderDetailEntity.voucherQty = it.quantity.toString()
                orderDetailEntity.voucherImage = it.imageURL ?: ""
            } else {
                orderDetailEntity.rewardLines.add(OrderDetailEntity.OrderItem(
                    isCustomized = it.isCustomized,
                    quantity = it.quantity,
                    name = it.name ?: "",
                    price = it.price,
                    itemPrice = it.itemPrice?.toDouble() ?: 0.0,
                    menuGroupCode = it.menuGroupCode ?: "",
                    menuItemCode = it.menuItemCode ?: "",
                    description = it.description ?: "",
                    imageURL = it.imageURL ?: "",
                    setItems = setItems
                ))
            }
        }

        // Order status history — mapped to status resource IDs and filtered.
        // The first payment method code decides which entries are filtered out.
        orderDetailEntity.orderStatusHistory.clear()

        // VCH payments never enter payments, so a voucher-only order or one with no payments falls
        // back to "CSH" here. This must run after the payment loop has filled the list.
        val orderPaymentMethodCode =
            if (orderDetailEntity.payments.isNotEmpty()) orderDetailEntity.payments.get(
                0
            ).paymentMethodCode else "CSH"

        // An entry is kept only if its status resource id is non-zero and it passes the order type
        // and payment rules. Kept entries are reversed after this loop.
        data.orderStatusHistorys?.map { item ->
            val orderStatus = item.status.getOrderStatusResId(
                orderType = orderDetailEntity.orderTypes,
                paymentType = orderPaymentMethodCode,
                isOrderDetail = true,
                transferStatus = item.transferStatus ?: "",
                deliveryStatus = item.deliveryStatus ?: "",
                deliveryType = data.deliveryType ?: "",
                cancelReason = data.caseOfCancellation,
                expiryReason = data.cancelReason
            )
            // The entity's orderTypes, not its serveType, is passed as the serveType argument, so
            // the PNP, DRT and CAT rules test the order type code.
            if (shouldIncludeHistory(
                    orderStatus, orderDetailEntity.orderTypes, item.status, orderPaymentMethodCode
                )
            ) {
                orderDetailEntity.orderStatusHistory.add(
                    OrderDetailEntity.OrderStatusHistory(
                        orderType = orderDetailEntity.orderTypes,
                        paymentType = orderPaymentMethodCode,
                        status = item.status ?: "INIT",
                        createdAt = item.createdAt,
                        updateAt = item.updatedAt ?: "",
                        deliveryStatus = item.deliveryStatus ?: "",
                        transferStatus = item.transferStatus ?: "",
                        deliveryType = data.deliveryType ?: "",
                        textId = orderStatus
                    )
                )
            }
        }

        // Reverse the history order in place.
        if (orderDetailEntity.orderStatusHistory.isNotEmpty()) orderDetailEntity.orderStatusHistory.reverse()

        // Order price breakdown — copies the key/value entries.
        orderDetailEntity.orderCalculation.clear()
        // Entries are copied in server order with no sorting or deduplication.
        data.orderCalculation?.forEach {
            orderDetailEntity.orderCalculation.add(OrderDetailEntity.OrderCalculation(
                value = it.value, key = it.key
            ))
        }

        data.cateringTier?.let {
            orderDetailEntity.cateringTier = OrderDetailEntity.CateringTier(
                tierId = it.tierId,
                paymentTimeout = it.paymentTimeout
            )
        }

        return orderDetailEntity
    }

    override fun doMap(oldItem: OrderDetailResponse): OrderDetailEntity {
        // A response with no data maps to a blank entity and keeps its defaults, rather than null.
        return oldItem.data?.let { toDetailEntity(it) } ?: OrderDetailEntity()
    }
}
