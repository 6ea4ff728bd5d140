package com.cymero.mobile.data.payment

import com.cymero.mobile.data.payment.entity.ChargeGoPayAccountRequest
import com.cymero.mobile.data.payment.entity.GetGoPayAccountRequest
import com.cymero.mobile.data.payment.entity.GetMidtransOrderStatusRequest
import com.cymero.mobile.data.payment.entity.LinkGoPayAccountRequest
import com.cymero.mobile.domain.payment.entity.ChargeGoPayAccountEntity
import com.cymero.mobile.domain.payment.entity.GetGoPayAccountEntity
import com.cymero.mobile.domain.payment.entity.LinkGoPayAccountEntity
import com.cymero.mobile.domain.payment.entity.MidtransOrderStatusEntity
import gf.u_2

/**
 * Every method takes the auth token first and the request second, the reverse of the order the OTP
 * repository uses. Each returns its entity wrapped in u_2.
 */
interface GoPayService {
    fun getMidtransOrderStatus(token: String, request: GetMidtransOrderStatusRequest): u_2<MidtransOrderStatusEntity>
    fun chargeGoPayAccount(token: String, request: ChargeGoPayAccountRequest): u_2<ChargeGoPayAccountEntity>
    fun linkGoPayAccount(token: String, request: LinkGoPayAccountRequest): u_2<LinkGoPayAccountEntity>
    fun getGoPayAccount(token: String, request: GetGoPayAccountRequest): u_2<GetGoPayAccountEntity>
}
