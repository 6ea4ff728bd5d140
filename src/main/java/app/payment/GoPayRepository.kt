/*
 * Declares GoPay account operations for look up, link and charge, plus an order status query, each
 * taking a data-layer request type and emitting a domain-layer entity.
 */
package app.payment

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
 * Each call takes the subscription token apart from its request object and returns a Single of the
 * matching entity.
 */
interface GoPayRepository {

    /**
     * Every method here returns a Single, so callers get exactly one entity or one error per call.
     */
    fun getGoPayAccount(subscriptionToken: String, request: GetGoPayAccountRequest): Single<GetGoPayAccountEntity>

    fun linkGoPayAccount(subscriptionToken: String, request: LinkGoPayAccountRequest): Single<LinkGoPayAccountEntity>

    fun chargeGoPayAccount(subscriptionToken: String, request: ChargeGoPayAccountRequest): Single<ChargeGoPayAccountEntity>

    /**
     * This method's request and entity are named for Midtrans rather than GoPay, yet it takes the
     * same subscription token as the others.
     */
    fun getMidtransOrderStatus(subscriptionToken: String, request: GetMidtransOrderStatusRequest): Single<MidtransOrderStatusEntity>
}
