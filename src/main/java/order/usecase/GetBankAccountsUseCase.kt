package order.usecase

import app.order.OrderApi
import app.usecase.base.SingleUseCase
import com.cymero.mobile.domain.order.entity.BankAccountInformationEntity
import io.reactivex.Single as u_2

class GetBankAccountsUseCase(private val repository: OrderApi) : SingleUseCase<List<BankAccountInformationEntity>>() {

    override fun build(data: Map<String, Any?>): u_2<List<BankAccountInformationEntity>> {
        // REQUEST_TOKEN is mandatory; a missing or non-String value throws instead of fetching
        // accounts.
        val token = data["REQUEST_TOKEN"] as String
        return repository.getBankAccounts(token)
    }
}
