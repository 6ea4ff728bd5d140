/*
 * Ignores the data map and returns the repository's getPaymentMethods Single, a list of
 * PaymentMethodEntity, without filtering or reordering it.
 */
package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.order.entity.PaymentMethodEntity
import io.reactivex.Single

class GetPaymentMethodsUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<List<PaymentMethodEntity>>() {

    override fun build(data: Map<String, Any?>): Single<List<PaymentMethodEntity>> =
        accountRepository.getPaymentMethods()
}
