/*
 * Fetches bank accounts from OrderApi for the token stored under "REQUEST_TOKEN" in the argument
 * map.
 */
package order.usecase

import app.order.OrderApi
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.order.entity.BankAccountInformationEntity
import io.reactivex.Single

class GetBankAccountsUseCase(private val repository: OrderApi) : SingleUseCase<List<BankAccountInformationEntity>>() {

    override fun build(data: Map<String, Any?>): Single<List<BankAccountInformationEntity>> {
        // A missing or non-String value makes this cast throw inside build, before any Single
        // exists.
        val token = data["REQUEST_TOKEN"] as String
        return repository.getBankAccounts(token)
    }
}
