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
import io.reactivex.Single

/**
 * Thin pass-through to GoPayService: each call forwards the token and request body unchanged and
 * returns the service's Single as is, with no mapping, caching or error handling, so any retry or
 * error translation must be done by the caller.
 */
class PaymentRepositoryImpl(private val paymentApi: GoPayService) : GoPayRepository {

    override fun getMidtransOrderStatus(token: String, body: GetMidtransOrderStatusRequest): Single<MidtransOrderStatusEntity> {
        return paymentApi.getMidtransOrderStatus(token, body)
    }

    override fun chargeGoPayAccount(token: String, body: ChargeGoPayAccountRequest): Single<ChargeGoPayAccountEntity> {
        return paymentApi.chargeGoPayAccount(token, body)
    }

    override fun linkGoPayAccount(token: String, body: LinkGoPayAccountRequest): Single<LinkGoPayAccountEntity> {
        return paymentApi.linkGoPayAccount(token, body)
    }

    override fun getGoPayAccount(token: String, body: GetGoPayAccountRequest): Single<GetGoPayAccountEntity> {
        return paymentApi.getGoPayAccount(token, body)
    }

}
