/*
 * Wraps the list of payment methods in BaseResponse, and because the list has no default, callers
 * must pass one.
 */
package com.cymero.mobile.data.order.entity

import androidx.annotation.Keep

import com.cymero.mobile.data.common.base.BaseResponse

@Keep
class PaymentMethodResponse(data: List<PaymentMethodData>) : BaseResponse<List<PaymentMethodData>>(data)
