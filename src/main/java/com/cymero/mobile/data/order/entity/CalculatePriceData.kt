/*
 * Models the price-calculation response that Gson reads through the serialized names on each
 * property. The top-level class holds calculation entries, ordered lines, reward lines, voucher
 * lines, an optional voucher, an optional notification and unavailable menus, with the nested
 * types below describing each entry.
 */
package com.cymero.mobile.data.order.entity

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * and a key missing from the JSON keeps its default. Rewards reuse the ordered-line shape. Keep
 * stops shrinking from renaming the fields that Gson maps by name.
 */
@Keep
data class CalculatePriceData(
    @SerializedName("orderCalculations") var orderCalculations: List<OrderCalculation> = listOf(),
    @SerializedName("orderLines") var orderLines: List<OrderLine> = listOf(),
    @SerializedName("rewardLines") var rewardLines: List<OrderLine> = listOf(),
    @SerializedName("voucherLines") var voucherLines: List<VoucherLine> = listOf(),
    @SerializedName("voucher") var voucher: Voucher? = null,
    @SerializedName("messageNotif") var messageNotif: MessageNotif? = null,
    @SerializedName("unavailableMenus") val unavailableMenus: List<UnavailableMenuResponse>? = emptyList()
) {
    /**
     * Each field is nullable, so a voucher object with missing keys still parses, and the two name
     * fields stay separate strings.
     */
    @Keep
    data class Voucher(
        @SerializedName("voucherId") var voucherId: String? = null,
        @SerializedName("voucherNameID") var voucherNameID: String? = null,
        @SerializedName("voucherNameEN") var voucherNameEN: String? = null,
        @SerializedName("voucherUserId") var voucherUserId: String? = null,
        @SerializedName("voucherType") var voucherType: String? = null,
        @SerializedName("voucherImage") var voucherImage: String? = null
    )

    @Keep
    data class OrderCalculation(
        @SerializedName("key") var key: String? = null,
        @SerializedName("value") var value: Number = 0
    )

    /**
     * Every text (title, message, both buttons) comes in three variants (unsuffixed, EN and ID),
     * all nullable, and nothing here chooses between them.
     */
    @Keep
    data class MessageNotif(
        @SerializedName("title") var title: String? = null,
        @SerializedName("titleEN") var titleEN: String? = null,
        @SerializedName("titleID") var titleID: String? = null,
        @SerializedName("message") var message: String? = null,
        @SerializedName("messageEN") var messageEN: String? = null,
        @SerializedName("messageID") var messageID: String? = null,
        @SerializedName("positiveButton") var positiveButton: String? = null,
        @SerializedName("positiveButtonEN") var positiveButtonEN: String? = null,
        @SerializedName("positiveButtonID") var positiveButtonID: String? = null,
        @SerializedName("negativeButton") var negativeButton: String? = null,
        @SerializedName("negativeButtonEN") var negativeButtonEN: String? = null,
        @SerializedName("negativeButtonID") var negativeButtonID: String? = null,
    )

    /**
     * The Kotlin property thumbnailUrl maps to the JSON key thumbnailURL, so renaming the property
     * keeps the wire format as long as the annotation stays. Price and tax are Numbers and must be
     * converted before use.
     */
    @Keep
    data class OrderLine(
        @SerializedName("isTaxable") var isTaxable: Boolean = false,
        @SerializedName("menuGroupCode") var menuGroupCode: String? = null,
        @SerializedName("menuItemCode") var menuItemCode: String? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("description") var description: String = "",
        @SerializedName("price") var price: Number = 0,
        @SerializedName("quantity") var quantity: Int = 0,
        @SerializedName("setItems") var setItems: List<SetItem>? = listOf(),
        @SerializedName("tax") var tax: Number = 0.00,
        @SerializedName("isCustomized") var isCustomized: Boolean = false,
        @SerializedName("isMenuSet") var isMenuSet: Boolean = false,
        @SerializedName("imageURL") var imageURL: String? = null,
        @SerializedName("thumbnailURL") var thumbnailUrl: String? = null
    ) {
        // Quantity here is a Number, while OrderLine.quantity is an Int.
        @Keep
        data class SetItem(
            @SerializedName("isTaxable") var isTaxable: Boolean = false,
            @SerializedName("menuItemCode") var menuItemCode: String? = null,
            @SerializedName("modifierGroupCode") var modifierGroupCode: String? = null,
            @SerializedName("name") var name: String? = null,
            @SerializedName("originalItemCode") var originalItemCode: String? = null,
            @SerializedName("price") var price: Number = 0,
            @SerializedName("quantity") var quantity: Number = 0,
            @SerializedName("tax") var tax: Number =0,
            @SerializedName("isCd") var isCd: Boolean = false
        )
    }

    /**
     * Set items use the request's ReviewOrderRequestData.SetItem type rather than
     * OrderLine.SetItem. Quantity and both codes have no defaults, so Kotlin code must pass them
     * when building a line.
     */
    @Keep
    data class VoucherLine(
        @SerializedName("quantity") var quantity: Int,
        @SerializedName("setItems") var setItems: MutableList<ReviewOrderRequestData.SetItem> = mutableListOf(),
        @SerializedName("menuGroupCode") var menuGroupCode: String,
        @SerializedName("menuItemCode") var menuItemCode: String,
        @SerializedName("price") var price: Double = 0.0,
        @SerializedName("imageURL") var imageURL: String? = null,
        @SerializedName("name") var name: String = "",
        @SerializedName("description") var description: String = "",
        @SerializedName("thumbnailURL") var thumbnailURL: String? = null
    )
}
