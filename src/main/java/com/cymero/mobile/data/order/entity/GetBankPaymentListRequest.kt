/*
 * Fieldless request type, so Gson would serialize an instance as an empty JSON object.
 */
package com.cymero.mobile.data.order.entity

import androidx.annotation.Keep

@Keep
class GetBankPaymentListRequest
