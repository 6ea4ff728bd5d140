/*
 * Ignores the data map and returns the repository's getTransactions Single of
 * CustomerTransactionEntity unchanged, through the SingleUseCase base.
 */
package app.account.action

import app.account.AccountRepository
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.account.entity.CustomerTransactionEntity
import io.reactivex.Single

class GetTransactionsUseCase(private val accountRepository: AccountRepository) :
    SingleUseCase<CustomerTransactionEntity>() {

    override fun build(data: Map<String, Any?>): Single<CustomerTransactionEntity> =
        accountRepository.getTransactions()
}
