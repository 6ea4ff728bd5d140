/*
 * Converts a price-calculation response into a CalculateOrderEntity for checkout, which holds
 * unavailable menus, labelled price rows, order lines, reward lines and voucher and notification
 * fields. The orderCalculations entries are walked twice. The first pass collects the three tax
 * percentages, so the second pass can attach each one to its total row whatever order the entries
 * arrive in. Order lines and reward lines share the same per-line conversion, and null text fields
 * become empty strings.
 */
package app.mapper

import com.cymero.mobile.R
import com.cymero.mobile.data.common.base.ResponseWithResult
import com.cymero.mobile.data.order.entity.CalculatePriceData
import com.cymero.mobile.domain.menu.entity.CalculateOrderEntity
import menu.mapper.UnavailableMenuMapper
import request.RequestMapper
import java.util.Locale

object CalculatePriceMapper: RequestMapper<ResponseWithResult<CalculatePriceData>, CalculateOrderEntity>() {
    override fun doMap(oldItem: ResponseWithResult<CalculatePriceData>): CalculateOrderEntity {

        // A null unavailableMenus becomes an empty list, so the entity never holds null here.
        val unavailableMenuList = oldItem.data.unavailableMenus?.let { UnavailableMenuMapper.map(it) } ?: listOf()

        val response = CalculateOrderEntity(
            unavailableMenus = unavailableMenuList,
        )

        // Rows are appended in the order their keys appear in orderCalculations, so the server's
        // ordering becomes the display order of the summary.
        val prices = arrayListOf<CalculateOrderEntity.OrderPrices>()

        // These stay empty strings when their percentage key is absent, and that empty string is
        // then passed as the row's tax. OrderSummaryMapper reads an empty tax as a non-tax row.
        var deliveryTaxPercentage = ""
        var vatPercentage = ""
        var restaurantTaxPercentage = ""

        // First pass. Keys are matched case-insensitively, and a later duplicate key overwrites an
        // earlier one.
        oldItem.data.orderCalculations.forEach {
            if(it.key.equals("deliveryTax", ignoreCase = true))
                deliveryTaxPercentage = it.value.toString()
            else if(it.key.equals("valueAddedTax", ignoreCase = true))
                vatPercentage = it.value.toString()
            else if(it.key.equals("restaurantTax", ignoreCase = true))
                restaurantTaxPercentage = it.value.toString()

        }

        // Second pass. It must run after the first, because the tax rows read the percentages
        // gathered there.
        oldItem.data.orderCalculations.forEach {

            // Keys are lowercased with Locale.ENGLISH so matching does not depend on the device
            // locale. Null keys, unknown keys and the percentage keys themselves add nothing.
            // "totalsales" sets a field instead of adding a row. A rounding row is added only when
            // its value is non-zero: a value of 0 is skipped, while 0.5 is added.
            when (it.key?.lowercase(Locale.ENGLISH)) {
                "totalsales" -> response.totalSales = it.value
                "totaldeliverytax" -> prices.add(CalculateOrderEntity.OrderPrices(R.string.checkout_hmd_revieworder_withoutcd_payment_deliverytax, deliveryTaxPercentage, it.value))
                "totaldelivery" -> prices.add(CalculateOrderEntity.OrderPrices(R.string.checkout_hmd_revieworder_withoutcd_payment_deliveryfee, value = it.value))
                "totalamount" -> prices.add(CalculateOrderEntity.OrderPrices(R.string.checkout_hmd_revieworder_withoutcd_payment_taxbaseamount, value = it.value))
                "totalvalueaddedtax" -> prices.add(CalculateOrderEntity.OrderPrices(R.string.total_value_added_tax_percent, vatPercentage, it.value))
                "totalrestauranttax" -> prices.add(CalculateOrderEntity.OrderPrices(R.string.checkout_hmd_revieworder_withoutcd_payment_restauranttax, restaurantTaxPercentage, it.value))
                "totaltakeaway" -> prices.add(CalculateOrderEntity.OrderPrices(R.string.take_away_fee, value = it.value))
                "totalrounding" -> if(it.value.toDouble() != 0.0) prices.add(CalculateOrderEntity.OrderPrices(R.string.rounding, value = it.value))
            }
        }

        // Each line gets a fresh set-item list, and a null setItems yields an empty list.
        oldItem.data.orderLines.forEach { line ->
            val setItems = arrayListOf<CalculateOrderEntity.OrderItem.OrderSetItem>()

            line.setItems?.forEach { setItem ->
                setItems.add(
                    CalculateOrderEntity.OrderItem.OrderSetItem(
                        quantity = setItem.quantity,
                        name = setItem.name ?: "",
                        originalItemCode = setItem.originalItemCode ?: "",
                        price = setItem.price,
                        menuSetItemCode = setItem.menuItemCode ?: "",
                        modifierGroupCode = setItem.modifierGroupCode ?: "",
                        isCd = setItem.isCd,
                    )
                )
            }

            // isCustomized is stored as isCustomActive and thumbnailUrl as thumbnail.
            response.orderLines.add(
                CalculateOrderEntity.OrderItem(
                    quantity = line.quantity,
                    name = line.name ?: "",
                    description = line.description,
                    price = line.price,
                    menuGroupCode = line.menuGroupCode ?: "",
                    menuItemCode = line.menuItemCode ?: "",
                    isTaxable = line.isTaxable,
                    isCustomActive = line.isCustomized,
                    isMenuSet = line.isMenuSet,
                    imageURL = line.imageURL ?: "",
                    thumbnail = line.thumbnailUrl ?: "",
                    tax = line.tax,
                    setItems = setItems
                )
            )
        }

        // These fields are passed through from the response without conversion.
        response.voucherLines = oldItem.data.voucherLines
        response.voucher = oldItem.data.voucher
        response.messageNotif = oldItem.data.messageNotif

        // Reward lines use the same conversion as order lines but land in response.rewardLines.
        oldItem.data.rewardLines.forEach { line ->
            val setItems = arrayListOf<CalculateOrderEntity.OrderItem.OrderSetItem>()
            line.setItems?.forEach { setItem ->
                setItems.add(
                    CalculateOrderEntity.OrderItem.OrderSetItem(
                        quantity = setItem.quantity,
                        name = setItem.name ?: "",
                        originalItemCode = setItem.originalItemCode ?: "",
                        price = setItem.price,
                        menuSetItemCode = setItem.menuItemCode ?: "",
                        modifierGroupCode = setItem.modifierGroupCode ?: "",
                        isCd = setItem.isCd
                    )
                )
            }

            response.rewardLines.add(
                CalculateOrderEntity.OrderItem(
                    quantity = line.quantity,
                    name = line.name ?: "",
                    description = line.description,
                    price = line.price,
                    menuGroupCode = line.menuGroupCode ?: "",
                    menuItemCode = line.menuItemCode ?: "",
                    isTaxable = line.isTaxable,
                    isCustomActive = line.isCustomized,
                    isMenuSet = line.isMenuSet,
                    imageURL = line.imageURL ?: "",
                    thumbnail = line.thumbnailUrl ?: "",
                    tax = line.tax,
                    setItems = setItems
                )
            )

        }

        // The price list is attached only after both passes over orderCalculations are done.
        response.orderPrices = prices

        return response
    }
}
