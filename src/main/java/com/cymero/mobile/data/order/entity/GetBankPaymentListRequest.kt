package com.cymero.mobile.data.order.entity

import androidx.annotation.Keep as Keep2

/**
 * The request has no fields, so it carries no parameters.
 */
@Keep2
class GetBankPaymentListRequest
