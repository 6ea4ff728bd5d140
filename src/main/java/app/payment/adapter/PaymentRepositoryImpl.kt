package app.payment.adapter

import app.payment.GoPayRepository
import com.cymero.mobile.data.payment.GoPayService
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
 * Thin pass-through to GoPayService: each call forwards the token and request body unchanged and
 * returns the service's u_2 as is, with no mapping, caching or error handling, so any retry or
 * error translation must be done by the caller.
 */
class PaymentRepositoryImpl(private val paymentApi: GoPayService) : GoPayRepository {

    override fun getMidtransOrderStatus(token: String, body: GetMidtransOrderStatusRequest): u_2<MidtransOrderStatusEntity> {
        return paymentApi.getMidtransOrderStatus(token, body)
    }

    override fun chargeGoPayAccount(token: String, body: ChargeGoPayAccountRequest): u_2<ChargeGoPayAccountEntity> {
        return paymentApi.chargeGoPayAccount(token, body)
    }

    override fun linkGoPayAccount(token: String, body: LinkGoPayAccountRequest): u_2<LinkGoPayAccountEntity> {
        return paymentApi.linkGoPayAccount(token, body)
    }

    override fun getGoPayAccount(token: String, body: GetGoPayAccountRequest): u_2<GetGoPayAccountEntity> {
        return paymentApi.getGoPayAccount(token, body)
    }

}
