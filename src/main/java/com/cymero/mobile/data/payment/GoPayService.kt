package com.cymero.mobile.data.payment

import com.cymero.mobile.data.payment.entity.ChargeGoPayAccountRequest
import com.cymero.mobile.data.payment.entity.GetGoPayAccountRequest
import com.cymero.mobile.data.payment.entity.GetMidtransOrderStatusRequest
import com.cymero.mobile.data.payment.entity.LinkGoPayAccountRequest
import com.cymero.mobile.domain.payment.entity.ChargeGoPayAccountEntity
import com.cymero.mobile.domain.payment.entity.GetGoPayAccountEntity
import com.cymero.mobile.domain.payment.entity.LinkGoPayAccountEntity
import com.cymero.mobile.domain.payment.entity.MidtransOrderStatusEntity
import io.reactivex.Single

/**
 * Every method takes the auth token first and the request second, the reverse of the order the OTP
 * repository uses. Each returns its entity wrapped in Single.
 */
interface GoPayService {
    fun getMidtransOrderStatus(token: String, request: GetMidtransOrderStatusRequest): Single<MidtransOrderStatusEntity>
    fun chargeGoPayAccount(token: String, request: ChargeGoPayAccountRequest): Single<ChargeGoPayAccountEntity>
    fun linkGoPayAccount(token: String, request: LinkGoPayAccountRequest): Single<LinkGoPayAccountEntity>
    fun getGoPayAccount(token: String, request: GetGoPayAccountRequest): Single<GetGoPayAccountEntity>
}
