/*
 * Pairs two Int values, title and instructions, for a payment method's instructions.
 */
package com.cymero.mobile.domain.order.entity

import java.io.Serializable
import androidx.annotation.Keep

@Keep
data class PaymentMethodInstructionsEntity(
    val title: Int,
    val instructions: Int
) : Serializable
