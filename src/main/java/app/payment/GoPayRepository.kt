package app.payment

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
 * Each call takes the subscription token apart from its request object and returns a u_2 of the
 * matching entity.
 */
interface GoPayRepository {

    fun getGoPayAccount(subscriptionToken: String, request: GetGoPayAccountRequest): u_2<GetGoPayAccountEntity>

    fun linkGoPayAccount(subscriptionToken: String, request: LinkGoPayAccountRequest): u_2<LinkGoPayAccountEntity>

    fun chargeGoPayAccount(subscriptionToken: String, request: ChargeGoPayAccountRequest): u_2<ChargeGoPayAccountEntity>

    fun getMidtransOrderStatus(subscriptionToken: String, request: GetMidtransOrderStatusRequest): u_2<MidtransOrderStatusEntity>
}
