/*
 * Defines a closed set of three delivery options that can be passed in Android parcels and
 * converted to and from their class-name strings.
 */
package com.cymero.mobile.type

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class DeliveryMethod : Parcelable {

    @Parcelize
    object GrabExpressBike : DeliveryMethod()

    @Parcelize
    object GrabExpressCar : DeliveryMethod()

    @Parcelize
    object GoSend : DeliveryMethod()

    /**
     * Returns the simple class name, such as "GoSend", which is the same string fromValue accepts.
     */
    override fun toString(): String {
        return javaClass.simpleName
    }

    companion object {
        /**
         * Matching is exact and case-sensitive. Any other string, including an empty one, throws
         * IllegalArgumentException.
         */
        fun fromValue(value: String): DeliveryMethod {
            return when (value) {
                "GrabExpressBike" -> GrabExpressBike
                "GrabExpressCar" -> GrabExpressCar
                "GoSend" -> GoSend
                else -> throw IllegalArgumentException("Unknown delivery method: $value")
            }
        }
    }
}
