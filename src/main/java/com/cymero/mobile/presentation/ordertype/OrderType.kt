/*
 * Models each order type as a singleton in a sealed hierarchy and converts it to and from a
 * serve-type name, a three-letter order code, a group code, a numeric id and a string resource.
 * PickUpOrderType's companion object is itself a PickUpOrderType and stands for the generic
 * pick-up group. Not every conversion is reversible: TakeAway gives "PNP" through orderType, and
 * fromCode("PNP") returns the generic group. Every from* function throws IllegalArgumentException
 * on unknown input.
 */
package com.cymero.mobile.presentation.ordertype

import androidx.annotation.StringRes
import com.cymero.mobile.R
import java.io.Serializable

sealed class OrderType : Serializable {

    object DeliveryOrderType : OrderType() {
        override fun toString() = "Delivery"
    }

    sealed class PickUpOrderType : OrderType() {

        object TakeAwayOrderType : PickUpOrderType() {
            override fun toString(): String {
                return "TakeAway"
            }
        }

        object DineInOrderType : PickUpOrderType() {
            override fun toString(): String {
                return "DineIn"
            }
        }

        object DriveThruOrderType : PickUpOrderType() {
            override fun toString(): String {
                return "DriveThru"
            }
        }

        /**
         * Only the companion object uses this, since each nested pick-up object overrides
         * toString.
         */
        override fun toString() = "Pnp"

        // The generic pick-up type, returned for the "PNP" order code
        companion object : PickUpOrderType()
    }

    object CateringOrderType : OrderType() {
        override fun toString(): String {
            return "Catering"
        }
    }

    object BirthdayPartyOrderType : OrderType() {
        override fun toString(): String {
            return "BirthdayParty"
        }
    }

    val textRes: Int
        /**
         * The specific pick-up objects must come before the `is PickUpOrderType` branch, which
         * then catches only the companion. Moved above them, it would give every pick-up the group
         * label. The hierarchy is sealed, so no else branch is needed.
         */
        @StringRes get() = when (this) {
            is PickUpOrderType.TakeAwayOrderType -> R.string.order_type_take_away
            is PickUpOrderType.DineInOrderType -> R.string.order_type_dine_in
            is PickUpOrderType.DriveThruOrderType -> R.string.untranslatable_order_type_drive_thru
            is DeliveryOrderType -> R.string.order_type_delivery
            is PickUpOrderType -> R.string.order_type_group_pay_n_pick
            is CateringOrderType -> R.string.order_type_catering
            is BirthdayPartyOrderType -> R.string.order_type_birthday_party
        }

    /**
     * Names match fromServeType exactly, including "BirthDayParty", so fromServeType(x.serveType)
     * returns x for every case except the generic pick-up. Its "" makes fromServeType throw.
     */
    val serveType: String
        get() = when (this) {
            is DeliveryOrderType -> "HomeDelivery"
            is PickUpOrderType.TakeAwayOrderType -> "TakeAway"
            is PickUpOrderType.DineInOrderType -> "DineIn"
            is PickUpOrderType.DriveThruOrderType -> "DriveThru"
            is CateringOrderType -> "Catering"
            is BirthdayPartyOrderType -> "BirthDayParty"
            else -> ""
        }

    /**
     * DriveThru is checked before the pick-up group, so it gets "DRT". TakeAway, DineIn and the
     * generic group share "PNP", and BirthdayParty throws.
     */
    val orderType: String
        get() = when (this) {
            is PickUpOrderType.DriveThruOrderType -> "DRT"
            is DeliveryOrderType -> "HMD"
            is PickUpOrderType -> "PNP"
            is CateringOrderType -> "CAT"
            else -> throw IllegalArgumentException("Unknown orderType: $this")
        }

    /**
     * Unlike orderType, DriveThru falls into the pick-up branch here and yields "PNP".
     */
    val groupCode: String
        get() = when (this) {
            is DeliveryOrderType -> "HMD"
            is PickUpOrderType -> "PNP"
            else -> ""
        }

    companion object {
        fun fromServeType(value: String): OrderType = when (value) {
            "HomeDelivery" -> DeliveryOrderType
            "TakeAway" -> PickUpOrderType.TakeAwayOrderType
            "DineIn" -> PickUpOrderType.DineInOrderType
            "DriveThru" -> PickUpOrderType.DriveThruOrderType
            "Catering" -> CateringOrderType
            "BirthDayParty" -> BirthdayPartyOrderType
            else -> throw IllegalArgumentException("Unknown serveType: $value")
        }

        /**
         * A known serve type always wins, and the code is only a fallback that has no "DRT" case.
         * Example: ("", "PNP") gives the generic pick-up, ("DineIn", "HMD") gives DineIn, and ("",
         * "DRT") throws.
         */
        fun fromServeTypeAndCode(serveType: String, orderType: String): OrderType = when (serveType) {
            "HomeDelivery" -> DeliveryOrderType
            "TakeAway" -> PickUpOrderType.TakeAwayOrderType
            "DineIn" -> PickUpOrderType.DineInOrderType
            "DriveThru" -> PickUpOrderType.DriveThruOrderType
            "Catering" -> CateringOrderType
            "BirthDayParty" -> BirthdayPartyOrderType
            else -> when (orderType) {
                "HMD" -> DeliveryOrderType
                "PNP" -> PickUpOrderType
                "CAT" -> CateringOrderType
                else -> throw IllegalArgumentException("Unknown serveType \"$serveType\" with orderType \"$orderType\"")
            }
        }

        fun fromCode(value: String): OrderType = when (value) {
            "HMD" -> DeliveryOrderType
            "PNP" -> PickUpOrderType
            "CAT" -> CateringOrderType
            "DRT" -> PickUpOrderType.DriveThruOrderType
            else -> throw IllegalArgumentException("Unknown orderType: $value")
        }

        /**
         * OrderTypeCardView reads its layout attribute through this, with 1 (Delivery) as the
         * default.
         */
        fun fromId(orderTypeId: Int): OrderType = when (orderTypeId) {
            1 -> DeliveryOrderType
            2 -> PickUpOrderType.TakeAwayOrderType
            3 -> PickUpOrderType.DineInOrderType
            4 -> PickUpOrderType.DriveThruOrderType
            5 -> CateringOrderType
            6 -> BirthdayPartyOrderType
            else -> throw IllegalArgumentException("Unknown orderType: $orderTypeId")
        }
    }
}
